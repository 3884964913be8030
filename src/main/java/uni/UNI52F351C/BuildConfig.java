package uni.UNI52F351C;

/**
 * 自动生成的配置类——请勿修改
 */
public final class BuildConfig {
  public final static boolean DEBUG = false;
  public final static String APPLICATION_ID = "uni.UNI52F351C";
  public final static String BUILD_TYPE = "release";
  public final static int VERSION_CODE = 1442;
  public final static String VERSION_NAME = "1.4.42";
  public final static String UTSVersion = "35324633353143";
  public final static String OAK = "YOUR_OAK_KEY";
}
