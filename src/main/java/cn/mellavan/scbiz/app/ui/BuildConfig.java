package cn.mellavan.scbiz.app.ui;

/**
 * Build settings of the app module (written by hand: this build has no Gradle to generate it).
 */
public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final String APPLICATION_ID = "cn.mellavan.scbiz.app.ui";
    public static final String BUILD_TYPE = "debug";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
    // 版本：0 食安, 1 餐饮, 2/3 好餐饮, 4/6 晋享, 5 吉林
    public static final int EVN = 1;
}
