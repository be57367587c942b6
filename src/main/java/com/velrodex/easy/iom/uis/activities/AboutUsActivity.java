package com.velrodex.easy.iom.uis.activities;

import android.app.Activity;

/**
 * About us: a screen titled by its label in the manifest.
 */
public class AboutUsActivity extends Activity {
}
