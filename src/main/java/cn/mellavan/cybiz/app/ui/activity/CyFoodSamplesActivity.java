package cn.mellavan.cybiz.app.ui.activity;

import cn.mellavan.bright_kitchen.HomePlainActivity;

/**
 * 食品留样（最简页面）
 */
public class CyFoodSamplesActivity extends HomePlainActivity {
}
