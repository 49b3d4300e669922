/*
 * Writes a PushMessage into a Parcel and reads it back through CREATOR, checking that each set
 * field returns in its place and an unset one comes back null.
 */
package ran3.in2.hwlxviemuh.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    @Test
    public void survivesParcelRoundTripInFieldOrder() {
        PushMessage message = new PushMessage();
        message.action = "open";
        message.title = "t";
        message.content = "c";
        message.item1 = "i1";
        Parcel parcel = Parcel.obtain();
        message.writeToParcel(parcel, 0);
        // Reading starts at the current position, which writing left at the end; without the
        // rewind createFromParcel would read past the data.
        parcel.setDataPosition(0);
        PushMessage copy = PushMessage.CREATOR.createFromParcel(parcel);
        assertEquals("open", copy.action);
        assertEquals("t", copy.title);
        assertEquals("c", copy.content);
        assertNull(copy.item0);
        assertEquals("i1", copy.item1);
    }
}
