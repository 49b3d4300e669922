package lib.core.common.base.host.api;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * The screen that hosts a web page, for the JS bridges.
 */
public interface ActivityProvider {

    Activity getCurrentActivity();

    Fragment getHostFragment();

    Activity getHostActivity();
}
