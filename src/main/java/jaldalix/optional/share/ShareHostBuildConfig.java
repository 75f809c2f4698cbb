/*
 * Fixed build-time values for the share host application: its application id, release build type
 * and flavor, version code and name, with debugging off.
 */
package jaldalix.optional.share;

public final class ShareHostBuildConfig {
  public static final String APPLICATION_ID = "com.bytedance.ttgame.tob.zeus.share.host";
  public static final boolean DEBUG = false;

  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "tob";
  public static final int VERSION_CODE = 25000;
  public static final String VERSION_NAME = "2.5.0.0-rc6";
}
