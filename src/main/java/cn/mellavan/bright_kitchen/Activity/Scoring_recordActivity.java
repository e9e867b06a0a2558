package cn.mellavan.bright_kitchen.Activity;

import cn.mellavan.bright_kitchen.HomePlainActivity;

/**
 * 记分记录（最简页面）
 */
public class Scoring_recordActivity extends HomePlainActivity {
}
