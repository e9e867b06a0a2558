package cn.mellavan.bright_kitchen.Activity;

import cn.mellavan.bright_kitchen.HomePlainActivity;

/**
 * 传感器监测（最简页面）
 */
public class SensormonitorActivity extends HomePlainActivity {
}
