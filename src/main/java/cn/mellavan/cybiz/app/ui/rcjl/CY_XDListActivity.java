package cn.mellavan.cybiz.app.ui.rcjl;

import cn.mellavan.bright_kitchen.HomePlainActivity;

/**
 * 消毒记录（最简页面）
 */
public class CY_XDListActivity extends HomePlainActivity {
}
