/* Stand-in for the host runtime's type of the same name: only what this project calls. */
package org.mule.common.metadata.datatype;

public enum DataType { STRING, BOOLEAN, NUMBER, DATE_TIME, BYTE_ARRAY, ENUM, LIST, MAP, POJO }
