package cn.mellavan.cybiz.app.ui.yl;

import cn.mellavan.bright_kitchen.HomePlainActivity;

/**
 * 原料备案（最简页面）
 */
public class CY_SPYLListActivity extends HomePlainActivity {
}
