package cn.mellavan.bright_kitchen.Activity;

import cn.mellavan.bright_kitchen.HomePlainActivity;

/**
 * 远程看店（最简页面）
 */
public class RemoteShopActivity_YunNan extends HomePlainActivity {
}
