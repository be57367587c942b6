package com.velrodex.easy.iom.uis.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows the amount it is handed, as "money" or as "paymoney".
 */
public class PayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String money = getIntent().getStringExtra("money");
        TextView text = new TextView(this);
        text.setText((money != null ? money : getIntent().getStringExtra("paymoney")) + " 元");
        setContentView(text);
    }
}
