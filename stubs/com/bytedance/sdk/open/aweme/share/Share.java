// Stand-in for the Douyin open SDK (the maker's, not served): publish to Douyin.
package com.bytedance.sdk.open.aweme.share;

import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

public final class Share {
    public static class Request extends BaseReq {
        @Override
        public int getType() {
            return 3;
        }
    }

    public static class Response extends BaseResp {
        public static final int TYPE = 4;
        public int subErrorCode;

        @Override
        public int getType() {
            return TYPE;
        }
    }
}
