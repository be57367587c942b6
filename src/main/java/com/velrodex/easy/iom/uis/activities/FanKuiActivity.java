package com.velrodex.easy.iom.uis.activities;

import android.app.Activity;

/**
 * Feedback: a screen titled by its label in the manifest.
 */
public class FanKuiActivity extends Activity {
}
