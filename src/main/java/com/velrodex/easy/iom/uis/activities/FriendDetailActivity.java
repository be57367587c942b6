/*
 * Builds a single TextView in code, without a layout, labelled with the caller's "id" extra.
 */
package com.velrodex.easy.iom.uis.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows the id of the person it is handed.
 */
public class FriendDetailActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        // A missing extra, or one not stored as a long, shows 0.
        text.setText("ID：" + getIntent().getLongExtra("id", 0));
        setContentView(text);
    }
}
