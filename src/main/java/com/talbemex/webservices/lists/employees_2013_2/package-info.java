/**
 * Sets the default XML namespace for JAXB types here, and local elements carry it.
 */
@XmlSchema(namespace = "urn:employees_2013_2.lists.webservices.talbemex.com", elementFormDefault = XmlNsForm.QUALIFIED)
package com.talbemex.webservices.lists.employees_2013_2;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
