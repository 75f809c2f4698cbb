/*
 * Receives the share outcome; because it is a fun interface, a lambda can implement it.
 */
package com.bytedance.ttgame.tob.optional.share.api.callback

import com.bytedance.ttgame.tob.optional.share.api.TTShareResult

fun interface TTShareEventCallback {
    fun onShareResultEvent(result: TTShareResult)
}
