/*
 * Shows the text from the launching intent's "data" extra under an image that spins once. The spin
 * is a single two-second turn about the image's centre. When the turn ends the activity finishes
 * itself, and onDestroy cancels the animation if the activity ends earlier.
 */
package ran3.in2.hwlxviemuh.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import ran3.in2.hwlxviemuh.R;

import appcore.lib.base.util.ActivityStyleUtil;

public class VideoRewardTempActivity extends AppCompatActivity {

    /**
     * Kept in a field so onDestroy can cancel it.
     */
    public RotateAnimation spinAnimation;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityStyleUtil.apply(this, 0);
        stepId(0.3027980473641646d, 0.20553402306069113d);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activit_video_reward);
        Intent intentInfo = getIntent();
        logStep("Erqxoc", -224897845, "Xuloicni", -4181781413366052982L);
        // Without an intent, the text view keeps whatever the layout sets.
        if (intentInfo != null) {
            String dataText = intentInfo.getStringExtra("data");
            TextView tvInfo = findViewById(R.id.tv_content);
            tvInfo.setText(dataText);
        }
        logStep("Rokbqdmh", -907010055, "Suxsklt", -1959674796448218420L);
        // Pivots of 0.5 relative to the view itself place the rotation centre at the middle of the
        // image.
        spinAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // No repeat is set, so the animation runs once and its end triggers the finish.
        spinAnimation.setDuration(2000);
        spinAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The activity closes itself as soon as the rotation completes.
                VideoRewardTempActivity.this.finish();
                traceAnimStep(0.8985929015451992d, 5837572846578958560L, 0.12211019f, "Vpxwpgyf");
            }

            public static String traceAnimStep(double d, long j, float f, String str) {
                return "Pmjwv";
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        logStep("Ejvvmigno", -2081468927, "Jthrax", -3802179549489547436L);
        findViewById(R.id.iv_anim_bg).startAnimation(spinAnimation);
    }

    @Override
    public void onDestroy() {
        if (spinAnimation != null) {
            stepId(0.2398183736160463d, 0.29465934952709716d);
            // Stops the rotation when the activity ends before the two seconds are up.
            spinAnimation.cancel();
        }
        super.onDestroy();
    }

    public static void logStep(String str, int i, String str2, long j) {
    }

    /**
     * Ignores its arguments and returns a constant.
     */
    public static long stepId(double d, double d2) {
        return 5694186284365197092L;
    }
}
