/*
 * Parses a JSON string through JsonUtil into ActionSettingModel and checks a renamed field, a
 * plain string field and a nested object read back with optInt.
 */
package ran3.in2.hwlxviemuh.storage;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import foundation.core.base.util.JsonUtil;

@RunWith(RobolectricTestRunner.class)
public class ActionSettingModelTest {

    @Test
    public void serializedNameFieldReadsTheKeyItNames() {
        ActionSettingModel model = JsonUtil.fromJson(
                "{name:'福利',url:'http://h/p',package:'com.example.app',ext:{tab:2}}", ActionSettingModel.class);
        // The JSON key is package, a Java keyword, so the value has to land in a field named
        // differently.
        assertEquals("com.example.app", model.packageName);
        assertEquals("福利", model.name);
        assertEquals(2, model.ext.optInt("tab"));
    }
}
