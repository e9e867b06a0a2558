package cn.mellavan.bright_kitchen.Activity;

/**
 * 食安放心指数（EVN 0 的入口）：与 CompanySelfRankNewActivity 同一页面
 */
public class CompanySelfRankActivity extends CompanySelfRankNewActivity {
}
