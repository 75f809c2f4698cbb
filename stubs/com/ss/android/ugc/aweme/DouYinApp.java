// Stand-in for the Douyin app: answers a request Intent from the open SDK with the reply Intent of
// its type, carrying the result that the caller chooses.
package com.ss.android.ugc.aweme;

import android.content.Intent;

import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

public final class DouYinApp {
    private DouYinApp() {
    }

    public static Intent reply(Intent request, int errorCode, int subErrorCode, String errorMsg) {
        return new Intent()
                .putExtra(DouYinOpenApi.EXTRA_TYPE, request.getIntExtra(DouYinOpenApi.EXTRA_TYPE, 0) + 1)
                .putExtra(DouYinOpenApi.EXTRA_ERROR_CODE, errorCode)
                .putExtra(DouYinOpenApi.EXTRA_SUB_ERROR_CODE, subErrorCode)
                .putExtra(DouYinOpenApi.EXTRA_ERROR_MSG, errorMsg);
    }
}
