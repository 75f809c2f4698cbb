// Stand-in for the Douyin open SDK (the maker's, not served): where the SDK logs.
package com.bytedance.sdk.open.aweme.core;

public interface OpenLogService {
    void d(String tag, String content);

    void i(String tag, String content);

    void w(String tag, String content);

    void e(String tag, String content);
}
