package com.velrodex.easy.iom.uis.activities;

import android.app.Activity;

/**
 * People nearby: a screen titled by its label in the manifest.
 */
public class NearbyActivity extends Activity {
}
