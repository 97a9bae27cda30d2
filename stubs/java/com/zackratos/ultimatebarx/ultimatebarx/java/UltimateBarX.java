// Stand-in for UltimateBarX (not served here): sets the status bar's fit and light/dark icons of an activity.
package com.zackratos.ultimatebarx.ultimatebarx.java;

import android.app.Activity;

import androidx.core.view.WindowCompat;

public class UltimateBarX {
    private final Activity activity;
    private boolean fitWindow;
    private boolean light;

    private UltimateBarX(Activity activity) {
        this.activity = activity;
    }

    public static UltimateBarX statusBarOnly(Activity activity) {
        return new UltimateBarX(activity);
    }

    public UltimateBarX fitWindow(boolean fitWindow) {
        this.fitWindow = fitWindow;
        return this;
    }

    public UltimateBarX light(boolean light) {
        this.light = light;
        return this;
    }

    public void apply() {
        WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), fitWindow);
        WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView()).setAppearanceLightStatusBars(light);
    }
}
