/*
 * Lists the phone's paired Bluetooth devices and the unpaired ones found by discovery, lets the
 * user pick one and connects to it as a printer through the shared PrinterManager. Tapping a row
 * opens a dialog whose two buttons differ only in the two-way flag passed to PrinterManager;
 * either one starts the connection on a background thread. The result comes back as an EventBus
 * Event on the main thread, and on success the host activity is finished with RESULT_OK. onAttach
 * must run before onCreateView, because initView uses the stored activity. The receiver registered
 * in initView is unregistered in onDestroy.
 */
package com.dorvinix.printtest.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import cn.mellavan.scbiz.app.ui.R;

import com.dorvinix.printerlib.VAR;
import com.dorvinix.printtest.Event;
import com.dorvinix.printtest.PrinterManager;
import com.dorvinix.printtest.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Set;

/**
 * Implements View.OnClickListener only for the search button; the list rows use
 * mDeviceClickListener instead.
 */
public class BlueToothSettingFragment extends Fragment implements View.OnClickListener{

    // 请求打开蓝牙代码
    private static final int REQUEST_ENABLE_BT = 0x124;

    private static final int REQUEST_CONNECT_DEVICE = 0x122;
    private Activity activity = null;
    /**
     * MAC address cut from the last tapped row, read later by the dialog buttons.
     */
    private String btdAddress = null;
    /**
     * Rows have the form "Name：<name>\nMac：<address>"; the paired adapter may instead hold a
     * single placeholder row.
     */
    private ArrayAdapter<String> pairedDevicesArrayAdapters, newDevicesArrayAdapters;

    // 蓝牙连接获取权限请求码
    private static final int ACCESS_COARSE_LOCATION_REQUEST_CODE = 0x100;

    /**
     * Shown by btConnect and dismissed only in onEventMainThread, since initView makes it
     * non-cancelable.
     */
    private ProgressDialog m_pDialog;
    private PrinterManager printerManager = null;

    // 用于存放已配对和未配对的MAC地址
    private static String btdAddress_all = null;
    //保存已搜索到的设备的蓝牙地址
    private ArrayList<String> newDevicesList = new ArrayList<>();
    // 绑定点击事件
    private Button btn_bluetooth_search;
    /**
     * Both lists share the same row layout and click listener.
     */
    private ListView lv_new_devices, lv_paired_devices;

    @Override
    public void onAttach(Activity activity) {
        // Stored before anything else, because initView and the receiver use this reference
        // instead of getActivity().
        this.activity = activity;
        super.onAttach(activity);
        printerManager = PrinterManager.getInstance();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // greenrobot EventBus 2 finds onEventMainThread by its name and delivers it on the main
        // thread; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.printer_fragment_setting_bluetooth, null);
        lv_paired_devices = (ListView) view.findViewById(R.id.lv_paired_devices);
        lv_new_devices = (ListView) view.findViewById(R.id.lv_new_devices);
        btn_bluetooth_search = (Button) view.findViewById(R.id.btn_bluetooth_search);
        // Must come after the findViewById calls above, because initView wires listeners and
        // adapters into these views.
        initView();
        return view;
    }

    /**
     * Stays null when the device has no Bluetooth; set in initView and null-checked in onClick.
     */
    private BluetoothAdapter btAdapter;

