/*
 * Converts a Double into the Value wrapper that matches a java.sql.Types code. DOUBLE and FLOAT
 * keep it as a DoubleValue, while REAL and the integer targets narrow it through the Double
 * accessors. Decimal targets parse its string form, BIT tests for zero, and character targets
 * print it. Every other code returns an ObjectValue around the same Double, and any exception
 * raised on the way becomes a DriverException.
 */
package org.c.buffered.types;

import java.math.BigDecimal;

import org.driver.common.DriverException;
import org.driver.common.ErrorState;
import org.driver.common.Messages;

/**
 * Implementation for double values.
 */
public class DoubleValue implements Value {
    private Double value;

    protected DoubleValue(Double value) {
        this.value = value;
    }

	public static Value convert(Double instance, int targetType)
            throws DriverException {

        try {
            switch (targetType) {
            case java.sql.Types.ARRAY:
                break;
            case java.sql.Types.BIGINT:
                // longValue truncates toward zero, so 2.9 gives 2 and -2.9 gives -2, and NaN gives
                // 0.
                return new LongValue( new Long( instance.longValue() ) );
            case java.sql.Types.BINARY:
                break;
            case java.sql.Types.BIT:
                // -0.0 equals 0.0 and maps to FALSE, while NaN compares unequal and maps to TRUE.
                return new BooleanValue(
                        instance.doubleValue() == 0.0 ?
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
                // Parsing Double.toString gives the shortest decimal form, so 0.1 becomes exactly
                // 0.1 rather than its long binary expansion. NaN or an infinity cannot be parsed
                // and ends in the DriverException below.
                return new DecimalValue( new BigDecimal( instance.toString() ) );
            case java.sql.Types.DISTINCT:
                break;
            case java.sql.Types.DOUBLE:
                return new DoubleValue( instance );
            case java.sql.Types.FLOAT:
                return new DoubleValue( instance );
            case java.sql.Types.INTEGER:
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
                return new DecimalValue( new BigDecimal( instance.toString() ) );
            case java.sql.Types.OTHER:
                break;
            case java.sql.Types.REAL:
                return new FloatValue( new Float( instance.floatValue() ) );
            case java.sql.Types.REF:
                break;
            case java.sql.Types.SMALLINT:
                // shortValue narrows through int, so 70000.0 becomes 70000 and then 4464 once the
                // high bits are dropped.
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
                // Double.toString switches to exponent form from ten million upward, so 1e7 prints
                // as 1.0E7.
                return new StringValue( instance.toString() );
            }

            // This is the default which allows to keep the object
            return new ObjectValue( instance );
        } catch (Exception e) {
            // The parse failure, or any other exception, is kept as the cause and tagged
            // ErrorState.CONVERSION.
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
