// Stand-ins for the game host's utilities: toast, app info and hash.
package com.bytedance.ttgame.tob.common.host.framework.util

import android.content.Context
import android.content.pm.ApplicationInfo
import android.widget.Toast

object CustomToast {
    fun showToast(context: Context, resId: Int) = Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
}

object AppInfoUtil {
    /** A debuggable build is a local test build. */
    fun isLocalTest(context: Context) = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    fun getAppName(context: Context) = context.applicationInfo.loadLabel(context.packageManager).toString()
}

object HashUtil {
    fun longHashCode(value: String): Long = value.fold(1125899906842597L) { hash, c -> 31 * hash + c.code }
}
