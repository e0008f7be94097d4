package com.jalvaro.activities;

import roboguice.activity.RoboFragmentActivity;

/**
 * RoboActionBarActivity Class
 * base for the app's activities: RoboGuice injection and the support fragment manager
 */
public class RoboActionBarActivity extends RoboFragmentActivity {
}
