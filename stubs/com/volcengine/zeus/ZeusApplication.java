// Stand-in for the plug-in framework's application base.
package com.volcengine.zeus;

import android.app.Application;

public class ZeusApplication extends Application {
}
