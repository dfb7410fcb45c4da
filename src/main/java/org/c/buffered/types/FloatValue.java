/*
 * Converts a Float into the Value wrapper that matches a java.sql.Types code. REAL keeps it as a
 * FloatValue, DOUBLE and FLOAT widen it to a DoubleValue, and integer targets narrow it. Decimal
 * targets parse its string form, BIT tests for zero, and character targets print it. Codes without
 * a branch return an ObjectValue around the same Float, and exceptions from any branch become a
 * DriverException.
 */
package org.c.buffered.types;

import java.math.BigDecimal;

import org.driver.common.DriverException;
import org.driver.common.ErrorState;
import org.driver.common.Messages;

/**
 * Floats
 */
public class FloatValue implements Value {
    /**
     * The wrapped Float. toString calls through it, so it must be non-null when printed.
     */
    private Float value;

    protected FloatValue(Float value) {
        this.value = value;
    }

	public static Value convert(Float instance, int targetType)
            throws DriverException {

        try {
            switch (targetType) {
            case java.sql.Types.ARRAY:
                break;
            case java.sql.Types.BIGINT:
                return new LongValue( new Long( instance.longValue() ) );
            case java.sql.Types.BINARY:
                break;
            case java.sql.Types.BIT:
                // -0.0f counts as zero and gives FALSE, while NaN compares unequal to zero and
                // gives TRUE.
                return new BooleanValue(
                        instance.floatValue() == 0.0f ?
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
                // Parsing Float.toString keeps the short form, so 0.1f becomes the BigDecimal 0.1.
                // NaN or an infinity fails to parse and reaches the catch below.
                return new DecimalValue(
                        new BigDecimal( instance.toString() ) );
            case java.sql.Types.DISTINCT:
                break;
            case java.sql.Types.DOUBLE:
                // Widening keeps the float's binary value, so 0.1f becomes 0.10000000149011612
                // rather than 0.1.
                return new DoubleValue( new Double( instance.doubleValue() ) );
            case java.sql.Types.FLOAT:
                return new DoubleValue( new Double( instance.doubleValue() ) );
            case java.sql.Types.INTEGER:
                // intValue truncates toward zero and saturates, so 3.7f gives 3 and 1e10f gives
                // Integer.MAX_VALUE.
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
                return new FloatValue( instance );
            case java.sql.Types.REF:
                break;
            case java.sql.Types.SMALLINT:
                // shortValue narrows through int first, so 70000.0f gives 4464.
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
            // The failure is kept as the cause, with ErrorState.CONVERSION.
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
