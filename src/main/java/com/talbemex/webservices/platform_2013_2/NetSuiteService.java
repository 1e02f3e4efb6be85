/*
 * Gives a JAX-WS client of the web service: the constructor reads the WSDL at the given URL and
 * looks up the SERVICE name in it, and getNetSuitePort returns a proxy for the PORT endpoint typed
 * as NetSuitePortType.
 */
package com.talbemex.webservices.platform_2013_2;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;

/**
 * The NetSuite web service, read from the WSDL at the given address.
 */
public class NetSuiteService extends Service {

    public static final String NAMESPACE = "urn:platform_2013_2.webservices.talbemex.com";
    public static final QName SERVICE = new QName(NAMESPACE, "NetSuiteService");
    public static final QName PORT = new QName(NAMESPACE, "NetSuitePort");

    public NetSuiteService(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    public NetSuitePortType getNetSuitePort() {
        return getPort(PORT, NetSuitePortType.class);
    }
}
