/*
 * Feeds QosReport one object without a dataType, then dataTypes 29, 27, 6, 2, 1, then 28 with its
 * own step and name. Seven reports are expected to give six requests, since the first sends none.
 * The expected mapping is 29 to 800, 27 to 900, 6 to 500, 2 to 600, 1 to 700, and 28 to the step
 * it carries.
 */
package com.seldenix.unity;

import static org.junit.Assert.*;

import com.seldenix.LocalServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QosReportTest {

    @Test
    public void gameDataTypesReportTheirSteps() throws Exception {
        try (LocalServer qos = new LocalServer()) {
            QosReport report = new QosReport();
            report.setUrl(qos.url() + "/qos");
            report.report(new JSONObject("{\"serverId\":\"3\"}"));
            for (int dataType : new int[]{29, 27, 6, 2, 1}) {
                report.report(new JSONObject().put("dataType", dataType));
            }
            report.report(new JSONObject("{\"dataType\":28,\"qosstep\":950,\"qosdata\":\"OpenShop\"}"));
            LocalServer.await(() -> qos.requests.size() >= 6);
            // The extra 200 ms catches a late seventh request that the count check would otherwise
            // miss.
            Thread.sleep(200);
            assertEquals(6, qos.requests.size());
            String sent = String.join("\n", qos.requests);
            for (String step : new String[]{";T:800;GameStart;", ";T:900;NeedCreateRole;", ";T:500;SeeCreateRoleView;",
                    ";T:600;CreateRoleSucc;", ";T:700;LoginGame;", ";T:950;OpenShop;"}) {
                assertTrue(step, sent.contains(step));
            }
        }
    }
}
