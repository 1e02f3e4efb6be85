/**
 * Gives JAXB-mapped types in this package a default namespace and namespace-qualified local
 * elements.
 */
@XmlSchema(namespace = "urn:communication_2013_2.general.webservices.talbemex.com", elementFormDefault = XmlNsForm.QUALIFIED)
package com.talbemex.webservices.general.communication_2013_2;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
