package cn.mellavan.bright_kitchen.Activity;

import cn.mellavan.bright_kitchen.HomePlainActivity;

/**
 * 广告上传（最简页面）
 */
public class AdvertisingActivity extends HomePlainActivity {
}
