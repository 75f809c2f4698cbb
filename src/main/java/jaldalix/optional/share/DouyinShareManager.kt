/*
 * Turns a TTShareModel into a Douyin open SDK request and keeps the share state for the whole
 * process. init must run before any share so that the client key is read from the manifest.
 * startShare then builds a fresh SDK config and API from that key, picks the request class by item
 * type, fills it through withContent, and logs a request event through the report it keeps for the
 * reply.
 */
package jaldalix.optional.share

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import com.bytedance.sdk.open.aweme.common.model.BaseReq
import com.bytedance.sdk.open.aweme.share.Share
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import com.bytedance.sdk.open.douyin.ShareToContact
import com.bytedance.sdk.open.douyin.model.OpenRecord
import com.bytedance.ttgame.tob.common.host.framework.alog.ALogger
import com.bytedance.ttgame.tob.optional.share.api.TTShareContentType
import com.bytedance.ttgame.tob.optional.share.api.TTShareItemType
import com.bytedance.ttgame.tob.optional.share.api.TTShareModel

object DouyinShareManager {

    private const val TAG = "DouyinShareManager"

    /**
     * Returns the object itself, for callers that reach the manager through instance.
     */
    val instance: DouyinShareManager
        get() = this

    /** The client key that the host app gives as manifest meta-data dy_key. */
    var dyKey: String? = null
        private set

    /** The report of the last share started, read back when Douyin replies. */
    var eventReport: ShareEventReport? = null
        private set

    /**
     * A missing meta-data bundle or a missing key leaves dyKey null, which isDyKeyEmpty treats the
     * same as an empty key.
     */
    fun init(context: Context) {
        dyKey = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("dy_key")
    }

    fun isDyKeyEmpty(): Boolean = dyKey.isNullOrEmpty()

    fun startShare(activity: Activity, report: ShareEventReport) {
        // Replaces any earlier report before the request goes out, so a reply is read against the
        // latest share started.
        eventReport = report
        // A null key throws here, so init must have found a key before this runs.
        DouYinOpenApiFactory.init(LightDouYinOpenSDKConfigGen.createSdkConfig(activity, dyKey!!))
        val api = DouYinOpenApiFactory.create(activity)
        val model = report.shareConfig
        val sent = when (model.itemType) {
            TTShareItemType.DY -> api.share(withContent(Share.Request(), model))
            TTShareItemType.DY_IM -> api.shareToContacts(withContent(ShareToContact.Request(), model))
            TTShareItemType.DY_CAPTURE -> api.openRecordPage(withContent(OpenRecord.Request(), model))
        }
        ALogger.i(TAG, "startShare ${model.itemType} sent: $sent")
        report.report(ShareConstants.RESULT_CODE_0)
    }

    fun isDouYinInstalled(activity: Activity): Boolean = DouYinOpenApiFactory.create(activity).isAppInstalled

    /**
     * Title and description are always copied; the other fields are copied only when the content
     * type uses them. For example, an IMAGE model that also has a link and video paths sends just
     * its image paths, and a null content type sends none of the three.
     */
    private fun <T : BaseReq> withContent(request: T, model: TTShareModel): T {
        val type = model.contentType
        request.contentType = ShareConstants.toContentTypeString(type)
        request.title = model.title
        request.description = model.description
        if (type == TTShareContentType.H5) {
            request.link = model.link
        }
        if (type == TTShareContentType.IMAGE || type == TTShareContentType.IMAGE_VIDEO) {
            request.imagePaths = model.imagePaths
        }
        if (type == TTShareContentType.VIDEO || type == TTShareContentType.IMAGE_VIDEO) {
            request.videoPaths = model.videoPaths
        }
        return request
    }
}
