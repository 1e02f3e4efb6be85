/**
 * Qualifies every element of this package's classes with the inventory namespace, nested ones
 * included.
 */
@XmlSchema(namespace = "urn:inventory_2013_2.transactions.webservices.talbemex.com", elementFormDefault = XmlNsForm.QUALIFIED)
package com.talbemex.webservices.transactions.inventory_2013_2;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
