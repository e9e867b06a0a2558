package cn.mellavan.bright_kitchen.Activity;

import cn.mellavan.bright_kitchen.HomePlainActivity;

/**
 * 远程报警（最简页面）
 */
public class RemoteWarningActivity extends HomePlainActivity {
}
