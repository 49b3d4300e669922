/*
 * Rounds the corners of everything drawn inside this layout, including its children.
 */
package lib.ui.kit.tool.view.round.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import common.base.core.util.DisplayUtil;

/**
 * A FrameLayout that clips its content to rounded corners (8dp).
 */
public class GeneralRoundFrameLayout extends FrameLayout {

    public GeneralRoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        int radius = DisplayUtil.dp2px(context, 8);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Uses the view's size at the time the outline is asked for, so the shape follows
                // later resizes.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Without this the outline only shapes the shadow, and the children are not clipped.
        setClipToOutline(true);
    }
}
