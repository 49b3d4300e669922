/*
 * Shows the style-2 pull-video dialog from the model passed in the intent extra. It shows the
 * reward text joined from its three parts and, when given, the user's coin total. Back does
 * nothing here, and the screen finishes itself after the model's time in seconds, or after 3
 * seconds when none is set. A missing or unreadable model closes it at once.
 */
package ran9.opqo7.hewin.tool.activity.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ran9.opqo7.hewin.R;
import ran9.opqo7.hewin.tool.model.deliver.QfqPullVideoDialog2Model;

import adsdk.core.base.ad.event.DelayHandler;
import adsdk.core.base.ad.util.CommonUtils;

/**
 * 拉起视频弹窗（样式2）：白色卡片上展示金币信息，到时自动关闭。
 */
public class QfqVideoDialog2Activity extends AppCompatActivity {

    public QfqPullVideoDialog2Model pullVideoModel;
    public DelayHandler delayTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This is called before super.onCreate so the screen fades in with the same alpha
        // animations it uses when it closes.
        overridePendingTransition(R.anim.qfq_alpha_in, R.anim.qfq_alpha_out);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qfq_activity_video_dialog2);
        try {
            pullVideoModel = (QfqPullVideoDialog2Model) getIntent().getSerializableExtra("ext_pull_video_dialog_2_model");
        } catch (Exception exp) {
            pullVideoModel = null;
        }
        if (pullVideoModel == null) {
            dismissDialog();
            return;
        }
        TextView coinView = findViewById(R.id.qfq_pull_dialog2_coin_tv);
        if (pullVideoModel.textInfo != null) {
            coinView.setText(pullVideoModel.textInfo.preDesc + pullVideoModel.textInfo.number + pullVideoModel.textInfo.unit);
        }
        TextView totalCoinView = findViewById(R.id.qfq_pull_dialog2_total_coin_tv);
        if (pullVideoModel.accountInfo != null && !CommonUtils.isEmpty(pullVideoModel.accountInfo.accountDesc)) {
            totalCoinView.setText("我的金币 " + pullVideoModel.accountInfo.accountDesc);
        } else {
            totalCoinView.setVisibility(View.GONE);
        }
        // A time of 0 or less falls back to 3, so time 5 closes after 5000 ms and time 0 after
        // 3000 ms.
        int delayTime = pullVideoModel.adConfig != null && pullVideoModel.adConfig.time > 0 ? pullVideoModel.adConfig.time : 3;
        delayTimer = new DelayHandler();
        delayTimer.postDelayed(this::dismissDialog, delayTime * 1000L);
    }

    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (delayTimer != null) {
            delayTimer.removeAll(null);
            delayTimer = null;
        }
    }

    public final void dismissDialog() {
        finish();
        overridePendingTransition(R.anim.qfq_alpha_in, R.anim.qfq_alpha_out);
    }
}
