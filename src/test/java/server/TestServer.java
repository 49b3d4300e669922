package server;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

/**
 * Starts the server stand-in in-process on a free port and points the JVM's HTTP proxy at it; waits for replies.
 */
public final class TestServer {

    private TestServer() {
    }

    public static QfqServer start() throws Exception {
        QfqServer server = new QfqServer();
        int port = server.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        System.setProperty("http.nonProxyHosts", "");
        return server;
    }

    /** Idles the main looper until the condition holds (HTTP answers arrive from a background thread). */
    public static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
