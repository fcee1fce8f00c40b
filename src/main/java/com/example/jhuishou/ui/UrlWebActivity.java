/*
 * Shows a web page with a fixed header title. The "type" extra picks the title, and the "custom"
 * type is further keyed by a "customId" extra from "1" to "6". The "url" extra is then loaded into
 * a WebView with JavaScript on, no cache and zoom controls. The back key walks the WebView's
 * history before leaving the screen, while the card_back view closes the screen at once.
 */
package com.example.jhuishou.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.jhuishou.BaseActivity;
import com.example.jhuishou.R;

public class UrlWebActivity extends BaseActivity {

    /**
     * Kept as a field so onKeyDown can reach the page history after onCreate has run.
     */
    WebView web_view;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_url_web);

        findViewById(R.id.card_back).setOnClickListener(view -> { finish(); });

        String type = getIntent().getStringExtra("type");
        TextView titleTv = findViewById(R.id.title_tv);
        // A type outside these cases, or a custom id outside "1" to "6", leaves the title text
        // untouched.
        switch (type) {
            case "trade_step":
                titleTv.setText("回收流程");
                break;
            case "transfer_course":
                titleTv.setText("转让教程");
                break;
            case "mine_problem_often":
                titleTv.setText("常见问题");
                break;
            case "authentication_protocol":
                titleTv.setText("用户协议");
                break;
            case "promote_profit":
                titleTv.setText("推广赚钱");
                break;
            case "help_cooperation":
                titleTv.setText("企业资质");
                break;
            case "custom":
                String customId = getIntent().getStringExtra("customId");
                if ("1".equals(customId)) {
                    titleTv.setText("用户协议");
                } else if ("2".equals(customId)) {
                    titleTv.setText("隐私政策");
                } else if ("3".equals(customId)) {
                    titleTv.setText("隐私政策简要版");
                } else if ("4".equals(customId)) {
                    titleTv.setText("个人信息共享清单");
                } else if ("5".equals(customId)) {
                    titleTv.setText("京回收权限列表");
                } else if ("6".equals(customId)) {
                    titleTv.setText("个人信息收集清单");
                }
                break;
            default:
                break;
        }

        web_view = findViewById(R.id.web_view);

        WebSettings webSettings = web_view.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE makes each load go to the network, so edited pages never come from a stale
        // cached copy.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);

        String url = getIntent().getStringExtra("url");
        web_view.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so each back press steps one page back; only once the
        // history is empty does the default handling finish the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && web_view.canGoBack()) {
            web_view.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
