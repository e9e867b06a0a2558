package cn.mellavan.bright_kitchen.Activity;

import cn.mellavan.bright_kitchen.HomePlainActivity;

/**
 * 快速进货确认（最简页面）
 */
public class PurchaseConfirmationActivity extends HomePlainActivity {
}
