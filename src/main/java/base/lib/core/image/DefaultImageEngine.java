package base.lib.core.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads an image from a URL on a background thread and shows it in the view; the placeholder shows meanwhile
 * and stays when the load fails.
 */
public class DefaultImageEngine {
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public void load(ImageView view, String url, int placeholderRes) {
        if (placeholderRes != 0) {
            view.setImageResource(placeholderRes);
        }
        view.setTag(url);
        EXECUTOR.execute(() -> {
            Bitmap bitmap = null;
            try (InputStream in = new URL(url).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception ignored) {
                // the placeholder stays
            }
            Bitmap result = bitmap;
            MAIN.post(() -> {
                if (result != null && url.equals(view.getTag())) {
                    view.setImageBitmap(result);
                }
            });
        });
    }
}
