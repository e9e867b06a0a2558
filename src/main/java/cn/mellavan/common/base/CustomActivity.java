/*
 * Base activity that is listed in CustomApplication.manager from onCreate until onDestroy, and
 * that offers a runtime permission helper. checkpressmision stores the listener in
 * permissionListener and filters the permissions through denied(). It then either answers at once
 * or asks the system for the missing ones. onRequestPermissionsResult later runs the system's
 * results through the same denied() and reports to the stored listener. A second call made before
 * the answer arrives replaces that listener. Result lets subclasses pass xUtils callbacks that
 * implement only onSuccess.
 */
package cn.mellavan.common.base;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * 界面基类：登记到 CustomApplication.manager，提供运行时权限申请与只关心成功的请求回调
 */
public class CustomActivity extends AppCompatActivity {

    /**
     * Request code that marks this helper's requests, so results carrying any other code are left
     * alone.
     */
    private static final int PERMISSION_REQUEST = 1000;
    private PermissionListener permissionListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CustomApplication.manager.add(this);
    }

    @Override
    protected void onDestroy() {
        CustomApplication.manager.remove(this);
        super.onDestroy();
    }

    /**
     * 都已授权时立即 onGranted，否则申请未授权的，结果在 onRequestPermissionsResult 中回报
     */
    public void checkpressmision(String[] permissions, PermissionListener listener) {
        permissionListener = listener;
        // Null grantResults makes denied() read the current grant state. For [CAMERA, CONTACTS]
        // with CAMERA already granted, only CONTACTS is requested, so a later onDenied can only
        // name CONTACTS.
        List<String> denied = denied(permissions, null);
        if (denied.isEmpty()) {
            listener.onGranted();
        } else {
            ActivityCompat.requestPermissions(this, denied.toArray(new String[0]), PERMISSION_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The super call keeps results reaching fragments.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQUEST) {
            return;
        }
        List<String> denied = denied(permissions, grantResults);
        if (denied.isEmpty()) {
            permissionListener.onGranted();
        } else {
            permissionListener.onDenied(denied);
        }
    }

    /** 未授权的权限；grantResults 为 null 时查当前授权状态 */
    private List<String> denied(String[] permissions, int[] grantResults) {
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // permissions[i] is paired with grantResults[i], so both arrays are read by the same
            // index.
            int result = grantResults == null ? ContextCompat.checkSelfPermission(this, permissions[i]) : grantResults[i];
            if (result != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        return denied;
    }

    /** 只关心成功的请求回调，出错提示"网络不给力" */
    protected abstract class Result implements Callback.CommonCallback<String> {
        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancelled(CancelledException cex) {
        }

        @Override
        public void onFinished() {
        }
    }

    public interface PermissionListener {
        void onGranted();

        void onDenied(List<String> deniedPermission);
    }
}
