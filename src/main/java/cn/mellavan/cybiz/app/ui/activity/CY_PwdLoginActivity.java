/*
 * Signs in with account and password. login() requires both fields to be non-empty after trimming,
 * posts them with xUtils to the login URL, and on an accepted reply writes the user key and
 * selected user fields to shared preferences before opening the home screen chosen by enterprise
 * type and closing itself. A rejected reply shows the server's errMessage, and a request error
 * shows a fixed message. The register link opens a dialog whose rows map by index onto
 * REGIST_FORMS.
 */
package cn.mellavan.cybiz.app.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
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

import cn.mellavan.bright_kitchen.Activity.GsRegisterActivity;
import cn.mellavan.bright_kitchen.Activity.RegistActivity;
import cn.mellavan.bright_kitchen.Activity.RegistCodeActivity;
import cn.mellavan.bright_kitchen.Activity.RegistNewActivity;
import cn.mellavan.bright_kitchen.Activity.SxRegisterActivity;
import cn.mellavan.bright_kitchen.KitchenHomeActivity2;
import cn.mellavan.bright_kitchen.LT_HomeActivity2;
import cn.mellavan.bright_kitchen.SC_HomeActivity2;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.JsonUtils;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.ningxia.activity.NxRegisterActivity;
import cn.mellavan.scbiz.app.ui.R;

/**
 * 账号密码登录（启动界面）：登录成功保存用户信息并进入企业类型的首页；注册列出各注册表单
 */
public class CY_PwdLoginActivity extends CustomActivity {

    /**
     * Parallel to REGIST_FORMS: the dialog's click index picks the class at the same position, so
     * both arrays must keep the same length and order.
     */
    private static final String[] REGIST_TITLES = {"注册账号", "企业注册", "企业注册(新)", "手机号注册", "企业备案", "企业注册(宁夏)"};
    private static final Class<?>[] REGIST_FORMS = {SxRegisterActivity.class, RegistActivity.class, RegistNewActivity.class,
            RegistCodeActivity.class, GsRegisterActivity.class, NxRegisterActivity.class};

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
        findViewById(R.id.login_regist_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(CY_PwdLoginActivity.this).setTitle("注册").setItems(REGIST_TITLES, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(CY_PwdLoginActivity.this, REGIST_FORMS[which]));
                    }
                }).show();
            }
        });
    }

    private void login() {
        // Trimmed, so input made only of spaces counts as empty and surrounding spaces are never
        // sent.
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
                JsonObject response = JsonUtils.deserialize(result, JsonObject.class);
                // A false flag means the server refused the login; the screen stays open with
                // errMessage shown. If the reply lacks either key, get returns null and the
                // chained call throws.
                if (!response.get("terminalExistFlag").getAsBoolean()) {
                    Toast.makeText(CY_PwdLoginActivity.this, response.get("errMessage").getAsString(), Toast.LENGTH_SHORT).show();
                    return;
                }
                SystemUtils.setSharedPreferences(CY_PwdLoginActivity.this, "userkey", response.get("userkey").getAsString());
                JsonObject user = response.getAsJsonObject("user");
                // Each key is stored under its own name, e.g. user.phone under "phone";
                // getAsString turns a JSON number such as userid 12 into the text "12", and a
                // missing key throws.
                for (String key : new String[]{"userid", "username", "empcode", "entaddr", "phone"}) {
                    SystemUtils.setSharedPreferences(CY_PwdLoginActivity.this, key, user.get(key).getAsString());
                }
                // 企业类型：1 生产、2 流通、其余餐饮，店铺维护按它显示
                String enttype = user.get("enttype").getAsString();
                // Saved under "enttypes", not "enttype", so readers must use that key.
                SystemUtils.setSharedPreferences(CY_PwdLoginActivity.this, "enttypes", enttype);
                // e.g. "1" opens SC_HomeActivity2, "2" opens LT_HomeActivity2, and "3" or any
                // other value falls through to KitchenHomeActivity2.
                Class<?> home = "1".equals(enttype) ? SC_HomeActivity2.class : "2".equals(enttype) ? LT_HomeActivity2.class : KitchenHomeActivity2.class;
                startActivity(new Intent(CY_PwdLoginActivity.this, home));
                // Finishing removes the login screen, so Back from the home screen does not return
                // to it.
                finish();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // isOnCallback is true when the exception came from onSuccess itself, such as a
                // malformed reply; both cases show the same fixed message.
                Toast.makeText(CY_PwdLoginActivity.this, "登录失败，请稍候再试", Toast.LENGTH_SHORT).show();
            }

            // No progress indicator is shown, so cancel and finish have nothing to undo.
            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