    private void initView() {
        // m_pDialog
        m_pDialog = new ProgressDialog(activity);
        // With cancel and outside touch disabled, the user cannot close the dialog while a
        // connection attempt runs.
        m_pDialog.setMessage(getResources().getString(R.string.connecting));
        m_pDialog.setIndeterminate(false);
        m_pDialog.setCanceledOnTouchOutside(false);
        m_pDialog.setCancelable(false);

        // 设置打印搜索事件触发的监听
        btn_bluetooth_search.setOnClickListener(this);

        pairedDevicesArrayAdapters = new ArrayAdapter<String>(activity, R.layout.printer_item_device);
        newDevicesArrayAdapters = new ArrayAdapter<String>(activity, R.layout.printer_item_device);

        lv_paired_devices.setAdapter(pairedDevicesArrayAdapters);
        lv_paired_devices.setOnItemClickListener(mDeviceClickListener);

        lv_new_devices.setAdapter(newDevicesArrayAdapters);
        lv_new_devices.setOnItemClickListener(mDeviceClickListener);

        // 获得蓝牙适配器
        // 如果要使用蓝牙，首先需要获得蓝牙适配器
        // 如果获得的蓝牙适配器有效为空则设备不支持蓝牙
        // 通过在Activity中调用getDefaultAdapter 方法获得适配器
        // 需要BLUETOOTH权限
        // 注册用以接收到已搜索到的蓝牙设备的receiver注册广播
        // 当广播被激发时会发出"android.bluetooth.device.action.FOUND"
        // 所以bluetoothreceiver就会接收到广播消息
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        activity.registerReceiver(mReceiver, filter);

        // The same receiver is registered a second time for discovery-finished, but onReceive acts
        // only on ACTION_FOUND, so that broadcast is ignored.
        filter = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        activity.registerReceiver(mReceiver, filter);
        // requestPermissions is asynchronous, so setup goes on below without waiting for the
        // user's answer.
        getBluetoothPermission();

        btAdapter = BluetoothAdapter.getDefaultAdapter();
        // 若设备不支持蓝牙告诉用户并结束
        if (btAdapter == null) {
            ToastUtil.show(activity, R.string.bt_not_available);
            // Leaves both lists empty, so no row can be tapped later.
            return;
        } else {
            if (!btAdapter.isEnabled()) {
                // The user's answer arrives in onActivityResult, which fills the paired list only
                // on RESULT_OK.
                Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableIntent, REQUEST_ENABLE_BT);
            } else {
                // bt is enable
                Bt_ReadyForScan();
            }
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // One unregister call removes the receiver for both filters registered in initView.
        activity.unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_bluetooth_search:
                // 设备不支持蓝牙时无法搜索
                if (btAdapter == null) {
                    ToastUtil.show(activity, R.string.bt_not_available);
                    break;
                }
                if (btAdapter.isDiscovering()) {
                    // Stops a running scan so startDiscovery below begins a fresh one after the
                    // lists are cleared.
                    btAdapter.cancelDiscovery();
                }
                // 清空列表
                newDevicesList.clear();
                // newDevicesList is cleared together with the adapter, so a device found again is
                // listed again.
                newDevicesArrayAdapters.clear();
                // 开始进行蓝牙搜索
                btAdapter.startDiscovery();
                break;
        }
    }

    /**
     * Sets the printer to Bluetooth transport with the given address, then runs connect off the
     * main thread; the outcome comes back only through onEventMainThread.
     */
    private void btConnect(String btdAddress) {
        m_pDialog.show();
        printerManager.initRemotePrinter(VAR.TransType.TRANS_BT, btdAddress);
        new Thread() {
            @Override
            public void run() {
                printerManager.connect();
            }
        }.start();
    }

    /**
     * Dismisses the progress dialog for every event, including msg values the switch does not
     * handle.
     */
    public void onEventMainThread(Event connectEvent) {
        m_pDialog.dismiss();
        switch (connectEvent.msg) {

            case Event.CONNECT_SUCCESS:
                Log.d("tag", "-------------------------连接成功");
                ToastUtil.show(activity, R.string.connect_success);

                // Closes the printer connection before returning, so the caller gets only the
                // result with mode 1 and not an open connection.
                printerManager.close();

                // Reuses the intent that started the host activity as the result data.
                Intent intent = this.getActivity().getIntent();
                intent.putExtra("mode", 1);
                this.getActivity().setResult(Activity.RESULT_OK, intent);
                this.getActivity().finish();
                break;

            case Event.CONNECT_EXIST:
                Log.d("tag", "-------------------------已连接");
                ToastUtil.show(activity, R.string.connect_exist);
                break;

            case Event.CONNECT_FAILED:
                Log.d("tag", "-------------------------连接失败");
                ToastUtil.show(activity, R.string.connect_faile);
                // Resets the printer configuration after a failed attempt, so the next tap starts
                // from the newly chosen address.
                printerManager.resetConfig();
                break;

            case Event.CONFIG_NULL:
                Log.d("tag", "-------------------------空");
                ToastUtil.show(activity, R.string.config_null);
                break;
        }
    }

    /**
     * Rows only exist after btAdapter was found non-null, so the unchecked btAdapter use inside is
     * reached only with an adapter.
     */
    private AdapterView.OnItemClickListener mDeviceClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> av, View v, int position, long id) {
            // 判断是否搜索
            if (btAdapter.isDiscovering()) {
                btAdapter.cancelDiscovery();
            }
            // 获的蓝牙MAC地址
            btdAddress_all = ((TextView) v).getText().toString();
            // Placeholder rows are ignored. For a real row the address is its last 17 characters:
            // a MAC address has 6 two-digit hex pairs and 5 colons, so 12 + 5 = 17. This holds
            // because every row built in this class ends with the address.
            if (btdAddress_all.equals(getResources().getString(R.string.no_found_bt))
                    || (btdAddress_all.equals(getResources().getString(R.string.bt_no_prepare)))) {
            } else {
                // 获取结果的地址
                btdAddress = btdAddress_all.substring(btdAddress_all.length() - 17);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(getString(R.string.select_connect_type));
                builder.setMessage(getString(R.string.connect_dialog_message));
                builder.setPositiveButton(getString(R.string.open), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The flag is set before btConnect, so initRemotePrinter and connect see
                        // the chosen value.
                        printerManager.setOpenTwoWayFlag(true);
                        btConnect(btdAddress);
                    }
                });
                builder.setNegativeButton(getString(R.string.no_open), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        printerManager.setOpenTwoWayFlag(false);
                        btConnect(btdAddress);
                    }
                });
                builder.show();
            }
        }
    };

    // 处理广播
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // 当发现设备时激发
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                // The device is read from EXTRA_DEVICE, which ACTION_FOUND broadcasts carry.
                BluetoothDevice device = intent
                        .getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // 如果还没有配对则加入列表中
                if (device.getBondState() != BluetoothDevice.BOND_BONDED) {
                    // Bonded devices are left out because they already appear in the paired list.
                    // Duplicates are checked by address in newDevicesList, since the same device
                    // can be reported more than once in one scan.
                    if (!newDevicesList.contains(device.getAddress())) {
                        // A device with no name shows as "Name：null", because Java string
                        // concatenation turns null into "null".
                        newDevicesArrayAdapters.add("Name：" + device.getName() + "\n"
                                + "Mac：" + device.getAddress());// 若有则加入列表
                        // 已搜索到的添加到列表中
                        newDevicesList.add(device.getAddress());
                    }
                }
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the enable-Bluetooth request is handled; other request codes do nothing.
        switch (requestCode) {
            // 打开蓝牙的回调
            case REQUEST_ENABLE_BT:
                if (resultCode == Activity.RESULT_OK) {
                    ToastUtil.show(activity, R.string.open_bt_success);
                    Bt_ReadyForScan();
                } else {
                    ToastUtil.show(activity, R.string.open_bt_faile);
                }
                break;
        }
    }

    /**
     * 申请粗略定位权限
     */
    private void getBluetoothPermission() {
        // Android 6.0 and later deliver no discovery results without location permission, so it is
        // checked here.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // When the rationale dialog is shown, its confirm button makes the request instead;
            // choosing cancel makes no request.
            if (!showRequest()) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, ACCESS_COARSE_LOCATION_REQUEST_CODE);
            }
        }
    }

    /**
     * Returns true only when it has displayed the explanation dialog.
     */
    private boolean showRequest() {
        boolean isShow = false;
        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
            AlertDialog dialog = new AlertDialog.Builder(getActivity()).
                    setTitle(getString(R.string.access_location_info)).
                    setMessage(getString(R.string.location_permission_introduction)).
                    setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, ACCESS_COARSE_LOCATION_REQUEST_CODE);
                        }
                    }).setNegativeButton(getString(R.string.cancel), null).create();
            dialog.show();
            isShow = true;
        } else {
            isShow = false;
        }
        return isShow;
    }

    /**
     * bt is enable
     */
    private void Bt_ReadyForScan() {
        // Rows are added without clearing first, so this is expected to run once per view setup:
        // from initView or from onActivityResult.
        Set<BluetoothDevice> pairedDevices = btAdapter.getBondedDevices();
        // 添加已经配对的设备进入列表
        if (pairedDevices.size() > 0) {
            for (BluetoothDevice device : pairedDevices) {
                pairedDevicesArrayAdapters.add("Name：" + device.getName() + "\n"
                        + "Mac：" + device.getAddress());
            }
        } else {
            String no_devices = getResources().getString(R.string.bt_no_prepare);
            pairedDevicesArrayAdapters.add(no_devices);
        }
    }

}
