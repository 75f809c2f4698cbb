/*
 * Takes the intent carrying the result of a DouYin open API request, turns that result into a
 * TTShareResult for the event callback and a status report, then closes itself. onCreate builds
 * the API object and hands it the launching intent with this activity as the handler, whose
 * callbacks are onReq, onResp and onErrorIntent. onResp tells apart three response kinds: plain
 * share, share to contact and open record.
 */
package com.bytedance.ttgame.tob.optional.share.impl.callback;

import android.content.Intent;
import android.os.Bundle;

import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.ShareToContact;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.bytedance.sdk.open.douyin.model.OpenRecord;
import com.bytedance.ttgame.tob.common.host.framework.alog.ALogger;
import com.bytedance.ttgame.tob.optional.share.api.TTShareItemType;
import com.bytedance.ttgame.tob.optional.share.api.TTShareResult;
import com.bytedance.ttgame.tob.optional.share.api.callback.TTShareEventCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.volcengine.zeus.activity.GeneratePluginActivity;
import com.volcengine.zeus.transform.ZeusTransformUtils;

import jaldalix.optional.share.DouyinShareManager;
import jaldalix.optional.share.ShareConstants;
import jaldalix.optional.share.ShareEventReport;

/**
 * 抖音分享的返回
 */
public class DouYinEntryActivity extends GeneratePluginActivity implements IApiEventHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The contact and record branches treat this code as success: an errorCode equal to it reaches
     * the callback as result 0, any other code as -1.
     */
    private static final int CAPTURE_SUCCESS_CODE = 20000;
    DouYinOpenApi douYinOpenApi;

    /**
     * PluginApplication registers this activity under the same package string, and every context
     * wrap and cast in this class uses it too.
     */
    @Override
    public String getPluginPkgName() {
        return "jaldalix.plugin.share";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "78ac3bce2642d648335642d3cb636d49");
        if (proxyResult != null) {
            return;
        }
        super.onCreate(savedInstanceState);
        douYinOpenApi = DouYinOpenApiFactory.create(this);
        // With no API object the method returns early, so no handler callback runs.
        if (douYinOpenApi == null) {
            return;
        }
        douYinOpenApi.handleIntent(this.getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{baseReq}, this, changeQuickRedirect, false, "50875c58bc02bca12388738d3879346f");
        if (proxyResult != null) {
            return;
        }
        // Requests are only rewrapped into the plugin's context; nothing is reported and finish is
        // not called here.
        baseReq = (BaseReq) ZeusTransformUtils.wrapperContextForParams(baseReq, BaseReq.class, "jaldalix.plugin.share");
    }

    @Override
    public void onResp(BaseResp baseResp) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{baseResp}, this, changeQuickRedirect, false, "b29ccced3eae3ebc2d994f758725bac5");
        if (proxyResult != null) {
            return;
        }
        // The response is rewrapped into the plugin's context before its type is checked or any
        // field is read.
        baseResp = (BaseResp) ZeusTransformUtils.wrapperContextForParams(baseResp, BaseResp.class, "jaldalix.plugin.share");
        // Type 4 is checked first and handled as a plain share response; other responses fall to
        // the instanceOf checks, and one matching none is just finished with no report.
        if (baseResp.getType() == 4) {
            Share.Response shareResponse = (Share.Response)ZeusTransformUtils.preCheckCast(baseResp, Share.Response.class, "jaldalix.plugin.share");
            ALogger.i("ShareResult", "抖音分享结果,errorCode: " + shareResponse.errorCode + " subcode " + shareResponse.subErrorCode + " Error Msg : " + shareResponse.errorMsg);
            ShareEventReport eventReport = DouyinShareManager.INSTANCE.getEventReport();
            // Without an event report neither the callback nor the report runs; with a report but
            // no callback, the report is still sent.
            if (eventReport != null) {
                TTShareEventCallback eventCallBack = eventReport.getShareConfig().getEventCallBack();
                if (eventCallBack != null) {
                    // Here the raw errorCode goes first and subErrorCode second, unlike the
                    // branches below, which collapse the first value to 0 or -1.
                    eventCallBack.onShareResultEvent(new TTShareResult(shareResponse.errorCode,shareResponse.subErrorCode,shareResponse.errorMsg));
                }
                eventReport.reportShareResult(ShareConstants.toShareStatus(shareResponse.errorCode, TTShareItemType.DY), shareResponse.errorCode, shareResponse.errorMsg);
            }
        } else if (ZeusTransformUtils.instanceOf(baseResp, ShareToContact.Response.class)) {
            ShareToContact.Response response = (ShareToContact.Response)ZeusTransformUtils.preCheckCast(baseResp, ShareToContact.Response.class, "jaldalix.plugin.share");
            ALogger.i("ShareResult", "抖音好友分享结果,errorCode: " + response.errorCode + " " + response.errorMsg);
            ShareEventReport eventReport = DouyinShareManager.INSTANCE.getEventReport();
            if (eventReport != null) {
                TTShareEventCallback eventCallBack = eventReport.getShareConfig().getEventCallBack();
                if (eventCallBack != null) {
                    // For errorCode 20000 this builds TTShareResult(0, 20000, msg); for any other
                    // code, such as 20001, it builds (-1, 20001, msg).
                    eventCallBack.onShareResultEvent(new TTShareResult(response.errorCode == CAPTURE_SUCCESS_CODE ? 0 : -1,response.errorCode,response.errorMsg));
                }
                // The status is derived from the raw errorCode with item type DY_IM, not from the
                // 0 or -1 value given to the callback.
                eventReport.reportShareResult(ShareConstants.toShareStatus(response.errorCode, TTShareItemType.DY_IM), response.errorCode, response.errorMsg);
            }
        } else if (ZeusTransformUtils.instanceOf(baseResp, OpenRecord.Response.class)) {
            OpenRecord.Response response = (OpenRecord.Response)ZeusTransformUtils.preCheckCast(baseResp, OpenRecord.Response.class, "jaldalix.plugin.share");
            ALogger.i("ShareResult", "打开抖音拍摄页结果,errorCode: " + response.errorCode + " " + response.errorMsg);
            ShareEventReport eventReport = DouyinShareManager.INSTANCE.getEventReport();
            if (eventReport != null) {
                TTShareEventCallback eventCallBack = eventReport.getShareConfig().getEventCallBack();
                if (eventCallBack != null) {
                    eventCallBack.onShareResultEvent(new TTShareResult(response.errorCode == CAPTURE_SUCCESS_CODE ? 0 : -1,response.errorCode,response.errorMsg));
                }
                // Same pattern as the contact branch, but the status uses item type DY_CAPTURE.
                eventReport.reportShareResult(ShareConstants.toShareStatus(response.errorCode, TTShareItemType.DY_CAPTURE), response.errorCode, response.errorMsg);
            }
        }
        // Reached after every branch, including an unmatched response or a missing event report.
        finish();
    }


    @Override
    public void onErrorIntent(Intent intent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, "7ef646fe253ea6ede91170b1f0142ec3");
        if (proxyResult != null) {
            return;
        }
        // An intent the API could not handle closes the activity with no callback or report.
        finish();
    }
}
