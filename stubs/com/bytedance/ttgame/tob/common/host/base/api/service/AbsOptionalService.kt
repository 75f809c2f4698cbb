// Stand-in for the game host's base class of optional services.
package com.bytedance.ttgame.tob.common.host.base.api.service

import android.content.Context

abstract class AbsOptionalService {
    open fun onPrepare(context: Context) {}
}
