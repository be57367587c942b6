/*
 * Adds all three tab fragments once into tab_content and then only toggles their visibility, so
 * each keeps its state, including an open page on Discover. TAB_BUTTONS and tabs are parallel
 * arrays matched by index. FindFragment's listener sets webOpen, which onBackPressed reads to
 * close that page before leaving.
 */
package com.velrodex.easy.iom.uis.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.velrodex.easy.iom.R;
import com.velrodex.easy.iom.uis.fragments.FindFragment;
import com.velrodex.easy.iom.uis.fragments.SetFragment;
import com.velrodex.easy.iom.uis.fragments.ShangchenFragment;

/**
 * Hosts the three tabs, Discover first, switched by the buttons below them. An inline page opened
 * on Discover titles the screen, and Back closes it.
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * Entry i belongs to tabs[i], so both arrays must keep the same order and length.
     */
    private static final int[] TAB_BUTTONS = {R.id.tab_find, R.id.tab_mall, R.id.tab_set};

    private final FindFragment findFragment = new FindFragment();
    private final Fragment[] tabs = {findFragment, new ShangchenFragment(), new SetFragment()};
    /**
     * Set when Discover opens a page and cleared only by Back. Switching tabs leaves it set.
     */
    private boolean webOpen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The callback titles the screen with the opened page's title.
        findFragment.setOnwebTabListener(new FindFragment.OnwebTabListener() {
            @Override
            public void OnwebTab(String title) {
                webOpen = true;
                setTitle(title);
            }
        });
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            // All tabs go in one transaction and only index 0 stays shown, so Discover appears
            // first.
            transaction.add(R.id.tab_content, tabs[i]);
            if (i > 0)
                transaction.hide(tabs[i]);
            findViewById(TAB_BUTTONS[i]).setOnClickListener(this);
        }
        transaction.commit();
    }

    @Override
    public void onClick(View v) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            // Example: tapping tab_mall matches index 1, so the mall is shown and Discover and
            // settings are hidden.
            if (TAB_BUTTONS[i] == v.getId())
                transaction.show(tabs[i]);
            else
                transaction.hide(tabs[i]);
        }
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        // isVisible is false while another tab is showing, so Back there leaves the activity even
        // with a page open on Discover.
        if (webOpen && findFragment.isVisible()) {
            webOpen = false;
            findFragment.backWeb();
            // Restores the default title that OnwebTab replaced.
            setTitle(R.string.app_name);
        } else {
            super.onBackPressed();
        }
    }
}
