/*
 * Holds the shared machinery of the registration screens, with every non-text answer kept in the
 * form map that submit sends. The organisation picker caches one list per level: requestOrg and
 * showOrgs fill it, and onItemClick advances it and reports back through onOrgPicked. Photo picks
 * and map location each start another activity after a runtime permission check and finish in
 * onActivityResult, with request code 200 for photos and 100 for the map. A photo path is stored
 * only once the upload reply arrives. Subclasses call filled first and call submit only when it
 * returns true.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.mellavan.bright_kitchen.widget.DictDialogManager;
import cn.mellavan.bright_kitchen.widget.DictsDialogManager;
import cn.mellavan.common.activity.MultiImageSelector7Activity;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.entity.BaseEntity;
import cn.mellavan.common.util.ImageUtil;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.UIHelper;
import cn.mellavan.cybiz.app.common.entity.OrgEntity;
import cn.mellavan.cybiz.app.common.entity.rcgl.CY_DtypeResult;
import cn.mellavan.cybiz.app.ui.activity.MyMapActivity;
import cn.mellavan.cybiz.app.ui.adapter.OrgAdapter;
import cn.mellavan.ltbiz.app.common.entity.ImageUploadEntity;

/**
 * 注册页公用部分：标题返回、密码眼、机构浮层、拍照上传、地图定位、字典、日期、必填检查、提交 YN_REGIST_URL
 */
public abstract class RegistBaseActivity extends CustomActivity implements OrgAdapter.OnItemClickListener {
    /**
     * Suffix per organisation level used to build form keys, e.g. level 2 writes regaddrzl and
     * orgnamezl; it is indexed by the level after capping at 3.
     */
    private static final String[] LEVEL_KEYS = {"", "dl", "zl", "xl"};
    protected Context mContext = this;
    /** 文本框之外要提交的值：机构代码/名称、字典值、图片路径、经纬度 */
    protected final Map<String, String> form = new HashMap<>();
    protected OrgAdapter orgAdapter;
    protected TabLayout orgTabs;
    /**
     * Index i holds the list for level i; index 0 is an unused slot, so tab position p maps to
     * index p + 1.
     */
    private final List<List<OrgEntity>> orgLevels = new ArrayList<>();
    /**
     * photoView and photoKey carry the pending pick from pickPhoto to onActivityResult; a second
     * pick before the result replaces them.
     */
    private ImageView photoView;
    private String photoKey;

    protected void initTitle(TextView title, String text, View back) {
        title.setText(text);
        if (back != null) {
            back.setOnClickListener(v -> finish());
        }
    }

    /**
     * Checking the box shows the password as plain text, and unchecking masks it again.
     */
    protected void eye(CheckBox box, EditText pass) {
        box.setOnCheckedChangeListener((b, checked) -> pass.setTransformationMethod(checked
                ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance()));
    }

    /** 机构浮层：标签"市/区县/所"对应各级缓存，点选后载入下一级 */
    protected void initOrgs(TabLayout tabs, RecyclerView list) {
        orgTabs = tabs;
        // All four slots must exist before showOrgs can call set on them.
        for (int i = 0; i < 4; i++) {
            orgLevels.add(new ArrayList<>());
        }
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab position 0 shows level 1, and so on; switching tabs only swaps in the cached
                // list and sends no request.
                orgAdapter.setData(orgLevels.get(tab.getPosition() + 1));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        list.setLayoutManager(new LinearLayoutManager(this));
        orgAdapter = new OrgAdapter(this);
        orgAdapter.setListener(this);
        list.setAdapter(orgAdapter);
        // Starts from the configured root code; the reply fills the first level.
        requestOrg(SystemConfig.ORGCODE);
    }

