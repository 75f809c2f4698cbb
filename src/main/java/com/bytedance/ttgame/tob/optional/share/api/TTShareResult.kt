/*
 * Carries a share's outcome to the callback as a code, a sub code and a message.
 */
package com.bytedance.ttgame.tob.optional.share.api

data class TTShareResult(val code: Int, val subCode: Int, val message: String?)
