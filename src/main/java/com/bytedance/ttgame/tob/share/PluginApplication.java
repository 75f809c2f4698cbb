/*
 * Application class for the share plugin: it wraps the base context for the plugin package before
 * attaching it, then maps the host's stub activity name to DouYinEntryActivity.
 */
package com.bytedance.ttgame.tob.share;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.volcengine.zeus.ZeusApplication;
import com.volcengine.zeus.transform.ZeusTransformUtils;

public class PluginApplication extends ZeusApplication {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Throws a RuntimeException with message stub unless the patch proxy returns a result; its
     * arguments are only forwarded to the proxy.
     */
    private static void throwStub(String func,String... params) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{func, params}, null, changeQuickRedirect, true, "e8ca1f400511bee9953c3bdc2b739597");
        if (proxyResult != null) {
            return;
        }
        throw new RuntimeException("stub");
    }
    @Override
    public void attachBaseContext(Context base) {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{base}, this, changeQuickRedirect, false, "617a0af584958755648b177e634b751d");
        // A non-null proxy result skips both the super call and the stub registration, since both
        // come after this return.
        if (proxyResult != null) {
            return;
        }
        super.attachBaseContext((Context) ZeusTransformUtils.wrapperContextForParams(base, Context.class, "jaldalix.plugin.share"));
        // Registers DouYinEntryActivity under the host stub activity name. It runs only
        // after super has attached the context, and the package string must match
        // DouYinEntryActivity.getPluginPkgName.
        ZeusTransformUtils.registerZeusActivityStub("com.bytedance.ttgame.tob.packer.share.StubActivity$Activity", new String[]{"com.bytedance.ttgame.tob.optional.share.impl.callback.DouYinEntryActivity"}, "jaldalix.plugin.share");
    }
}
