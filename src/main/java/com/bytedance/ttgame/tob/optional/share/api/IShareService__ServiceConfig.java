/*
 * Tells the framework how to build the share service. newInstance creates the implementation, the
 * two name getters return the fully qualified interface and implementation class names as strings,
 * and isLifecycle marks it as a lifecycle service, matching its entry in getLifecycleServices.
 */
package com.bytedance.ttgame.tob.optional.share.api;

import com.bytedance.ttgame.tob.framework.service.annotation.IServiceConfig;
import com.bytedance.ttgame.tob.optional.share.impl.ShareService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class IShareService__ServiceConfig implements IServiceConfig<IShareService> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public IShareService newInstance() {
        // Unless the patch proxy supplies an instance, each call constructs a fresh ShareService.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "c59e56cee071f08db2d1698944655e02");
        if (proxyResult != null) {
            return (IShareService) proxyResult.result;
        }
        return new ShareService();
    }

    @Override
    public String getApiName() {
        return "com.bytedance.ttgame.tob.optional.share.api.IShareService";
    }

    @Override
    public String getImplName() {
        return "com.bytedance.ttgame.tob.optional.share.impl.ShareService";
    }

    @Override
    public boolean isLifecycle() {
        return true;
    }

}
