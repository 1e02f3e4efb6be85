package com.talbemex.webservices.transactions.employees_2013_2;

import com.talbemex.webservices.platform.core_2013_2.SearchRecord;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * An empty search: this project reads none of its fields.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TimeBillSearch", propOrder = {})
public class TimeBillSearch extends SearchRecord {
}
