// Stand-in for the Douyin open SDK (the maker's, not served): the Douyin app's reply.
package com.bytedance.sdk.open.aweme.common.model;

public abstract class BaseResp {
    public int errorCode;
    public String errorMsg;

    public abstract int getType();
}
