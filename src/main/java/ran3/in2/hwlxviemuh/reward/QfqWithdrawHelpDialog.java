/*
 * Shows the withdraw rules layout as a screen under a translucent dark status bar, and the OK
 * button closes it.
 */
package ran3.in2.hwlxviemuh.reward;

import android.os.Bundle;

import androidx.annotation.Nullable;

import lib.core.common.base.screen.StatusBarHelper;
import ran3.in2.hwlxviemuh.R;
import ran9.opqo7.hewin.tool.activity.base.QfqBaseActivity;
import toolkit.core.common.view.ClickHelper;

/**
 * The withdraw rules, shown over the wallet.
 */
public class QfqWithdrawHelpDialog extends QfqBaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // #B3000000 is black at about 70% alpha, which keeps the bar dimmed over the screen
        // behind.
        StatusBarHelper.setStatusBarColor(this, false, "#B3000000", true);
        setContentView(R.layout.activity_withdraw_help);
        ClickHelper.setOnClickListener(findViewById(R.id.tv_ok), this::finish);
    }
}
