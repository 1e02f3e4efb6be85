package org.mule.module.netsuite;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.talbemex.webservices.platform_2013_2.InvalidSessionFault;

import java.net.URI;

import javax.xml.datatype.XMLGregorianCalendar;

import netsuite.stub.NetSuiteServer;

import org.junit.Test;

public class ReconnectionTest extends NetSuiteTestCase {

    @Test
    public void invalidSessionDestroysTheConnectorAndTheNextCallLogsInAgain() throws Exception {
        assertTrue(run("server-time-on-reconnect", null) instanceof XMLGregorianCalendar);
        server.stop();
        server = new NetSuiteServer(URI.create(server.getAddress()).getPort(), "user@example.com", "secret1", "TSTDRV1", "3").start();
        try {
            run("server-time-on-reconnect", null);
            fail("the old session should be refused");
        } catch (InvalidSessionFault expected) {
            // the pooled connector is destroyed
        }
        assertTrue(run("server-time-on-reconnect", null) instanceof XMLGregorianCalendar);
    }
}
