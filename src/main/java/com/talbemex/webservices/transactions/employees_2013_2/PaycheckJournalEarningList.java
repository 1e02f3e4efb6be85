package com.talbemex.webservices.transactions.employees_2013_2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * An empty list of lines: this project reads none of its fields.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaycheckJournalEarningList", propOrder = {})
public class PaycheckJournalEarningList {
}
