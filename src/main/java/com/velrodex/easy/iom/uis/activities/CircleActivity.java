package com.velrodex.easy.iom.uis.activities;

import android.app.Activity;

/**
 * The friends' circle: a screen titled by its label in the manifest.
 */
public class CircleActivity extends Activity {
}
