package com.gallerix.y_15_self_check;

/**
 * 餐饮服务企业自查（同 ProduceCompnySelfCheckActivity 的空页面）
 */
public class CanyinServiceComSCActivty extends ProduceCompnySelfCheckActivity {
}
