package cn.mellavan.bright_kitchen.Activity;

import cn.mellavan.bright_kitchen.HomePlainActivity;

/**
 * 销售退货（最简页面）
 */
public class SalesActivity extends HomePlainActivity {
}
