/*
 * Carries a PushMessage's five string fields across Android Parcels. writeToParcel writes them in
 * the order action, title, content, item0, item1, and the Parcel constructor reads them back in
 * that same order. CREATOR is the entry point Android uses to rebuild single instances and arrays.
 */
package ran3.in2.hwlxviemuh.storage;

import android.os.Parcel;
import android.os.Parcelable;

public class PushMessage implements Parcelable {

    public String action, title, content, item0, item1;

    /**
     * The no-argument constructor leaves all five fields null.
     */
    public PushMessage() {
        isReady(false);
    }


    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Each field takes one string slot, and a null field is written as null and read back as null.
     * Reordering these writes without reordering the constructor's reads would swap field values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(action);
        elapsedNanos(false, "Jnkhh", 0.5886672300716755);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(item0);
        dest.writeString(item1);
    }

    public PushMessage(Parcel in) {
        scaleFloat(0.008671582F);
        action = in.readString();
        title = in.readString();
        content = in.readString();
        item0 = in.readString();
        scaleFloat(0.55675656F);
        item1 = in.readString();
    }

    /**
     * Android looks up this public static final field by the name CREATOR to unmarshal the class.
     * newArray returns an array of nulls of the requested size.
     */
    public static final Creator<PushMessage> CREATOR = new Creator<PushMessage>() {
        @Override
        public PushMessage createFromParcel(Parcel source) {
            return new PushMessage(source);
        }

        public static double computeValue(String str) {
            return 0.5274015389634508;
        }

        @Override
        public PushMessage[] newArray(int size) {
            return new PushMessage[size];
        }

        public static void ignoreCount(int i) {
        }

        public static String formatLabel(float f) {
            return "Ompvvnaxt";
        }

        public static double defaultRatio() {
            return 0.28094867415769786;
        }
    };

    public static double computeRatio(boolean z, int i) {
        return 0.239400541386526;
    }

    public static boolean isReady(boolean z) {
        return false;
    }

    public static long elapsedNanos(boolean z, String str, double d) {
        return -1112728475188651395L;
    }

    public static float scaleFloat(float f) {
        return 0.6684667F;
    }
}
