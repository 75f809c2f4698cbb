// Stand-in for the Robust hotfix runtime (not served): asks the class's redirect, if one is set,
// to answer for a method. Null means no patch answers and the method runs on.
package com.meituan.robust;

public final class PatchProxy {
    private PatchProxy() {
    }

    public static PatchProxyResult proxy(Object[] params, Object current, ChangeQuickRedirect redirect,
                                         boolean isStatic, String methodId) {
        if (redirect == null || !redirect.isSupport(methodId, params)) {
            // Robust instead always returns a result, with isSupported false when no patch
            // answers, rather than null.
            return null;
        }
        PatchProxyResult proxyResult = new PatchProxyResult();
        proxyResult.result = redirect.accessDispatch(methodId, params);
        return proxyResult;
    }
}
