/*
 * Holds the string names, keys and numeric codes used by the share module, plus two static
 * converters. One maps an API content-type enum to a short type string. The other turns an error
 * code and a share item type into a success, cancel or fail status. Neither converter keeps state,
 * and only the content-type converter first consults a hotfix patch hook before running its own
 * body.
 */
package jaldalix.optional.share;

import com.bytedance.ttgame.tob.optional.share.api.TTShareContentType;
import com.bytedance.ttgame.tob.optional.share.api.TTShareItemType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ShareConstants {
    public static final String FAIL = "fail";
    public static final String FAIL_STATUS_KEY = "fail_status";
    public static final String REASON_KEY = "reason";

    //////////// share item type //////////////////
    public static final String DOUYIN = "douyin";
    public static final String DOUYIN_IM = "douyin_im";
    public static final String DOUYIN_CAPTURE = "douyin_capture";

    ////////// share content type ///////////////////
    public static final String H5 = "link";
    public static final String VIDEO = "video";
    public static final String IMAGE = "image";
    public static final String MIXED = "mixed";

    ////////// code ////////////////////////////
    public static final String CODE_10 = "10";
    public static final String CODE_13005 = "13005";

    ////////// result status ////////////////
    public static final String SUCCESS = "success";
    public static final String CANCEL = "cancel";

    /////////// result code /////////////////
    public static final int RESULT_CODE_MINUS_1 = -1;
    public static final int RESULT_CODE_MINUS_2 = -2;
    public static final int RESULT_CODE_MINUS_3 = -3;
    public static final int RESULT_CODE_MINUS_4 = -4;

    public static final int RESULT_CODE_0 = 0;
    public static final int RESULT_CODE_1 = 1;
    public static final int RESULT_CODE_2 = 2;
    public static final int RESULT_CODE_3 = 3;
    public static final int RESULT_CODE_4 = 4;
    public static final int RESULT_CODE_5 = 5;
    public static final int RESULT_CODE_6 = 6;
    public static final int RESULT_CODE_7 = 7;
    public static final int RESULT_CODE_8 = 8;

    // Hotfix patch hook
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String toContentTypeString(TTShareContentType contentType) {
        // A non-null proxy result replaces the whole method: its value is cast to String and
        // returned, and the switch below never runs.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{contentType}, null, changeQuickRedirect, true,
                "71b9dca3507d6a2c179cea0337b322b7");
        if (proxyResult != null) {
            return (String) proxyResult.result;
        }
        // Returns null early, because a switch on a null enum would throw a NullPointerException.
        if(contentType == null) {
            return null;
        }
        switch (contentType) {
            case H5:
                return H5;
            case VIDEO:
                return VIDEO;
            case IMAGE:
                return IMAGE;
            case IMAGE_VIDEO:
                return MIXED;
        }
        // Reached only for an enum constant with no case above, which then yields null.
        return null;
    }

    public static String toShareStatus(int errCode, TTShareItemType itemType) {
        // Fail is the default, so any unmatched code or item type, including a null itemType,
        // reports failure.
        String status = FAIL;
        // The plain DY type uses 0 for success and -2 for cancel; for example, errCode -2 gives
        // cancel and errCode 5 gives fail.
        if(itemType == TTShareItemType.DY) {
            if(errCode == 0) {
                status = SUCCESS;
            } else if(errCode == -2){
                status = CANCEL;
            }
        } else if(itemType == TTShareItemType.DY_IM ||
                itemType == TTShareItemType.DY_CAPTURE) {
            // DY_IM and DY_CAPTURE treat both 20000 and 0 as success, and 20004 or 20013 as
            // cancel; for example, errCode 20013 gives cancel, while -2 here gives fail.
            if(errCode == 20000 || errCode == 0) {
                status = SUCCESS;
            } else if(errCode == 20004 || errCode == 20013) {
                status = CANCEL;
            }
        }
        return status;
    }


    public static final String SHARE_REQUEST = "share_request";
    public static final String SHARE_RESULT = "share_result";

    public static final String DOUYIN_DOWNLOAD_WEB_OPEN = "douyin_download_web_open";
    public static final String USER_ID_KEY = "user_id";
    public static final String CLIENT_KEY = "client_key";
    public static final String SHARE_TYPE_KEY = "share_type";
    public static final String SHARE_OBJECT_TYPE_KEY = "share_object_type";
    public static final String ANCHOR_TYPE_KEY = "anchor_type";
    public static final String RESULT_KEY = "result";
}
