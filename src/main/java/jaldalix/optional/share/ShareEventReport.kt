/*
 * Fills the request event when a share starts and the result event when Douyin answers. The
 * request event's result is an integer code. The result event's result is a status word, sent
 * together with the reply's code and message. Both events start from the same parameters: share
 * type by item type, object type by content type, and the manager's client key.
 */
package jaldalix.optional.share

import com.bytedance.ttgame.tob.common.host.base.api.core.ICoreDataService
import com.bytedance.ttgame.tob.framework.service.common.ServiceManager
import com.bytedance.ttgame.tob.optional.share.api.TTShareItemType
import com.bytedance.ttgame.tob.optional.share.api.TTShareModel
import org.json.JSONObject

/** Sends the share events of one share model through the host's sendLog. */
class ShareEventReport(val shareConfig: TTShareModel) {

    fun report(code: Int) {
        ServiceManager.getService(ICoreDataService::class.java)
            .sendLog(false, ShareConstants.SHARE_REQUEST, params(code))
    }

    fun reportShareResult(status: String, code: Int, message: String?) {
        val params = params(status)
            .put(ShareConstants.FAIL_STATUS_KEY, code)
            .put(ShareConstants.REASON_KEY, message)
        ServiceManager.getService(ICoreDataService::class.java)
            .sendLog(false, ShareConstants.SHARE_RESULT, params)
    }

    /**
     * org.json drops a key whose value is null, so a null content type, client key or reason
     * leaves that field out of the event.
     */
    private fun params(result: Any): JSONObject = JSONObject()
        .put(ShareConstants.RESULT_KEY, result)
        .put(ShareConstants.SHARE_TYPE_KEY, when (shareConfig.itemType) {
            TTShareItemType.DY -> ShareConstants.DOUYIN
            TTShareItemType.DY_IM -> ShareConstants.DOUYIN_IM
            TTShareItemType.DY_CAPTURE -> ShareConstants.DOUYIN_CAPTURE
        })
        .put(ShareConstants.SHARE_OBJECT_TYPE_KEY, ShareConstants.toContentTypeString(shareConfig.contentType))
        .put(ShareConstants.CLIENT_KEY, DouyinShareManager.instance.dyKey)
}
