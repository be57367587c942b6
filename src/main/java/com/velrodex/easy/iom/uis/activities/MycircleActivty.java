package com.velrodex.easy.iom.uis.activities;

import android.app.Activity;

/**
 * The user's own circle: a screen titled by its label in the manifest.
 */
public class MycircleActivty extends Activity {
}
