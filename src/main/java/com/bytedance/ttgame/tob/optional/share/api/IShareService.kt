/*
 * Declares the share entry points that the game gets from ServiceManager; results that come after
 * the request is sent arrive later through the model's callback.
 */
package com.bytedance.ttgame.tob.optional.share.api

import android.app.Activity
import com.bytedance.ttgame.tob.framework.service.annotation.IService

interface IShareService : IService {

    /** Returns 0 once the share request is sent to Douyin, 1 when a precondition fails. */
    fun share(activity: Activity, shareModel: TTShareModel): Int

    /** Returns 0 when Douyin is installed, -1 when it is not, 1 when a precondition fails. */
    fun isDouYinInstall(activity: Activity): Int
}
