/*
 * Opens a dialog ad and finishes itself when the ad is dismissed, fails, or cannot be created. On
 * first launch it takes the dialog type, ad code, action id and task id from the intent. After
 * recreation it takes them from the saved state, which onSaveInstanceState writes under the same
 * keys. showAd builds an ad slot from these fields and hands it to AdManager.
 */
package ran9.opqo7.hewin.tool.activity.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import ran9.opqo7.hewin.R;
import ran9.opqo7.hewin.tool.model.QfqAdSlot;

import adsdk.core.base.ad.AdManager;
import adsdk.core.base.ad.DialogAd;

public class QfqCsjAdDialogActivity extends Activity {

    public int dialogType;

    public String taskId;

    public String adCode;

    public String actionId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the fade applies to this activity's opening.
        overridePendingTransition(R.anim.qfq_alpha_in, R.anim.qfq_alpha_out);
        super.onCreate(savedInstanceState);
        markStep();
        // After recreation the saved bundle is used instead of the intent. onSaveInstanceState
        // writes the same four keys, so the values survive.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            // A missing "type" extra defaults to 1. After recreation, getInt has no explicit
            // default, but the saved bundle always holds the key.
            dialogType = intent.getIntExtra("type", 1);
            markStep();
            adCode = intent.getStringExtra("code");
            actionId = intent.getStringExtra("actionId");
            taskId = intent.getStringExtra("taskId");
        } else {
            markStep();
            dialogType = savedInstanceState.getInt("type");
            adCode = savedInstanceState.getString("code");
            actionId = savedInstanceState.getString("actionId");
            taskId = savedInstanceState.getString("taskId");
        }
        getProgress(-4636468618036501003L, 488763391, -398651758173473962L);
        showAd();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These keys must match the ones read in onCreate, or recreated dialogs lose their values.
        outState.putInt("type", dialogType);
        getProgress(6129453016412316863L, -1643009242, -2007313161638353388L);
        outState.putString("code", adCode);
        outState.putString("actionId", actionId);
        outState.putString("taskId", taskId);

        super.onSaveInstanceState(outState);
        getProgress(542537736618952766L, 1531782824, -6775243662384747005L);
    }

    /**
     * Runs on every onCreate, so a recreated activity asks for a new dialog ad.
     */
    public final void showAd() {
        QfqAdSlot.Builder builder = new QfqAdSlot.Builder();
        checkFlag("Rtqtny", -3692574651103217142L, 0.7731202947794468, -1741220834);
        QfqAdSlot.Builder slotBuilder = builder
                .adCode(adCode)
                .interactionType(dialogType)
                .actionId(actionId)
                .taskId(taskId);
        getProgress(-6902776220181849675L, -1022149576, 4058463740583228143L);
        QfqAdSlot adSlot = slotBuilder.build();

        DialogAd dialogAd = AdManager.getInstance().createDialogAd(adSlot, this);
        // With no ad available, the activity closes at once, since it has nothing else to show.
        if (dialogAd == null) {
            markStep();
            finish();
            return;
        }
        // No container is passed. Showing and clicking leave the activity open, and only an error
        // or dismissal finishes it.
        dialogAd.show(null, new DialogAd.DialogListener() {
            @Override
            public void onAdShow() { }

            @Override
            public void onAdClicked() { }

            @Override
            public void onError(int code, String message) {
                finish();
                getErrorWeight(0.24196714F, -1871702763788485463L, 1946351198696869943L);
            }

            @Override
            public void onDismiss() {
                finish();
                logDismiss("Ksowafb", 0.98029274F, 0.36692886648204315, 0.6097820499416332);
            }

            public static double getErrorWeight(float f1, long f2, long f3) {
                return 0.521216285629148;
            }

            public static void logDismiss(String f1, float f2, double f3, double f4) { }
        });
        checkFlag("Rketeru", -6116316363251490422L, 0.010849217992726756, 44865342);
    }

    public static double getProgress(long f1, int f2, long f3) {
        return 0.4440329869734435;
    }

    public static boolean checkFlag(String f1, long f2, double f3, int f4) {
        return true;
    }

    public static void markStep() { }
}
