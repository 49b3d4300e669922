/*
 * Feeds JSON replies to QfqAppUpdateInfo.jsonObjToJavaBean and checks the bean it returns. A reply
 * with a model yields the status, the message, the ext values and the update fields. An empty
 * model object yields a null model. The JSON uses unquoted keys and single quotes, which
 * org.json's lenient parser accepts.
 */
package ran9.opqo7.hewin.tool.inner.entities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QfqAppUpdateInfoTest {

    @Test
    public void parsesReplyWithUpdate() throws Exception {
        // jsonObjToJavaBean is called on a fresh instance and returns the parsed bean, which is
        // cast back to QfqAppUpdateInfo.
        QfqAppUpdateInfo info = (QfqAppUpdateInfo) new QfqAppUpdateInfo().jsonObjToJavaBean(new JSONObject(
                "{status:1,msg:'ok',ext:{coin:30,token:'t1',bonusCash:0.5},"
                        + "model:{must:1,version:'2.0',content:'new',apk:'http://h/a.apk',ignore:0}}"));
        assertEquals(1, info.getStatus());
        assertEquals("ok", info.getMsg());
        assertEquals(30, info.getExt().getCoin());
        assertEquals("t1", info.getExt().getToken());
        assertEquals(1, info.getModel().getMust());
        assertEquals("2.0", info.getModel().getVersion());
        assertEquals("http://h/a.apk", info.getModel().getApk());
    }

    @Test
    public void emptyModelMeansNoUpdate() throws Exception {
        QfqAppUpdateInfo info = (QfqAppUpdateInfo) new QfqAppUpdateInfo().jsonObjToJavaBean(
                new JSONObject("{status:1,msg:'',ext:{},model:{}}"));
        assertNull(info.getModel());
    }
}
