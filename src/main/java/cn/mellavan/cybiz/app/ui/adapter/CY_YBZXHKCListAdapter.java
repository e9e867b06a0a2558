/*
 * Shows CY_YBZXHKCListEntity stock records in a RecyclerView, using the food_lt_home_kc_list_item
 * row layout and a single view type. Each bind writes the name, the current stock worked out as
 * inbound minus outbound, the shelf life, the barcode and a trimmed creation time, then tags the
 * row layout with its position. This adapter only reads the list; it never adds or removes
 * entries.
 */
package cn.mellavan.cybiz.app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mellavan.common.util.TimeTools;
import cn.mellavan.cybiz.app.common.entity.CY_YBZXHKCListEntity;
import cn.mellavan.scbiz.app.ui.R;

import java.util.List;

/**
 * <p>Description:预包装列表</p>
 * <p/>
 */
public class CY_YBZXHKCListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private int normal = 1;//正常布局
    private int foot = 99;//最后一条

    private LayoutInflater mInflater;
    /**
     * Kept by reference; if the caller changes it, a notify call on this adapter is needed before
     * RecyclerView reads getItemCount again.
     */
    private List<CY_YBZXHKCListEntity.ListObjectBean> list;

    private Activity activity;

    public CY_YBZXHKCListAdapter(Activity activity, Context context, List<CY_YBZXHKCListEntity.ListObjectBean> list) {
        this.context = context;
        this.activity = activity;
        mInflater = LayoutInflater.from(this.context);
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; every row uses the stock layout with attachToRoot false.
        return new UrlViewHolder(mInflater.inflate(R.layout.food_lt_home_kc_list_item, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        return this.normal;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The position indexes the list directly, so it must be in range for the list's current
        // size.
        final CY_YBZXHKCListEntity.ListObjectBean entity = list.get(position);
        initNormal(entity, position, holder);

    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }


    @RequiresApi(api = Build.VERSION_CODES.N)
    private void initNormal(CY_YBZXHKCListEntity.ListObjectBean entity, int position, RecyclerView.ViewHolder holder) {
        UrlViewHolder hd = (UrlViewHolder) holder;

        hd.food_sc_home_kc_list_tv_title.setText(entity.getMdsename());
        // Stock is getInnum minus getOutnum, worked out at bind time; for example, 120 in and 45
        // out shows 75, and more out than in shows a negative number.
        hd.food_sc_home_kc_list_tv_num.setText("库存量:"+(entity.getInnum() - entity.getOutnum()));
        // The shelf life is appended as returned, with no unit added.
        hd.food_sc_home_kc_list_tv_summary.setText("保质期："+entity.getSavedate());
        hd.food_sc_home_kc_list_tv_id.setText("条形码："+entity.getBarcode());
        // The time text comes from getCreatetime and is shortened by TimeTools.cutTime.
        hd.food_sc_home_kc_list_tv_time.setText(TimeTools.cutTime(entity.getCreatetime()));
        // The position is kept as text and rewritten on every bind, so a recycled row carries its
        // current index.
        hd.food_sc_home_kc_list_layout.setTag(position + "");
        hd.food_sc_home_kc_list_layout.setOnClickListener(itemClickListener);

    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };

    /**
     * Caches the title, stock, summary, barcode and time views plus the row layout of the stock
     * item layout, once per inflated view.
     */
    public static class UrlViewHolder extends RecyclerView.ViewHolder {

        TextView food_sc_home_kc_list_tv_title;//标题
        TextView food_sc_home_kc_list_tv_num;//库存量
        TextView food_sc_home_kc_list_tv_summary;//摘要
        TextView food_sc_home_kc_list_tv_id;
        TextView food_sc_home_kc_list_tv_time;

        LinearLayout food_sc_home_kc_list_layout;

        public UrlViewHolder(View view) {
            super(view);
            food_sc_home_kc_list_tv_title = (TextView) view.findViewById(R.id.food_sc_home_kc_list_tv_title);
            food_sc_home_kc_list_tv_num = (TextView) view.findViewById(R.id.food_sc_home_kc_list_tv_num);
            food_sc_home_kc_list_tv_summary = (TextView) view.findViewById(R.id.food_sc_home_kc_list_tv_summary);
            food_sc_home_kc_list_tv_id = (TextView) view.findViewById(R.id.food_sc_home_kc_list_tv_id);
            food_sc_home_kc_list_tv_time = (TextView) view.findViewById(R.id.food_sc_home_kc_list_tv_time);

            food_sc_home_kc_list_layout = (LinearLayout) view.findViewById(R.id.food_sc_home_kc_list_layout);
        }
    }

}
