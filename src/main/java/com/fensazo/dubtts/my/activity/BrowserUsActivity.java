/*
 * Shows a web page inside a WebView. The address comes from the launching intent's "URL" extra, or
 * a bundled asset page if there is none, and an optional "name" extra becomes the title. onCreate
 * calls init, which must find the views before initWebView configures and loads the page. Links
 * followed inside the page stay in the same WebView. Both the on-screen back control and the
 * hardware back key step back through its history before the activity closes.
 */
package com.fensazo.dubtts.my.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sc.zlhx.mixing.R;

public class BrowserUsActivity extends AppCompatActivity {

    /**
     * Default page, used when the intent supplies no non-empty "URL" extra or when reading the
     * extras throws.
     */
    private String url = "file:///android_asset/conceal2.html";
    ProgressBar progressBar;
    WebView webView;

    private void initWebView() {
        progressBar.setMax(100);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        // The load starts before the clients below are attached, so progress from this first page
        // goes to the plain WebChromeClient, which never touches progressBar.
        webView.loadUrl(url);

        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps every followed link in this
                // WebView instead of passing it to another app. From then on, load progress drives
                // progressBar through WebChromeClientProgress.
                view.loadUrl(url);
                view.setWebChromeClient(new WebChromeClientProgress());
                return true;
            }

        });
    }

    public void init() {
        setContentView(R.layout.activity_up_browser);
        LinearLayout mBack = findViewById(R.id.ub_back);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView.canGoBack()) {
                    //如果WebView可以回退返回到上一个界面
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });
        TextView title = findViewById(R.id.ub_title_tv);

        progressBar = findViewById(R.id.ub_progressBarLoading);
        webView = findViewById(R.id.b_webView);
        try {
            String URL = getIntent().getStringExtra("URL");
            if (!TextUtils.isEmpty(URL)) {
                url = URL;
            }
            String name = getIntent().getStringExtra("name");
            if (!TextUtils.isEmpty(name)) {
                title.setText(name);
            }
        } catch (Exception e) {
            // Any failure while reading the extras restores the bundled page, even if url had
            // already been replaced.
            url = "file:///android_asset/conceal2.html";
        }
        initWebView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }


    // WebChromeClient主要辅助WebView处理Javascript的对话框、网站图标、网站title、加载进度等
    private class WebChromeClientProgress extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (progressBar != null) {
                progressBar.setProgress(newProgress);
                // Once a load reaches 100 the bar is hidden and nothing shows it again, so later
                // loads update its value while it stays gone.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                }

            }
            super.onProgressChanged(view, newProgress);
        }
    }


    //监听全局的按键事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the history is empty, the key falls through to the default handling, which closes
        // the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) { //表示按返回键时的操作
            webView.goBack();   //后退
            return true;    //已处理
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
