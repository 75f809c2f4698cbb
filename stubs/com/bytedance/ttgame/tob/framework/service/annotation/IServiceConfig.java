// Stand-in for the game host's service framework: creates a service's implementation.
package com.bytedance.ttgame.tob.framework.service.annotation;

public interface IServiceConfig<T extends IService> {
    T newInstance();

    String getApiName();

    String getImplName();

    boolean isLifecycle();
}
