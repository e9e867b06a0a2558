/*
 * Opens BlueToothSettingActivity on Robolectric's shadow Bluetooth adapter. Each test sets whether
 * the adapter is enabled and which devices are bonded before the screen starts. open() records
 * every controller in opened, and closeScreens destroys them all after the test. Lists are
 * measured and laid out so their rows exist as children. tapRow clicks a row and answers the
 * dialog that asks how to connect. Outcomes are read from toasts, from the activity result, and
 * from events posted on the default EventBus.
 */
package com.dorvinix.printtest.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvinix.printtest.Event;
import com.dorvinix.printtest.PrinterManager;
import com.dorvinix.printtest.ui.BlueToothSettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

import backend.BackendRule;
import cn.mellavan.scbiz.app.ui.R;
import de.greenrobot.event.EventBus;

/** 蓝牙打印机: paired and discovered devices, connecting through PrinterManager, the connect outcomes. */
@RunWith(RobolectricTestRunner.class)
public class BlueToothSettingFragmentTest {
    private static final String MAC = "00:11:22:33:44:55";
    /**
     * Every screen started in a test is kept here, including the one built directly in
     * eachConnectOutcomeIsShown, so that each one is destroyed when the test ends.
     */
    private final List<ActivityController<BlueToothSettingActivity>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        for (ActivityController<BlueToothSettingActivity> c : opened) c.destroy();
    }

    /**
     * The shadow creates a device for the given MAC. Its name is set through the shadow because
     * BluetoothDevice itself has no setter.
     */
    private static BluetoothDevice device(String mac, String name) {
        BluetoothDevice d = ShadowBluetoothDevice.newInstance(mac);
        shadowOf(d).setName(name);
        return d;
    }

    /**
     * The adapter state has to be set before the screen is built, because the screen reads it
     * while starting. The controller last added is the one opened here.
     */
    private Activity open(boolean enabled, BluetoothDevice... bonded) {
        ShadowBluetoothAdapter bt = shadowOf(BluetoothAdapter.getDefaultAdapter());
        bt.setEnabled(enabled);
        bt.setBondedDevices(new HashSet<>(Arrays.asList(bonded)));
        opened.add(Robolectric.buildActivity(BlueToothSettingActivity.class, new Intent()).setup());
        return opened.get(opened.size() - 1).get();
    }

    /**
     * A ListView has no child rows until it is measured and laid out. The 1000 by 2000 box leaves
     * room for the rows, so that getChildAt finds the row the tests click.
     */
    private static ListView list(Activity a, int id) {
        ListView lv = a.findViewById(id);
        lv.measure(0, 0);
        lv.layout(0, 0, 1000, 2000);
        return lv;
    }

    /**
     * button chooses the connection method in the dialog. In the first test, BUTTON_POSITIVE ends
     * with mode 1 in the result.
     */
    private static void tapRow(ListView lv, int row, int button) {
        lv.performItemClick(lv.getChildAt(row), row, row);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("选择连接方式", shadowOf(dialog).getTitle().toString());
        dialog.getButton(button).performClick();
    }

    @Test
    public void connectsToAPairedPrinterAndReturnsModeOne() {
        Activity a = open(true, device(MAC, "DP-58"));
        assertEquals("蓝牙打印机", ((TextView) a.findViewById(R.id.title_text)).getText().toString());
        // The screen asks for coarse location as soon as it starts.
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        ListView paired = list(a, R.id.lv_paired_devices);
        // Paired rows are built as text with a full-width colon after Name and after Mac, on two
        // lines.
        assertEquals("Name：DP-58\nMac：" + MAC, paired.getAdapter().getItem(0));
        tapRow(paired, 0, DialogInterface.BUTTON_POSITIVE);
        BackendRule.waitUntil(a::isFinishing);
        assertEquals("打印机连接成功", ShadowToast.getTextOfLatestToast());
        // A successful connect closes the screen with RESULT_OK and passes the mode back in the
        // mode extra.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(1, shadowOf(a).getResultIntent().getIntExtra("mode", 0));
    }

    @Test
    public void searchListsUnpairedDevicesAndAFailedConnectionKeepsTheScreen() throws Exception {
        Activity a = open(true);
        ListView paired = list(a, R.id.lv_paired_devices);
        // With no bonded devices, the paired list shows a single placeholder row. Clicking it
        // opens no dialog.
        assertEquals("没有已配对的设备", paired.getAdapter().getItem(0));
        paired.performItemClick(paired.getChildAt(0), 0, 0);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        a.findViewById(R.id.btn_bluetooth_search).performClick();
        assertTrue(BluetoothAdapter.getDefaultAdapter().isDiscovering());
        BluetoothDevice found = device("AA:BB:CC:DD:EE:FF", "QR-380");
        // The same device is broadcast twice, but the new-devices list ends up with one row, so
        // repeats are dropped.
        for (int i = 0; i < 2; i++)
            a.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, found));
        // Broadcasts are delivered on the main looper, so it is run until idle before the list is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        ListView fresh = list(a, R.id.lv_new_devices);
        assertEquals(1, fresh.getAdapter().getCount());

        // An RFCOMM socket for the device is opened and closed before the tap. The test then
        // expects the failure toast and the screen to stay open.
        found.createRfcommSocketToServiceRecord(UUID.randomUUID()).close();
        tapRow(fresh, 0, DialogInterface.BUTTON_NEGATIVE);
        BackendRule.waitUntil(() -> "打印机连接失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
    }

    @Test
    public void anEnableRequestComesFirstWhenBluetoothIsOff() {
        Activity a = open(false, device(MAC, "DP-58"));
        // With Bluetooth off, the first thing the screen starts is the enable request.
        Intent request = shadowOf(a).getNextStartedActivity();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.getAction());
        // Canceling only shows a toast. A later RESULT_OK for the same request shows a
        // confirmation and fills the paired list with the one bonded device.
        shadowOf(a).receiveResult(request, Activity.RESULT_CANCELED, null);
        assertEquals("蓝牙未打开", ShadowToast.getTextOfLatestToast());
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, null);
        assertEquals("蓝牙已打开", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list(a, R.id.lv_paired_devices).getAdapter().getCount());
    }

    @Test
    public void eachConnectOutcomeIsShown() {
        Activity a = open(true);
        // After resetConfig no printer is configured, so connect() reports that none is set.
        PrinterManager.getInstance().resetConfig();
        PrinterManager.getInstance().connect();
        assertEquals("未设置打印机", ShadowToast.getTextOfLatestToast());
        // Events posted on the default bus reach the open screen and each one shows its own toast.
        // A failure leaves the screen open.
        EventBus.getDefault().post(new Event(Event.CONNECT_EXIST));
        assertEquals("打印机已连接", ShadowToast.getTextOfLatestToast());
        EventBus.getDefault().post(new Event(Event.CONNECT_FAILED));
        assertEquals("打印机连接失败", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // With Bluetooth reported as unsupported, a newly built screen says so in a toast as it
        // starts.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        opened.add(Robolectric.buildActivity(BlueToothSettingActivity.class).setup());
        assertEquals("本设备不支持蓝牙", ShadowToast.getTextOfLatestToast());
    }
}
