package cn.mellavan.bright_kitchen.Activity;

import cn.mellavan.bright_kitchen.HomePlainActivity;

/**
 * 投诉查询（最简页面）
 */
public class ComplainSearchActivity extends HomePlainActivity {
}
