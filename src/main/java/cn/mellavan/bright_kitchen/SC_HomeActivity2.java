package cn.mellavan.bright_kitchen;

/**
 * 首页的另一个名字（SC_HomeActivity2_ViewBinding 与首页的绑定逐项相同）
 */
public class SC_HomeActivity2 extends KitchenHomeActivity2 {
}
