/*
 * Receives the anchor-info outcome; because it is a fun interface, a Kotlin lambda can implement
 * it.
 */
package com.bytedance.ttgame.tob.optional.anchor.api.callback

fun interface DYAnchorCallBack {
    /** code 0 with the anchor info as body; -1 when the request failed, -2 in cloud. */
    fun onResult(code: Int, body: String?, throwable: Throwable?)
}
