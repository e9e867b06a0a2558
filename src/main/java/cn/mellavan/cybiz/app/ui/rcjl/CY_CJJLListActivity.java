package cn.mellavan.cybiz.app.ui.rcjl;

import cn.mellavan.bright_kitchen.HomePlainActivity;

/**
 * 晨检记录（最简页面）
 */
public class CY_CJJLListActivity extends HomePlainActivity {
}
