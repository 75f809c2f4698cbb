/*
 * Holds one share: the target, the content kind and the callback are fixed at construction, and
 * the content fields can be set afterwards, though only those the content type uses are sent.
 */
package com.bytedance.ttgame.tob.optional.share.api

import com.bytedance.ttgame.tob.optional.share.api.callback.TTShareEventCallback

class TTShareModel(
    val itemType: TTShareItemType,
    val contentType: TTShareContentType?,
    val eventCallBack: TTShareEventCallback
) {
    var title: String? = null
    var description: String? = null
    var link: String? = null
    var imagePaths: ArrayList<String>? = null
    var videoPaths: ArrayList<String>? = null
}
