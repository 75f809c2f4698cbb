/*
 * Tells the framework how to build the anchor service. newInstance creates the implementation, the
 * two name getters return the fully qualified interface and implementation class names as strings,
 * and isLifecycle marks it as a lifecycle service, matching its entry in getLifecycleServices.
 */
package com.bytedance.ttgame.tob.optional.anchor.api;

import com.bytedance.ttgame.tob.framework.service.annotation.IServiceConfig;
import com.bytedance.ttgame.tob.optional.anchor.impl.AnchorService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class IAnchorService__ServiceConfig implements IServiceConfig<IAnchorService> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public IAnchorService newInstance() {
        // Unless the patch proxy supplies an instance, each call constructs a fresh AnchorService.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "b294a69087e58cf6c7a340d22022dd32");
        if (proxyResult != null) {
            return (IAnchorService) proxyResult.result;
        }
        return new AnchorService();
    }

    @Override
    public String getApiName() {
        return "com.bytedance.ttgame.tob.optional.anchor.api.IAnchorService";
    }

    @Override
    public String getImplName() {
        return "com.bytedance.ttgame.tob.optional.anchor.impl.AnchorService";
    }

    @Override
    public boolean isLifecycle() {
        return true;
    }

}