    protected void requestOrg(String orgCode) {
        RequestParams params = new RequestParams(SystemConfig.URL.GET_ORG_LIST_URL);
        params.addBodyParameter("orgcode", orgCode);
        x.http().get(params, new Result() {
            @Override
            public void onSuccess(String result) {
                List<OrgEntity> list = new Gson().fromJson(result, new TypeToken<List<OrgEntity>>() {
                }.getType());
                // A null or empty reply stops the chain: the cached lists stay as they were and no
                // tab changes.
                if (list == null || list.isEmpty()) {
                    Toast.makeText(mContext, "获取机构列表失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                showOrgs(list);
            }
        });
    }

    /** 放入该级缓存并切到该级标签 */
    protected void showOrgs(List<OrgEntity> list) {
        // The first item's level decides the slot for the whole list, capped at 3; it must be at
        // least 1, because the tab index is level - 1.
        int level = Math.min(list.get(0).getLevel(), 3);
        orgLevels.set(level, list);
        // Selecting the tab that is already selected fires only onTabReselected, so the adapter is
        // refreshed directly here. Otherwise select() triggers onTabSelected, which reads the list
        // just cached above.
        if (orgTabs.getSelectedTabPosition() == level - 1) {
            orgAdapter.setData(list);
        } else {
            orgTabs.getTabAt(level - 1).select();
        }
    }

    /** 选中某级机构：记下代码与名称，清空下级，再载入下一级 */
    @Override
    public void onItemClick(OrgEntity area) {
        int level = Math.min(area.getLevel(), 3);
        // Example: picking a level-1 item writes regaddrdl and orgnamedl, then the loop blanks the
        // zl and xl keys, so a changed upper choice never keeps a lower one picked earlier.
        form.put("regaddr" + LEVEL_KEYS[level], area.getOrgcode());
        form.put("orgname" + LEVEL_KEYS[level], area.getOrgname());
        for (int i = level + 1; i < 4; i++) {
            form.put("regaddr" + LEVEL_KEYS[i], "");
            form.put("orgname" + LEVEL_KEYS[i], "");
        }
        // The adapter is told the chosen name for its level; level 3 uses the third slot.
        if (orgAdapter != null) {
            if (level == 1) {
                orgAdapter.setOrgNameOne(area.getOrgname());
            } else if (level == 2) {
                orgAdapter.setOrgNameTwo(area.getOrgname());
            } else {
                orgAdapter.setOrgNameThree(area.getOrgname());
            }
            orgAdapter.notifyDataSetChanged();
        }
        // Subclasses update their text before the next level loads; below level 3 a request
        // follows for the children of the chosen code.
        onOrgPicked(level);
        if (level < 3) {
            requestOrg(area.getOrgcode());
        }
    }

    /** 机构名称已记入 form，由各页显示 */
    protected void onOrgPicked(int level) {
    }

    /** 已选机构名称以"-"连接 */
    protected String orgNames() {
        StringBuilder sb = new StringBuilder();
        // Blank or missing levels are skipped, e.g. dl "A", zl "B" and xl "" give "A-B"; with
        // nothing picked the result is an empty string.
        for (int i = 1; i < 4; i++) {
            String name = form.get("orgname" + LEVEL_KEYS[i]);
            if (!TextUtils.isEmpty(name)) {
                sb.append(sb.length() > 0 ? "-" : "").append(name);
            }
        }
        return sb.toString();
    }

    /** 与店铺维护相同：选图、压缩保存、上传，上传返回的路径记入 form.get(key) */
    protected void pickPhoto(ImageView view, String key) {
        checkpressmision(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionListener() {
            @Override
            public void onGranted() {
                // These are stored only after permission is granted, so a denied request leaves
                // any earlier pending pick as it was.
                photoView = view;
                photoKey = key;
                Intent intent = new Intent(mContext, MultiImageSelector7Activity.class);
                intent.putExtra("show_camera", true);
                intent.putExtra("select_count_mode", 0);
                // Request code 200 is matched in onActivityResult.
                startActivityForResult(intent, 200);
            }

            @Override
            public void onDenied(List<String> deniedPermission) {
                UIHelper.showToast("未获取到相机权限，请打开权限");
            }
        });
    }

    protected void openMap(String address) {
        checkpressmision(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new PermissionListener() {
            @Override
            public void onGranted() {
                Intent intent = new Intent(mContext, MyMapActivity.class);
                // lang and lat are null until a map result has been stored, so the first open
                // passes no coordinates.
                intent.putExtra("lang", form.get("lang"));
                intent.putExtra("lat", form.get("lat"));
                intent.putExtra("shopaddr", address);
                intent.putExtra("type", "2");
                // Request code 100 is matched in onActivityResult.
                startActivityForResult(intent, 100);
            }

            @Override
            public void onDenied(List<String> deniedPermission) {
                UIHelper.showToast("未获取到定位权限，请打开权限");
            }
        });
    }

    /** 地图返回：经纬度已记入 form */
    protected void onLocated(String address) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200 && resultCode == RESULT_OK) {
            // The saved copy is named by the current time to the second, so two photos saved
            // within the same second share a file name.
            String path = SystemConfig.AndroidConfig.FILERESOURCES + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".jpg";
            // Only the first selected image is used; it is scaled with the 480 and 800 arguments
            // before saving, and that saved file is what is shown and uploaded.
            ImageUtil.savaImage(this, ImageUtil.getSmallBitmap(data.getStringArrayListExtra("select_result").get(0), 480, 800), path);
            x.image().bind(photoView, new File(path).toURI().toString());
            // The form key is set later by the upload reply, not here, so filled still reports the
            // photo as missing until then.
            upload(path, photoKey);
        }
        if (requestCode == 100 && resultCode == RESULT_OK) {
            // Coordinates go only into the form map; the subclass receives just the address text,
            // with null turned into an empty string.
            form.put("lang", data.getStringExtra("newlang"));
            form.put("lat", data.getStringExtra("newlat"));
            String address = data.getStringExtra("address");
            onLocated(address == null ? "" : address);
        }
    }

