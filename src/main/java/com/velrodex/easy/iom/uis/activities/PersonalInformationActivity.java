package com.velrodex.easy.iom.uis.activities;

import android.app.Activity;

/**
 * The user's profile: a screen titled by its label in the manifest.
 */
public class PersonalInformationActivity extends Activity {
}
