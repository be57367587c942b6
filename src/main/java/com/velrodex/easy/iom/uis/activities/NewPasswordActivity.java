package com.velrodex.easy.iom.uis.activities;

import android.app.Activity;
import android.os.Bundle;

/**
 * Titled by the "type" it is handed, such as the real-name approval.
 */
public class NewPasswordActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("type"));
    }
}
