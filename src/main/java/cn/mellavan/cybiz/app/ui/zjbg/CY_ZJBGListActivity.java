package cn.mellavan.cybiz.app.ui.zjbg;

import cn.mellavan.bright_kitchen.HomePlainActivity;

/**
 * 合格证明（最简页面）
 */
public class CY_ZJBGListActivity extends HomePlainActivity {
}
