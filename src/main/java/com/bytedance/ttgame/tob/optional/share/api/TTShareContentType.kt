/*
 * Lists the kinds of content a share carries; the kind decides which model fields are sent.
 */
package com.bytedance.ttgame.tob.optional.share.api

enum class TTShareContentType {
    /** A link. */
    H5,
    VIDEO,
    IMAGE,

    /** Images and videos together. */
    IMAGE_VIDEO
}
