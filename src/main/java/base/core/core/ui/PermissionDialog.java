/*
 * Builds an alert dialog explaining why storage and phone permissions are needed, and forwards its
 * two buttons to the Listener: the positive one to onGrantClick, the negative one to onCancel.
 * What either leads to is up to the listener.
 */
package base.core.core.ui;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Tells why the app asks for its permissions: 去授权 asks again (or opens the settings), 退出 leaves.
 */
public class PermissionDialog extends DialogFragment {

    public interface Listener {
        void onGrantClick();

        void onCancel();
    }

    private Listener listener;

    /**
     * The click lambdas read this field only when a button is tapped, so the listener can be set
     * any time before the user taps.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle("权限申请")
                .setMessage("应用需要存储和手机信息权限来加载资源和保障账户安全，请授权后继续使用。")
                .setPositiveButton("去授权", (dialog, which) -> listener.onGrantClick())
                .setNegativeButton("退出", (dialog, which) -> listener.onCancel())
                .create();
    }
}
