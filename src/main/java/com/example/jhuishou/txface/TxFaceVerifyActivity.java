/*
 * Shows a face verification web page, with JavaScript on, at the address given by the launching
 * intent's "url" extra. It reports the outcome through the activity result. The back control ends
 * it with RESULT_CANCELED. When a page whose address contains "face/done" finishes loading, it
 * ends with RESULT_OK.
 */
package com.example.jhuishou.txface;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.jhuishou.BaseActivity;
import com.example.jhuishou.R;

/**
 * 腾讯H5刷脸：加载服务端给的刷脸页面，页面走到结束页（face/done）时返回 RESULT_OK
 */
public class TxFaceVerifyActivity extends BaseActivity {
    private WebView face_webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tx_face_verify);
        findViewById(R.id.card_back).setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        face_webView = findViewById(R.id.face_webView);
        face_webView.getSettings().setJavaScriptEnabled(true);
        face_webView.setWebViewClient(new FaceWebViewClient());
        face_webView.loadUrl(getIntent().getStringExtra("url"));
    }

    private class FaceWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // 刷脸流程结束
            if (url != null && url.contains("face/done")) {
                // The match is a substring test, so the end page counts with any host or query
                // around it.
                setResult(RESULT_OK);
                finish();
            }
        }
    }
}
