/**
 * Puts this package's types, and their child elements, in the given XML namespace.
 */
@XmlSchema(namespace = "urn:customization_2013_2.setup.webservices.talbemex.com", elementFormDefault = XmlNsForm.QUALIFIED)
package com.talbemex.webservices.setup.customization_2013_2;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
