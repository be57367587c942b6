/*
 * Starts MainActivity and checks that it holds exactly three tab fragments, with only the discover
 * tab visible. It then taps each bottom button in turn and checks that only the matching tab is
 * visible, ending back on discover.
 */
package com.velrodex.easy.iom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;

import com.velrodex.easy.iom.uis.activities.MainActivity;
import com.velrodex.easy.iom.uis.fragments.FindFragment;
import com.velrodex.easy.iom.uis.fragments.SetFragment;
import com.velrodex.easy.iom.uis.fragments.ShangchenFragment;

import com.yuyh.library.uis.fragments.BaseFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnDiscoverAndEachButtonShowsItsTab() {
        MainActivity activity = TestSupport.start();
        List<Fragment> tabs = new ArrayList<>();
        // Only BaseFragment instances count as tabs; the fragment manager may hold other
        // fragments.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments())
            if (fragment instanceof BaseFragment)
                tabs.add(fragment);
        // Tabs are listed in the order they were added, and the first must be FindFragment.
        assertEquals(3, tabs.size());
        assertTrue(tabs.get(0) instanceof FindFragment && tabs.get(0).isVisible());
        assertFalse(tabs.get(1).isVisible() || tabs.get(2).isVisible());
        int[] buttons = {R.id.tab_mall, R.id.tab_set, R.id.tab_find};
        Class<?>[] shown = {ShangchenFragment.class, SetFragment.class, FindFragment.class};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            // Clicks commit fragment transactions asynchronously. Running the pending ones first
            // makes the visibility checks see the switch.
            activity.getSupportFragmentManager().executePendingTransactions();
            for (Fragment tab : tabs)
                assertEquals(tab.getClass() == shown[i], tab.isVisible());
        }
    }
}
