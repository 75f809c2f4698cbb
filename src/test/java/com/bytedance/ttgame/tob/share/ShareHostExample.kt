/*
 * Plays the game host for the plug-in under Robolectric. startHost must run first: it puts the
 * client key into the app's manifest meta-data, then registers the host's core-data and app-log
 * services, and then registers the plug-in module. run shows the whole flow: the install check, a
 * share whose reply comes back through the plug-in's entry activity, and an anchor-info request.
 * The other tests reuse the companion helpers.
 */
package com.bytedance.ttgame.tob.share

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Looper
import com.bytedance.ttgame.tob.common.host.base.api.applog.HostAppLogService
import com.bytedance.ttgame.tob.common.host.base.api.applog.IAppLogService
import com.bytedance.ttgame.tob.common.host.base.api.core.HostCoreDataService
import com.bytedance.ttgame.tob.common.host.base.api.core.ICoreDataService
import com.bytedance.ttgame.tob.framework.service.common.ModuleRegister__zeus_share_plugin
import com.bytedance.ttgame.tob.framework.service.common.ServiceManager
import com.bytedance.ttgame.tob.gameserver.AnchorGameServer
import com.bytedance.ttgame.tob.optional.anchor.api.IAnchorService
import com.bytedance.ttgame.tob.optional.anchor.api.api.AnchorApi
import com.bytedance.ttgame.tob.optional.share.api.IShareService
import com.bytedance.ttgame.tob.optional.share.api.TTShareContentType
import com.bytedance.ttgame.tob.optional.share.api.TTShareItemType
import com.bytedance.ttgame.tob.optional.share.api.TTShareModel
import com.ss.android.ugc.aweme.DouYinApp
import com.volcengine.zeus.transform.ZeusTransformUtils
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The game host's part, with Robolectric as the Android host: `mvn -B test -Dtest=ShareHostExample`. */
@RunWith(RobolectricTestRunner::class)
class ShareHostExample {

    @Test
    fun run() {
        val core = startHost("example_client_key")
        // Douyin counts as installed only once its package is in the shadow package manager;
        // without this line, isDouYinInstall prints -1.
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .installPackage(PackageInfo().apply { packageName = "com.ss.android.ugc.aweme" })
        val game = Robolectric.buildActivity(Activity::class.java).setup().get()
        val shareService = ServiceManager.getService(IShareService::class.java)
        println("isDouYinInstall: " + shareService.isDouYinInstall(game))

        val model = TTShareModel(TTShareItemType.DY, TTShareContentType.H5) { println("share result: $it") }
        model.title = "Come and play"
        model.link = "https://example.com/game"
        println("share: " + shareService.share(game, model))
        // The share never reaches a real Douyin app; the started intent is taken from the shadow
        // activity and turned into a reply with error code 0.
        val request = shadowOf(game).nextStartedActivity
        println("Douyin started with: " + request.extras)
        val entry = startPluginActivity(DouYinApp.reply(request, 0, 0, "shared"))
        println("entry activity finishing: " + entry.isFinishing)
        core.events.forEach { println("event: ${it.first} ${it.second}") }

        val server = AnchorGameServer()
        AnchorApi.anchorInfoUrl = server.getUrl()
        val anchor = awaitAnchorInfo("cloud-42", JSONObject(mapOf("room" to "7")))
        println("anchor info: code ${anchor.first} body ${anchor.second}")
        server.stop()
    }

    companion object {
        const val STUB = "com.bytedance.ttgame.tob.packer.share.StubActivity\$Activity"

        /** Sets the host values and hands the plug-in's module to ServiceManager. */
        fun startHost(dyKey: String?): HostCoreDataService {
            val app = RuntimeEnvironment.getApplication()
            // Writes straight into the shadow's package info so that the manager's
            // getApplicationInfo call reads this key; an empty dyKey makes shares refuse with
            // result 7.
            shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
                .applicationInfo!!.metaData = Bundle().apply { putString("dy_key", dyKey) }
            val core = HostCoreDataService(app).apply { hostVersion = Pair("2.5.0", 25000) }
            // These services are registered before the module so they are in place when it starts.
            // Calling startHost again replaces them with fresh ones, which is how the tests reset
            // state.
            ServiceManager.registerService(ICoreDataService::class.java, core)
            ServiceManager.registerService(IAppLogService::class.java, HostAppLogService().apply { did = "7301"; iid = "9902" })
            ServiceManager.registerModule(ModuleRegister__zeus_share_plugin(), app)
            return core
        }

        /** Starts the plug-in activity that the plug-in framework holds for the host's stub. */
        fun startPluginActivity(intent: Intent): Activity {
            // Looks up the first activity class that the plug-in framework maps to the host stub
            // and creates it with the given intent, as the host would when an intent for the stub
            // arrives.
            val name = ZeusTransformUtils.getActivitiesOfStub(STUB)[0]
            return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity::class.java), intent).create().get()
        }

        /** Calls getAnchorInfo and runs the main looper until the callback has its answer. */
        fun awaitAnchorInfo(appCloudId: String, gameExtra: JSONObject?): Triple<Int, String?, Throwable?> {
            var result: Triple<Int, String?, Throwable?>? = null
            ServiceManager.getService(IAnchorService::class.java)
                .getAnchorInfo(appCloudId, gameExtra) { code, body, throwable -> result = Triple(code, body, throwable) }
            val deadline = System.currentTimeMillis() + 10_000
            while (result == null && System.currentTimeMillis() < deadline) {
                Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idle()
            }
            return result!!
        }
    }
}
