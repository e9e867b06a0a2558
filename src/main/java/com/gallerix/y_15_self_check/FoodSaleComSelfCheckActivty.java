package com.gallerix.y_15_self_check;

/**
 * 食品销售企业自查（同 ProduceCompnySelfCheckActivity 的空页面）
 */
public class FoodSaleComSelfCheckActivty extends ProduceCompnySelfCheckActivity {
}
