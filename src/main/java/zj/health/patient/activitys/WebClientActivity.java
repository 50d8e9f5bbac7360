/*
 * Shows a web page in a WebView, with a header and the loading and empty views managed by
 * BaseLoadViewActivity. type, url and title come from intent extras on a fresh start, or from
 * restored state. Type 0 ignores any passed url and loads AppConfig.moreUrl under a fixed title.
 * The loading view shows until progress reaches 100. Both the back key and the header's left
 * button step back through web history before they finish the activity, and the WebView is paused
 * and resumed along with the activity.
 */
package zj.health.patient.activitys;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.resource.AppConfig;
import com.lanrelor.resource.R;

import butterknife.ButterKnife;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;

@SuppressLint("SetJavaScriptEnabled")
public class WebClientActivity extends BaseLoadViewActivity {

    WebView webView;
    ImageButton leftButton;

    /**
     * 0 is also the default when the "type" extra is missing, so a caller must pass a nonzero type
     * for its own url and title to be used.
     */
    int type;
    String url;
    String title;

    private HeaderView header;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_webview);
        // A fresh start reads the extras; a restore passes the saved bundle to
        // Bundles.restoreInstanceState, paired with Bundles.saveInstanceState in onSaveInstanceState.
        if (savedInstanceState == null) {
            type = getIntent().getIntExtra("type", 0);
            url = getIntent().getStringExtra("url");
            // The title comes from the "name" extra.
            title = getIntent().getStringExtra("name");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
        header = new HeaderView(this);
        webView = (WebView) findViewById(R.id.webview);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // The loading view stays up until the chrome client below sees progress 100.
        showLoading();
        switch (type) {
            case 0:
                header.setTitle(R.string.more_s);
                // Replaces whatever url was passed or restored.
                url = AppConfig.moreUrl;
                break;
            default:
                header.setTitle(title);
        }
        webView.loadUrl(url);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                if (progress == 100)//加载完毕
                    showContent();
            }
        });
        leftButton = ButterKnife.findById(this, R.id.header_left_small);
        // Acts like the back key: it goes back in page history if possible and otherwise closes
        // the screen.
        leftButton.setOnClickListener(v -> {
            if (webView.canGoBack()) {
                webView.goBack();
            } else finish();
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes back in page history when possible; otherwise default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    public final void onDataLoaded(Object data) {
    }

    @Override
    protected final int getLoadingViewId() {
        return R.id.webview_loading;
    }

    @Override
    protected final int getEmptyViewId() {
        return R.id.webview_empty;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the WebView together with the activity; onResume below resumes it.
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }
}
