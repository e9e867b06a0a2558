/*
 * Sets up every screen that extends it: it adjusts the soft-input mode, sets the layout the
 * subclass names, binds views through ButterKnife and xUtils, and then calls the subclass's
 * initView. The ButterKnife binding is released in onDestroy, and a spinner progress dialog is
 * offered for subclasses to show and cancel.
 */
package cn.mellavan.ltbiz.app.ui.jxh;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.mellavan.common.base.CustomActivity;

import org.xutils.x;

public abstract class BaseActivity extends CustomActivity {

    public Context mContext;
    private Unbinder unbinder; // Butterknife绑定器
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 软键盘弹出时, 界面整体上移
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // The content must be set before the two bind calls below, because both look views up in
        // it; initView runs last so subclasses see bound fields.
        setContentView(getLayout());

        // 初始化Butterknife
        unbinder = ButterKnife.bind(this);
        // 初始化Xutils
        x.view().inject(this);

        mContext = this;

        initView();
    }


    public abstract void initView();

    public abstract int getLayout();


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 解绑ButterKnife
        unbinder.unbind();
    }
    void openProgressDialog() {

        // Each call builds a new dialog and overwrites this field, so closeProgressDialog cancels
        // only the most recent one.
        progressDialog  = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");//设置标题
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);//风格
        progressDialog.setMessage("获取详细信息中....");
        progressDialog.setCancelable(true);//能够被取消
        progressDialog.show();
    }
    void closeProgressDialog() {
        if(progressDialog != null ) {
            progressDialog.cancel();
        }
    }



}
