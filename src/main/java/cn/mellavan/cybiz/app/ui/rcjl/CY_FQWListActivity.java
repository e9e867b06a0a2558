package cn.mellavan.cybiz.app.ui.rcjl;

import cn.mellavan.bright_kitchen.HomePlainActivity;

/**
 * 废弃物处理（最简页面）
 */
public class CY_FQWListActivity extends HomePlainActivity {
}
