package cn.mellavan.bright_kitchen.Activity;

/**
 * 企业注册(新)：与 RegistActivity 的绑定完全相同，共用其界面与逻辑
 */
public class RegistNewActivity extends RegistActivity {
}
