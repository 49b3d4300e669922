/*
 * Checks that QfqEventReporter sends only one report per method name, even when a reporter and its
 * clone report the same event. TestServer.start routes HTTP through the in-process server before
 * the reporter is used. The static EventRoutes.REPORTS list is cleared first, because it is shared
 * across tests. A single entry with the given fields must then arrive.
 */
package ran9.opqo7.hewin.tool.model;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import server.EventRoutes;
import server.QfqServer;
import server.TestServer;

@RunWith(RobolectricTestRunner.class)
public class QfqEventReporterTest {

    private QfqServer server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void reportReachesServerOncePerMethodName() throws Exception {
        server = TestServer.start();
        EventRoutes.REPORTS.clear();
        QfqEventReporter reporter = QfqEventReporter.create().code("np_feed").methodName("onAdShow").taskId("t1");
        reporter.report();
        // The clone carries the same code, method name and task, so its report is a duplicate that
        // must not reach the server.
        reporter.clone().report();
        TestServer.await(() -> !EventRoutes.REPORTS.isEmpty());
        // await returns on the first report; the extra wait gives a duplicate time to arrive
        // before the count is checked.
        Thread.sleep(200);
        assertEquals(1, EventRoutes.REPORTS.size());
        Map<String, String> report = EventRoutes.REPORTS.get(0);
        assertEquals("onAdShow", report.get("methodName"));
        assertEquals("np_feed", report.get("code"));
        assertEquals("t1", report.get("taskId"));
        // No param value was set, so it arrives as an empty string.
        assertEquals("", report.get("paramValue"));
    }
}
