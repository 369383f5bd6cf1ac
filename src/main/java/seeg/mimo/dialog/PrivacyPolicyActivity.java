/*
 * Shows the page from the url extra in a WebView built in code and added to the layout's
 * container. The title extra is shown until the page's own title arrives and replaces it. Layout
 * buttons call onCloseClick and onRefreshClick by name, and onDestroy releases the WebView.
 */
package seeg.mimo.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorlatix.sdk.R;

/**
 * 应用内网页：显示隐私政策或用户协议，可刷新、可关闭。
 */
public class PrivacyPolicyActivity extends Activity {

    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";

    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zs_activity_privacy_policy);

        final TextView note = findViewById(R.id.tv_note);
        note.setText(getIntent().getStringExtra(EXTRA_TITLE));

        webView = new WebView(this);
        // Setting a WebViewClient keeps link navigation inside this WebView rather than handing it
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        // 网页标题加载后显示在顶部
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                note.setText(title);
            }
        });
        FrameLayout container = findViewById(R.id.web_view_container);
        container.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    // 布局中关闭按钮的点击事件
    public void onCloseClick(View view) {
        finish();
    }

    // 布局中刷新按钮的点击事件
    public void onRefreshClick(View view) {
        webView.reload();
    }

    @Override
    protected void onDestroy() {
        // The WebView was created by this activity, so the activity destroys it along with itself.
        webView.destroy();
        super.onDestroy();
    }
}
