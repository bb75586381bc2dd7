/*
 * Shows a web page whose title and address come from the launching intent's "title" and "url"
 * extras. onCreate binds the views through initView, sets the title bar, and shows a loading
 * dialog. It then enables JavaScript and loads the address. Pages opened from links load in the
 * same view, and the dialog is hidden each time a page finishes.
 */
package com.selvobex.blankavatar;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.youyi.yyviewsdklibrary.LoadingDialog;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

public class WebViewActivity extends AppCompatActivity {
    TitleBarView mIdTitleBar;
    private String mUrl;
    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        String title = getIntent().getStringExtra("title");
        this.mUrl = getIntent().getStringExtra("url");
        // initView must run first, because the title bar and web view fields stay null until it
        // assigns them.
        initView();
        this.mIdTitleBar.setTitle(title);
        this.mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                WebViewActivity.this.finish();
            }

            @Override
            public void onMenuClick(View v) {
            }

            @Override
            public void onTitleClick(View v) {
            }
        });
        // The dialog stays up until onPageFinished hides it.
        LoadingDialog.show(this, LoadingDialog.DialogType.CENTER, true, "加载中");
        this.mWebView.getSettings().setJavaScriptEnabled(true);
        this.mWebView.setWebViewClient(new WebViewClient() {
            // Keep navigation inside this WebView
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the address here and returning true means this callback has taken over
                // the request.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LoadingDialog.hidden();
            }
        });
        this.mWebView.loadUrl(this.mUrl);
    }

    private void initView() {
        this.mIdTitleBar = findViewById(R.id.id_title_bar);
        this.mWebView = findViewById(R.id.webView);
    }
}
