package cn.mellavan.bright_kitchen.Activity;

import cn.mellavan.bright_kitchen.HomePlainActivity;

/**
 * 视频权限审核（最简页面）
 */
public class VideoReviewActivity extends HomePlainActivity {
}
