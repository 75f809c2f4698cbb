/*
 * Fetches anchor info for a cloud app id and reports it through an optional callback as a code,
 * body and error. It returns -2 without requesting when the host reports it runs in cloud, -1 when
 * the response is null or unsuccessful, and 0 with the response body otherwise.
 */
package com.bytedance.ttgame.tob.optional.anchor.impl

import com.bytedance.ttgame.tob.common.host.base.api.core.ICoreDataService
import com.bytedance.ttgame.tob.common.host.base.api.service.AbsOptionalService
import com.bytedance.ttgame.tob.framework.service.common.ServiceManager
import com.bytedance.ttgame.tob.optional.anchor.api.IAnchorService
import com.bytedance.ttgame.tob.optional.anchor.api.api.AnchorApi
import com.bytedance.ttgame.tob.optional.anchor.api.callback.DYAnchorCallBack
import org.json.JSONObject

class AnchorService : AbsOptionalService(), IAnchorService {


    override fun getAnchorInfo(appCloudId: String, gameExtra: JSONObject?, anchorCallBack: DYAnchorCallBack?) {
        if (ServiceManager.getService(ICoreDataService::class.java).isRunningCloud) {
            anchorCallBack?.onResult(-2, null, Throwable("云游戏暂不支持该功能"))
            return
        }
        // A null gameExtra is sent as the string form of an empty JSON object rather than as null.
        AnchorApi.api().requestAnchorInfo(appCloudId, gameExtra?.toString() ?: JSONObject().toString()).observeForever {
            if (it == null || !it.isSuccessful) {
                anchorCallBack?.onResult(-1, null, Throwable(it?.errorMessage))
            } else {
                anchorCallBack?.onResult(0, it.body, null)
            }
        }
    }
}
