/*
 * Builds the menu for the circulation-company home page by taking the parent's menu rows and
 * appending one more row, 冷链管理, with five cold-chain entries.
 */
package cn.mellavan.bright_kitchen;

import java.util.ArrayList;
import java.util.List;

import cn.mellavan.scbiz.app.ui.R;

/**
 * 流通企业的首页：首页（LT_HomeActivity2_ViewBinding 与首页的绑定逐项相同）多一行冷链管理
 */
public class LT_HomeActivity2 extends KitchenHomeActivity2 {

    @Override
    protected void initMenuList() {
        // The parent call runs first so fatherList already holds the standard rows, and the
        // cold-chain row lands after all of them.
        super.initMenuList();
        MenuBean.RowBean coldchain = new MenuBean.RowBean();
        coldchain.setRowTitle("冷链管理");
        List<MenuBean.RowBean.RowItem> items = new ArrayList<>();
        items.add(new MenuBean.RowBean.RowItem("冷库备案", R.drawable.home_sh_beian_icon));
        items.add(new MenuBean.RowBean.RowItem("进口冷链登记", R.drawable.home_jh_guanli_icon));
        items.add(new MenuBean.RowBean.RowItem("冷链出库登记", R.drawable.home_xh_guanli_icon));
        items.add(new MenuBean.RowBean.RowItem("冷链码", R.drawable.home_qr_code_icon));
        items.add(new MenuBean.RowBean.RowItem("打印设置", R.drawable.home_list_icon));
        coldchain.setList(items);
        fatherList.add(coldchain);
    }
}
