package ran3.in2.hwlxviemuh.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import foundation.core.base.util.PrefsHelper;
import ran3.in2.hwlxviemuh.sdk.QfqManager;
import server.QfqServer;
import server.TestServer;

/**
 * The start, as a user launches the app: the launcher shows the home page with its tabs from the server stand-in.
 * Prints the texts on screen and writes target/qfq-home.png. Run: mvn -B -q test -Dtest=QfqMainActivityStartTest
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QfqMainActivityStartTest {
    private static QfqServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void launcherShowsTheHomePage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        QfqManager manager = QfqManager.getInstance();
        TestServer.await(() -> manager.getLoginState() == 1);
        PrefsHelper.putString(app, "login_wx_openid", "wx_home");
        manager.autoLogin(app);
        TestServer.await(manager::isSdkInitialized);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(QfqMainActivity.class.getName(), launch.getComponent().getClassName());
        QfqMainActivity main = Robolectric.buildActivity(QfqMainActivity.class, launch).setup().get();
        // The splash (issue 4) tells the main screen that the home may show when it ends.
        main.onLoaded(0);
        shadowOf(Looper.getMainLooper()).idle();

        View decor = main.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(decor, texts);
        System.out.println("home page: " + texts);
        assertEquals(List.of("首页", "游戏", "我的"), texts);
        assertEquals(View.VISIBLE, main.containerView.getVisibility());

        Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(shot));
        File png = new File("target/qfq-home.png");
        try (OutputStream out = new FileOutputStream(png)) {
            assertTrue(shot.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
