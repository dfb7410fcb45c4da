/*
 * Maps a Boolean onto one of the driver's Value wrappers, chosen by a java.sql.Types code, and
 * prints it back as text. The static convert method switches on the code. Numeric targets get 1 or
 * 0 in the matching wrapper, and character targets get the words true or false. BIT keeps the
 * Boolean, and every code without a branch, BOOLEAN included, falls out of the switch and is
 * wrapped unchanged in an ObjectValue. Any exception raised while building a result becomes a
 * DriverException.
 */
package org.c.buffered.types;

import java.math.BigDecimal;

import org.driver.common.DriverException;
import org.driver.common.ErrorState;
import org.driver.common.Messages;

/**
 * Boolean converter.
 */
public class BooleanValue implements Value {
    /**
     * The wrapped Boolean. toString unboxes it, so it must be non-null by the time the value is
     * printed.
     */
    private Boolean value;

    public BooleanValue(Boolean value) {
        this.value = value;
    }

	/**
	 * Returns a new wrapper on every call, never the argument itself. For example, true with
	 * Types.SMALLINT gives a ShortValue holding 1, and false with Types.VARCHAR gives a
	 * StringValue holding false.
	 */
	public static Value convert(Boolean instance, int targetType)
            throws DriverException {

        try {
            switch (targetType) {
            case java.sql.Types.ARRAY:
                break;
            case java.sql.Types.BIGINT:
                return new LongValue( new Long( instance.booleanValue() ? 1 : 0 ) );
            case java.sql.Types.BINARY:
                break;
            case java.sql.Types.BIT:
                return new BooleanValue( instance );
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
                // The DecimalValue constructor rebuilds the BigDecimal from its string form, so
                // the 1 or 0 is stored with scale zero.
                return new DecimalValue( new BigDecimal( instance.booleanValue() ? 1 : 0 ) );
            case java.sql.Types.DISTINCT:
                break;
            case java.sql.Types.DOUBLE:
                return new DoubleValue( new Double( instance.booleanValue() ? 1.0 : 0.0 ) );
            case java.sql.Types.FLOAT:
                return new DoubleValue( new Double( instance.booleanValue() ? 1.0 : 0.0 ) );
            case java.sql.Types.INTEGER:
                return new IntegerValue( new Integer( instance.booleanValue() ? 1 : 0 ) );
            case java.sql.Types.JAVA_OBJECT:
                break;
            case java.sql.Types.LONGVARBINARY:
                break;
            case java.sql.Types.LONGVARCHAR:
                return new StringValue( instance.booleanValue() ? "true" : "false" );
            case java.sql.Types.NULL:
                break;
            case java.sql.Types.NUMERIC:
                return new DecimalValue( new BigDecimal( instance.booleanValue() ? 1 : 0 ) );
            case java.sql.Types.OTHER:
                break;
            case java.sql.Types.REAL:
                return new FloatValue( new Float( instance.booleanValue() ? 1.0f : 0.0f ) );
            case java.sql.Types.REF:
                break;
            case java.sql.Types.SMALLINT:
                return new ShortValue( new Short( instance.booleanValue() ? (short)1 : (short)0 ) );
            case java.sql.Types.STRUCT:
                break;
            case java.sql.Types.TIME:
                break;
            case java.sql.Types.TIMESTAMP:
                break;
            case java.sql.Types.TINYINT:
                return new ShortValue( new Short( instance.booleanValue() ? (short)1 : (short)0 ) );
            case java.sql.Types.VARBINARY:
                break;
            case java.sql.Types.VARCHAR:
                return new StringValue( instance.booleanValue() ? "true" : "false" );
            }

            // This is the default which allows to keep the object
            return new ObjectValue( instance );
        } catch (Exception e) {
            // The caught exception is passed along as the cause, tagged ErrorState.CONVERSION,
            // with the source class name in the message.
            throw new DriverException(
                    Messages.format(
                            "Cannot convert an instance of {0} to type {1}", //$NON-NLS-1$
                            new Object[]{instance.getClass().getName(),"Types.OTHER"} ),
                    ErrorState.CONVERSION, e);
        }
    }

    /**
     * Prints true or false directly from the unboxed value rather than through Boolean.toString.
     */
    public String toString() {
        return value.booleanValue() ? "true" : "false";
    }
}
