package cn.mellavan.cybiz.app.ui.sh;

import cn.mellavan.bright_kitchen.HomePlainActivity;

/**
 * 生产商（最简页面）
 */
public class CY_SCSListActivity extends HomePlainActivity {
}
