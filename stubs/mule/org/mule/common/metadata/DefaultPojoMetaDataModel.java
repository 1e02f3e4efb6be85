/* Stand-in for the host runtime's type of the same name: only what this project calls. */
package org.mule.common.metadata;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

import org.mule.common.metadata.datatype.DataType;
import org.mule.common.metadata.datatype.DataTypeFactory;

/**
 * Model of a Java class: its instance fields, each with the data type of its class.
 */
public class DefaultPojoMetaDataModel implements MetaDataModel {

    private final Class<?> clazz;

    public DefaultPojoMetaDataModel(Class<?> clazz) {
        this.clazz = clazz;
    }

    public String getClassName() {
        return clazz.getName();
    }

    public Map<String, DataType> getFields() {
        Map<String, DataType> fields = new LinkedHashMap<String, DataType>();
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    fields.put(field.getName(), DataTypeFactory.getInstance().getDataType(field.getType()));
                }
            }
        }
        return fields;
    }

    public DataType getDataType() {
        return DataType.POJO;
    }
}
