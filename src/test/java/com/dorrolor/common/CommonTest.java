/*
 * Tests the common helpers under Robolectric: PostGetRequestAsyncThread against a local HttpServer
 * that records each request, and CryptPreferance's login value. The request helper starts the task
 * and idles the main looper until the listener has fired, so each call returns the answer as if it
 * were synchronous.
 */
package com.dorrolor.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dorrolor.bestmehandidesignfree.AppHost;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonTest {

    private HttpServer server;
    /**
     * Method, Content-Type header and body of the last request, joined by spaces; a request
     * without Content-Type puts "null" in that place.
     */
    private String received;

    /** A server that keeps what it was sent, and answers "ok" on "/" and 404 elsewhere. */
    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            received = exchange.getRequestMethod() + " "
                    + exchange.getRequestHeaders().getFirst("Content-Type") + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            boolean found = exchange.getRequestURI().getPath().equals("/");
            // A length of -1 sends the 404 with no body; 2 is the byte length of "ok".
            exchange.sendResponseHeaders(found ? 200 : 404, found ? 2 : -1);
            if (found) {
                exchange.getResponseBody().write("ok".getBytes(StandardCharsets.UTF_8));
            }
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private String request(ArrayList<NameValuePair> values, String path) throws Exception {
        // A one-element array so the lambda can store the answer; "none" marks that no answer has
        // come yet, which differs from the null a failed request gives.
        String[] result = {"none"};
        new PostGetRequestAsyncThread((answer, id) -> result[0] = answer, values,
                "http://127.0.0.1:" + server.getAddress().getPort() + path, 1).execute();
        // idleUntil returns false if no answer comes within its limit, which fails the test here
        // instead of hanging it.
        assertTrue(AppHost.idleUntil(() -> !"none".equals(result[0])));
        return result[0];
    }

    @Test
    public void valuesArePostedFormEncodedAndNoValuesMakeAGet() throws Exception {
        ArrayList<NameValuePair> values = new ArrayList<>();
        values.add(new BasicNameValuePair("name", "a b&c"));
        values.add(new BasicNameValuePair("page", "1"));
        assertEquals("ok", request(values, "/"));
        // Expects URLEncoder's form encoding, where a space becomes + and & becomes %26, with the
        // pairs kept in their order.
        assertEquals("POST application/x-www-form-urlencoded name=a+b%26c&page=1", received);

        assertEquals("ok", request(null, "/"));
        // A null list is expected to send a GET with no Content-Type and an empty body, hence
        // "null" followed by a trailing space.
        assertEquals("GET null ", received);
    }

    @Test
    public void aFailedRequestHandsNullToTheListener() throws Exception {
        // The 404 makes reading the body throw, and the listener is expected to receive null
        // rather than the exception.
        assertNull(request(null, "/missing"));
    }

    @Test
    public void loginReadsBackWhatWasSaved() {
        Context context = RuntimeEnvironment.getApplication();
        // Nothing has been saved yet, so this reads back as null; Robolectric gives each test
        // fresh preferences.
        assertNull(CryptPreferance.getLogin(context));
        CryptPreferance.setLogin(context, "yes");
        assertEquals("yes", CryptPreferance.getLogin(context));
    }
}
