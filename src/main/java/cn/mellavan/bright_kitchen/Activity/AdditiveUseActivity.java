package cn.mellavan.bright_kitchen.Activity;

import cn.mellavan.bright_kitchen.HomePlainActivity;

/**
 * 添加剂使用（最简页面）
 */
public class AdditiveUseActivity extends HomePlainActivity {
}
