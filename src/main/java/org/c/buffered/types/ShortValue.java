/*
 * Converts a Short into the Value wrapper that matches a java.sql.Types code. SMALLINT and TINYINT
 * keep it as a ShortValue, while floating and decimal targets widen it. BIT tests for zero, and
 * character targets print it. Every other code, BIGINT and INTEGER included, returns an
 * ObjectValue holding the same Short, and exceptions from any branch become a DriverException.
 */
package org.c.buffered.types;

import java.math.BigDecimal;

import org.driver.common.DriverException;
import org.driver.common.ErrorState;
import org.driver.common.Messages;

public class ShortValue implements Value {
	/**
	 * Package-private, so other classes in this package can read the Short directly. toString
	 * prints it and needs it non-null.
	 */
	Short value;

    protected ShortValue(Short value) {
        this.value = value;
    }

    /**
     * Public, unlike the constructor, so code outside the package gets ShortValue instances
     * through this method.
     */
    public static Value convert(Short instance, int targetType)
            throws DriverException {

        try {
            switch (targetType) {
            case java.sql.Types.ARRAY:
                break;
            case java.sql.Types.BIGINT:
                break;
            case java.sql.Types.BINARY:
                break;
            case java.sql.Types.BIT:
                // Only 0 gives FALSE; any other short, such as -32768, gives TRUE.
                return new BooleanValue(
                        instance.shortValue() == 0 ?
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
                // The string route is exact, so -32768 becomes the BigDecimal -32768 with scale
                // zero.
                return new DecimalValue(
                        new BigDecimal( instance.toString() ) );
            case java.sql.Types.DISTINCT:
                break;
            case java.sql.Types.DOUBLE:
                return new DoubleValue( new Double( instance.doubleValue() ) );
            case java.sql.Types.FLOAT:
                return new DoubleValue( new Double( instance.doubleValue() ) );
            case java.sql.Types.INTEGER:
                break;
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
                // Every short fits exactly in a float, so REAL, like DOUBLE and FLOAT, loses
                // nothing.
                return new FloatValue( new Float( instance.floatValue() ) );
            case java.sql.Types.REF:
                break;
            case java.sql.Types.SMALLINT:
                return new ShortValue( instance );
            case java.sql.Types.STRUCT:
                break;
            case java.sql.Types.TIME:
                break;
            case java.sql.Types.TIMESTAMP:
                break;
            case java.sql.Types.TINYINT:
                // TINYINT keeps the full short range, so 300 stays 300 rather than being narrowed
                // to a byte.
                return new ShortValue( instance );
            case java.sql.Types.VARBINARY:
                break;
            case java.sql.Types.VARCHAR:
                return new StringValue( instance.toString() );
            }

            // This is the default which allows to keep the object
            return new ObjectValue( instance );
        } catch (Exception e) {
            // The caught exception is kept as the cause and tagged ErrorState.CONVERSION.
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
