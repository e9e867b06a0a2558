package cn.mellavan.cybiz.app.ui.qrsh;

import cn.mellavan.bright_kitchen.HomePlainActivity;

/**
 * 移动配送（最简页面）
 */
public class ReceivingListsActivity extends HomePlainActivity {
}
