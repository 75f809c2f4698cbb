// Stand-in for the plug-in framework's activity base.
package com.volcengine.zeus.activity;

import android.app.Activity;

public abstract class GeneratePluginActivity extends Activity {
    public abstract String getPluginPkgName();
}
