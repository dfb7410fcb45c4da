/*
 * Converts any Number into the Value wrapper that matches a java.sql.Types code, using only the
 * accessors every Number has. DECIMAL and NUMERIC keep the same object in a NumberValue. Other
 * numeric targets go through longValue, intValue, shortValue, floatValue or doubleValue into the
 * matching wrapper. BIT tests doubleValue against zero, and character targets print the number.
 * Codes without a branch return an ObjectValue around it, and exceptions become a DriverException.
 */
package org.c.buffered.types;

import org.driver.common.DriverException;
import org.driver.common.ErrorState;
import org.driver.common.Messages;

/**
 * Generic number class. When converting between types it returns
 * a matching value, and if not an ObjectValue
 */
public class NumberValue implements Value {

    /**
     * Holds the very Number passed in, not a copy; toString prints it through the Number's own
     * toString.
     */
    private Number value;

    protected NumberValue(Number value) {
        this.value = value;
    }

	public static Value convert(Number instance, int targetType)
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
                // The test goes through doubleValue, so a BigInteger or BigDecimal too small for a
                // double reads as 0.0 and gives FALSE, while NaN gives TRUE.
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
                // Unlike DecimalValue, the value is not turned into a BigDecimal, so an Integer
                // stays an Integer inside the NumberValue.
                return new NumberValue( instance );
            case java.sql.Types.DISTINCT:
                break;
            case java.sql.Types.DOUBLE:
                return new DoubleValue( new Double( instance.doubleValue() ) );
            case java.sql.Types.FLOAT:
                return new DoubleValue( new Double( instance.doubleValue() ) );
            case java.sql.Types.INTEGER:
                // The result depends on the concrete Number's intValue. For a Long or a BigInteger
                // it keeps the low 32 bits, so 4294967297 gives 1.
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
                return new NumberValue( instance );
            case java.sql.Types.OTHER:
                break;
            case java.sql.Types.REAL:
                return new FloatValue( new Float( instance.floatValue() ) );
            case java.sql.Types.REF:
                break;
            case java.sql.Types.SMALLINT:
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
            // The exception is kept as the cause, with ErrorState.CONVERSION.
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
