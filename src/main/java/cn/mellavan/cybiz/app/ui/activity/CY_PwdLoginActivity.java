package cn.mellavan.cybiz.app.ui.activity;

import cn.mellavan.common.base.CustomActivity;

/**
 * 密码登录：占位，使店铺维护可编译；登录界面由首页 issue 实现
 */
public class CY_PwdLoginActivity extends CustomActivity {
}
