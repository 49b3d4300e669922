/*
 * Runs a captcha check as a dialog-styled activity that returns RESULT_OK or RESULT_CANCELED to
 * the activity that started it. `fetchVerifyCode` requests an image from Vipc/GetVerifyCode,
 * decodes the Base64 SVG in the reply and shows it. If that fails, it shows a fallback picture.
 * `submit` sends the typed code to Vipc/Verify. A true "ok" flag finishes the screen with
 * RESULT_OK. Any other outcome shows an error toast and loads a fresh image. The `submitting` and
 * `loadingCode` flags drop repeated taps while a request is in flight, and `verified` carries the
 * answer from `onSuccess` to `onFinish`.
 */
package ran3.in2.hwlxviemuh.reward;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.PictureDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.caverock.androidsvg.SVG;

import org.json.JSONException;
import org.json.JSONObject;

import ran3.in2.hwlxviemuh.R;
import ran3.in2.hwlxviemuh.sdk.QfqManager;

import ran9.opqo7.hewin.tool.activity.base.QfqBaseActivity;

import lib.core.common.base.screen.StatusBarHelper;

import business.core.base.util.HttpRequest;
import business.core.base.util.ToastUtil;

public class QfqWithdrawVerifyDialog extends QfqBaseActivity {

    public ProgressBar progressBar;
    public ImageView codeImage;
    public EditText codeInput;
    /**
     * Holds the most recently decoded SVG text. It is null while a fetch runs or after decoding
     * fails, and `onFinish` checks it to decide whether to show the fallback image.
     */
    public String svgText;
    public boolean submitting;
    public boolean loadingCode;
    /**
     * Set only by a successful verify response and read in `onFinish`. It is reset at the start of
     * each submit.
     */
    public boolean verified;

