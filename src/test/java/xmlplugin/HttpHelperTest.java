/*
 * Tests HttpHelper against a loopback HTTP server whose handler echoes the received Authorization
 * header in the body, showing what credentials were sent. Each test calls start first, and stop
 * shuts the server after it.
 */
package xmlplugin;

import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import org.junit.After;
import org.junit.Test;

public class HttpHelperTest
{
    private HttpServer server;

    private String start( int status ) throws IOException
    {
        // Port 0 lets the system pick a free port, which is read back to build the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            byte[] body = ("a\nauth=" + ex.getRequestHeaders().getFirst("Authorization") + "\n").getBytes();
            ex.sendResponseHeaders(status, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stop()
    {
        // Delay 0 closes the server without waiting on open exchanges.
        server.stop(0);
    }

    @Test
    public void fetchesWithoutAuthWhenPasswordEmpty() throws Exception
    {
        HttpHelper helper = new HttpHelper();
        helper.setUserid("bob");
        // A userid without a password leaves auth off, so no header is sent.
        assertFalse(helper.getAuth());
        assertEquals("aauth=null", helper.getUrl(start(200)));
    }

    @Test
    public void sendsBasicAuth() throws Exception
    {
        HttpHelper helper = new HttpHelper();
        helper.setUserid("bob");
        helper.setPassword("secret");
        assertTrue(helper.getAuth());
        assertEquals("aauth=Basic Ym9iOnNlY3JldA==", helper.getUrl(start(200)));
    }

    @Test(expected = IOException.class)
    public void throwsWhenRefused() throws Exception
    {
        // A 401 status must surface as an IOException.
        new HttpHelper().getUrl(start(401));
    }
}
