// Stand-in for the Robust hotfix runtime (not served): a patch that may answer for a method.
package com.meituan.robust;

public interface ChangeQuickRedirect {
    boolean isSupport(String methodId, Object[] params);

    Object accessDispatch(String methodId, Object[] params);
}
