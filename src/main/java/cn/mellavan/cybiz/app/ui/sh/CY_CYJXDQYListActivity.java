package cn.mellavan.cybiz.app.ui.sh;

import cn.mellavan.bright_kitchen.HomePlainActivity;

/**
 * 餐饮具消毒企业（最简页面）
 */
public class CY_CYJXDQYListActivity extends HomePlainActivity {
}
