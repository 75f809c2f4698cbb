/*
 * Builds the Douyin open SDK configuration used for sharing. The builder sends SDK events through
 * the host's sendLog, takes host details from LightHostInfoService and routes its logs to
 * LightOpenLogService. Extra open options come from the app log service's common parameters. A
 * ticket-guard option is switched on only when the builder class exposes it.
 */
package jaldalix.optional.share

import android.app.Activity
import android.net.Uri
import com.bytedance.sdk.open.aweme.init.DouYinOpenSDKConfig
import com.bytedance.ttgame.tob.common.host.base.api.applog.IAppLogService
import com.bytedance.ttgame.tob.common.host.base.api.core.ICoreDataService
import com.bytedance.ttgame.tob.common.host.framework.alog.ALogger
import com.bytedance.ttgame.tob.framework.service.common.ServiceManager
import java.lang.reflect.Method
import org.json.JSONObject

object LightDouYinOpenSDKConfigGen {

    private const val TAG = "LightDouYinOpenSDKConfigGen"

    fun createSdkConfig(activity: Activity, clientKey: String): DouYinOpenSDKConfig {
        val builder = DouYinOpenSDKConfig.Builder()
                .context(activity)
                .clientKey(clientKey)
                .eventService { event, jsonObject: JSONObject? ->
                    ServiceManager.getService(ICoreDataService::class.java).sendLog(false, event, jsonObject)
                }
                .hostInfoService(LightHostInfoService(activity))
                .logService(LightOpenLogService())
                .openOptionService {
                    buildOpenOptions()
                }
                .useClientTicket(true)

        // Looked up by name, as the builder may not declare this method
        try {
            val method: Method? = DouYinOpenSDKConfig.Builder::class.java.methods.find {
                it.name == "enableDefaultTicketGuard"
            }

            // A null method means the builder lacks it, so invoke is skipped and the config still
            // builds. An invoke failure is only logged and does not stop build.
            method?.invoke(builder, true)
            ALogger.i(TAG, "enableDefaultTicketGuard finish")
        } catch (e: Exception) {
            ALogger.e(TAG, "enableDefaultTicketGuard:", e)
        }

        return builder.build()
    }


    /**
     * Appends the common parameters to a fixed base URL, then reads them back out of the query
     * string into a map, dropping empty values; for example, a query a=1&b= yields {a=1}. Any
     * exception while parsing returns null, but a failure in addCommonParams is outside the try
     * and propagates.
     */
    private fun buildOpenOptions(): HashMap<String, String>? {
        val urlWithParams = ServiceManager.getService(IAppLogService::class.java).addCommonParams("https://open.douyin.com", false)
        return try {
            val map = HashMap<String, String>()
            val uri: Uri = Uri.parse(urlWithParams)
            uri.queryParameterNames.forEach {
                val value = uri.getQueryParameter(it)
                if (!value.isNullOrEmpty()) {
                    map[it] = value
                }
            }
            map
        } catch (e: Exception) {
            ALogger.e(TAG, "OpenOptionService error: ${e.message}")
            null
        }
    }

}
