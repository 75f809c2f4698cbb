// Stand-in for the game host's app-log service: the interface, and the host's implementation
// whose did and iid the host sets.
package com.bytedance.ttgame.tob.common.host.base.api.applog

import android.net.Uri
import com.bytedance.ttgame.tob.common.host.base.api.core.ICoreDataService
import com.bytedance.ttgame.tob.framework.service.annotation.IService
import com.bytedance.ttgame.tob.framework.service.common.ServiceManager

interface IAppLogService : IService {
    val did: String
    val iid: String

    /** The url with the host's common values appended as query parameters. */
    fun addCommonParams(url: String, isApi: Boolean): String
}

class HostAppLogService : IAppLogService {
    override var did = ""
    override var iid = ""

    override fun addCommonParams(url: String, isApi: Boolean): String {
        val hostVersion = ServiceManager.getService(ICoreDataService::class.java).hostVersion
        return Uri.parse(url).buildUpon()
            .appendQueryParameter("device_id", did)
            .appendQueryParameter("iid", iid)
            .appendQueryParameter("version_name", hostVersion.first)
            .appendQueryParameter("version_code", hostVersion.second.toString())
            .build().toString()
    }
}
