/*
 * A WebView whose two-argument constructor, the one used when it is inflated from layout XML,
 * turns on JavaScript and geolocation.
 */
package com.velrodex.easy.iom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A WebView with JavaScript and geolocation on.
 */
public class MyWebView extends WebView {

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setGeolocationEnabled(true);
    }
}
