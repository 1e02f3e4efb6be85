package com.talbemex.webservices.transactions.employees_2013_2;

import com.talbemex.webservices.platform.core_2013_2.Record;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * An empty record: this project reads none of its fields.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExpenseReport", propOrder = {})
public class ExpenseReport extends Record {
}
