/*
 * A single Robolectric test of the cold-chain code screen: after checking the title, tapping the
 * printer connection item starts BlueToothSettingActivity. Feeding that intent back with RESULT_OK
 * and a "mode" extra of 1 turns the item's text into the connected label. tap comes from
 * LT_ColdchainInflowRecordActivityTest, so ButterKnife's debounce does not swallow the click.
 */
package cn.mellavan.ltbiz.app.ui.jxh;

import static cn.mellavan.ltbiz.app.ui.jxh.LT_ColdchainInflowRecordActivityTest.tap;
import static cn.mellavan.ltbiz.app.ui.jxh.LT_ColdchainInflowRecordActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dorvinix.printtest.ui.BlueToothSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.mellavan.scbiz.app.ui.R;

/** 冷链码: the printer connection opens the Bluetooth screen and shows a successful connection. */
@RunWith(RobolectricTestRunner.class)
public class LT_ColdchainCodeActivityTest {

    @Test
    public void connectingThePrinterOpensTheBluetoothScreen() {
        LT_ColdchainCodeActivity a = Robolectric.setupActivity(LT_ColdchainCodeActivity.class);
        assertEquals("冷链码", text(a, R.id.ccwb_common_title_bar_tv_title));
        tap(a.findViewById(R.id.tv_connect_printer));
        Intent bt = shadowOf(a).getNextStartedActivity();
        assertEquals(BlueToothSettingActivity.class.getName(), bt.getComponent().getClassName());
        // receiveResult hands the result to the activity as the answer to that exact started
        // intent.
        shadowOf(a).receiveResult(bt, Activity.RESULT_OK, new Intent().putExtra("mode", 1));
        assertEquals("打印机已连接", text(a, R.id.tv_connect_printer));
    }
}
