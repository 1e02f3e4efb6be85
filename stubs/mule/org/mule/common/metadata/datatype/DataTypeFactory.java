/* Stand-in for the host runtime's type of the same name: only what this project calls. */
package org.mule.common.metadata.datatype;

import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Map;

import javax.xml.datatype.XMLGregorianCalendar;

public class DataTypeFactory {

    private static final DataTypeFactory INSTANCE = new DataTypeFactory();

    public static DataTypeFactory getInstance() {
        return INSTANCE;
    }

    public DataType getDataType(Class<?> clazz) {
        if (CharSequence.class.isAssignableFrom(clazz) || clazz == char.class || clazz == Character.class) {
            return DataType.STRING;
        } else if (clazz == boolean.class || clazz == Boolean.class) {
            return DataType.BOOLEAN;
        } else if (Number.class.isAssignableFrom(clazz) || clazz.isPrimitive()) {
            return DataType.NUMBER;
        } else if (Date.class.isAssignableFrom(clazz) || Calendar.class.isAssignableFrom(clazz) || XMLGregorianCalendar.class.isAssignableFrom(clazz)) {
            return DataType.DATE_TIME;
        } else if (clazz == byte[].class) {
            return DataType.BYTE_ARRAY;
        } else if (clazz.isEnum()) {
            return DataType.ENUM;
        } else if (Collection.class.isAssignableFrom(clazz) || clazz.isArray()) {
            return DataType.LIST;
        } else if (Map.class.isAssignableFrom(clazz)) {
            return DataType.MAP;
        }
        return DataType.POJO;
    }
}
