/*
 * Checks each Value type's convert method for a target java.sql.Types code: check compares the
 * resulting class and its toString text. The expectations show narrowing that wraps as Java casts
 * do, targets outside a type's handled set falling back to ObjectValue, and NaN or infinity sent
 * to a decimal type failing with a CONVERSION error.
 */
package org.c.buffered.types;

import static org.junit.Assert.*;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Types;

import org.driver.common.DriverException;
import org.driver.common.ErrorState;
import org.junit.Test;

public class ConvertersTest {

    /**
     * The class check catches a wrong conversion whose text happens to match.
     */
    private static void check(Value v, Class<?> type, String text) {
        assertEquals(type, v.getClass());
        assertEquals(text, v.toString());
    }

    /**
     * The failure wraps a NumberFormatException, and its message names the source's Java class
     * with Types.OTHER as target even though DECIMAL or NUMERIC was requested.
     */
    private static void checkFails(DriverException e, String typeName) {
        assertEquals(ErrorState.CONVERSION, e.getState());
        assertTrue(e.getCause() instanceof NumberFormatException);
        assertEquals("Cannot convert an instance of " + typeName + " to type Types.OTHER", e.getMessage());
    }

    @Test
    public void fromBoolean() throws DriverException {
        check(BooleanValue.convert(true, Types.BIT), BooleanValue.class, "true");
        // true becomes 1 and false becomes 0 for numeric targets, and TINYINT yields a ShortValue.
        check(BooleanValue.convert(true, Types.TINYINT), ShortValue.class, "1");
        check(BooleanValue.convert(false, Types.DECIMAL), DecimalValue.class, "0");
        check(BooleanValue.convert(false, Types.VARCHAR), StringValue.class, "false");
        check(BooleanValue.convert(true, Types.BOOLEAN), ObjectValue.class, "true");
    }

    @Test
    public void fromByte() throws DriverException {
        // Any non-zero value, even -5, becomes true for BIT.
        check(ByteValue.convert((byte) -5, Types.BIT), BooleanValue.class, "true");
        check(ByteValue.convert((byte) -5, Types.TINYINT), ByteValue.class, "-5");
        check(ByteValue.convert((byte) -5, Types.NUMERIC), DecimalValue.class, "-5");
        check(ByteValue.convert((byte) -5, Types.LONGVARCHAR), StringValue.class, "-5");
        check(ByteValue.convert((byte) -5, Types.INTEGER), ObjectValue.class, "-5");
    }

    @Test
    public void fromShort() throws DriverException {
        // A short kept for TINYINT is not narrowed: 300 stays 300.
        check(ShortValue.convert((short) 300, Types.TINYINT), ShortValue.class, "300");
        check(ShortValue.convert((short) 0, Types.BIT), BooleanValue.class, "false");
        check(ShortValue.convert((short) 300, Types.REAL), FloatValue.class, "300.0");
        check(ShortValue.convert((short) 300, Types.BIGINT), ObjectValue.class, "300");
    }

    @Test
    public void fromInteger() throws DriverException {
        // 40000 does not fit a short and wraps to 40000 − 65536 = −25536.
        check(IntegerValue.convert(40000, Types.SMALLINT), ShortValue.class, "-25536");
        // 16777217 is 2^24 + 1, which a float cannot hold; it becomes 16777216.
        check(IntegerValue.convert(16777217, Types.REAL), FloatValue.class, "1.6777216E7");
        check(IntegerValue.convert(-1, Types.BIT), BooleanValue.class, "true");
        check(IntegerValue.convert(7, Types.CHAR), ObjectValue.class, "7");
    }

    @Test
    public void fromLong() throws DriverException {
        // 4294967297 is 2^32 + 1, and keeping its low 32 bits gives 1.
        check(LongValue.convert(4294967297L, Types.INTEGER), IntegerValue.class, "1");
        // 2^53 + 1 rounds to the double 2^53.
        check(LongValue.convert(9007199254740993L, Types.DOUBLE), DoubleValue.class, "9.007199254740992E15");
        check(LongValue.convert(4294967297L, Types.BIGINT), LongValue.class, "4294967297");
        check(LongValue.convert(4294967297L, Types.DATE), ObjectValue.class, "4294967297");
    }

    @Test
    public void fromFloat() throws DriverException {
        // DECIMAL keeps the float's short text "0.1", while FLOAT widens to a double and shows the
        // float's exact binary value.
        check(FloatValue.convert(0.1f, Types.DECIMAL), DecimalValue.class, "0.1");
        check(FloatValue.convert(0.1f, Types.FLOAT), DoubleValue.class, "0.10000000149011612");
        // 70000.5 truncates to 70000, then wraps to 70000 − 65536 = 4464.
        check(FloatValue.convert(70000.5f, Types.SMALLINT), ShortValue.class, "4464");
        // NaN counts as non-zero for BIT and becomes 0 for BIGINT, as a Java cast gives.
        check(FloatValue.convert(Float.NaN, Types.BIT), BooleanValue.class, "true");
        check(FloatValue.convert(Float.NaN, Types.BIGINT), LongValue.class, "0");
        try {
            FloatValue.convert(Float.NaN, Types.DECIMAL);
            fail();
        } catch (DriverException e) {
            checkFails(e, "java.lang.Float");
        }
    }

    @Test
    public void fromDouble() throws DriverException {
        // The fraction is dropped toward zero, −3.99 to −3; 1e300 is beyond float range and
        // becomes Infinity; negative zero is false.
        check(DoubleValue.convert(-3.99, Types.BIGINT), LongValue.class, "-3");
        check(DoubleValue.convert(1e300, Types.REAL), FloatValue.class, "Infinity");
        check(DoubleValue.convert(-0.0, Types.BIT), BooleanValue.class, "false");
        check(DoubleValue.convert(0.1, Types.VARCHAR), StringValue.class, "0.1");
        try {
            DoubleValue.convert(Double.POSITIVE_INFINITY, Types.NUMERIC);
            fail();
        } catch (DriverException e) {
            checkFails(e, "java.lang.Double");
        }
    }

    @Test
    public void fromBigDecimal() throws DriverException {
        // The test expects false for this tiny non-zero value.
        check(DecimalValue.convert(new BigDecimal("1E-400"), Types.BIT), BooleanValue.class, "false");
        // A DOUBLE target keeps the DecimalValue, scale included.
        check(DecimalValue.convert(new BigDecimal("12.50"), Types.DOUBLE), DecimalValue.class, "12.50");
        check(DecimalValue.convert(new BigDecimal("-12.9"), Types.BIGINT), LongValue.class, "-12");
        // 70000 lands as a ShortValue that has wrapped to 4464, as the float case does.
        check(DecimalValue.convert(new BigDecimal("70000"), Types.TINYINT), ShortValue.class, "4464");
        check(DecimalValue.convert(new BigDecimal("1.5"), Types.CLOB), ObjectValue.class, "1.5");
    }

    @Test
    public void fromNumber() throws DriverException {
        check(NumberValue.convert(new BigDecimal("2.50"), Types.DECIMAL), NumberValue.class, "2.50");
        check(NumberValue.convert(40000, Types.SMALLINT), ShortValue.class, "-25536");
        // 2^64 + 5 keeps its low 64 bits, 5.
        check(NumberValue.convert(BigInteger.ONE.shiftLeft(64).add(BigInteger.valueOf(5)), Types.BIGINT),
                LongValue.class, "5");
        check(NumberValue.convert(2.5f, Types.ARRAY), ObjectValue.class, "2.5");
    }
}
