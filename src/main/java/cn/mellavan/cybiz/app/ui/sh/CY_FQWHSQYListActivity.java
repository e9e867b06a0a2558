package cn.mellavan.cybiz.app.ui.sh;

import cn.mellavan.bright_kitchen.HomePlainActivity;

/**
 * 废弃物回收企业（最简页面）
 */
public class CY_FQWHSQYListActivity extends HomePlainActivity {
}
