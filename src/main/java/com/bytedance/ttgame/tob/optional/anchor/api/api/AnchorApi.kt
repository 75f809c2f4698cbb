/*
 * Posts the anchor-info request to the game server with HttpURLConnection, starting a new thread
 * for each call, and hands back a LiveData that receives one Response from that thread. All
 * callers share the single instance from api() and the address held in the companion, which the
 * host sets before any request. A null address makes URL throw, and that exception ends in a
 * failed Response like any other.
 */
package com.bytedance.ttgame.tob.optional.anchor.api.api

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlin.concurrent.thread

class AnchorApi private constructor() {

    class Response(val isSuccessful: Boolean, val body: String?, val errorMessage: String?)

    /** Posts both values to the game server off the main thread; the LiveData then holds its answer. */
    fun requestAnchorInfo(appCloudId: String, gameExtra: String): LiveData<Response> {
        val liveData = MutableLiveData<Response>()
        thread {
            liveData.postValue(try {
                val connection = URL(anchorInfoUrl).openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.outputStream.use {
                    // The body is form-encoded in UTF-8: a cloud id of cloud 1 and an extra of
                    // {"level":3} go as app_cloud_id=cloud+1&game_extra=%7B%22level%22%3A3%7D.
                    it.write(("app_cloud_id=" + URLEncoder.encode(appCloudId, "UTF-8") +
                            "&game_extra=" + URLEncoder.encode(gameExtra, "UTF-8")).toByteArray())
                }
                if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                    Response(true, connection.inputStream.bufferedReader().use { it.readText() }, null)
                } else {
                    // Any status other than 200 fails. The message is the server's error body, or
                    // the status line text when there is no error body.
                    Response(false, null, connection.errorStream?.bufferedReader()?.use { it.readText() }
                        ?: connection.responseMessage)
                }
            } catch (e: Exception) {
                Response(false, null, e.toString())
            })
        }
        return liveData
    }

    companion object {

        /** The game server's anchor-info address, set by the host. */
        @JvmStatic
        var anchorInfoUrl: String? = null

        private val api = AnchorApi()

        @JvmStatic
        fun api(): AnchorApi = api
    }
}
