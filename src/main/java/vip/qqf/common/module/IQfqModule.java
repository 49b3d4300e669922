package vip.qqf.common.module;

import android.content.Context;

import vip.qqf.common.dto.QfqModuleConfig;

/**
 * A home tab: its config, and its page shown or hidden as the tab is selected.
 */
public interface IQfqModule {

    /** The tab was selected (or left); isUser when by a tap. */
    void onModuleSelected(Context context, boolean selected, boolean isUser);

    /** Records that the tab was shown; isUserClick when by a tap. */
    void statistics(boolean isUserClick);

    QfqModuleConfig getConfig();

    /** Whether its page is the one showing. */
    boolean isShowing();
}
