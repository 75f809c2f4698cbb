// Stand-in for the Douyin open SDK (the maker's, not served): starts the Douyin app with a request
// and turns its reply Intent into a response.
package com.bytedance.sdk.open.douyin.api;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.aweme.core.OpenHostInfoService;
import com.bytedance.sdk.open.aweme.init.DouYinOpenSDKConfig;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.ShareToContact;
import com.bytedance.sdk.open.douyin.model.OpenRecord;

import org.json.JSONObject;

import java.util.Collections;
import java.util.Map;

public class DouYinOpenApi {
    public static final String DOUYIN_PACKAGE = "com.ss.android.ugc.aweme";
    public static final String ACTION_REQUEST = "com.bytedance.sdk.open.action.REQUEST";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_ERROR_CODE = "error_code";
    public static final String EXTRA_SUB_ERROR_CODE = "sub_error_code";
    public static final String EXTRA_ERROR_MSG = "error_msg";
    private static final String TAG = "DouYinOpenApi";

    private final Activity activity;
    private final DouYinOpenSDKConfig config;

    public DouYinOpenApi(Activity activity, DouYinOpenSDKConfig config) {
        this.activity = activity;
        this.config = config;
    }

    public boolean share(Share.Request request) {
        return send(request);
    }

    public boolean shareToContacts(ShareToContact.Request request) {
        return send(request);
    }

    public boolean openRecordPage(OpenRecord.Request request) {
        return send(request);
    }

    public boolean isAppInstalled() {
        try {
            activity.getPackageManager().getPackageInfo(DOUYIN_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private boolean send(BaseReq request) {
        OpenHostInfoService host = config.hostInfoService;
        Intent intent = new Intent(ACTION_REQUEST).setPackage(DOUYIN_PACKAGE)
                .putExtra(EXTRA_TYPE, request.getType())
                .putExtra("caller_package", activity.getPackageName())
                .putExtra("client_key", config.clientKey)
                .putExtra("use_client_ticket", config.useClientTicket)
                .putExtra("content_type", request.contentType)
                .putExtra("title", request.title)
                .putExtra("description", request.description)
                .putExtra("link", request.link)
                .putStringArrayListExtra("image_paths", request.imagePaths)
                .putStringArrayListExtra("video_paths", request.videoPaths)
                .putExtra("device_id", host.getDeviceId())
                .putExtra("app_id", host.getAppId())
                .putExtra("app_name", host.getAppName())
                .putExtra("channel", host.getChannel())
                .putExtra("version_name", host.getVersionName())
                .putExtra("version_code", host.getVersionCode())
                .putExtra("update_version_code", host.getUpdateVersionCode())
                .putExtra("install_id", host.lB());
        Map<String, String> options = config.openOptionService.getOpenOptions();
        if (options != null) {
            Bundle bundle = new Bundle();
            for (Map.Entry<String, String> option : options.entrySet()) {
                bundle.putString(option.getKey(), option.getValue());
            }
            intent.putExtra("open_options", bundle);
        }
        config.logService.i(TAG, "request type " + request.getType() + " to " + DOUYIN_PACKAGE);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            config.logService.e(TAG, "no Douyin app: " + e.getMessage());
            return false;
        }
        config.eventService.onEvent("douyin_open_request", new JSONObject(Collections.singletonMap("type", request.getType())));
        return true;
    }

    public boolean handleIntent(Intent intent, IApiEventHandler handler) {
        BaseResp response;
        switch (intent == null ? -1 : intent.getIntExtra(EXTRA_TYPE, -1)) {
            case Share.Response.TYPE:
                Share.Response shareResponse = new Share.Response();
                shareResponse.subErrorCode = intent.getIntExtra(EXTRA_SUB_ERROR_CODE, 0);
                response = shareResponse;
                break;
            case ShareToContact.Response.TYPE:
                response = new ShareToContact.Response();
                break;
            case OpenRecord.Response.TYPE:
                response = new OpenRecord.Response();
                break;
            default:
                handler.onErrorIntent(intent);
                return false;
        }
        response.errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, 0);
        response.errorMsg = intent.getStringExtra(EXTRA_ERROR_MSG);
        handler.onResp(response);
        return true;
    }
}
