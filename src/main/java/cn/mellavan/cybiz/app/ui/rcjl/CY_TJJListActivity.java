package cn.mellavan.cybiz.app.ui.rcjl;

import cn.mellavan.bright_kitchen.HomePlainActivity;

/**
 * 添加剂（最简页面）
 */
public class CY_TJJListActivity extends HomePlainActivity {
}
