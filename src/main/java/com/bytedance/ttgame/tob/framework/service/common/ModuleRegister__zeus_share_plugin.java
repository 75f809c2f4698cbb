/*
 * Registers the share plugin's two services, the anchor service and the share service, with the
 * service framework. registerServices maps each service interface class to its config object,
 * which later builds the implementation. getLifecycleServices lists the same two interfaces, in
 * the same order, as lifecycle services, and both config classes also report isLifecycle as true.
 * Each method first lets the patch proxy supply the whole result.
 */
package com.bytedance.ttgame.tob.framework.service.common;

import com.bytedance.ttgame.tob.framework.service.annotation.IService;
import com.bytedance.ttgame.tob.framework.service.annotation.IServiceConfig;
import com.bytedance.ttgame.tob.optional.anchor.api.IAnchorService;
import com.bytedance.ttgame.tob.optional.anchor.api.IAnchorService__ServiceConfig;
import com.bytedance.ttgame.tob.optional.share.api.IShareService;
import com.bytedance.ttgame.tob.optional.share.api.IShareService__ServiceConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModuleRegister__zeus_share_plugin implements IModuleRegister {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Map<Class<? extends IService>, IServiceConfig<? extends IService>> registerServices() {
        // A non-null proxy result replaces everything below, and its payload is cast unchecked to
        // the map type.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "72660a1879c582ccb7a2cffaf791fe0a");
        if (proxyResult != null) {
            return (Map<Class<? extends IService>, IServiceConfig<? extends IService>>) proxyResult.result;
        }
        Map<Class<? extends IService>, IServiceConfig<? extends IService>> serviceConfigMap = new HashMap<>();
        // Each entry sits in its own try, so any Throwable while creating one config drops only
        // that entry and the other is still added; the map can come back empty.
        try {
            serviceConfigMap.put(IAnchorService.class, new IAnchorService__ServiceConfig());
        } catch (Throwable throwable) {
        }
        try {
            serviceConfigMap.put(IShareService.class, new IShareService__ServiceConfig());
        } catch (Throwable throwable) {
        }
        return serviceConfigMap;
    }

    @Override
    public List<Class<? extends IService>> getLifecycleServices() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "1bd9fd569252b7ff077517c7127e97c1");
        if (proxyResult != null) {
            return (List<Class<? extends IService>>) proxyResult.result;
        }
        List<Class<? extends IService>> classList = new ArrayList<>();
        // Same per-entry guard as in registerServices; the list order is anchor, then share.
        try {
            classList.add(IAnchorService.class);
        } catch (Throwable throwable) {
        }
        try {
            classList.add(IShareService.class);
        } catch (Throwable throwable) {
        }
        return classList;
    }

}