    private void upload(String path, String key) {
        RequestParams params = new RequestParams(SystemConfig.URL.webuploader);
        // Multipart is needed to send the File as the body part named file_upload.
        params.setMultipart(true);
        params.addBodyParameter("file_upload", new File(path));
        x.http().post(params, new Result() {
            @Override
            public void onSuccess(String result) {
                // The message field of the reply is taken as the stored file path and becomes the
                // form value submitted later.
                form.put(key, JSONHelper.getObject(result, ImageUploadEntity.class).getMsg());
            }
        });
    }

    /** 载入字典后弹出选择框，选中值记入 form.get(key) */
    protected void pickDict(TextView view, String dtype, boolean multi, String key) {
        RequestParams params = new RequestParams(SystemConfig.URL.CY_GET_DTYPE);
        // The dictionary is fetched again on every tap, sent with the stored userkey and the type
        // code.
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("dtype", dtype);
        x.http().post(params, new Result() {
            @Override
            public void onSuccess(String result) {
                CY_DtypeResult dict = JSONHelper.getObject(result, CY_DtypeResult.class);
                // A false flag shows the server message and opens no dialog.
                if (!dict.isTerminalExistFlag()) {
                    Toast.makeText(mContext, dict.getErrMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // DictDialogManager is assignable to DictsDialogManager, so single and multi
                // choice go through the same calls.
                DictsDialogManager manager = multi ? new DictsDialogManager(view) : new DictDialogManager(view);
                manager.initCY_DtypeResultAndRefresh(dict);
                // The value stored earlier under the same key is handed over; it is null on the
                // first pick.
                manager.hookData(form.get(key));
                // The callback overwrites the key with each new choice.
                manager.show(value -> form.put(key, value));
            }
        });
    }

    protected void pickDate(TextView view) {
        Calendar c = Calendar.getInstance();
        // The dialog opens on today. The picker's month is zero-based, hence m + 1, and month and
        // day are zero-padded, so the text always has the year-MM-dd shape.
        new DatePickerDialog(this, (picker, y, m, d) -> view.setText(String.format("%d-%02d-%02d", y, m + 1, d)),
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    /** 必填检查：参数为(文本框或值, 提示)成对，按顺序提示第一个为空的 */
    protected boolean filled(Object... fieldAndTips) {
        // Pairs are checked in argument order, so the tip shown names the first blank field even
        // when later ones are blank too.
        for (int i = 0; i < fieldAndTips.length; i += 2) {
            Object field = fieldAndTips[i];
            // EditText is a TextView, so both kinds read their current text; any other argument is
            // cast to CharSequence, and a null form value counts as empty.
            if (TextUtils.isEmpty(field instanceof TextView ? ((TextView) field).getText() : (CharSequence) field)) {
                Toast.makeText(mContext, (String) fieldAndTips[i + 1], Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    /** 提交注册：form 的值加上成对的(参数名, 文本框或值)；提示服务器信息，成功则关闭 */
    protected void submit(Object... nameAndFields) {
        // Form entries are added first and the explicit pairs after them, so every picked value is
        // sent whether or not the screen names it.
        RequestParams params = new RequestParams(SystemConfig.URL.YN_REGIST_URL);
        for (Map.Entry<String, String> e : form.entrySet()) {
            params.addBodyParameter(e.getKey(), e.getValue());
        }
        for (int i = 0; i < nameAndFields.length; i += 2) {
            Object field = nameAndFields[i + 1];
            // Pairs are (name, field): the value is the view's text, or the argument itself when
            // it is a String.
            params.addBodyParameter((String) nameAndFields[i], field instanceof TextView ? ((TextView) field).getText().toString() : (String) field);
        }
        x.http().post(params, new Result() {
            @Override
            public void onSuccess(String result) {
                BaseEntity entity = JSONHelper.getObject(result, BaseEntity.class);
                // The server message is shown on success and failure alike; the screen closes only
                // when the flag is true.
                Toast.makeText(mContext, entity.getErrMessage(), Toast.LENGTH_SHORT).show();
                if (entity.isTerminalExistFlag()) {
                    finish();
                }
            }
        });
    }
}
