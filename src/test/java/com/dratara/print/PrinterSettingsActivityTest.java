/*
 * Drives the printer settings screen through its public view fields. The test checks the defaults,
 * then the row that starts the Bluetooth screen, then the paper choice and the rule that copies
 * cannot be empty when saving. A new instance must then show the saved values.
 */
package com.dratara.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.ViewGroup;

import com.dorvinix.printtest.ui.BlueToothSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** 打印设置: the connection row opens the Bluetooth screen; paper and copies are kept and shown again. */
@RunWith(RobolectricTestRunner.class)
public class PrinterSettingsActivityTest {

    @Test
    public void keepsPaperAndCopiesAndOpensThePrinterConnection() {
        PrinterSettingsActivity a = Robolectric.setupActivity(PrinterSettingsActivity.class);
        assertEquals("打印设置", a.ccwb_common_title_bar_tv_title.getText().toString());
        // Values shown when nothing has been saved yet.
        assertEquals("58mm", a.printer_setting_paper_tv.getText().toString());
        assertEquals("1", a.printer_setting_count_tv.getText().toString());

        ((ViewGroup) a.printer_setting_layout).getChildAt(0).performClick();
        // The first child of the settings layout is the connection row, and tapping it starts the
        // Bluetooth screen.
        assertEquals(BlueToothSettingActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        a.printer_setting_paper_tv.performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 of the paper dialog is the one later shown as 80mm.
        d.getListView().performItemClick(d.getListView(), 1, 1);
        a.printer_setting_count_tv.setText("");
        a.toolbar_right_btn.performClick();
        // An empty copy count is refused with a toast, and the screen stays open.
        assertEquals("请输入打印份数", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        a.printer_setting_count_tv.setText("2");
        a.toolbar_right_btn.performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());

        // A fresh instance within the same test shows the saved choices, so saving outlasts the
        // instance that saved them.
        PrinterSettingsActivity again = Robolectric.setupActivity(PrinterSettingsActivity.class);
        assertEquals("80mm", again.printer_setting_paper_tv.getText().toString());
        assertEquals("2", again.printer_setting_count_tv.getText().toString());
    }
}
