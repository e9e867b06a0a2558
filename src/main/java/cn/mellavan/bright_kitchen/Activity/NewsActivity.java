package cn.mellavan.bright_kitchen.Activity;

import cn.mellavan.bright_kitchen.HomePlainActivity;

/**
 * 通知公告（最简页面）
 */
public class NewsActivity extends HomePlainActivity {
}
