/*
 * Puts a WebView under a header titled with the knowledge string and loads into it the address the
 * starting intent carries.
 */
package com.lanrelor.rubik.manual;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanrelor.ywczyy.R;

import butterknife.ButterKnife;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

/**
 * Shows the health-knowledge page whose address comes in the "url" extra.
 */
public class EducationWebHomeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_webview);
        new HeaderView(this).setTitle(R.string.home_know);
        WebView webView = ButterKnife.findById(this, R.id.webview);
        // With a WebViewClient set, links open inside this WebView instead of being handed to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
