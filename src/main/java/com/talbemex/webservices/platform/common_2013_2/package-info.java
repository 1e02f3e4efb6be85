/**
 * Assigns this package's bound types to its namespace and qualifies their local elements.
 */
@XmlSchema(namespace = "urn:common_2013_2.platform.webservices.talbemex.com", elementFormDefault = XmlNsForm.QUALIFIED)
package com.talbemex.webservices.platform.common_2013_2;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