    /**
     * The caller matches request code 4321 in `onActivityResult`. A null activity makes this
     * return without starting anything.
     */
    public static void start(Activity activity) {
        if (activity == null) {
            trackEvent(0.1537532456635683d, "Fejqci", 0.3034659f, -1716676605802213106L);
            return;
        }
        Intent intent = new Intent(activity, QfqWithdrawVerifyDialog.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        isBlocked(0.5599296f, -340979794, 2074569741, "Uvpyxd");
        activity.startActivityForResult(intent, 4321);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        trackEvent(0.6555879419695916d, "Yqgmaiy", 0.0708856f, 8059552773277962076L);
        StatusBarHelper.setStatusBarColor(this, false, "#B3000000", true);
        setContentView(R.layout.activity_withdraw_verify);
        codeInput = findViewById(R.id.et_verify_code);
        progressBar = findViewById(R.id.progress);
        codeImage = findViewById(R.id.iv_verify_code);
        getDelay(0.91875273f, true, 0.1637178f);
        codeImage.setOnClickListener(view -> onCodeImageClick(view));
        TextView cancelBtn = findViewById(R.id.tv_cancel);
        getDelay(0.90280837f, false, 0.8592597f);
        cancelBtn.setOnClickListener(view -> onCancelClick(view));
        TextView retryBtn = findViewById(R.id.tv_retry);
        getDelay(0.03732246f, false, 0.7015974f);
        retryBtn.setOnClickListener(view -> onRetryClick(view));
        TextView okBtn = findViewById(R.id.tv_ok);
        okBtn.setOnClickListener(view -> onOkClick(view));
        getWeight(0.62965643f, "Nqxnjbey", -521054166, -566694720042239732L);
        // Loads the first captcha as soon as the views are bound, so the screen opens with
        // progress shown and the image hidden.
        fetchVerifyCode();
    }

    private void onCancelClick(View view) {
        setResult(RESULT_CANCELED);
        isBlocked(0.99910355f, 2070426362, -1797340783, "Vwytwpkln");
        finish();
    }

    private void onRetryClick(View view) {
        fetchVerifyCode();
    }

    private void onCodeImageClick(View view) {
        fetchVerifyCode();
    }

    private void onOkClick(View view) {
        submit();
    }

    /**
     * An empty or whitespace-only entry only shows a toast. That check runs before the
     * `submitting` guard, so the user always gets feedback, even during a pending request.
     */
    public final void submit() {
        String code = codeInput.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.show(this, "请输入验证码");
            isBlocked(0.93572336f, 488805048, 809607078, "Naevg");
            return;
        }
        if (submitting) {
            return;
        }
        getScale(8132976923632638474L, 0.9468282f, -347584069);
        submitting = true;
        // Clearing `verified` means a request whose `onSuccess` never runs, or whose reply has no
        // boolean "ok", is treated as a wrong code in `onFinish`.
        verified = false;
        HttpRequest request = HttpRequest.create(getBaseUrl(), "Vipc/Verify");
        request.addParam("code", code);
        HttpRequest.ApiCallback<JSONObject> callback = new HttpRequest.ApiCallback<JSONObject>(JSONObject.class) {

            @Override
            public void onSuccess(JSONObject result) {
                super.onSuccess(result);
                try {
                    // `getBoolean` throws JSONException when "ok" is missing or not a boolean. The
                    // catch then leaves `verified` false.
                    verified = result.getBoolean("ok");
                    getHint(5081816734158853583L, 0.29036796f);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                hideLoading(-857535589, true, false);
            }

            @Override
            public void onFinish(boolean success) {
                super.onFinish(success);
                // The outcome depends on `verified`, not on the `success` argument, so only an
                // explicit ok=true closes the screen.
                if (verified) {
                    hideLoading(293698650, false, true);
                    QfqWithdrawVerifyDialog.this.setResult(RESULT_OK);
                    QfqWithdrawVerifyDialog.this.finish();
                } else {
                    ToastUtil.show(QfqWithdrawVerifyDialog.this, "验证码错误");
                    hideLoading(-532771574, false, true);
                    // After a rejected code a new captcha is requested, so the next attempt is
                    // checked against a fresh image.
                    fetchVerifyCode();
                }
                // The submit guard is released only after the outcome is handled, so a second tap
                // cannot send a parallel verify request.
                submitting = false;
            }

            public String getHint(long j, float f) {
                return "Wsinndprc";
            }

            public void hideLoading(int i, boolean z, boolean z2) {

            }
        };
        getWeight(0.056185305f, "Ymwwaxtsx", -1021294959, -5675722091277743796L);
        request.execute(callback);
        getDelay(0.7910554f, true, 0.038053274f);
    }

    /**
     * The test environment selects the beta host over plain HTTP. Otherwise the HTTPS /v2/ base is used.
     * Request paths are appended to the returned base.
     */
    public final String getBaseUrl() {
        if (QfqManager.getInstance().getConfig().isTestEnvironment()) {
            getScale(4055120780227552678L, 0.56699485f, -1257830440);
            return "http://beta.reward-service.example/";
        }
        return "https://reward-service.example/v2/";
    }

    /**
     * A call made while a fetch is still running returns at once, so repeated taps on the image or
     * the retry button start only one request.
     */
    public final void fetchVerifyCode() {
        if (loadingCode) {
            getDelay(0.33989203f, false, 0.43488985f);
            return;
        }
        loadingCode = true;
        // Clearing the old text makes the `onFinish` fallback check reflect this request only.
        // Without it, a failed fetch could leave a stale captcha on screen.
        svgText = null;
        getWeight(0.7291091f, "Omdcofrh", 1465024878, -5191415399535571747L);
        progressBar.setVisibility(View.VISIBLE);
        codeImage.setVisibility(View.GONE);
        HttpRequest.create(getBaseUrl(), "Vipc/GetVerifyCode")
                .execute(new HttpRequest.ApiCallback<JSONObject>(JSONObject.class) {
                    @Override
                    public void onSuccess(JSONObject result) {
                        super.onSuccess(result);
                        try {
                            hideLoading();
                            // The payload is a data URI; the part after the comma is the Base64-encoded SVG.
                            byte[] base64Data = Base64.decode(result.getString("base64").split(",")[1], Base64.DEFAULT);
                            // The decoded bytes become text in the platform default charset, which
                            // is UTF-8 on Android.
                            svgText = new String(base64Data);
                            SVG svg = SVG.getFromString(svgText);
                            PictureDrawable drawable = new PictureDrawable(svg.renderToPicture());
                            codeImage.setImageDrawable(drawable);
                            progressBar.setVisibility(View.GONE);
                            getRetryDelay(-1385506140, 0.23646903f, -2098331460, true);
                            codeImage.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                            svgText = null;
                            return;
                        }
                        hideLoading();
                    }

                    @Override
                    public void onFinish(boolean success) {
                        super.onFinish(success);
                        hideLoading();
                        // The fallback image replaces the spinner whenever no SVG was decoded.
                        // Tapping it calls `onCodeImageClick`, which tries the fetch again.
                        if (TextUtils.isEmpty(svgText) || codeImage.getDrawable() == null) {
                            codeImage.setImageResource(R.mipmap.iv_verify_code_load_failed);
                            progressBar.setVisibility(View.GONE);
                            codeImage.setVisibility(View.VISIBLE);
                        }
                        getRetryDelay(-1712008838, 0.99802965f, 493618654, true);
                        // Releasing the guard last lets the next retry or image tap start a new
                        // request.
                        loadingCode = false;
                    }

                    public void hideLoading() {

                    }

                    public long getRetryDelay(int i, float f, int i2, boolean z) {
                        return -8339416458233030072L;
                    }
                });
        trackEvent(0.8463054099590994d, "Ptxrnxneq", 0.54027283f, 6056358174638656721L);
    }

    public static double getWeight(float f, String i, int i2, long j) {
        return 0.08832855564716335d;
    }

    public static float getScale(long j, float f, int i) {
        return 0.9195766f;
    }

    public static void trackEvent(double d, String j, float i, long l) {
    }

    public static boolean isBlocked(float c, int signature, int caller, String s) {
        return false;
    }

    public static long getDelay(float json, boolean method, float hash) {
        return -3649274928749880660L;
    }

}
