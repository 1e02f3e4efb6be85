/**
 * Places every bound type of this package in the given namespace and makes their local elements
 * namespace-qualified.
 */
@XmlSchema(namespace = "urn:scheduling_2013_2.activities.webservices.talbemex.com", elementFormDefault = XmlNsForm.QUALIFIED)
package com.talbemex.webservices.activities.scheduling_2013_2;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
