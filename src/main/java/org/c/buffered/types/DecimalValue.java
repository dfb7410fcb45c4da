/*
 * Wraps a BigDecimal and converts one into the Value wrapper that matches a java.sql.Types code.
 * Every decimal or floating-point target, REAL, FLOAT and DOUBLE included, stays a DecimalValue,
 * so no digits are lost. Integer targets narrow through the BigDecimal accessors, BIT tests for
 * zero, and character targets use the decimal string. Codes with no branch return an ObjectValue
 * around the same BigDecimal, and exceptions raised while converting become a DriverException.
 */
package org.c.buffered.types;

import java.math.BigDecimal;

import org.driver.common.DriverException;
import org.driver.common.ErrorState;
import org.driver.common.Messages;

/**
 * Generic decimal class. When converting between types it returns
 * a matching value, and if not an ObjectValue
 */
public class DecimalValue implements Value {

    private BigDecimal value;

    /**
     * Stores a fresh BigDecimal parsed from the argument's string form, which keeps both value and
     * scale, so 2.50 stays 2.50. The constructor is protected, so instances come from convert or
     * from code in this package.
     */
    protected DecimalValue(BigDecimal value) {
        this.value = new BigDecimal( value.toString() );
    }

	public static Value convert(BigDecimal instance, int targetType)
            throws DriverException {

        try {
            switch (targetType) {
            case java.sql.Types.ARRAY:
                break;
            case java.sql.Types.BIGINT:
                // longValue drops any fraction, so 12.9 becomes 12, and a value outside the long
                // range keeps only its low 64 bits.
                return new LongValue( new Long( instance.longValue() ) );
            case java.sql.Types.BINARY:
                break;
            case java.sql.Types.BIT:
                // The test goes through double, so a value too small for a double, such as 1E-400,
                // reads as 0.0 and maps to FALSE.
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
                return new DecimalValue( instance );
            case java.sql.Types.DISTINCT:
                break;
            case java.sql.Types.DOUBLE:
                return new DecimalValue( instance );
            case java.sql.Types.FLOAT:
                return new DecimalValue( instance );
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
                return new DecimalValue( instance );
            case java.sql.Types.OTHER:
                break;
            case java.sql.Types.REAL:
                return new DecimalValue( instance );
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
                // BigDecimal.toString can use exponent notation, so a value with negative scale
                // such as 1E+3 prints that way rather than as 1000.
                return new StringValue( instance.toString() );
            }

            // This is the default which allows to keep the object
            return new ObjectValue( instance );
        } catch (Exception e) {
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
