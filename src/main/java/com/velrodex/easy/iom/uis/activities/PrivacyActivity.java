package com.velrodex.easy.iom.uis.activities;

import android.app.Activity;

/**
 * Privacy settings: a screen titled by its label in the manifest.
 */
public class PrivacyActivity extends Activity {
}
