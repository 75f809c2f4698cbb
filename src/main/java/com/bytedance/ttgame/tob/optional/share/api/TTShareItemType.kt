/*
 * Lists where a share goes; each value selects a different Douyin request class.
 */
package com.bytedance.ttgame.tob.optional.share.api

enum class TTShareItemType {
    /** Publish to Douyin. */
    DY,

    /** Send to a Douyin contact. */
    DY_IM,

    /** Open Douyin's shooting page. */
    DY_CAPTURE
}
