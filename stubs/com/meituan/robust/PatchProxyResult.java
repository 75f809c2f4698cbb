// Stand-in for the Robust hotfix runtime (not served): the answer of a patch.
package com.meituan.robust;

public class PatchProxyResult {
    /**
     * Robust's result also carries an isSupported flag, which this stub lacks.
     */
    public Object result;
}
