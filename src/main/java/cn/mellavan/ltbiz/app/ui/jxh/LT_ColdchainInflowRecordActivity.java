/*
 * Registers an inflow of cold-chain food. The form is filled by hand, by scanner broadcasts, by
 * server lookups and, when editing, from a record passed in the intent, then checked and posted to
 * the server. initView loads that record and registers the broadcast receiver. It then sends
 * separate requests for the country, entry port and inflow type dictionaries and for the user's
 * cold storages, and each response builds a single-choice dialog and attaches it to its field. A
 * picked item puts its display name in a view's text and its server code in the view's tag, and
 * addData sends tags for coded fields and text for the rest.
 */
package cn.mellavan.ltbiz.app.ui.jxh;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.entity.BaseEntity;
import cn.mellavan.common.tools.SPJHToolsListActivity;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.common.util.StringUtils;
import cn.mellavan.common.util.UIHelper;
import cn.mellavan.ltbiz.app.common.entity.LT_ColdStorageByUserEntity;
import cn.mellavan.ltbiz.app.common.entity.LT_InflowFoodEntity;
import cn.mellavan.ltbiz.app.ui.info.LT_SCSListActivity;
import cn.mellavan.ningxia.bean.CityBean;
import cn.mellavan.ningxia.bean.CountryBean;
import cn.mellavan.ningxia.bean.EnportBean;
import cn.mellavan.ningxia.bean.FillInSpDetialBean;
import cn.mellavan.ningxia.bean.LengkuBean;
import cn.mellavan.ningxia.bean.OrderInfoBean;
import cn.mellavan.ningxia.bean.SourceTypeBean;
import cn.mellavan.scbiz.app.ui.R;

import com.balysv.materialripple.MaterialRippleLayout;
import com.dorvinix.printtest.util.ToastUtil;
import com.rey.material.app.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Form state lives mostly in the bound views. The fields hold the picker builders, the dictionary
 * beans used to map codes back to names, the target of the shared date dialog, and the two product
 * values that only a scan provides.
 */
public class LT_ColdchainInflowRecordActivity extends BaseActivity {
    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView ccwb_common_title_bar_tv_title;
    @BindView(R.id.food_inflow_record_name)
    EditText food_inflow_record_name;
    @BindView(R.id.food_inflow_record_code)
    TextView food_inflow_record_code;
    @BindView(R.id.food_inflow_record_dh)
    EditText food_inflow_record_dh;
    @BindView(R.id.food_inflow_record_shr)
    EditText food_inflow_record_shr;
    @BindView(R.id.food_inflow_record_fhr)
    EditText food_inflow_record_fhr;
    @BindView(R.id.food_inflow_record_commit)
    MaterialRippleLayout food_inflow_record_commit;
    @BindView(R.id.food_inflow_record_date)
    TextView food_inflow_record_date;
    @BindView(R.id.food_inflow_record_port)
    TextView food_inflow_record_port;
    @BindView(R.id.food_inflow_record_zl)
    EditText food_inflow_record_zl;
    @BindView(R.id.food_inflow_record_ycg)
    TextView food_inflow_record_ycg;
    @BindView(R.id.tv_btn_check_jyzm)
    TextView tv_btn_check_jyzm;

    /**
     * Entry port dictionary, kept after its response so initPortentry can turn a port code into
     * its display name; it is null until the entry_port request in getDictData succeeds.
     */
    private EnportBean portBean;
    private AlertDialog.Builder sEnportTDialog;
    /**
     * Country dictionary, kept so initYcg can map a country code to its name; it is null until the
     * country request succeeds, and initYcg does nothing while it is null.
     */
    private CountryBean countryBean;
    private AlertDialog.Builder sCountryDialog;
    private LengkuBean lengkuBean;
    private AlertDialog.Builder slengkuDialog;
    /**
     * Record being edited, read from the intent extra "bean"; null for a new registration. When it
     * is non-null with a nonzero id, addData posts that id instead of an empty one.
     */
    private LT_InflowFoodEntity.ListObjectBean bean;
    @BindView(R.id.food_inflow_record_pc)
    EditText food_inflow_record_pc;
    @BindView(R.id.food_inflow_record_lrlx)
    TextView food_inflow_record_lrlx;
    private SourceTypeBean sourcesType;
    private AlertDialog.Builder sTypeDialog;
    @BindView(R.id.food_inflow_record_lrqy)
    EditText food_inflow_record_lrqy;
    @BindView(R.id.food_inflow_record_lyqy)
    TextView food_inflow_record_lyqy;
    @BindView(R.id.food_inflow_record_lrlk)
    TextView food_inflow_record_lrlk;
    @BindView(R.id.food_inflow_record_lylk)
    EditText food_inflow_record_lylk;
    @BindView(R.id.food_inflow_record_lrlkqy)
    EditText food_inflow_record_lrlkqy;
    @BindView(R.id.food_inflow_record_lylkqy)
    EditText food_inflow_record_lylkqy;
    @BindView(R.id.food_inflow_record_bzzl)
    EditText food_inflow_record_bzzl;
    @BindView(R.id.food_inflow_record_lrzl)
    EditText food_inflow_record_lrzl;
    @BindView(R.id.food_inflow_record_lrrq)
    TextView food_inflow_record_lrrq;
    @BindView(R.id.food_inflow_record_jzx)
    TextView food_inflow_record_jzx;
    @BindView(R.id.food_inflow_record_province)
    TextView food_inflow_record_province;
    /**
     * Label beside the province field; bindTypeView switches its text between entry-port wording
     * and source-province wording depending on the chosen inflow type.
     */
    @BindView(R.id.food_inflow_record_province_tv)
    TextView food_inflow_record_province_tv;
    private CityBean cityBean;
    private AlertDialog.Builder sCityDialog;

