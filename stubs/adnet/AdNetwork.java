package adnet;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the ad networks (CSJ/Pangle, GDT, Kuaishou ...), which can't be had here. Where a network would fetch
 * and draw an ad, it draws a plain placeholder: a solid box with the word 广告 and the ad code, in the given container
 * or full-screen (video, dialog, splash); a container shows one ad at a time, and a banner's box has a 关闭 button
 * as the full-screen ads have. It reports show (on the next frame), click and close as they happen; a
 * full-screen ad closed after it showed counts as watched, which grants a reward video's reward.
 */
public final class AdNetwork {

    public interface Listener {
        default void onShow() { }

        default void onClick() { }

        /** rewarded: the ad had shown before it was closed. */
        default void onClose(boolean rewarded) { }

        default void onError(int code, String message) { }
    }

    private AdNetwork() { }

    /** Draws a box ad (feed, pop, splash) into the container; height 0 means a default 100dp. */
    public static View show(ViewGroup container, String adCode, int widthPx, int heightPx, Listener listener) {
        return show(container, adCode, widthPx, heightPx, false, listener);
    }

    /**
     * Draws a box ad into the container in place of the ad drawn there before (a container shows one ad at a time);
     * closable (a banner's box) adds a 关闭 button that takes it away and reports the close.
     */
    public static View show(ViewGroup container, String adCode, int widthPx, int heightPx, boolean closable,
                            Listener listener) {
        if (container == null || adCode == null || adCode.isEmpty()) {
            listener.onError(40001, "no ad for code " + adCode);
            return null;
        }
        for (int i = container.getChildCount() - 1; i >= 0; i--) {
            if (container.getChildAt(i).getTag() == AdNetwork.class) {
                container.removeViewAt(i);
            }
        }
        float density = container.getResources().getDisplayMetrics().density;
        TextView box = box(container, adCode);
        box.setOnClickListener(v -> listener.onClick());
        boolean[] shown = {false};
        View ad = box;
        if (closable) {
            FrameLayout frame = new FrameLayout(container.getContext());
            frame.addView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            addClose(frame, shown, listener);
            ad = frame;
        }
        View drawn = ad;
        drawn.setTag(AdNetwork.class);
        container.addView(drawn, new ViewGroup.LayoutParams(widthPx > 0 ? widthPx : ViewGroup.LayoutParams.MATCH_PARENT,
                heightPx > 0 ? heightPx : (int) (100 * density)));
        drawn.post(() -> {
            if (drawn.getParent() != null) {
                shown[0] = true;
                listener.onShow();
            }
        });
        return drawn;
    }

    /** Draws a full-screen ad (reward video, dialog) over the activity, with a 关闭 button that closes it. */
    public static View showFullScreen(Activity activity, String adCode, Listener listener) {
        if (activity == null || activity.isFinishing() || adCode == null || adCode.isEmpty()) {
            listener.onError(40001, "no ad for code " + adCode);
            return null;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        FrameLayout screen = new FrameLayout(activity);
        TextView box = box(screen, adCode);
        box.setOnClickListener(v -> listener.onClick());
        screen.addView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        boolean[] shown = {false};
        addClose(screen, shown, listener);
        content.addView(screen, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        screen.post(() -> {
            if (screen.getParent() != null) {
                shown[0] = true;
                listener.onShow();
            }
        });
        return screen;
    }

    /** Takes a drawn ad away again, without a close report (the caller destroyed it). */
    public static void remove(View ad) {
        if (ad != null && ad.getParent() instanceof ViewGroup) {
            ((ViewGroup) ad.getParent()).removeView(ad);
        }
    }

    /** A 关闭 button in the ad's top corner: it takes the ad away and reports the close (after a show or not). */
    private static void addClose(FrameLayout ad, boolean[] shown, Listener listener) {
        TextView close = new TextView(ad.getContext());
        close.setText("关闭");
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(Color.DKGRAY);
        close.setPadding(24, 12, 24, 12);
        ad.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        close.setOnClickListener(v -> {
            remove(ad);
            listener.onClose(shown[0]);
        });
    }

    private static TextView box(ViewGroup parent, String adCode) {
        TextView box = new TextView(parent.getContext());
        box.setText("广告 " + adCode);
        box.setGravity(Gravity.CENTER);
        box.setTextColor(Color.BLACK);
        box.setBackgroundColor(0xFFFFE082);
        return box;
    }
}
