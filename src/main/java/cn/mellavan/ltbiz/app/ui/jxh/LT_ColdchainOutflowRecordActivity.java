package cn.mellavan.ltbiz.app.ui.jxh;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.entity.BaseEntity;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.StringUtils;
import cn.mellavan.ltbiz.app.common.entity.LT_ColdStorageByUserEntity;
import cn.mellavan.ningxia.bean.CityBean;
import cn.mellavan.ningxia.bean.FillInSpDetialBean;
import cn.mellavan.scbiz.app.ui.R;

import com.rey.material.app.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 流出登记（流入登记的镜像）：商品编码查名称，选流出冷库、去向省份、流出日期，校验后提交 SaveOutFill
 */
public class LT_ColdchainOutflowRecordActivity extends BaseActivity {
    EditText food_outflow_record_code;
    TextView food_outflow_record_name;
    EditText food_outflow_record_pc;
    EditText food_outflow_record_weight;
    EditText food_outflow_record_lcqy;
    EditText food_outflow_record_qxqy;
    EditText food_outflow_record_lclkqy;
    EditText food_outflow_record_qxlkqy;
    EditText food_outflow_record_lcqyno;
    EditText food_outflow_record_ssqy;
    EditText food_outflow_record_qxlk;
    TextView food_outflow_record_lclk;
    TextView food_outflow_record_lcrq;
    TextView food_outflow_record_province;
    TextView food_outflow_record_jydh;
    TextView ccwb_common_title_bar_tv_title;
    TextView food_outflow_record_code_search;
    TextView food_outflow_record_commit_text;
    TextView food_outflow_record_xhrq;

    private DatePickerDialog datePickerDialog;
    private List<LT_ColdStorageByUserEntity.ListObjectBean> storages;
    private List<CityBean.DictBean> provinces;

    @Override
    public int getLayout() {
        return R.layout.food_lt_coldchain_outflow_record;
    }

