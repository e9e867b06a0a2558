/*
 * Lists CY_YBZXHKCListEntity stock records with the same row layout and holder shape as the plain
 * stock list, but passes taps back to the caller. Each bind shows the name, stock as inbound minus
 * outbound, shelf life with a day unit, the barcode and a trimmed lot number in the time slot. It
 * also stores the row position as a text tag. A tap parses that tag and passes the index to the
 * RecyclerItemClickImp given at construction, so the caller can look up the chosen record in the
 * same list it passed in.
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

import cn.mellavan.common.util.RecyclerItemClickImp;
import cn.mellavan.common.util.TimeTools;
import cn.mellavan.cybiz.app.common.entity.CY_YBZXHKCListEntity;
import cn.mellavan.scbiz.app.ui.R;

import java.util.List;

/**
 * <p>Description:库存列表</p>
 * <p/>
 */
public class CY_YBZXHKCToolsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private int normal = 1;//正常布局
    private int foot = 99;//最后一条

    private LayoutInflater mInflater;
    /**
     * The caller's own list, held by reference, so an index reported on click points into the
     * caller's data.
     */
    private List<CY_YBZXHKCListEntity.ListObjectBean> list;

    private Activity activity;
    /**
     * Receives the tapped position; it is called without a null check, so the constructor argument
     * must not be null.
     */
    private RecyclerItemClickImp recyclerItemClickImp;

    public CY_YBZXHKCToolsListAdapter(Activity activity, Context context, List<CY_YBZXHKCListEntity.ListObjectBean> list, RecyclerItemClickImp recyclerItemClickImp) {
        this.context = context;
        this.activity = activity;
        mInflater = LayoutInflater.from(this.context);
        this.list = list;
        this.recyclerItemClickImp = recyclerItemClickImp;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A single row layout serves every position, so viewType goes unused.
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
        // Stock is getInnum minus getOutnum; for example, 30 in and 12 out shows 18.
        hd.food_sc_home_kc_list_tv_num.setText("库存量:"+(entity.getInnum() - entity.getOutnum()));
        // A day unit follows the shelf-life value, so 180 shows as the label, 180 and the day
        // character.
        hd.food_sc_home_kc_list_tv_summary.setText("保质期:"+entity.getSavedate()+"天");
        hd.food_sc_home_kc_list_tv_id.setText("条形码:"+entity.getBarcode());
        // The time slot shows getLotnumber run through TimeTools.cutTime, not a creation
        // timestamp.
        hd.food_sc_home_kc_list_tv_time.setText(TimeTools.cutTime(entity.getLotnumber()));
        // The position tag is rewritten on every bind; the click handler reads it back, since the
        // shared listener has no holder.
        hd.food_sc_home_kc_list_layout.setTag(position + "");
        hd.food_sc_home_kc_list_layout.setOnClickListener(itemClickListener);

    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // This gives the index as of the last bind; because this adapter never removes items,
            // it matches the list index.
            int position = Integer.parseInt(v.getTag().toString());
            recyclerItemClickImp.RecyclerItemOnClick(position);

        }
    };

    /**
     * Holds the five text views and the row layout found once per inflated stock item.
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
