/**
 * Puts this package's types in its namespace, with local elements qualified by that namespace.
 */
@XmlSchema(namespace = "urn:filecabinet_2013_2.documents.webservices.talbemex.com", elementFormDefault = XmlNsForm.QUALIFIED)
package com.talbemex.webservices.documents.filecabinet_2013_2;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
