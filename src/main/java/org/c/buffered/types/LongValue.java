/*
 * Converts a Long into the Value wrapper that matches a java.sql.Types code. BIGINT keeps it as a
 * LongValue, INTEGER, SMALLINT, TINYINT and REAL narrow it, and DOUBLE and FLOAT widen it. Decimal
 * targets parse its string form, BIT tests for zero, and character targets print it. Any code
 * without a branch returns an ObjectValue around the same Long, and exceptions become a
 * DriverException.
 */
package org.c.buffered.types;

import java.math.BigDecimal;

import org.driver.common.DriverException;
import org.driver.common.ErrorState;
import org.driver.common.Messages;

public class LongValue implements Value {
    /**
     * The wrapped Long. toString calls through it, so it must be non-null when printed.
     */
    private Long value;

    protected LongValue(Long value) {
        this.value = value;
    }

	public static Value convert(Long instance, int targetType)
            throws DriverException {

        try {
            switch (targetType) {
            case java.sql.Types.ARRAY:
                break;
            case java.sql.Types.BIGINT:
                return new LongValue( instance );
            case java.sql.Types.BINARY:
                break;
            case java.sql.Types.BIT:
                // Only 0L gives FALSE; every other value, negative ones too, gives TRUE.
                return new BooleanValue(
                        instance.longValue() == 0L ?
                                Boolean.FALSE :
                                Boolean.TRUE );
            case java.sql.Types.BLOB:
                break;
            case java.sql.Types.BOOLEAN:
                break;
            case java.sql.Types.CHAR:
                break;
            case java.sql.Types.CLOB:
                break;
            case java.sql.Types.DATE:
                break;
            case java.sql.Types.DECIMAL:
                // The string route is exact for every long, so Long.MAX_VALUE becomes the
                // BigDecimal 9223372036854775807 with no rounding.
                return new DecimalValue( new BigDecimal(
                        instance.toString() ) );
            case java.sql.Types.DISTINCT:
                break;
            case java.sql.Types.DOUBLE:
                // A double holds 53 significant bits, so 9007199254740993L becomes
                // 9007199254740992.0.
                return new DoubleValue( new Double( instance.doubleValue() ) );
            case java.sql.Types.FLOAT:
                return new DoubleValue( new Double( instance.doubleValue() ) );
            case java.sql.Types.INTEGER:
                // intValue keeps the low 32 bits, so 4294967297L gives 1 and 2147483648L gives
                // -2147483648.
                return new IntegerValue( new Integer( instance.intValue() ) );
            case java.sql.Types.JAVA_OBJECT:
                break;
            case java.sql.Types.LONGVARBINARY:
                break;
            case java.sql.Types.LONGVARCHAR:
                return new StringValue( instance.toString() );
            case java.sql.Types.NULL:
                break;
            case java.sql.Types.NUMERIC:
                return new DecimalValue( new BigDecimal(
                        instance.toString() ) );
            case java.sql.Types.OTHER:
                break;
            case java.sql.Types.REAL:
                return new FloatValue( new Float( instance.floatValue() ) );
            case java.sql.Types.REF:
                break;
            case java.sql.Types.SMALLINT:
                // SMALLINT and TINYINT keep only the low 16 bits in the same way, so 65537L gives
                // 1.
                return new ShortValue( new Short( instance.shortValue() ) );
            case java.sql.Types.STRUCT:
                break;
            case java.sql.Types.TIME:
                break;
            case java.sql.Types.TIMESTAMP:
                break;
            case java.sql.Types.TINYINT:
                return new ShortValue( new Short( instance.shortValue() ) );
            case java.sql.Types.VARBINARY:
                break;
            case java.sql.Types.VARCHAR:
                return new StringValue( instance.toString() );
            }

            // This is the default which allows to keep the object
            return new ObjectValue( instance );
        } catch (Exception e) {
            // The exception is kept as the cause and tagged ErrorState.CONVERSION.
            throw new DriverException(
                    Messages.format(
                            "Cannot convert an instance of {0} to type {1}", //$NON-NLS-1$
                            new Object[]{instance.getClass().getName(),"Types.OTHER"} ),
                    ErrorState.CONVERSION, e);
        }
    }

    public String toString() {
        return value.toString();
    }
}
