package cn.mellavan.bright_kitchen.Activity;

import cn.mellavan.bright_kitchen.HomePlainActivity;

/**
 * 待办任务（最简页面）
 */
public class GtasksActivity extends HomePlainActivity {
}
