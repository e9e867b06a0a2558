package cn.mellavan.cybiz.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.JsonObject;

import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import cn.mellavan.bright_kitchen.KitchenHomeActivity2;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.JsonUtils;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.scbiz.app.ui.R;

/**
 * 账号密码登录（启动界面）：登录成功保存用户信息并进入首页
 */
public class CY_PwdLoginActivity extends CustomActivity {

    private EditText accountEt;
    private EditText passwordEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cy_activity_pwd_login);
        accountEt = findViewById(R.id.login_account_et);
        passwordEt = findViewById(R.id.login_password_et);
        findViewById(R.id.login_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    private void login() {
        String account = accountEt.getText().toString().trim();
        String password = passwordEt.getText().toString().trim();
        if (StringTool.isEmpty(account)) {
            Toast.makeText(this, "请输入账号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringTool.isEmpty(password)) {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
            return;
        }
        RequestParams params = new RequestParams(SystemConfig.URL.CY_LOGIN);
        params.addBodyParameter("account", account);
        params.addBodyParameter("password", password);
        x.http().post(params, new CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                JsonObject o = JsonUtils.deserialize(result, JsonObject.class);
                if (!o.get("terminalExistFlag").getAsBoolean()) {
                    Toast.makeText(CY_PwdLoginActivity.this, o.get("errMessage").getAsString(), Toast.LENGTH_SHORT).show();
                    return;
                }
                SystemUtils.setSharedPreferences(CY_PwdLoginActivity.this, "userkey", o.get("userkey").getAsString());
                JsonObject user = o.getAsJsonObject("user");
                for (String key : new String[]{"userid", "username", "empcode", "entaddr", "phone"}) {
                    SystemUtils.setSharedPreferences(CY_PwdLoginActivity.this, key, user.get(key).getAsString());
                }
                startActivity(new Intent(CY_PwdLoginActivity.this, KitchenHomeActivity2.class));
                finish();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(CY_PwdLoginActivity.this, "登录失败，请稍候再试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
