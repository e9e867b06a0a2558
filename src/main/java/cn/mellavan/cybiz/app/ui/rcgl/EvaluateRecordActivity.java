package cn.mellavan.cybiz.app.ui.rcgl;

import cn.mellavan.bright_kitchen.HomePlainActivity;

/**
 * 评分回复（最简页面）
 */
public class EvaluateRecordActivity extends HomePlainActivity {
}
