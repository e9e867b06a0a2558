package cn.mellavan.ltbiz.app.ui.jxh;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mellavan.scbiz.app.ui.R;

import com.dorvinix.printtest.ui.BlueToothSettingActivity;

/**
 * 冷链码：连接打印机打开蓝牙打印机界面；获取、打印、右上角和长按图片在代码中没有对应的接口，不做处理
 */
public class LT_ColdchainCodeActivity extends BaseActivity {
    private static final int REQUEST_PRINTER = 1;

    TextView toolbar_right_btn;
    TextView ccwb_common_title_bar_tv_title;
    TextView tv_get_code;
    TextView tv_connect_printer;
    TextView commitment_post_tv;
    ImageView codephoto;

    @Override
    public int getLayout() {
        return R.layout.food_lt_coldchain_code;
    }

    @Override
    public void initView() {
        ccwb_common_title_bar_tv_title.setText("冷链码");
    }

    public void onClick(View view) {
        if (view.getId() == R.id.tv_connect_printer) {
            startActivityForResult(new Intent(mContext, BlueToothSettingActivity.class), REQUEST_PRINTER);
        }
    }

    boolean longClick() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PRINTER && resultCode == Activity.RESULT_OK && data.getIntExtra("mode", 0) == 1) {
            tv_connect_printer.setText("打印机已连接");
        }
    }
}
