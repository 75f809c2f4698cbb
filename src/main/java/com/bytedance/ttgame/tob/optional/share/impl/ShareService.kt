/*
 * Gates sharing to Douyin behind host-side checks before handing off to DouyinShareManager, and
 * answers whether sharing to Douyin is available. Both share and isDouYinInstall run the same
 * checks in the same order: the host share switch, the cloud-game environment, then an empty dy
 * key, and each refusal returns 1. Only share reports each refusal, through ShareEventReport and
 * through the model's event callback with a negative code. onPrepare initialises the shared
 * manager instance that the later calls use.
 */
package com.bytedance.ttgame.tob.optional.share.impl

import android.app.Activity
import android.content.Context
import com.bytedance.ttgame.tob.common.host.base.api.core.ICoreDataService
import com.bytedance.ttgame.tob.common.host.base.api.service.AbsOptionalService
import com.bytedance.ttgame.tob.common.host.framework.alog.ALogger
import com.bytedance.ttgame.tob.common.host.framework.util.CustomToast
import com.bytedance.ttgame.tob.framework.service.common.ServiceManager
import com.bytedance.ttgame.tob.optional.share.api.IShareService
import com.bytedance.ttgame.tob.optional.share.api.TTShareModel
import com.bytedance.ttgame.tob.optional.share.api.TTShareResult
import jaldalix.optional.share.DouyinShareManager
import jaldalix.optional.share.ShareConstants
import jaldalix.optional.share.ShareEventReport
import jaldalix.plugin.share.R

class ShareService : AbsOptionalService(), IShareService {


    override fun onPrepare(context: Context) {
        DouyinShareManager.instance.init(context)
    }

    /**
     * Returns 1 when sharing is refused and 0 once the share is handed to the manager, so 0 only
     * means the share was started, not that it succeeded.
     */
    override fun share(activity: Activity, shareModel: TTShareModel): Int {
        ALogger.i(TAG, "share $activity $shareModel")
        // Built before the checks so that each refusal path can report its own result code against
        // this model.
        val shareEventReport = ShareEventReport(shareModel)

        // Share capability is controlled by the host's share switch
        if (!ServiceManager.getService(ICoreDataService::class.java).shareSwitch) {
            ALogger.e(TAG, "share switch off")

            shareEventReport.report(ShareConstants.RESULT_CODE_1)
            shareModel.eventCallBack
                .onShareResultEvent(
                    TTShareResult(
                        -101,
                        -101,
                        "分享功能不可用"
                    )
                )
            return 1
        }

        // isRunningCloud falls back to false if the host call throws, so on such a host this check
        // lets the share go on instead of failing it.
        if (isRunningCloud()) {
            ALogger.e(TAG, "share in cloud game, not support cloud game")
            shareEventReport.report(ShareConstants.RESULT_CODE_8)
            CustomToast.showToast(
                ServiceManager.getService(
                    ICoreDataService::class.java
                ).appContext,
                R.string.osdk_string_share_not_support_cloud_game
            )

            shareModel.eventCallBack
                .onShareResultEvent(
                    TTShareResult(
                        -102,
                        -102,
                        "分享不支持云游环境"
                    )
                )
            return 1
        }

        if (DouyinShareManager.instance.isDyKeyEmpty()) {
            ALogger.e(TAG, "share dy_key is empty")
            shareEventReport.report(ShareConstants.RESULT_CODE_7)
            shareModel.eventCallBack
                .onShareResultEvent(
                    TTShareResult(
                        -100,
                        -100,
                        "缺少分享配置dy_key"
                    )
                )
            return 1
        }

        // Reaching this line means all three checks passed; the same report object is handed on
        // for the manager to use.
        DouyinShareManager.instance.startShare(activity, shareEventReport)

        return 0

    }

    /**
     * Returns 1 when sharing is unavailable for the same reasons as share, -1 when those checks
     * pass but Douyin is not installed, and 0 when it is installed. Unlike share, it reports no
     * event and shows no toast.
     */
    override fun isDouYinInstall(activity: Activity): Int {
        ALogger.i(TAG, "isDouYinInstall $activity")

        // Share capability is controlled by the host's share switch
        if (!ServiceManager.getService(ICoreDataService::class.java).shareSwitch) {
            ALogger.e(TAG, "share switch off")
            return 1
        }

        if (isRunningCloud()) {
            ALogger.e(TAG, "isDouYinInstall in cloud game, not support cloud game")
            return 1
        }

        if (DouyinShareManager.instance.isDyKeyEmpty()) {
            ALogger.e(TAG, "share dy_key is empty")
            return 1
        }

        if(!DouyinShareManager.instance.isDouYinInstalled(activity)){
            return -1
        }

        return 0

    }


    /**
     * Catches any Throwable from the host lookup, so a host without this property counts as not
     * running in cloud instead of crashing the caller.
     */
    private fun isRunningCloud(): Boolean {
        return try {
            ServiceManager.getService(ICoreDataService::class.java).isRunningCloud
        } catch (e: Throwable) {
            ALogger.w(TAG, "当前宿主中没有 isRunningCloud 方法，返回默认值 false")
            false
        }
    }

    companion object {

        private const val TAG = "ShareService"

    }
}
