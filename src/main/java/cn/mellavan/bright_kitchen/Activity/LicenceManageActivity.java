package cn.mellavan.bright_kitchen.Activity;

import cn.mellavan.bright_kitchen.HomePlainActivity;

/**
 * 证照维护（最简页面）
 */
public class LicenceManageActivity extends HomePlainActivity {
}
