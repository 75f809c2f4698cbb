// Stand-in for the game host's service framework: holds the host's own services and creates a
// module's services through their configs, preparing the lifecycle ones.
package com.bytedance.ttgame.tob.framework.service.common;

import android.content.Context;

import com.bytedance.ttgame.tob.common.host.base.api.service.AbsOptionalService;
import com.bytedance.ttgame.tob.framework.service.annotation.IService;
import com.bytedance.ttgame.tob.framework.service.annotation.IServiceConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ServiceManager {
    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    private ServiceManager() {
    }

    public static <T> void registerService(Class<T> api, T service) {
        SERVICES.put(api, service);
    }

    public static void registerModule(IModuleRegister module, Context context) {
        List<Class<? extends IService>> lifecycleServices = module.getLifecycleServices();
        for (Map.Entry<Class<? extends IService>, IServiceConfig<? extends IService>> entry : module.registerServices().entrySet()) {
            IService service = entry.getValue().newInstance();
            SERVICES.put(entry.getKey(), service);
            if (entry.getValue().isLifecycle() && lifecycleServices.contains(entry.getKey())
                    && service instanceof AbsOptionalService) {
                ((AbsOptionalService) service).onPrepare(context);
            }
        }
    }

    public static <T> T getService(Class<T> api) {
        return api.cast(SERVICES.get(api));
    }
}
