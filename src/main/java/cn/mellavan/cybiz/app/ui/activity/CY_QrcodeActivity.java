package cn.mellavan.cybiz.app.ui.activity;

import cn.mellavan.bright_kitchen.HomePlainActivity;

/**
 * 一店一码（最简页面）
 */
public class CY_QrcodeActivity extends HomePlainActivity {
}
