package cn.mellavan.cybiz.app.ui.jhgl;

import cn.mellavan.bright_kitchen.HomePlainActivity;

/**
 * 网上订货（最简页面）
 */
public class CY_WSDHListActivity extends HomePlainActivity {
}
