package com.velrodex.easy.iom.uis.activities;

import android.app.Activity;

/**
 * Shake to meet people: a screen titled by its label in the manifest.
 */
public class ShakeActivity extends Activity {
}
