// Stand-in for the game host's core data service: the interface, and the host's implementation
// whose values the host sets and which keeps each event sent.
package com.bytedance.ttgame.tob.common.host.base.api.core

import android.content.Context
import android.util.Log
import com.bytedance.ttgame.tob.framework.service.annotation.IService
import org.json.JSONObject

interface ICoreDataService : IService {
    val isRunningCloud: Boolean
    val shareSwitch: Boolean
    val appContext: Context

    /** Version name and version code. */
    val hostVersion: Pair<String, Int>

    fun sendLog(isRealTime: Boolean, event: String, params: JSONObject?)
}

class HostCoreDataService(override val appContext: Context) : ICoreDataService {
    override var isRunningCloud = false
    override var shareSwitch = true
    override var hostVersion = Pair("", 0)
    val events = mutableListOf<Pair<String, JSONObject?>>()

    override fun sendLog(isRealTime: Boolean, event: String, params: JSONObject?) {
        Log.i("HostCoreDataService", "$event $params")
        events.add(Pair(event, params))
    }
}
