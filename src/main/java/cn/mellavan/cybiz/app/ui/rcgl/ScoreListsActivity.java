package cn.mellavan.cybiz.app.ui.rcgl;

import cn.mellavan.bright_kitchen.HomePlainActivity;

/**
 * 红黑榜（最简页面）
 */
public class ScoreListsActivity extends HomePlainActivity {
}
