/*
 * Checks the plug-in's start-up wiring. The Robolectric application must be PluginApplication, and
 * the host's stub must list only DouYinEntryActivity. Registering the module must create both
 * services and read the client key. A redirect set on ShareConstants must take over a method it
 * claims to support.
 */
package com.bytedance.ttgame.tob.share

import com.bytedance.ttgame.tob.framework.service.common.ServiceManager
import com.bytedance.ttgame.tob.optional.anchor.api.IAnchorService
import com.bytedance.ttgame.tob.optional.anchor.impl.AnchorService
import com.bytedance.ttgame.tob.optional.share.api.IShareService
import com.bytedance.ttgame.tob.optional.share.api.TTShareContentType
import com.bytedance.ttgame.tob.optional.share.impl.ShareService
import com.bytedance.ttgame.tob.optional.share.impl.callback.DouYinEntryActivity
import com.meituan.robust.ChangeQuickRedirect
import com.volcengine.zeus.transform.ZeusTransformUtils
import jaldalix.optional.share.DouyinShareManager
import jaldalix.optional.share.ShareConstants
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PluginStartTest {

    @Test
    fun pluginApplicationStartsAndRegistersItsActivityStub() {
        assertTrue(RuntimeEnvironment.getApplication() is PluginApplication)
        assertArrayEquals(arrayOf(DouYinEntryActivity::class.java.name), ZeusTransformUtils.getActivitiesOfStub(ShareHostExample.STUB))
    }

    @Test
    fun moduleRegisterCreatesBothServicesAndPreparesThem() {
        // startHost writes key_1 into the manifest meta-data, so finding it in the manager shows
        // that registration read the key from there.
        ShareHostExample.startHost("key_1")
        assertTrue(ServiceManager.getService(IShareService::class.java) is ShareService)
        assertTrue(ServiceManager.getService(IAnchorService::class.java) is AnchorService)
        assertEquals("key_1", DouyinShareManager.instance.dyKey)
    }

    @Test
    fun hotfixRedirectAnswersForTheMethodItSupports() {
        // The redirect supports one method id only and answers with patched followed by its first
        // argument. So when toContentTypeString defers to it, VIDEO comes back as patched VIDEO
        // instead of video.
        ShareConstants.changeQuickRedirect = object : ChangeQuickRedirect {
            override fun isSupport(methodId: String, params: Array<Any?>) = methodId == "71b9dca3507d6a2c179cea0337b322b7"
            override fun accessDispatch(methodId: String, params: Array<Any?>) = "patched ${params[0]}"
        }
        try {
            assertEquals("patched VIDEO", ShareConstants.toContentTypeString(TTShareContentType.VIDEO))
        } finally {
            ShareConstants.changeQuickRedirect = null
        }
    }
}
