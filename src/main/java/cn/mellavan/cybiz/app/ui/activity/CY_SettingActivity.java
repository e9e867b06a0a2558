package cn.mellavan.cybiz.app.ui.activity;

import cn.mellavan.bright_kitchen.HomePlainActivity;

/**
 * 设置（最简页面）
 */
public class CY_SettingActivity extends HomePlainActivity {
}
