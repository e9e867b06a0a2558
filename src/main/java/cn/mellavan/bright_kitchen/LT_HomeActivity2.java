package cn.mellavan.bright_kitchen;

/**
 * 首页的另一个名字（LT_HomeActivity2_ViewBinding 与首页的绑定逐项相同）
 */
public class LT_HomeActivity2 extends KitchenHomeActivity2 {
}
