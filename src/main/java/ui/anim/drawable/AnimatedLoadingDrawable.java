package ui.anim.drawable;

import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;

/**
 * The web pages' loading image, made from the given drawable resource; start() and stop() run and halt it.
 */
public class AnimatedLoadingDrawable extends AnimationDrawable {

    public AnimatedLoadingDrawable(Resources resources, int resId) {
        addFrame(resources.getDrawable(resId, null), 100);
        setOneShot(false);
    }
}
