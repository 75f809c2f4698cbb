/*
 * Drives IShareService from a Robolectric activity, reading the intent it starts in place of
 * Douyin and the events logged in HostCoreDataService. The tests cover the refusal codes, how item
 * type and content type shape the intent, the host values that are sent, the install check,
 * replies that arrive through the plug-in activity, and the two ShareConstants tables.
 */
package com.bytedance.ttgame.tob.optional.share.impl

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import com.bytedance.ttgame.tob.common.host.base.api.applog.HostAppLogService
import com.bytedance.ttgame.tob.common.host.base.api.applog.IAppLogService
import com.bytedance.ttgame.tob.common.host.base.api.core.HostCoreDataService
import com.bytedance.ttgame.tob.common.host.framework.util.HashUtil
import com.bytedance.ttgame.tob.framework.service.common.ServiceManager
import com.bytedance.ttgame.tob.optional.share.api.IShareService
import com.bytedance.ttgame.tob.optional.share.api.TTShareContentType
import com.bytedance.ttgame.tob.optional.share.api.TTShareItemType
import com.bytedance.ttgame.tob.optional.share.api.TTShareModel
import com.bytedance.ttgame.tob.optional.share.api.TTShareResult
import com.bytedance.ttgame.tob.share.ShareHostExample
import com.ss.android.ugc.aweme.DouYinApp
import jaldalix.optional.share.ShareConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ShareServiceTest {
    /**
     * One activity and one result list serve every share in a test, so results pile up and the
     * checks read the last entry.
     */
    private val game = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val results = mutableListOf<TTShareResult>()

    /**
     * Gives every model a link, an image and a video, so a test can see which of them the content
     * type lets through. It asserts that the share returns 0 exactly when an activity was started
     * and 1 otherwise.
     */
    private fun share(core: HostCoreDataService, itemType: TTShareItemType, contentType: TTShareContentType): Intent? {
        val model = TTShareModel(itemType, contentType) { results.add(it) }
        model.link = "https://example.com/game"
        model.imagePaths = arrayListOf("/sdcard/a.png")
        model.videoPaths = arrayListOf("/sdcard/b.mp4")
        val code = ServiceManager.getService(IShareService::class.java).share(game, model)
        val started = shadowOf(game).nextStartedActivity
        assertEquals(if (started == null) 1 else 0, code)
        return started
    }

    private fun lastEvent(core: HostCoreDataService) = core.events.last().second!!

    @Test
    fun shareRefusesWhenSwitchOffInCloudOrWithoutDyKey() {
        // With the switch off, the request event logs result 1; in the cloud it logs 8 and shows a
        // toast; with an empty key it logs 7. The callback gets -101, -102 and -100 in that order,
        // and no activity is started in any of the three cases.
        var core = ShareHostExample.startHost("key").apply { shareSwitch = false }
        assertNull(share(core, TTShareItemType.DY, TTShareContentType.H5))
        assertEquals(1, lastEvent(core).getInt(ShareConstants.RESULT_KEY))

        core = ShareHostExample.startHost("key").apply { isRunningCloud = true }
        assertNull(share(core, TTShareItemType.DY, TTShareContentType.H5))
        assertEquals(8, lastEvent(core).getInt(ShareConstants.RESULT_KEY))
        assertEquals("分享不支持云游环境", ShadowToast.getTextOfLatestToast())

        core = ShareHostExample.startHost("")
        assertNull(share(core, TTShareItemType.DY, TTShareContentType.H5))
        assertEquals(7, lastEvent(core).getInt(ShareConstants.RESULT_KEY))
        assertEquals(listOf(-101, -102, -100), results.map { it.code })
    }

    @Test
    fun eachItemTypeStartsDouyinWithItsRequestAndContent() {
        val core = ShareHostExample.startHost("key")
        // DY with H5 gives request type 3 with the link and no images. DY_IM with IMAGE gives type
        // 5 with the images and no link. DY_CAPTURE with IMAGE_VIDEO gives type 7 with the videos
        // and the content type mixed. Each share logs result 0, and no callback fires because no
        // reply comes back.
        val link = share(core, TTShareItemType.DY, TTShareContentType.H5)!!
        assertEquals("com.ss.android.ugc.aweme", link.`package`)
        assertEquals(3, link.getIntExtra("type", 0))
        assertEquals("https://example.com/game", link.getStringExtra("link"))
        assertNull(link.getStringArrayListExtra("image_paths"))
        assertEquals("link", link.getStringExtra("content_type"))
        assertEquals(0, lastEvent(core).getInt(ShareConstants.RESULT_KEY))
        assertEquals("douyin", lastEvent(core).getString(ShareConstants.SHARE_TYPE_KEY))

        val images = share(core, TTShareItemType.DY_IM, TTShareContentType.IMAGE)!!
        assertEquals(5, images.getIntExtra("type", 0))
        assertEquals(listOf("/sdcard/a.png"), images.getStringArrayListExtra("image_paths"))
        assertNull(images.getStringExtra("link"))
        assertEquals("douyin_im", lastEvent(core).getString(ShareConstants.SHARE_TYPE_KEY))

        val mixed = share(core, TTShareItemType.DY_CAPTURE, TTShareContentType.IMAGE_VIDEO)!!
        assertEquals(7, mixed.getIntExtra("type", 0))
        assertEquals(listOf("/sdcard/b.mp4"), mixed.getStringArrayListExtra("video_paths"))
        assertEquals("mixed", lastEvent(core).getString(ShareConstants.SHARE_OBJECT_TYPE_KEY))
        assertTrue(results.isEmpty())
    }

    @Test
    fun requestCarriesHostInfoAndOpenOptionsWithoutEmptyValues() {
        val core = ShareHostExample.startHost("key")
        val appLog = ServiceManager.getService(IAppLogService::class.java) as HostAppLogService
        // With the install id blank, the expected open_options keys are only device id, version
        // name and version code. The device_id extra is a hash of the raw id 7301 that the options
        // carry, and the version values follow the 2.5.0 and 25000 set in startHost.
        appLog.iid = ""
        val request = share(core, TTShareItemType.DY, TTShareContentType.H5)!!
        assertEquals(HashUtil.longHashCode("7301").toString(), request.getStringExtra("device_id"))
        assertEquals("3176", request.getStringExtra("app_id"))
        assertEquals("osdk", request.getStringExtra("channel"))
        assertEquals("2.5.0", request.getStringExtra("version_name"))
        assertEquals("25000", request.getStringExtra("version_code"))
        assertEquals("25000", request.getStringExtra("update_version_code"))
        val options = request.getBundleExtra("open_options")!!
        assertEquals(setOf("device_id", "version_name", "version_code"), options.keySet())
        assertEquals("7301", options.getString("device_id"))
    }

    @Test
    fun isDouYinInstallChecksPreconditionsThenThePackage() {
        val core = ShareHostExample.startHost("key").apply { shareSwitch = false }
        val service = ServiceManager.getService(IShareService::class.java)
        // The preconditions are checked before the package lookup: with the switch off the result
        // is 1 even without Douyin, then -1 until the package is installed, then 0.
        assertEquals(1, service.isDouYinInstall(game))
        core.shareSwitch = true
        assertEquals(-1, service.isDouYinInstall(game))
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .installPackage(PackageInfo().apply { packageName = "com.ss.android.ugc.aweme" })
        assertEquals(0, service.isDouYinInstall(game))
    }

    @Test
    fun douyinReplyOfEachTypeReachesTheCallbackAndTheReport() {
        val core = ShareHostExample.startHost("key")
        // Each row holds the item type, the reply's error code, the expected callback result and
        // the logged status. -2 means cancel for DY but fail for DY_IM. Only DY's result keeps the
        // reply's sub code 7; the other two carry the error code as their sub code.
        val cases = listOf(
            Triple(TTShareItemType.DY, -2, TTShareResult(-2, 7, "msg") to "cancel"),
            Triple(TTShareItemType.DY_IM, -2, TTShareResult(-1, -2, "msg") to "fail"),
            Triple(TTShareItemType.DY_CAPTURE, 20000, TTShareResult(0, 20000, "msg") to "success"))
        for ((itemType, errorCode, expected) in cases) {
            val request = share(core, itemType, TTShareContentType.VIDEO)!!
            val entry = ShareHostExample.startPluginActivity(DouYinApp.reply(request, errorCode, 7, "msg"))
            assertTrue(entry.isFinishing)
            assertEquals(expected.first, results.last())
            val event = lastEvent(core)
            assertEquals(ShareConstants.SHARE_RESULT, core.events.last().first)
            assertEquals(expected.second, event.getString(ShareConstants.RESULT_KEY))
            assertEquals(errorCode, event.getInt(ShareConstants.FAIL_STATUS_KEY))
        }
        val eventCount = core.events.size
        // An entry intent that is not a reply still finishes the activity, but it adds no result
        // and no event.
        assertTrue(ShareHostExample.startPluginActivity(Intent()).isFinishing)
        assertEquals(3, results.size)
        assertEquals(eventCount, core.events.size)
    }

    @Test
    fun toShareStatusFollowsEachItemTypesCodeTable() {
        // Each item type has its own table: 0 and 20000 both mean success for DY_IM, 20000 means
        // fail for DY, and a null item type gives fail for 0.
        val table = mapOf(
            TTShareItemType.DY to listOf(0 to "success", -2 to "cancel", 20000 to "fail", 20004 to "fail"),
            TTShareItemType.DY_IM to listOf(20000 to "success", 0 to "success", 20004 to "cancel", 20013 to "cancel", -2 to "fail"),
            TTShareItemType.DY_CAPTURE to listOf(20013 to "cancel"))
        for ((itemType, rows) in table) {
            for ((code, status) in rows) {
                assertEquals("$itemType $code", status, ShareConstants.toShareStatus(code, itemType))
            }
        }
        assertEquals("fail", ShareConstants.toShareStatus(0, null))
    }

    @Test
    fun toContentTypeStringNamesEachContentType() {
        // The names follow declaration order, so H5 gives link, VIDEO gives video, IMAGE gives
        // image and IMAGE_VIDEO gives mixed; null gives null.
        assertEquals(listOf("link", "video", "image", "mixed"), TTShareContentType.values().map { ShareConstants.toContentTypeString(it) })
        assertNull(ShareConstants.toContentTypeString(null))
    }
}
