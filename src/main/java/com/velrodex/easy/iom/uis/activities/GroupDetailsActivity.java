package com.velrodex.easy.iom.uis.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.velrodex.easy.iom.entities.ImGroupEntivity;

/**
 * Shows the name of the group it is handed as "groupSeri".
 */
public class GroupDetailsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(((ImGroupEntivity) getIntent().getSerializableExtra("groupSeri")).getName());
        setContentView(text);
    }
}
