package com.sydevo.stitching.imageStitching.view;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sydevo.stitching.imageStitching.R;
import com.sydevo.stitching.imageStitching.activity.PrivacyActivity;

/**
 * 隐私政策弹窗：同意后记住选择，之后不再弹出
 */
public class PrivacyDialog {

    private static final String PREFS = "privacy";
    private static final String KEY_AGREED = "agreed";

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }

    /**
     * 已同意过时不弹窗并返回false；否则弹窗并返回true
     */
    public static boolean showPrivacy(Context context, OnClickBottomListener listener) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.getBoolean(KEY_AGREED, false)) {
            return false;
        }
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_privacy);
        dialog.setCancelable(false);

        String policy = "《隐私政策》";
        String agreement = "《用户协议》";
        String message = "感谢您使用本应用！我们非常重视您的个人信息和隐私保护，请您在使用前仔细阅读"
                + policy + "和" + agreement + "。点击“同意”即表示您已阅读并同意上述条款。";
        SpannableString text = new SpannableString(message);
        addLink(text, message.indexOf(policy), policy.length(), context, 0);
        addLink(text, message.indexOf(agreement), agreement.length(), context, 1);
        TextView tvMessage = dialog.findViewById(R.id.tv_privacy_message);
        tvMessage.setText(text);
        tvMessage.setMovementMethod(LinkMovementMethod.getInstance());

        dialog.findViewById(R.id.tv_privacy_agree).setOnClickListener(v -> {
            prefs.edit().putBoolean(KEY_AGREED, true).apply();
            dialog.dismiss();
            listener.onPositiveClick();
        });
        dialog.findViewById(R.id.tv_privacy_disagree).setOnClickListener(v -> {
            dialog.dismiss();
            listener.onNegtiveClick();
        });
        dialog.show();
        return true;
    }

    /**
     * type 0 打开隐私政策，1 打开用户协议
     */
    private static void addLink(SpannableString text, int start, int length, Context context, int type) {
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                PrivacyActivity.launch(context, type);
            }
        }, start, start + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
