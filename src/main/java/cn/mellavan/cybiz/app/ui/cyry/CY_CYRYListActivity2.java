package cn.mellavan.cybiz.app.ui.cyry;

import cn.mellavan.bright_kitchen.HomePlainActivity;

/**
 * 食品安全证（最简页面）
 */
public class CY_CYRYListActivity2 extends HomePlainActivity {
}
