/*
 * Converts an Integer into the Value wrapper that matches a java.sql.Types code. INTEGER keeps it
 * as an IntegerValue, SMALLINT and TINYINT narrow it to a ShortValue, and floating targets widen
 * it. Decimal targets parse its string form, BIT tests for zero, and character targets print it.
 * Codes without a branch, BIGINT among them, return an ObjectValue holding the same Integer, and
 * exceptions become a DriverException.
 */
package org.c.buffered.types;

import java.math.BigDecimal;

import org.driver.common.DriverException;
import org.driver.common.ErrorState;
import org.driver.common.Messages;

/**
 * Holds one Integer. Instances come from convert or from code in this package, since the
 * constructor is protected.
 */
public class IntegerValue implements Value {
    private Integer value;

    protected IntegerValue(Integer value) {
        this.value = value;
    }

	public static Value convert(Integer instance, int targetType)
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
                // Only 0 gives FALSE; any other value, such as -1 or 2, gives TRUE.
                return new BooleanValue(
                        instance.intValue() == 0 ?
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
                return new DecimalValue(
                        new BigDecimal( instance.toString() ) );
            case java.sql.Types.DISTINCT:
                break;
            case java.sql.Types.DOUBLE:
                // Every int fits exactly in a double, so this widening loses nothing.
                return new DoubleValue( new Double( instance.doubleValue() ) );
            case java.sql.Types.FLOAT:
                return new DoubleValue( new Double( instance.doubleValue() ) );
            case java.sql.Types.INTEGER:
                return new IntegerValue( instance );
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
                // A float holds 24 significant bits, so 16777217 rounds to 16777216.
                return new FloatValue( new Float( instance.floatValue() ) );
            case java.sql.Types.REF:
                break;
            case java.sql.Types.SMALLINT:
                // shortValue keeps the low 16 bits, so 70000 gives 4464 and 40000 gives -25536.
                // TINYINT below uses the same narrowing, so 300 stays 300 in a ShortValue.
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
            // Any exception from a branch is kept as the cause and tagged ErrorState.CONVERSION.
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
