/*
 * Stand-in for AgentWeb (com.just.agentweb, not served by any registry), written from the app's
 * caller (kf/AgentWebActivity): puts a WebView (JavaScript on, links kept inside it) with a thin
 * loading bar into the given parent, loads the address, goes back in history, and forwards the
 * activity's pause/resume/destroy to the WebView.
 */
package com.just.agentweb;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * The Builder collects the parent, its layout params and the loading bar's colour and height.
 * createAgentWeb then builds a FrameLayout holding the WebView and a top bar, adds it to the
 * parent and wraps the WebView. Every later call acts on that one WebView, including the
 * LifeCycle, Settings and Creator objects that are created fresh on each call.
 */
public class AgentWeb {
    private final WebView webView;

    private AgentWeb(WebView webView) {
        this.webView = webView;
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams params;
        private int indicatorColor;
        private int indicatorHeightDp;

        private Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams params) {
            this.parent = parent;
            this.params = params;
            return this;
        }

        /** color 0 = the theme's colour, heightDp 0 = 2dp. */
        public Builder useDefaultIndicator(int color, int heightDp) {
            this.indicatorColor = color;
            this.indicatorHeightDp = heightDp;
            return this;
        }

        public AgentWeb createAgentWeb() {
            FrameLayout box = new FrameLayout(activity);
            WebView webView = new WebView(activity);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            box.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

            ProgressBar bar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            bar.setIndeterminate(true);
            bar.setVisibility(View.GONE);
            if (indicatorColor != 0) {
                bar.setIndeterminateTintList(ColorStateList.valueOf(indicatorColor));
            }
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    indicatorHeightDp > 0 ? indicatorHeightDp : 2, activity.getResources().getDisplayMetrics());
            box.addView(bar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height, Gravity.TOP));

            // 页面在 WebView 内打开，加载时显示进度条
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    bar.setVisibility(View.VISIBLE);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    bar.setVisibility(View.GONE);
                }
            });
            parent.addView(box, params);
            return new AgentWeb(webView);
        }
    }

    public AgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        webView.loadUrl(url);
        return this;
    }

    /** Goes back one page; false when there is no page to go back to. */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public LifeCycle getWebLifeCycle() {
        return new LifeCycle();
    }

    public Settings getAgentWebSettings() {
        return new Settings();
    }

    public Creator getWebCreator() {
        return new Creator();
    }

    public class LifeCycle {
        public void onPause() {
            webView.onPause();
        }

        public void onResume() {
            webView.onResume();
        }

        public void onDestroy() {
            webView.stopLoading();
            ViewGroup box = (ViewGroup) webView.getParent();
            if (box != null && box.getParent() != null) {
                ((ViewGroup) box.getParent()).removeView(box);
            }
            webView.destroy();
        }
    }

    public class Settings {
        public WebSettings getWebSettings() {
            return webView.getSettings();
        }
    }

    public class Creator {
        public WebView getWebView() {
            return webView;
        }
    }
}
