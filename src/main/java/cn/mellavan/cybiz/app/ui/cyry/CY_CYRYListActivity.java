package cn.mellavan.cybiz.app.ui.cyry;

import cn.mellavan.bright_kitchen.HomePlainActivity;

/**
 * 健康证管理（最简页面）
 */
public class CY_CYRYListActivity extends HomePlainActivity {
}
