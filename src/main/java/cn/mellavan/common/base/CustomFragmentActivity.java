/*
 * FragmentActivity base that adds itself to CustomApplication.manager after super.onCreate and
 * removes itself before super.onDestroy, so ActivityStack.exit() can finish it.
 */
package cn.mellavan.common.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * FragmentActivity 基类：登记到 CustomApplication.manager
 */
public class CustomFragmentActivity extends FragmentActivity {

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
}
