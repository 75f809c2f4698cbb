// Stand-in for the Douyin open SDK (the maker's, not served): the host values sent with a request.
package com.bytedance.sdk.open.aweme.core;

import android.util.SparseArray;

public interface OpenHostInfoService {
    String getDeviceId();

    String getChannel();

    String getAppId();

    String getAppName();

    String getUpdateVersionCode();

    String getVersionCode();

    String getVersionName();

    SparseArray<String> lC();

    /** The install id. */
    String lB();
}
