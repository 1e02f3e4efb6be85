/*
 * Stand-in for the NetSuite web service server: publishes the project's own NetSuitePortType on
 * this machine, keeps one user and its records in memory, and does the work of each call.
 */
package netsuite.stub;

import javax.xml.ws.Endpoint;

import org.mule.module.netsuite.NetSuiteCloudConnector;

public class NetSuiteServer {

    private final NetSuiteServiceImpl service;
    private final String address;
    private Endpoint endpoint;

    public NetSuiteServer(int port, String email, String password, String account, String roleId) {
        // Only the loopback address is served, over plain HTTP, where NetSuite serves its web
        // services over HTTPS.
        this.address = "http://127.0.0.1:" + port;
        this.service = new NetSuiteServiceImpl(address, email, password, account, roleId);
    }

    public NetSuiteServer start() {
        endpoint = Endpoint.publish(address + NetSuiteCloudConnector.SERVICE_PATH, service);
        return this;
    }

    public void stop() {
        endpoint.stop();
    }

    /**
     * The address to give the connector as its endpoint.
     */
    public String getAddress() {
        return address;
    }

    public NetSuiteServiceImpl getService() {
        return service;
    }

    /**
     * Arguments: port, email, password, account, roleId.
     */
    public static void main(String[] args) {
        NetSuiteServer server = new NetSuiteServer(Integer.parseInt(args[0]), args[1], args[2], args[3], args[4]).start();
        System.out.println("NetSuite stand-in listening at " + server.getAddress() + NetSuiteCloudConnector.SERVICE_PATH);
    }
}
