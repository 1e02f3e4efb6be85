/*
 * Checks how the connector recovers from connection trouble: a restarted server that has forgotten
 * earlier sessions, a processor that brings its own credentials, and an endpoint that listens but
 * never answers. Each test drives configured flows through run and checks either the returned
 * object or the cause of the thrown exception.
 */
package org.mule.module.netsuite;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.mule.module.netsuite.RecordOperationsTest.assertFails;

import com.talbemex.webservices.platform_2013_2.InvalidSessionFault;

import java.net.ServerSocket;
import java.net.SocketTimeoutException;
import java.net.URI;

import javax.xml.datatype.XMLGregorianCalendar;

import netsuite.stub.NetSuiteServer;

import org.junit.Test;

public class ReconnectionTest extends NetSuiteTestCase {

    @Test
    public void invalidSessionDestroysTheConnectorAndTheNextCallLogsInAgain() throws Exception {
        assertTrue(run("server-time-on-reconnect", null) instanceof XMLGregorianCalendar);
        server.stop();
        // A new server on the same port holds none of the sessions opened before, so the session
        // the connector already has is now stale.
        server = new NetSuiteServer(URI.create(server.getAddress()).getPort(), "user@example.com", "secret1", "TSTDRV1", "3").start();
        try {
            // The first call after the restart must surface the fault instead of quietly
            // succeeding.
            run("server-time-on-reconnect", null);
            fail("the old session should be refused");
        } catch (InvalidSessionFault expected) {
            // the pooled connector is destroyed
        }
        // The call after the fault succeeds, which shows that a fresh login took place.
        assertTrue(run("server-time-on-reconnect", null) instanceof XMLGregorianCalendar);
    }

    @Test
    public void aProcessorsOwnPasswordIsCheckedWhileTheConfigsConnectorIsIdle() throws Exception {
        assertTrue(run("login-with", map("email", "user@example.com", "password", "secret1")) instanceof XMLGregorianCalendar);
        assertFails("login-with", map("email", "user@example.com", "password", "wrong"), "INVALID_LOGIN_CREDENTIALS");
    }

    /**
     * The JUnit timeout stops the suite from hanging if the connector's own timeouts never fire.
     */
    @Test(timeout = 20000)
    public void anEndpointThatNeverAnswersFailsOnceTheTimeoutsPass() throws Exception {
        // Port 0 lets the OS pick a free port. Nothing calls accept, so requests get no reply.
        // Try-with-resources closes the socket.
        try (ServerSocket silent = new ServerSocket(0)) {
            run("server-time-from-silent-endpoint", "http://localhost:" + silent.getLocalPort());
            fail("the connect should time out");
        } catch (Exception expected) {
            Throwable cause = expected;
            // The timeout may be wrapped several levels deep, so this walks the cause chain until
            // it finds a SocketTimeoutException or reaches the end.
            while (cause != null && !(cause instanceof SocketTimeoutException)) {
                cause = cause.getCause();
            }
            // The assertion message is the top exception's text, so a failure shows what was
            // thrown instead.
            assertTrue(String.valueOf(expected), cause instanceof SocketTimeoutException);
        }
    }
}
