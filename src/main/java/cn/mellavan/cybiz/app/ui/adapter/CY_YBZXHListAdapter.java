/*
 * Binds CY_YBZXHListEntity RowsBean sales bills into a RecyclerView through the shared
 * food_lt_scs_list_item layout. Each bind shows the supplying enterprise, the total price, the
 * bill number, a trimmed creation time and a valid/invalid badge chosen by getIsvalid, and records
 * the row position as a text tag. A tap picks the detail screen from SystemConfig.EVN and passes
 * the extras that screen is given. A long press asks DeleteDataTools to delete the bill by its
 * bill number, and its callback removes the row from the shared list and refreshes the adapter.
 */
package cn.mellavan.cybiz.app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.tools.DeleteDataTools;
import cn.mellavan.common.util.RecyclerItemDelImp;
import cn.mellavan.common.util.TimeTools;
import cn.mellavan.cybiz.app.common.entity.CY_YBZXHListEntity;
import cn.mellavan.cybiz.app.ui.xhgl.CY_YBZXHDetailActivity;
import cn.mellavan.cybiz.app.ui.xhgl.CY_YBZXHDetailNewActivity;
import cn.mellavan.scbiz.app.ui.R;

import java.util.List;

/**
 * <p>Description:销货列表</p>
 * <p/>
 */
public class CY_YBZXHListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private int normal = 1;//正常布局
    private int foot = 99;//最后一条

    private LayoutInflater mInflater;
    /**
     * Held by reference, so the delete callback's removal also shrinks the caller's list.
     */
    private List<CY_YBZXHListEntity.RowsBean> list;

    private Activity activity;
    private String accounttype = "1";

    public CY_YBZXHListAdapter(Activity activity, Context context, List<CY_YBZXHListEntity.RowsBean> list, @Nullable String accounttype) {
        this.context = context;
        this.activity = activity;
        mInflater = LayoutInflater.from(this.context);
        this.list = list;
        this.accounttype = accounttype;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; every bill uses the same list item layout.
        return new NormalViewHolder(mInflater.inflate(R.layout.food_lt_scs_list_item, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        return this.normal;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The position indexes the list directly and must stay in range until notifyDataSetChanged
        // runs after a removal.
        final CY_YBZXHListEntity.RowsBean entity = list.get(position);
        initNormal(entity, position, holder);

    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }


    @RequiresApi(api = Build.VERSION_CODES.N)
    private void initNormal(CY_YBZXHListEntity.RowsBean entity, int position, RecyclerView.ViewHolder holder) {
        NormalViewHolder hd = (NormalViewHolder) holder;

        String isvalid = "";
        // Only the string "1" counts as valid; with the constant first in equals, a null
        // getIsvalid falls to the invalid branch instead of throwing.
        if("1".equals(entity.getIsvalid())){
            isvalid = "有效";
            // Both branches set background and text colour, so a recycled holder never keeps the
            // previous bill's badge style.
            hd.food_sc_scs_list_tv_iscomplete.setBackgroundResource(R.drawable.shape_d2_corner_4dp);
            hd.food_sc_scs_list_tv_iscomplete.setTextColor(ContextCompat.getColor(context,R.color.color_38afff));
        }else{
            isvalid = "失效";
            hd.food_sc_scs_list_tv_iscomplete.setBackgroundResource(com.gallerix.y_15_self_check.R.drawable.shape_fd_corner_4dp);
            hd.food_sc_scs_list_tv_iscomplete.setTextColor(ContextCompat.getColor(context,com.gallerix.y_15_self_check.R.color.color_ec292d));
        }

        hd.food_sc_scs_list_tv_title.setText(entity.getSupplyenter());
        // The total is placed between the price label and the yuan unit exactly as returned, for
        // example 12.5 shows as the label, 12.5 and the unit.
        hd.food_sc_scs_list_tv_summary.setText("总价:"+entity.getTotalprice()+"元");
        // The bill number shown here is also the key the long press sends for deletion.
        hd.food_sc_scs_list_tv_id.setText("账单号："+entity.getBillno());
        hd.food_sc_scs_list_tv_time.setText(TimeTools.cutTime(entity.getCreatetime()));
        hd.food_sc_scs_list_layout.setTag(position + "");
        // The badge text is the label picked in the isvalid branch above, set together with the
        // listeners once every field is filled.
        hd.food_sc_scs_list_tv_iscomplete.setText(isvalid);
        hd.food_sc_scs_list_layout.setOnClickListener(itemClickListener);
        hd.food_sc_scs_list_layout.setOnLongClickListener(onLongClickListener);

    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Parses the position tag from the last bind.
            int position = Integer.parseInt(v.getTag().toString());
            Intent intent = null;
            //跳转
            if(SystemConfig.EVN == 0){
                intent = new Intent(activity, CY_YBZXHDetailNewActivity.class);
                intent.putExtra("id",list.get(position).getId() + "");
                intent.putExtra("entaddr",list.get(position).getEntaddr());
                intent.putExtra("entphone",list.get(position).getEntphone());
            }else if(SystemConfig.EVN == 1 || SystemConfig.EVN == 6){
                intent = new Intent(activity, CY_YBZXHDetailActivity.class);
                intent.putExtra("id",list.get(position).getId() + "");
                intent.putExtra("idKey",list.get(position).getBillpwd());
            }
            activity.startActivity(intent);

        }
    };

    private View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {

            int position = Integer.parseInt(v.getTag().toString());

            // Deletes by bill number as text, not by id, through doDeleteGet with the CY_YBZXH_DEL
            // URL and the row position.
            DeleteDataTools deleteDataTools = new DeleteDataTools(activity);
            deleteDataTools.doDeleteGet(list.get(position).getBillno() + "", SystemConfig.URL.CY_YBZXH_DEL, position, new RecyclerItemDelImp() {
                @Override
                public void RecyclerItemOnDel(int position) {
                    list.remove(position);
                    // Rebinds the rows so their position tags shift down after the removal; for
                    // example, after deleting index 0, the former index 1 is tagged 0.
                    notifyDataSetChanged();
                }
            });

            // Returns true so the long press is consumed and does not also trigger a tap.
            return true;
        }
    };

    /**
     * Caches the bill row's title, validity badge, summary, bill number, time views and clickable
     * layout once per inflated view.
     */
    public static class NormalViewHolder extends RecyclerView.ViewHolder {

        TextView food_sc_scs_list_tv_title;//标题
        TextView food_sc_scs_list_tv_iscomplete;//是否有效
        TextView food_sc_scs_list_tv_summary;//摘要
        TextView food_sc_scs_list_tv_id;
        TextView food_sc_scs_list_tv_time;

        LinearLayout food_sc_scs_list_layout;

        public NormalViewHolder(View view) {
            super(view);
            food_sc_scs_list_tv_title = (TextView) view.findViewById(R.id.food_sc_scs_list_tv_title);
            food_sc_scs_list_tv_iscomplete = (TextView) view.findViewById(R.id.food_sc_scs_list_tv_iscomplete);
            food_sc_scs_list_tv_summary = (TextView) view.findViewById(R.id.food_sc_scs_list_tv_summary);
            food_sc_scs_list_tv_id = (TextView) view.findViewById(R.id.food_sc_scs_list_tv_id);
            food_sc_scs_list_tv_time = (TextView) view.findViewById(R.id.food_sc_scs_list_tv_time);

            food_sc_scs_list_layout = (LinearLayout) view.findViewById(R.id.food_sc_scs_list_layout);
        }
    }

}
