/*
 * Single-method callback that passes a clicked URL string to hrefClick.
 */
package com.example.jhuishou.interfaces;

public interface urlHrefClickListener {
    void hrefClick(String url);
}
