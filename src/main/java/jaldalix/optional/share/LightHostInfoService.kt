/*
 * Supplies the Douyin open SDK with host details read from the activity and the host services.
 * These include a hashed device id, a channel chosen by whether the app is a local test, the app
 * name, and the host version as a version name and codes.
 */
package jaldalix.optional.share

import android.app.Activity
import android.util.SparseArray
import com.bytedance.sdk.open.aweme.core.OpenHostInfoService
import com.bytedance.ttgame.tob.common.host.base.api.applog.IAppLogService
import com.bytedance.ttgame.tob.common.host.base.api.core.ICoreDataService
import com.bytedance.ttgame.tob.common.host.framework.util.AppInfoUtil
import com.bytedance.ttgame.tob.common.host.framework.util.HashUtil
import com.bytedance.ttgame.tob.framework.service.common.ServiceManager

class LightHostInfoService(private val activity: Activity) : OpenHostInfoService {

    override fun getDeviceId(): String {
        val did = ServiceManager.getService(IAppLogService::class.java).did
        // The raw device id is not passed on; only its long hash is returned, as decimal text.
        return HashUtil.longHashCode(did).toString()
    }

    override fun getChannel(): String {
        return if (AppInfoUtil.isLocalTest(activity)) {
            "local_test"
        } else {
            "osdk"
        }
    }

    override fun getAppId(): String {
        return "3176"
    }

    override fun getAppName(): String {
        return AppInfoUtil.getAppName(activity)
    }

    /**
     * Update version code and version code both return the second element of hostVersion, whose
     * first element serves as the version name.
     */
    override fun getUpdateVersionCode(): String {
        return ServiceManager.getService(
                ICoreDataService::class.java).hostVersion.second.toString()
    }

    override fun getVersionCode(): String {
        return ServiceManager.getService(
                ICoreDataService::class.java).hostVersion.second.toString()
    }

    override fun getVersionName(): String {
        return ServiceManager.getService(
                ICoreDataService::class.java).hostVersion.first
    }

    override fun lC(): SparseArray<String>? {
        return null
    }

    // Install id from the app log service
    override fun lB(): String {
        return ServiceManager.getService(IAppLogService::class.java).iid
    }
}
