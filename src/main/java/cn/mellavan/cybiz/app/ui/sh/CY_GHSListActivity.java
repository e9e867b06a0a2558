package cn.mellavan.cybiz.app.ui.sh;

import cn.mellavan.bright_kitchen.HomePlainActivity;

/**
 * 供货商（最简页面）
 */
public class CY_GHSListActivity extends HomePlainActivity {
}
