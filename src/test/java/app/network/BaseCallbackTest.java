/*
 * Runs real Retrofit calls from ApiFactory through BaseCallback against local HTTP servers: one
 * serves a privacy text, the other answers every request with 400. ApiFactory.api is set to null
 * before each call and after each test, so the api object is built again instead of being kept
 * between tests. The second test points the gartetia.base_url system property at its own server
 * and restores the old value afterwards.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import app.dto.MessageHolder;

import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;
import support.AppTest;

@RunWith(RobolectricTestRunner.class)
public class BaseCallbackTest {

    @After
    public void resetApi() {
        ApiFactory.api = null;
    }

    @Test
    public void apiCallReachesServerAndBodyArrivesOnMainThread() throws Exception {
        AppTest.server().putContent("privacy", new JsonPrimitive("Our privacy text").toString());
        ApiFactory.api = null;
        // One-element arrays let the anonymous callback write results that the test thread reads,
        // since captured locals must be effectively final.
        final String[] message = new String[1];
        final boolean[] onMain = new boolean[1];
        ApiFactory.getApi().getPrivacy(null).enqueue(new BaseCallback<ApiResponse<MessageHolder>>() {
            @Override
            public void onSuccess(Response<ApiResponse<MessageHolder>> response) {
                // Recorded inside the callback, so it shows the thread the body was delivered on.
                onMain[0] = Looper.myLooper() == Looper.getMainLooper();
                message[0] = response.body().getResult().getMessage();
            }
        });
        // The call is asynchronous, so the test waits until the callback has stored the message
        // before asserting.
        assertTrue(AppTest.waitFor(() -> message[0] != null));
        assertEquals("Our privacy text", message[0]);
        assertTrue(onMain[0]);
    }

    @Test
    public void http400IsRetriedThreeTimesThenReported() throws Exception {
        AtomicInteger hits = new AtomicInteger();
        // Port 0 lets the system choose a free port, which getAddress().getPort() reads back for
        // the base URL.
        HttpServer failing = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        failing.createContext("/", exchange -> {
            hits.incrementAndGet();
            // A length of -1 sends the 400 with no body.
            exchange.sendResponseHeaders(400, -1);
            exchange.close();
        });
        failing.start();
        // The old value is kept so the finally block can restore it, or clear the property if none
        // was set.
        String saved = System.getProperty("gartetia.base_url");
        System.setProperty("gartetia.base_url", "http://localhost:" + failing.getAddress().getPort() + "/");
        try {
            ApiFactory.api = null;
            final String[] error = new String[1];
            ApiFactory.getApi().getTerms(null).enqueue(new BaseCallback<ApiResponse<MessageHolder>>() {
                @Override
                public void onSuccess(Response<ApiResponse<MessageHolder>> response) {
                }

                @Override
                public void onErrorMessage(String errorMessage) {
                    error[0] = errorMessage;
                }
            });
            assertTrue(AppTest.waitFor(() -> error[0] != null));
            assertEquals("400", error[0]);
            // Four hits are the first request plus three retries; only then does onErrorMessage
            // receive the status code as "400".
            assertEquals(4, hits.get());
        } finally {
            failing.stop(0);
            if (saved == null) System.clearProperty("gartetia.base_url"); else System.setProperty("gartetia.base_url", saved);
        }
    }
}
