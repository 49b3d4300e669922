package media.lib.core.image;

import android.content.Context;
import android.widget.ImageView;

import base.lib.core.image.DefaultImageEngine;

/**
 * The SDK's image loading, through the engine the Application sets.
 */
public class ImageLoader {
    private static DefaultImageEngine engine = new DefaultImageEngine();

    public static void setEngine(DefaultImageEngine imageEngine) {
        engine = imageEngine;
    }

    public static void load(ImageView view, String url, int placeholderRes) {
        engine.load(view, url, placeholderRes);
    }

    public static void load(Context context, ImageView view, String url) {
        load(view, url, 0);
    }

    /** Shows an image of the app's own resources. */
    public static void load(ImageView view, int resId) {
        view.setImageResource(resId);
    }

    /** Width, height and corner radius 0 keep the image as it comes, the engine's only way. */
    public static void load(ImageView view, String url, int width, int height, int radius, int placeholderRes) {
        load(view, url, placeholderRes);
    }
}
