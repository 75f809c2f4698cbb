/*
 * Fixed build-time values for the share library module: its package name, release build type and
 * flavor, version code and name, with debugging switched off.
 */
package jaldalix.optional.share;

public final class ShareBuildConfig {
  public static final String LIBRARY_PACKAGE_NAME = "com.bytedance.ttgame.tob.optional.share.impl";
  public static final boolean DEBUG = false;

  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "tob";
  public static final int VERSION_CODE = 10000;
  public static final String VERSION_NAME = "2.5.0.0-rc6";
}
