/*
 * Clickable text span that hands its URL to a listener instead of opening it, drawn blue and
 * without underline.
 */
package com.example.jhuishou.tools;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.example.jhuishou.interfaces.urlHrefClickListener;

public class CustomURLSpan extends ClickableSpan {

    private Context mContext;
    private String mUrl;
    private urlHrefClickListener urlHrefClickListener;

    public CustomURLSpan(Context context, String url, urlHrefClickListener urlHrefClickListener) {
        mContext = context;
        mUrl = url;
        this.urlHrefClickListener = urlHrefClickListener;
    }

    @Override
    public void onClick(View widget) {
        // The listener must be non-null; the URL is passed unchanged.
        urlHrefClickListener.hrefClick(mUrl);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The superclass applies the default link colour and underline first, so both are
        // overridden after it.
        super.updateDrawState(ds);
        ds.setColor(Color.parseColor("#2C7BBD"));
        ds.setUnderlineText(false);
    }
}
