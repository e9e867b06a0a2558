package cn.mellavan.bright_kitchen.Activity;

import cn.mellavan.bright_kitchen.HomePlainActivity;

/**
 * 电子证照（最简页面）
 */
public class SxApplyActivity extends HomePlainActivity {
}
