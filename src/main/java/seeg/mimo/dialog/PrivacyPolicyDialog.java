/*
 * Builds the consent dialog from its layout: a title, a tips text whose two key phrases become
 * links, and agree and exit buttons. Neither back nor an outside touch closes it, so the player
 * must choose. Each button dismisses the dialog before calling onAgree or onExit on the callback.
 * A link opens PrivacyPolicyActivity with its url and page title.
 */
package seeg.mimo.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.lorlatix.sdk.R;

import seeg.mimo.internal.PrivacyDialogCallback;

/**
 * 隐私政策弹窗：不可取消，只能同意或退出。提示中的两个关键字打开对应的网页。
 */
public class PrivacyPolicyDialog extends Dialog {

    public PrivacyPolicyDialog(final Activity activity, final String privacyPolicyUrl, final String userAgreementUrl, final PrivacyDialogCallback callback) {
        super(activity, R.style.zs_privacy_themeDialog);
        setContentView(R.layout.zs_dialog_privacy);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // The title text sits inside the title layout, so it is found through that layout.
        TextView title = findViewById(R.id.layout_privacy_title).findViewById(R.id.text_privacy_title);
        title.setText(R.string.zs_privacy_policy);

        // 提示文字中的两个关键字显示为链接
        String tips = activity.getString(R.string.zs_privacy_tips);
        SpannableString spannable = new SpannableString(tips);
        addLink(activity, spannable, activity.getString(R.string.zs_privacy_tips_key1), privacyPolicyUrl, activity.getString(R.string.zs_privacy_policy));
        addLink(activity, spannable, activity.getString(R.string.zs_privacy_tips_key2), userAgreementUrl, activity.getString(R.string.zs_user_agreement));
        TextView tipsView = findViewById(R.id.tv_privacy_tips);
        tipsView.setText(spannable);
        // LinkMovementMethod makes the ClickableSpans respond to taps; without it the keywords
        // would only be colored.
        tipsView.setMovementMethod(LinkMovementMethod.getInstance());

        findViewById(R.id.btn_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the callback keeps the dialog from staying attached when the
                // callback finishes the activity.
                dismiss();
                callback.onAgree();
            }
        });
        findViewById(R.id.btn_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                callback.onExit();
            }
        });
    }

    // 关键字加上颜色和点击事件，点击后在应用内打开网页
    private static void addLink(final Activity activity, SpannableString spannable, String key, final String url, final String pageTitle) {
        // Only the first occurrence of key is linked, and a tips text without the key stays plain.
        // For example, a key at index 10 with length 4 gives start 10 and an exclusive end of 14.
        int start = spannable.toString().indexOf(key);
        if (start < 0) {
            return;
        }
        int end = start + key.length();
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(activity, PrivacyPolicyActivity.class);
                intent.putExtra(PrivacyPolicyActivity.EXTRA_URL, url);
                intent.putExtra(PrivacyPolicyActivity.EXTRA_TITLE, pageTitle);
                activity.startActivity(intent);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.zs_color_blue, null)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
