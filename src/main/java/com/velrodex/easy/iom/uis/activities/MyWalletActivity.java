package com.velrodex.easy.iom.uis.activities;

import android.app.Activity;

/**
 * The user's wallet: a screen titled by its label in the manifest.
 */
public class MyWalletActivity extends Activity {
}
