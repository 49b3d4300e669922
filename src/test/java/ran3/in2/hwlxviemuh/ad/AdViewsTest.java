/*
 * Checks the SDK's ad views and ad helpers in plain AppCompatActivity hosts under Robolectric. The
 * cases are the banner with its refresh interval and close, a banner with no ad code, and a feed
 * view that loads only for a logged-in user. They also cover the reward video, which rewards only
 * on a close after showing, and the reward dialog with its feed ad. findText, also used by the
 * main screen tests, finds views by their leading text, and idle runs the work posted on the main
 * looper.
 */
package ran3.in2.hwlxviemuh.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import adcore.sdk.open.api.AdCallbacks;
import business.core.base.user.UserModel;
import business.core.base.user.UserState;
import lib.base.base.ad.AdLoadCallback;
import ran3.in2.hwlxviemuh.R;
import ran3.in2.hwlxviemuh.view.QfqBannerAdView;
import ran3.in2.hwlxviemuh.view.QfqFeedAdView;

@RunWith(RobolectricTestRunner.class)
public class AdViewsTest {

    /**
     * Searches the view tree depth first, children in index order, for the first TextView whose
     * text starts with the prefix. It returns null when none does, which the tests use to assert
     * that an ad is gone.
     */
    public static TextView findText(View view, String prefix) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(prefix)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), prefix);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bannerShowsPlaceholderAndRefreshesOnItsInterval() {
        // The controller is kept so the activity can be paused and resumed later in the test.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity activity = controller.get();
        // The ad code and a 5000 ms refresh interval come in as layout attributes, as they would
        // from XML.
        QfqBannerAdView banner = new QfqBannerAdView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.qfq_banner_ad_code, "home_banner")
                .addAttribute(R.attr.qfq_interval, "5000").build());
        List<Boolean> results = new ArrayList<>();
        // Every report to the callback is recorded in order: true when an ad shows, false when it
        // is closed.
        banner.setCallback(results::add);
        activity.setContentView(banner);
        banner.loadAd();
        idle();
        // The shown ad is a text made of 广告 and the ad code.
        assertEquals("广告 home_banner", findText(banner, "广告").getText().toString());
        assertEquals(List.of(true), results);

        // Moving the clock by one interval reloads, giving a second true. The banner still holds
        // one child, so the new ad replaces the old one rather than stacking.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals(List.of(true, true), results);
        assertEquals(1, banner.getChildCount());
        // Tapping 关闭 reports false.
        findText(banner, "关闭").performClick();
        assertEquals(List.of(true, true, false), results);

        // Taken off the screen, it is not reloaded when its activity comes back.
        activity.setContentView(new FrameLayout(activity));
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        // No children after another interval: the close emptied the banner, and the detached
        // banner was not filled again.
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void bannerWithoutCodeReportsNoAd() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Built without attributes, the banner has no ad code, so loadAd never reports true and
        // adds no view.
        QfqBannerAdView banner = new QfqBannerAdView(activity);
        List<Boolean> results = new ArrayList<>();
        banner.setCallback(results::add);
        banner.loadAd();
        assertFalse(results.contains(true));
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void feedViewShowsAdOnlyWhenLoggedIn() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        QfqFeedAdView feed = new QfqFeedAdView(activity);
        root.addView(feed);
        boolean[] shown = {false};
        feed.setListener(new AdCallbacks.Listener() {
            public void onAdShow() { shown[0] = true; }
            public void onAdClicked() { }
            public void onError(int code, String message) { }
        });
        // With no user, setting the ad code adds no view.
        UserState.getInstance().setUser(null);
        feed.setAdCode("np_feed");
        assertEquals(0, feed.getChildCount());

        // Once a user with an openId is set, the same call loads the ad after idle and fires
        // onAdShow.
        UserModel user = new UserModel();
        user.openId = "u1";
        UserState.getInstance().setUser(user);
        feed.setAdCode("np_feed");
        idle();
        assertEquals("广告 np_feed", findText(feed, "广告").getText().toString());
        assertTrue(shown[0]);
    }

    @Test
    public void rewardVideoRewardsOnlyWhenClosedAfterShowing() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        View content = activity.findViewById(android.R.id.content);
        List<String> results = new ArrayList<>();
        AdLoadCallback callback = (hasAward, codeId) -> results.add(hasAward + ":" + codeId);

        // The reward video is laid over the activity's content view. Closing it after the looper
        // ran reports true with its code and removes the ad.
        QfqAdLoaderUtil.loadRewardVideo(activity, "np_reward", callback);
        idle();
        assertTrue(findText(content, "广告 np_reward").isShown());
        findText(content, "关闭").performClick();
        assertEquals(List.of("true:np_reward"), results);
        assertEquals(null, findText(content, "广告"));

        // This video is closed before the looper runs its posted work, and it reports false with
        // its code.
        QfqAdLoaderUtil.loadRewardVideoAd(activity, 4, "checkin_RP_reward", callback);
        findText(content, "关闭").performClick();
        idle();
        assertEquals("false:checkin_RP_reward", results.get(1));
    }

    @Test
    public void rewardDialogShowsRewardAndFeedAdAndReportsOnClose() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The config gives the title, the feed ad code and the reward count and unit.
        sdk.core.base.ad.AdRewardConfig config = new sdk.core.base.ad.AdRewardConfig();
        config.setTitle("新人奖励");
        config.setAdCode("np_feed");
        config.setRewardCount("2.5");
        config.setRewardUnit("元");
        List<String> finished = new ArrayList<>();
        QfqAdLoaderUtil.showRewardDialog(activity, "newcomer", config, finished::add);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        // The dialog joins count and unit as 2.5元 and shows the feed ad for np_feed.
        assertEquals("2.5元", ((TextView) dialog.findViewById(R.id.qfq_reward_coin_tv)).getText().toString());
        assertEquals("广告 np_feed", findText(root, "广告").getText().toString());
        // Closing dismisses the dialog and hands the feed ad code to the finish callback once.
        dialog.findViewById(R.id.qfq_reward_close_tv).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(List.of("np_feed"), finished);
    }
}
