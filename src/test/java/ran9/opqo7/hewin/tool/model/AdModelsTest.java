/*
 * Plain JUnit checks on two ad models, with no Android runtime. One pins ExternalAdInfo's toString
 * output when only a title is set. The other writes a list of QfqAdEntity.QfqAdInfo through Java
 * serialization and reads it back.
 */
package ran9.opqo7.hewin.tool.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public class AdModelsTest {

    @Test
    public void adWithoutAppPrintsItsTitle() {
        ExternalAdInfo ad = new ExternalAdInfo();
        ad.title = "福利";
        // The exact string is pinned, so renaming, reordering or reformatting fields in toString
        // breaks this test; unset fields print as null.
        assertEquals("appName:null appVersion:null downUrl:null packageName:null title:福利 adTag:null", ad.toString());
    }

    @Test
    public void adEntityModelSurvivesJavaSerialization() throws Exception {
        QfqAdEntity.QfqAdInfo info = new QfqAdEntity.QfqAdInfo();
        info.setTitle("福利");
        List<QfqAdEntity.QfqAdInfo> model = new ArrayList<>();
        model.add(info);
        // Round trip through an in-memory byte array; writeObject throws NotSerializableException
        // if QfqAdInfo or any object it holds is not Serializable.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(model);
        List<?> read = (List<?>) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals("福利", ((QfqAdEntity.QfqAdInfo) read.get(0)).getTitle());
    }
}