    @Override
    public void initView() {
        ccwb_common_title_bar_tv_title.setText("流出登记");
        food_outflow_record_lcqy.setText(SystemUtils.getSharedPreferences(this, "username"));
        datePickerDialog = new DatePickerDialog(this);
        datePickerDialog.neutralAction("确定");
        datePickerDialog.negativeAction("取消");
        datePickerDialog.negativeActionClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePickerDialog.dismiss();
            }
        });
        datePickerDialog.neutralActionClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                food_outflow_record_lcrq.setText(datePickerDialog.getFormattedDate(new SimpleDateFormat("yyyy-MM-dd")));
                datePickerDialog.dismiss();
            }
        });

        RequestParams params = new RequestParams(SystemConfig.URL.COLD_STORAGES);
        params.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        x.http().get(params, new Result() {
            @Override
            public void onSuccess(String s) {
                storages = JSONHelper.getObject(s, LT_ColdStorageByUserEntity.class).getListObject();
            }
        });

        params = new RequestParams(SystemConfig.URL.GetInFillData);
        params.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("dvalue", "province");
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        x.http().post(params, new Result() {
            @Override
            public void onSuccess(String s) {
                provinces = JSONHelper.getObject(s, CityBean.class).getDict();
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.food_outflow_record_code_search:
                getSPDetail();
                break;
            case R.id.food_outflow_record_lcrq_btn:
                datePickerDialog.show();
                break;
            case R.id.food_outflow_record_lclk:
                if (storages == null || storages.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "暂无冷库，请先进行冷库备案", Toast.LENGTH_SHORT).show();
                    break;
                }
                String[] names = new String[storages.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = storages.get(i).getLkname();
                }
                new AlertDialog.Builder(this).setSingleChoiceItems(names, 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        food_outflow_record_lclk.setText(storages.get(which).getLkname());
                        food_outflow_record_lclk.setTag(storages.get(which).getRecordno());
                        food_outflow_record_lclkqy.setText(storages.get(which).getEntname());
                        dialog.cancel();
                    }
                }).show();
                break;
            case R.id.food_outflow_record_province:
                if (provinces == null) {
                    break;
                }
                String[] places = new String[provinces.size()];
                for (int i = 0; i < places.length; i++) {
                    places[i] = provinces.get(i).getDname();
                }
                new AlertDialog.Builder(this).setSingleChoiceItems(places, 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        food_outflow_record_province.setText(provinces.get(which).getDname());
                        food_outflow_record_province.setTag(provinces.get(which).getDvalue());
                        dialog.cancel();
                    }
                }).show();
                break;
            case R.id.food_outflow_record_commit_text:
                addData();
                break;
        }
    }

    private void getSPDetail() {
        if (food_outflow_record_code.getText().length() == 0) {
            Toast.makeText(getApplicationContext(), "输入商品编码", Toast.LENGTH_SHORT).show();
            return;
        }
        RequestParams params = new RequestParams(SystemConfig.URL.GetCeFoodinfoPurcBYID);
        params.addBodyParameter("barcode", food_outflow_record_code.getText().toString());
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        x.http().post(params, new Result() {
            @Override
            public void onSuccess(String s) {
                FillInSpDetialBean bean = JSONHelper.getObject(s, FillInSpDetialBean.class);
                if (bean.isTerminalExistFlag()) {
                    food_outflow_record_name.setText(bean.getListObject().getMdsename());
                } else {
                    Toast.makeText(getApplicationContext(), "未查询到该编码商品", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void addData() {
        String msg = food_outflow_record_code.getText().length() == 0 ? "请输入商品编码"
                : food_outflow_record_name.getText().length() == 0 ? "请查询商品名称"
                : food_outflow_record_pc.getText().length() == 0 ? "请输入生产批次号"
                : food_outflow_record_weight.getText().length() == 0 ? "请输入流出重量"
                : food_outflow_record_province.getText().length() == 0 ? "请选择去向省份"
                : food_outflow_record_lcrq.getText().length() == 0 ? "请选择流出日期"
                : food_outflow_record_lclk.getText().length() == 0 ? "请选择流出冷库"
                : food_outflow_record_lcqy.getText().length() == 0 ? "请输入流出企业名称"
                : food_outflow_record_qxqy.getText().length() == 0 ? "请输入去向企业名称" : null;
        if (msg != null) {
            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            return;
        }
        RequestParams params = new RequestParams(SystemConfig.URL.SaveOutFill);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("username", SystemUtils.getSharedPreferences(this, "username"));
        params.addBodyParameter("barcode", food_outflow_record_code.getText().toString());
        params.addBodyParameter("customname", food_outflow_record_name.getText().toString());
        params.addBodyParameter("batchno", food_outflow_record_pc.getText().toString());
        params.addBodyParameter("weight", food_outflow_record_weight.getText().toString());
        params.addBodyParameter("outflow", food_outflow_record_province.getTag().toString());
        params.addBodyParameter("outflowdate", food_outflow_record_lcrq.getText().toString());
        params.addBodyParameter("coldstorage", food_outflow_record_lclk.getText().toString());
        params.addBodyParameter("recordno", food_outflow_record_lclk.getTag().toString());
        params.addBodyParameter("coldstorageenterprise", food_outflow_record_lclkqy.getText().toString());
        params.addBodyParameter("enterprise", food_outflow_record_lcqy.getText().toString());
        params.addBodyParameter("enterpriseno", food_outflow_record_lcqyno.getText().toString());
        params.addBodyParameter("area", food_outflow_record_ssqy.getText().toString());
        params.addBodyParameter("destenterprise", food_outflow_record_qxqy.getText().toString());
        params.addBodyParameter("destcoldstorage", food_outflow_record_qxlk.getText().toString());
        params.addBodyParameter("destcoldstorageenterprise", food_outflow_record_qxlkqy.getText().toString());
        params.addBodyParameter("regdate", StringUtils.getCurrentDate());
        x.http().post(params, new Result() {
            @Override
            public void onSuccess(String s) {
                BaseEntity bean = JSONHelper.getObject(s, BaseEntity.class);
                if (bean.isTerminalExistFlag()) {
                    Toast.makeText(mContext, "登记成功!", Toast.LENGTH_LONG).show();
                    finish();
                } else {
                    Toast.makeText(mContext, bean.getErrMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
