/*
 * Declares the service that fetches anchor info for a cloud app id, with optional game data, and
 * delivers the outcome through a callback.
 */
package com.bytedance.ttgame.tob.optional.anchor.api

import com.bytedance.ttgame.tob.framework.service.annotation.IService
import com.bytedance.ttgame.tob.optional.anchor.api.callback.DYAnchorCallBack
import org.json.JSONObject

interface IAnchorService : IService {

    fun getAnchorInfo(appCloudId: String, gameExtra: JSONObject?, anchorCallBack: DYAnchorCallBack?)
}
