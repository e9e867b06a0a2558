package cn.mellavan.cybiz.app.ui.rcgl;

import cn.mellavan.bright_kitchen.HomePlainActivity;

/**
 * 优惠活动（最简页面）
 */
public class PrefersListsActivity extends HomePlainActivity {
}