    private DatePickerDialog datePickerDialog;
    /**
     * Tells dateSelectClickListener which field the shared date dialog fills: 0 for the entry
     * date, 1 for the inflow date. onClick sets it just before showing the dialog.
     */
    private int choseTag;
    /**
     * Set only by CodeReceiver from items 12 and 13 of a scan result, and posted by addData as
     * producttype and productname; they stay null if no scan has arrived.
     */
    private String spfwdl;
    private String spfwzl;
    private CodeReceiver codeReceiver;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only handles the answer from the enterprise list opened by the source enterprise field,
        // which starts it with request code 101; a result code of 101 plus data carries the chosen
        // name in the "name" extra, and anything else leaves the field unchanged.
        if (requestCode==101 && resultCode==101 && data!=null){
            food_inflow_record_lyqy.setText(data.getStringExtra("name"));
        }
    }

    @Override
    public int getLayout() {
        return R.layout.food_lt_coldchain_inflow_record;
    }

    @Override
    public void initView() {
        // xUtils view injection comes first; the receiver is registered here and unregistered in
        // onDestroy, so scans update the form for the whole life of the screen.
        x.view().inject(this);
        codeIF();

        // Read before loadDate and before any dictionary response, because bindCountryView and
        // bindEntryView look at it to re-apply the edited record's codes.
        bean = (LT_InflowFoodEntity.ListObjectBean) getIntent().getSerializableExtra("bean");
        ccwb_common_title_bar_tv_title.setText("流入登记");
        food_inflow_record_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addData();
            }
        });

        tv_btn_check_jyzm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getJyzmDetail();
            }
        });
        // Prefills the inflow enterprise with the stored username; when editing, loadDate runs
        // later and overwrites it with the record's enterprise.
        food_inflow_record_lrqy.setText(SystemUtils.getSharedPreferences(this, "username"));

        food_inflow_record_lyqy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, LT_SCSListActivity.class);
                intent.putExtra("frominflow",true);
                startActivityForResult(intent,101);
            }
        });

        // The date dialog must exist before onClick can show it, so it is built before the
        // requests start.
        initDatePicker();
        // These three dictionary requests and the storage request are sent without waiting on each
        // other, so their responses can arrive in any order; each one builds its own picker.
        getDictData("country");
        getDictData("entry_port");
        getDictData("SS_SOURCETYPE");
        getStorages();
        // Runs last but usually before the responses, so initYcg and initPortentry inside it can
        // find no dictionary yet; the bind methods repeat those two calls when their lists arrive.
        loadDate();
    }
    /**
     * 接收器监听Scanner数据
     */
    private void codeIF() {
        // Listens for the app's scanner broadcast action; CodeReceiver fills the product name and
        // code and keeps the two product fields.
        codeReceiver = new CodeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.mellavan.scbiz.common");
        registerReceiver(codeReceiver, filter);
    }

    @Override
    public void onDestroy() {
        // The unregister call is wrapped so any exception it throws is printed rather than
        // skipping super.onDestroy.
        try {
            unregisterReceiver(codeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * The dropdown fields get their own listeners from the bind methods, so ids listed here
     * without a case in the switch, such as the storage, province and type fields, do nothing in
     * this method.
     */
    @OnClick({R.id.food_inflow_record_lylk, R.id.food_inflow_record_lrlk, R.id.food_inflow_record_lrrq,
            R.id.food_inflow_record_bzzl, R.id.food_inflow_record_province, R.id.food_inflow_record_lrlx,
            R.id.food_inflow_record_date, R.id.food_inflow_record_port, R.id.food_inflow_record_code,
            R.id.food_inflow_record_dh_scan, R.id.tv_btn_check, R.id.tv_btn_check_jyzm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.food_inflow_record_code:
                // Opens the product tools list with an empty code extra; it is started without a
                // result code, so nothing is read back into this form from it here.
                Intent intent = new Intent(mContext, SPJHToolsListActivity.class);
                intent.putExtra("code", "");
                startActivity(intent);
                break;
            case R.id.tv_btn_check:
                getSPDetail();
                break;
            case R.id.food_inflow_record_commit:
                addData();
                break;
            case R.id.tv_btn_check_jyzm:
                getJyzmDetail();
                break;
            case R.id.food_inflow_record_date:
                // choseTag must be set before show, because the confirm listener reads it to
                // decide which text view gets the date.
                choseTag = 0;
                datePickerDialog.show();
                break;
            case R.id.food_inflow_record_lrrq:
                choseTag = 1;
                datePickerDialog.show();
                break;

        }
    }

    /**
     * Checks required fields in a fixed order and stops at the first empty one with a toast, so
     * each tap shows at most one message. The save request is built and posted only when every
     * check passes, including the weight comparison.
     */
    private void addData() {
        if (food_inflow_record_code.getText().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入商品编码", Toast.LENGTH_SHORT).show();
        } else if (food_inflow_record_name.getText().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入商品名称", Toast.LENGTH_SHORT).show();
        } else if (food_inflow_record_dh.getText().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入检验证明单号", Toast.LENGTH_SHORT).show();
        } else if (!StringTool.isOrderno(food_inflow_record_dh.getText().toString())) {
            Toast.makeText(this, "检验证明单号是长度为15、18或21的字母、数字", Toast.LENGTH_SHORT).show();
        } else if (food_inflow_record_shr.getText().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入收货人", Toast.LENGTH_SHORT).show();
        } else if (food_inflow_record_fhr.getText().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入发货人", Toast.LENGTH_SHORT).show();
        } else if (food_inflow_record_ycg.getText().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入原产国", Toast.LENGTH_SHORT).show();
        }
        else if (food_inflow_record_zl.getText().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入报检重量", Toast.LENGTH_SHORT).show();
        }
        else if (food_inflow_record_port.getText().length() == 0) {
            Toast.makeText(getApplicationContext(), "请选择入境口岸", Toast.LENGTH_SHORT).show();
        }
        else if (food_inflow_record_date.getText().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入入境日期", Toast.LENGTH_SHORT).show();
        }
        else if (food_inflow_record_bzzl.getText().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入包装种类及数量", Toast.LENGTH_SHORT).show();
        }
        else if (food_inflow_record_pc.getText().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入生产批次号", Toast.LENGTH_SHORT).show();
        }
        else if (food_inflow_record_lrlx.getText().length() == 0) {
            Toast.makeText(getApplicationContext(), "请选择流入类型", Toast.LENGTH_SHORT).show();
        }
        else if (food_inflow_record_province.getText().length() == 0) {
            Toast.makeText(getApplicationContext(), "请选择流入省市/口岸", Toast.LENGTH_SHORT).show();
        }
        else if (food_inflow_record_lrrq.getText().length() == 0) {
            Toast.makeText(getApplicationContext(), "请选择流入日期", Toast.LENGTH_SHORT).show();
        } else if (food_inflow_record_lrlkqy.getText().length() == 0)
            Toast.makeText(getApplicationContext(), "请选择流入冷库所属企业名称", Toast.LENGTH_SHORT).show();
        else if (food_inflow_record_lrzl.getText().length() == 0) {
            Toast.makeText(getApplicationContext(), "请选择流入重量", Toast.LENGTH_SHORT).show();
        } else {
            // Both weights are parsed as floats and compared. For example, a declared weight of
            // 100 and an inflow weight of 120 stop with a toast, while 100 and 100 pass, since
            // only an inflow strictly greater than the declared weight is refused.
            Float declaredWeight = Float.parseFloat(food_inflow_record_zl.getText().toString());
            Float inflowWeight = Float.parseFloat(food_inflow_record_lrzl.getText().toString());

            if (declaredWeight < inflowWeight) {
                Toast.makeText(getApplicationContext(), "流入重量不能大于报检重量", Toast.LENGTH_SHORT).show();
            } else if (food_inflow_record_lrqy.getText().length() == 0)
                Toast.makeText(getApplicationContext(), "请输入流入企业名称", Toast.LENGTH_SHORT).show();
            else if (food_inflow_record_lyqy.getText().length() == 0)
                Toast.makeText(getApplicationContext(), "请输入来源企业名称", Toast.LENGTH_SHORT).show();
            else if (food_inflow_record_lrlk.getText().length() == 0) {
                Toast.makeText(getApplicationContext(), "请选择流入冷库", Toast.LENGTH_SHORT).show();
            } else if (food_inflow_record_lylk.getText().length() == 0)
                Toast.makeText(getApplicationContext(), "请输入来源冷库", Toast.LENGTH_SHORT).show();
            else if (food_inflow_record_lylkqy.getText().length() == 0)
                Toast.makeText(getApplicationContext(), "请输入来源冷库所属企业名称", Toast.LENGTH_SHORT).show();
            else {
                String url = SystemConfig.URL.SaveInFill;
                RequestParams params = new RequestParams(url);
                params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
                // An edited record with id 42 posts "42", so the server can tell an update from a
                // new record, which gets an empty id.
                if (bean != null && bean.getId() != 0) {
                    params.addBodyParameter("id", bean.getId() + "");
                }else {
                    params.addBodyParameter("id", "");
                }
                params.addBodyParameter("barcode", food_inflow_record_code.getText().toString());
                params.addBodyParameter("customname", food_inflow_record_name.getText().toString());
                // The specification is always posted as the fixed value "1"; the form has no field
                // for it.
                params.addBodyParameter("specification", "1");
                params.addBodyParameter("orderno", food_inflow_record_dh.getText().toString());
                params.addBodyParameter("consignee", food_inflow_record_shr.getText().toString());
                params.addBodyParameter("consigner", food_inflow_record_fhr.getText().toString());
                // Coded fields send the view's tag, not its visible text: country here, then port,
                // inflow type, inflow place and the storage record number below. These tags come
                // from the pickers, initYcg, initPortentry or loadDate.
                params.addBodyParameter("countryoforigin", food_inflow_record_ycg.getTag().toString());
                params.addBodyParameter("bjweight", food_inflow_record_zl.getText().toString());
                params.addBodyParameter("portentry", food_inflow_record_port.getTag().toString());
                params.addBodyParameter("entrydate", food_inflow_record_date.getText().toString());
                params.addBodyParameter("batchno", food_inflow_record_pc.getText().toString());
                params.addBodyParameter("inflowtype", food_inflow_record_lrlx.getTag().toString());
                params.addBodyParameter("inflow", food_inflow_record_province.getTag().toString());
                params.addBodyParameter("inflowdate", food_inflow_record_lrrq.getText().toString());
                params.addBodyParameter("packagetype", food_inflow_record_bzzl.getText().toString());
                params.addBodyParameter("weight", food_inflow_record_lrzl.getText().toString());
                params.addBodyParameter("enterprise", food_inflow_record_lrqy.getText().toString());//流入企业名称
                params.addBodyParameter("sourceenterprise", food_inflow_record_lyqy.getText().toString());//来源企业名称
                params.addBodyParameter("coldstorage", food_inflow_record_lrlk.getText().toString());
                params.addBodyParameter("sourcecoldstorage", food_inflow_record_lylk.getText().toString());
                params.addBodyParameter("coldstorageenterprise", food_inflow_record_lrlkqy.getText().toString());//流入冷库所属企业名称
                params.addBodyParameter("sourcecoldstorageenterprise", food_inflow_record_lylkqy.getText().toString());//来源冷库所属企业名称
                params.addBodyParameter("containerno", food_inflow_record_jzx.getText().toString());
                // The registration date is the device's current date at the moment of submitting.
                params.addBodyParameter("regdate", StringUtils.getCurrentDate());
                params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
                params.addBodyParameter("username", SystemUtils.getSharedPreferences(this, "username"));
                // The storage record number comes from the lrlk tag, which bindLengkuView sets to
                // the picked storage's record number and loadDate sets from the edited record.
                params.addBodyParameter("recordno", food_inflow_record_lrlk.getTag().toString());
                params.addBodyParameter("producttype", spfwdl);
                params.addBodyParameter("productname", spfwzl);


                LogUtil.e("params", params.toString());
                LogUtil.e("url", url);

                // The post runs asynchronously. A network error only shows a toast and keeps the
                // form, so the user can tap submit again.
                x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
                    @Override
                    public void onCancelled(Callback.CancelledException cex) {
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        LogUtil.e("HTTPERROR", ex.toString());
                        Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFinished() {
                    }

                    @Override
                    public void onSuccess(String result) {
                        LogUtil.e("json", result);
                        try {
                            // The reply is parsed as a BaseEntity. A true terminal flag shows a
                            // success toast and closes the screen; a false one shows the server's
                            // error message; a parse exception shows a failure toast and leaves
                            // the form open.
                            BaseEntity bean = JSONHelper.getObject(result, BaseEntity.class);
                            if (bean.isTerminalExistFlag()) {
                                Toast.makeText(mContext, "登记成功!", Toast.LENGTH_LONG).show();
                                finish();
                            } else {
                                Toast.makeText(mContext, bean.getErrMessage(), Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            LogUtil.e("error", e.toString());
                            ToastUtil.show(mContext,"登记失败");
                        }


                    }
                });
            }
        }
    }

    /**
     * 校验
     */
    private void getJyzmDetail() {
        // Looks up an inspection certificate by the number in the dh field after the same empty
        // and isOrderno checks that addData applies, and on a hit fills the form through
        // initOrderView.
        if (food_inflow_record_dh.getText().length() == 0) {
            Toast.makeText(getApplicationContext(), "请输入检验证明编号", Toast.LENGTH_SHORT).show();
        } else if (!StringTool.isOrderno(food_inflow_record_dh.getText().toString())) {
            Toast.makeText(this, "检验证明单号是长度为15、18或21的字母、数字", Toast.LENGTH_SHORT).show();
        } else {
            String url = SystemConfig.URL.GetOrderIndo;
            RequestParams params = new RequestParams(url);
            params.addBodyParameter("orderno", food_inflow_record_dh.getText().toString());
            // The user key goes both in the Authorization header and as a parameter, together with
            // the user id.
            params.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userkey"));
            params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
            params.addParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));

            LogUtil.e("params", params.toString());
            LogUtil.e("url", url);

            x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
                @Override
                public void onCancelled(Callback.CancelledException cex) {
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    LogUtil.e("HTTPERROR", ex.toString());
                    Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFinished() {
                }

                @Override
                public void onSuccess(String result) {
                    LogUtil.e("json", result);
                    try {
                        OrderInfoBean bean = JSONHelper.getObject(result, OrderInfoBean.class);
                        // A hit needs both the terminal flag and a non-null entity; otherwise a
                        // not-found toast shows, and a parse exception gives a generic no-data
                        // toast.
                        if (bean.isTerminalExistFlag() && bean.getEntity() != null) {
                            initOrderView(bean.getEntity());
                        } else {
                            Toast.makeText(getApplicationContext(), "未查询到此检验证明号相关信息", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        UIHelper.showToast("未查询到数据");
                    }


                }


            });
        }
    }

    /**
     * Builds the inflow type picker. The name array keeps the list's order, so the index which
     * passed to the click handler points back to the same DataBean.
     */
    private void bindTypeView(final List<SourceTypeBean.DataBean> data) {
        String[] type = new String[data.size()];
        for (int i = 0; i < data.size(); i++) {
            type[i] = data.get(i).getDname();
        }

        sTypeDialog = new AlertDialog.Builder(this);
        sTypeDialog.setSingleChoiceItems(type, 0, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                food_inflow_record_lrlx.setText(data.get(which).getDname());
                food_inflow_record_lrlx.setTag(data.get(which).getDvalue());
                // Picking a type at once requests the place list for that code. The code "port"
                // switches the label and hint to entry-port wording, and any other code switches
                // them to source-province wording.
                getInFilldata(data.get(which).getDvalue());
                if (data.get(which).getDvalue().equals("port")) {
                    food_inflow_record_province_tv.setText("流入口岸");
                    food_inflow_record_province.setHint("流入口岸");
                } else {
                    food_inflow_record_province_tv.setText("来源省份");
                    food_inflow_record_province.setHint("来源省份");
                }
                dialog.cancel();
            }
        });

        // Until this listener is attached by a successful dictionary response, taps on the type
        // field do nothing, because the OnClick switch has no case for it.
        food_inflow_record_lrlx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sTypeDialog.show();
            }
        });


    }

    /**
     * Province picker built from the place list of the chosen inflow type; it is rebuilt each time
     * getInFilldata succeeds, so the list follows the latest type.
     */
    private void bingCityView(final List<CityBean.DictBean> data) {
        String[] type = new String[data.size()];
        for (int i = 0; i < data.size(); i++) {
            type[i] = data.get(i).getDname();
        }

        sCityDialog = new AlertDialog.Builder(this);
        // Pre-checks the first item only visually; nothing is written to the field until the user
        // taps an entry.
        sCityDialog.setSingleChoiceItems(type, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                food_inflow_record_province.setText(data.get(which).getDname());
                food_inflow_record_province.setTag(data.get(which).getDvalue());
                dialog.cancel();
            }
        });

        food_inflow_record_province.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sCityDialog.show();
            }
        });
    }

    private void getInFilldata(String dvalue) {
        // bindTypeView sets the type text just before calling this, so on that path the guard only
        // stops the request if the chosen name is empty.
        if (food_inflow_record_lrlx.getText().length() == 0) {
            Toast.makeText(getApplicationContext(), "请选择流入类型", Toast.LENGTH_SHORT).show();
        } else {
            String url = SystemConfig.URL.GetInFillData;
            RequestParams params = new RequestParams(url);
            params.addBodyParameter("dvalue", dvalue);
            params.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userkey"));
            params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
            params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));

            LogUtil.e("params", params.toString());
            LogUtil.e("url", url);

            x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
                @Override
                public void onCancelled(Callback.CancelledException cex) {
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    LogUtil.e("HTTPERROR", ex.toString());
                    Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFinished() {
                }

                @Override
                public void onSuccess(String result) {
                    LogUtil.e("json", result);
                    cityBean = JSONHelper.getObject(result, CityBean.class);
                    // A null parse result or an empty dict list builds no new picker, so any
                    // earlier province picker and its listener stay in place.
                    if (cityBean != null && cityBean.getDict().size() > 0) {
                        bingCityView(cityBean.getDict());
                    }
                }


            });
        }
    }

    /**
     * The final type is captured by the callback and picks both the bean class and the binder to
     * run. An unknown type is ignored, and parse exceptions are only logged, so a failed
     * dictionary leaves its field without a picker.
     */
    private void getDictData(final String type) {
        String url = SystemConfig.URL.getDictInfo;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("dtype", type);

        LogUtil.e("params", params.toString());
        LogUtil.e("url", url);

        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
                    if (type.equals("country")) {
                        countryBean = JSONHelper.getObject(result, CountryBean.class);
                        bindCountryView(countryBean.getData());
                    } else if (type.equals("entry_port")) {
                        portBean = JSONHelper.getObject(result, EnportBean.class);
                        bindEntryView(portBean.getData());
                    } else if (type.equals("SS_SOURCETYPE")) {
                        sourcesType = JSONHelper.getObject(result, SourceTypeBean.class);
                        bindTypeView(sourcesType.getData());
                    }
                } catch (Exception e) {
                    LogUtil.e("error", e.toString());
                }


            }


        });
    }

    /**
     * 配置时间日期选择器
     */
    private void initDatePicker() {
        Calendar calendar = Calendar.getInstance();

        datePickerDialog = new DatePickerDialog(this);
        // Limits the selectable dates to the years 1900 through 2050.
        datePickerDialog.dateRange(1, 1, 1900, 30, 12, 2050);
        // The dialog opens on the current time until the user moves it.
        datePickerDialog.date(calendar.getTimeInMillis());
        // The neutral button confirms and writes the date; the negative button only closes the
        // dialog.
        datePickerDialog.neutralAction("确定");
        datePickerDialog.negativeAction("取消");
        datePickerDialog.negativeActionClickListener(dateCloseClickListener);
        datePickerDialog.neutralActionClickListener(dateSelectClickListener);
    }

    /**
     * Fetches the user's cold storages with a GET request that carries the user id and key, plus
     * the key in the Authorization header.
     */
    private void getStorages() {
        RequestParams params = new RequestParams(SystemConfig.URL.COLD_STORAGES);
        params.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));

        x.http().get(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String s) {
                Log.d("json getStorages", s);

                LT_ColdStorageByUserEntity entity = JSONHelper.getObject(s, LT_ColdStorageByUserEntity.class);
                // A false flag shows the server's message; a true flag with a null or empty list
                // builds no picker, so the storage field stays inert.
                if (entity.isTerminalExistFlag()) {
                    if (entity.getListObject() != null && entity.getListObject().size() > 0) {
                        bindLengkuView(entity.getListObject());
                    }
                } else {
                    ToastUtil.show(mContext, entity.getErrMessage());
                }
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                Log.d("json onError", throwable.toString());
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
            }

            @Override
            public void onFinished() {
                // Closes the progress dialog after success, error or cancel alike.
                closeProgressDialog();
            }
        });
    }

    /**
     * Picking a storage sets three things: the storage name, its record number as the tag posted
     * as recordno, and the owning enterprise's name into lrlkqy, which addData requires to be
     * non-empty.
     */
    private void bindLengkuView(final List<LT_ColdStorageByUserEntity.ListObjectBean> data) {
        String[] type = new String[data.size()];
        for (int i = 0; i < data.size(); i++) {
            type[i] = data.get(i).getLkname();
        }

        slengkuDialog = new AlertDialog.Builder(this);
        slengkuDialog.setSingleChoiceItems(type, 0, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                food_inflow_record_lrlk.setText(data.get(which).getLkname());
                food_inflow_record_lrlk.setTag(data.get(which).getRecordno());
                food_inflow_record_lrlkqy.setText(data.get(which).getEntname());
                dialog.cancel();
            }
        });

        food_inflow_record_lrlk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slengkuDialog.show();
            }
        });


    }

    /**
     * Country picker; the chosen country's name goes into the text and its code into the tag,
     * which addData posts as countryoforigin.
     */
    private void bindCountryView(final List<CountryBean.DataBean> data) {
        String[] type = new String[data.size()];
        for (int i = 0; i < data.size(); i++) {
            type[i] = data.get(i).getDname();
        }

        sCountryDialog = new AlertDialog.Builder(this);
        sCountryDialog.setSingleChoiceItems(type, 0, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                food_inflow_record_ycg.setText(data.get(which).getDname());
                food_inflow_record_ycg.setTag(data.get(which).getDvalue());
                dialog.cancel();
            }
        });

        food_inflow_record_ycg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sCountryDialog.show();
            }
        });
        // The country list has only now arrived, so the edited record's country code is mapped to
        // its name again here; the earlier call from loadDate may have found no dictionary.
        if (bean != null) {
            initYcg(bean.getCountryoforigin());
        }


    }

    /**
     * Entry port picker, built like the country picker; the port code in the tag is what addData
     * posts as portentry.
     */
    private void bindEntryView(final List<EnportBean.DataBean> data) {
        String[] type = new String[data.size()];
        for (int i = 0; i < data.size(); i++) {
            type[i] = data.get(i).getDname();
        }

        sEnportTDialog = new AlertDialog.Builder(this);
        sEnportTDialog.setSingleChoiceItems(type, 0, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                food_inflow_record_port.setText(data.get(which).getDname());
                food_inflow_record_port.setTag(data.get(which).getDvalue());
                dialog.cancel();
            }
        });

        food_inflow_record_port.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sEnportTDialog.show();
            }
        });
        // Re-applies the edited record's port now that portBean exists, for the same reason as the
        // country picker.
        if (bean != null) {
            initPortentry(bean.getPortentry());
        }

    }

    /**
     * Copies certificate data into the form and overwrites what the user typed in those fields.
     * Country and port go through initYcg and initPortentry, so they only change when the matching
     * dictionary is loaded and the code is found in it.
     */
    private void initOrderView(OrderInfoBean.EntityBean entity) {
        food_inflow_record_shr.setText(entity.getConsignee());
        food_inflow_record_fhr.setText(entity.getConsigner());
        food_inflow_record_bzzl.setText(entity.getPackagetype());
        initYcg(entity.getCountryoforigin());
        food_inflow_record_zl.setText(entity.getBjweight());
        initPortentry(entity.getPortentry());
        food_inflow_record_date.setText(entity.getEntrydate());
        food_inflow_record_pc.setText(entity.getBatchno());
    }

    /**
     * Compares the given code with every dictionary entry's dvalue and writes name and code for a
     * match; the last match wins. No match, or no dictionary yet, leaves the port field as it was.
     */
    private void initPortentry(String data) {
        if (portBean != null) {
            for (EnportBean.DataBean bean : portBean.getData()) {
                if (data.equals(bean.getDvalue())) {
                    food_inflow_record_port.setText(bean.getDname());
                    food_inflow_record_port.setTag(bean.getDvalue());
                }
            }
        }
    }

    /**
     * Same lookup for the country of origin: a code that matches an entry's dvalue sets that
     * entry's name as text and the code as tag, and otherwise the field is left unchanged.
     */
    private void initYcg(String data) {
        if (countryBean != null) {
            for (CountryBean.DataBean bean : countryBean.getData()) {
                if (data.equals(bean.getDvalue())) {
                    food_inflow_record_ycg.setText(bean.getDname());
                    food_inflow_record_ycg.setTag(bean.getDvalue());
                }
            }
        }
    }

    /**
     * Looks up a product by the barcode in the code field and fills only the product name. A false
     * flag and a parse failure both show the same not-found toast.
     */
    private void getSPDetail() {
        if (food_inflow_record_code.getText().length() == 0)
            Toast.makeText(getApplicationContext(), "输入商品编码", Toast.LENGTH_SHORT).show();
        else {
            String url = SystemConfig.URL.GetCeFoodinfoPurcBYID;
            RequestParams params = new RequestParams(url);
            params.addBodyParameter("barcode", food_inflow_record_code.getText().toString());
            params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
            params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));

            LogUtil.e("params", params.toString());
            LogUtil.e("url", url);

            x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
                @Override
                public void onCancelled(Callback.CancelledException cex) {
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    LogUtil.e("HTTPERROR", ex.toString());
                    Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFinished() {
                }

                @Override
                public void onSuccess(String result) {
                    LogUtil.e("json", result);
                    try {
                        FillInSpDetialBean bean = JSONHelper.getObject(result, FillInSpDetialBean.class);
                        if (bean.isTerminalExistFlag()) {
                            food_inflow_record_name.setText(bean.getListObject().getMdsename());
                        } else {
                            Toast.makeText(getApplicationContext(), "未查询到该编码商品", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), "未查询到该编码商品", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * Closes the date dialog without writing anything, so the target field keeps its previous
     * value.
     */
    private View.OnClickListener dateCloseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            datePickerDialog.dismiss();
        }
    };
    private View.OnClickListener showDateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.food_inflow_record_date:
                    datePickerDialog.dateRange(662659200L, System.currentTimeMillis());
                    choseTag = 0;
                    break;
                case R.id.food_inflow_record_lrrq:
                    datePickerDialog.dateRange(662659200L, System.currentTimeMillis());
                    choseTag = 1;
                    break;
            }

        }
    };

    /**
     * Formats the chosen day as year-month-day with two-digit month and day, and writes it to the
     * entry date when choseTag is 0 or to the inflow date when it is 1. Any other value writes
     * nothing, and the dialog closes in every case.
     */
    private View.OnClickListener dateSelectClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String time = datePickerDialog.getFormattedDate(new SimpleDateFormat("yyyy-MM-dd"));
            if (choseTag == 0) {
                food_inflow_record_date.setText(time);
            } else if (choseTag == 1) {
                food_inflow_record_lrrq.setText(time);
            }

            datePickerDialog.dismiss();
        }
    };

    /**
     * Only runs when editing. It copies the record into every field and also restores the tags for
     * inflow type, inflow place and storage record number, so addData can post them without the
     * user picking again.
     */
    private void loadDate() {
        if (bean != null) {
            food_inflow_record_code.setText(bean.getBarcode());
            food_inflow_record_name.setText(bean.getCustomname());
            food_inflow_record_dh.setText(bean.getOrderno());
            food_inflow_record_shr.setText(bean.getConsignee());
            food_inflow_record_fhr.setText(bean.getConsigner());
            initYcg(bean.getCountryoforigin());
            // Numeric values are joined with an empty string to become text; a weight of 12.5
            // shows as "12.5", which addData later parses back as a float.
            food_inflow_record_zl.setText(bean.getBjweight() + "");
            initPortentry(bean.getPortentry());
            food_inflow_record_date.setText(bean.getEntrydate());
            food_inflow_record_pc.setText(bean.getBatchno());
            food_inflow_record_bzzl.setText(bean.getPackagetype());
            food_inflow_record_lrlx.setText(bean.getInflowtypename());
            food_inflow_record_lrlx.setTag(bean.getInflowtype());
            food_inflow_record_lrzl.setText(bean.getWeight() + "");
            food_inflow_record_lrrq.setText(bean.getInflowdate());
            food_inflow_record_province.setText(bean.getInflowname());
            food_inflow_record_province.setTag(bean.getInflow());
            food_inflow_record_lrqy.setText(bean.getEnterprise());
            food_inflow_record_lyqy.setText(bean.getSourceenterprise());
            food_inflow_record_lrlk.setText(bean.getColdstorage());
            food_inflow_record_lrlk.setTag(bean.getRecordno());
            food_inflow_record_lylk.setText(bean.getSourcecoldstorage());
            food_inflow_record_lrlkqy.setText(bean.getColdstorageenterprise());
            food_inflow_record_lylkqy.setText(bean.getSourcecoldstorageenterprise());
            food_inflow_record_jzx.setText(bean.getContainerno());
        }
    }
    /**
     * Handles scanner broadcasts that carry a "result" string array. Arrays that are null or
     * shorter than 14 are ignored, so indexes up to 13 are always present. For a 14-item array,
     * item 1 becomes the name, item 4 the code, and items 12 and 13 are kept for producttype and
     * productname.
     */
    private class CodeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            if (intent.getAction().equals("cn.mellavan.scbiz.common")) {
                String[] result = intent.getStringArrayExtra("result");
                if (result == null || result.length < 14) {
                    return;
                }
                food_inflow_record_name.setText(result[1]);
                food_inflow_record_code.setText(result[4]);
                spfwdl = result[12];
                spfwzl = result[13];
            }
        }
    }

}
