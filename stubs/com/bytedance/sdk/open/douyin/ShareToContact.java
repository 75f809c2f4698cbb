// Stand-in for the Douyin open SDK (the maker's, not served): send to a Douyin contact.
package com.bytedance.sdk.open.douyin;

import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

public final class ShareToContact {
    public static class Request extends BaseReq {
        @Override
        public int getType() {
            return 5;
        }
    }

    public static class Response extends BaseResp {
        public static final int TYPE = 6;
        @Override
        public int getType() {
            return TYPE;
        }
    }
}
