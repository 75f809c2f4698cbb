// Stand-in for the Douyin open SDK (the maker's, not served): open Douyin's shooting page.
package com.bytedance.sdk.open.douyin.model;

import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

public final class OpenRecord {
    public static class Request extends BaseReq {
        @Override
        public int getType() {
            return 7;
        }
    }

    public static class Response extends BaseResp {
        public static final int TYPE = 8;
        @Override
        public int getType() {
            return TYPE;
        }
    }
}
