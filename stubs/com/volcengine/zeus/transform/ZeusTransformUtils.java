// Stand-in for the plug-in framework's transform helpers: wraps and casts hand the object on, and
// the host reads which plug-in activities stand behind a stub name.
package com.volcengine.zeus.transform;

import java.util.HashMap;
import java.util.Map;

public final class ZeusTransformUtils {
    private static final Map<String, String[]> ACTIVITY_STUBS = new HashMap<>();

    private ZeusTransformUtils() {
    }

    public static Object wrapperContextForParams(Object param, Class<?> type, String pluginPkgName) {
        return param;
    }

    public static Object preCheckCast(Object param, Class<?> type, String pluginPkgName) {
        return param;
    }

    public static boolean instanceOf(Object param, Class<?> type) {
        return type.isInstance(param);
    }

    public static void registerZeusActivityStub(String stubName, String[] activities, String pluginPkgName) {
        ACTIVITY_STUBS.put(stubName, activities);
    }

    public static String[] getActivitiesOfStub(String stubName) {
        return ACTIVITY_STUBS.get(stubName);
    }
}
