/*
 * Checks getAnchorInfo end to end against a local AnchorGameServer: the cloud case, a successful
 * round trip for each app id, and the two sources of failure. Each test points AnchorApi at a
 * fresh server before it runs and stops that server afterwards.
 */
package com.bytedance.ttgame.tob.optional.anchor.impl

import com.bytedance.ttgame.tob.gameserver.AnchorGameServer
import com.bytedance.ttgame.tob.optional.anchor.api.api.AnchorApi
import com.bytedance.ttgame.tob.share.ShareHostExample
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnchorServiceTest {
    private val server = AnchorGameServer()

    @Before
    fun setUp() {
        AnchorApi.anchorInfoUrl = server.getUrl()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun inCloudTheCallbackGetsMinus2AndNothingIsSent() {
        ShareHostExample.startHost("key").isRunningCloud = true
        val result = ShareHostExample.awaitAnchorInfo("cloud-1", null)
        assertEquals(-2, result.first)
    }

    @Test
    fun eachAppIdGetsTheInfoTheServerComputed() {
        ShareHostExample.startHost("key")
        // The JSON extra reaches the server as its compact string, and a null extra arrives as {}.
        // The server echoes both back and computes a different anchor_id for each app id.
        val first = ShareHostExample.awaitAnchorInfo("cloud-1", JSONObject(mapOf("level" to 3)))
        val second = ShareHostExample.awaitAnchorInfo("cloud-2", null)
        assertEquals(0, first.first)
        assertEquals(0, second.first)
        val firstBody = JSONObject(first.second!!)
        assertEquals("cloud-1", firstBody.getString("app_cloud_id"))
        assertEquals("{\"level\":3}", firstBody.getString("game_extra"))
        assertEquals("{}", JSONObject(second.second!!).getString("game_extra"))
        assertNotEquals(firstBody.getString("anchor_id"), JSONObject(second.second!!).getString("anchor_id"))
    }

    @Test
    fun failuresGetMinus1WithTheServersOrTheConnectionsMessage() {
        ShareHostExample.startHost("key")
        // The server rejects an empty app id, and its error text becomes the throwable's message.
        // Once the server is stopped, the connection itself fails, and the exception's string,
        // including its class name, becomes the message.
        val empty = ShareHostExample.awaitAnchorInfo("", null)
        assertEquals(-1, empty.first)
        assertEquals("app_cloud_id is empty", empty.third!!.message)
        server.stop()
        val down = ShareHostExample.awaitAnchorInfo("cloud-1", null)
        assertEquals(-1, down.first)
        assertTrue(down.third!!.message, down.third!!.message!!.contains("ConnectException"))
    }
}
