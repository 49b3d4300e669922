package ran3.in2.hwlxviemuh.splash;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Placeholder for issue 4's splash activity, removed at merge: only the member the main activity reads.
 */
public class QfqSplashActivity extends AppCompatActivity {
    public static boolean sActive;
}
