package com.velrodex.easy.iom.uis.activities;

import android.app.Activity;
import android.os.Bundle;

import com.velrodex.easy.iom.app.App;
import com.velrodex.easy.iom.view.MyWebView;

/**
 * Shows the page handed as "url" under "title"; with no url, the first hall under the mall's
 * label.
 */
public class ShangChenActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        if (title != null)
            setTitle(title);
        MyWebView webView = new MyWebView(this, null);
        webView.loadUrl(url != null ? url : App.getInstance().getHalls().get(0).getUrl());
        setContentView(webView);
    }
}
