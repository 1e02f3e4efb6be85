/*
 * Gives each test class one running server and one loaded Mule application, plus helpers to run a
 * flow, add a record and build ordered maps. Both are static and started once per class, so
 * records made by one test stay visible to the next.
 */
package org.mule.module.netsuite;

import java.net.ServerSocket;
import java.util.LinkedHashMap;
import java.util.Map;

import netsuite.stub.NetSuiteServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.mule.runner.FlowRunner;

/**
 * Starts the NetSuite stand-in on a free port and loads the test configuration, as a user's
 * application would be loaded.
 */
public abstract class NetSuiteTestCase {

    protected static NetSuiteServer server;
    protected static FlowRunner runner;

    @BeforeClass
    public static void startServer() throws Exception {
        int port;
        // Binding port 0 lets the OS pick a free port; the socket closes at once so the server can
        // bind that port itself.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        server = new NetSuiteServer(port, "user@example.com", "secret1", "TSTDRV1", "3").start();
        System.setProperty("netsuite.endpoint", server.getAddress());
        System.setProperty("netsuite.email", "user@example.com");
        System.setProperty("netsuite.password", "secret1");
        System.setProperty("netsuite.account", "TSTDRV1");
        System.setProperty("netsuite.roleId", "3");
        runner = new FlowRunner("src/test/resources/netsuite-test.xml");
    }

    @AfterClass
    public static void stopServer() {
        runner.close();
        server.stop();
    }

    protected static Object run(String flow, Object payload) throws Exception {
        return runner.run(flow, payload);
    }

    protected static String add(String type, Object... attributes) throws Exception {
        return ((com.talbemex.webservices.platform.core_2013_2.RecordRef) run("add-record", map("type", type, "attributes", map(attributes)))).getInternalId();
    }

    protected static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        // Reads key, value pairs: an odd count throws ArrayIndexOutOfBoundsException, and a
        // repeated key keeps its first position with the later value.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
