package com.talbemex.webservices.platform.core_2013_2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Base of one row of an advanced search.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SearchRow", propOrder = {})
public abstract class SearchRow {
}
