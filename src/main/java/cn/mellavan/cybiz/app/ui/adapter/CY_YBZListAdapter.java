/*
 * Binds a list of ListObjectBean records into RecyclerView rows that all use one layout and one
 * view type. Each bind fills in the name, an optional spec plus quantity, the barcode, a trimmed
 * registration time and a coloured yes/no badge taken from getIssale. It also stores the row's
 * position as a text tag on the row layout. A tap reads that tag back and opens
 * CY_YBZRecordUpdateActivity for the record's id. A long press hands the id and position to
 * DeleteDataTools, whose callback removes the entry from the shared list and refreshes the whole
 * adapter.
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
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.tools.DeleteDataTools;
import cn.mellavan.common.util.RecyclerItemDelImp;
import cn.mellavan.common.util.TimeTools;
import cn.mellavan.cybiz.app.common.entity.CY_YBZListEntity;
import cn.mellavan.cybiz.app.ui.jhgl.CY_YBZRecordUpdateActivity;
import cn.mellavan.scbiz.app.ui.R;

import java.util.List;

/**
 * <p>Description:预包装列表</p>
 * <p/>
 */
public class CY_YBZListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to build the inflater and to resolve badge colours; the Activity field below is the one
     * that starts screens and backs DeleteDataTools.
     */
    private Context context;

    /**
     * Returned for every position, so onCreateViewHolder never has to branch on viewType.
     */
    private int normal = 1;//正常布局
    private int foot = 99;//最后一条

    private LayoutInflater mInflater;
    /**
     * Held by reference as passed in, so removals made by the long-press callback shrink the
     * caller's own list too.
     */
    private List<CY_YBZListEntity.ListObjectBean> list;

    private Activity activity;
    /**
     * Passed through as the accounttype extra on tap; the constructor overwrites this default, so
     * a null argument becomes a null extra.
     */
    private String accounttype = "1";

    public CY_YBZListAdapter(Activity activity, Context context, List<CY_YBZListEntity.ListObjectBean> list, @Nullable String accounttype) {
        this.context = context;
        this.activity = activity;
        mInflater = LayoutInflater.from(this.context);
        this.list = list;
        this.accounttype = accounttype;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because only one type exists; attachToRoot is false so RecyclerView
        // can attach the view itself.
        return new NormalViewHolder(mInflater.inflate(R.layout.food_lt_scs_list_item, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        return this.normal;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The position comes straight from RecyclerView, so the list must not change size without
        // a notify call, or get may go out of range.
        final CY_YBZListEntity.ListObjectBean entity = list.get(position);
        initNormal(entity, position, holder);

    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }


    @RequiresApi(api = Build.VERSION_CODES.N)
    private void initNormal(CY_YBZListEntity.ListObjectBean entity, int position, RecyclerView.ViewHolder holder) {
        NormalViewHolder hd = (NormalViewHolder) holder;

        hd.food_sc_scs_list_tv_title.setText(entity.getMdsename());
        String guige = "";
        // The spec part, ending in a full-width space, is added only when getTypespf is non-empty;
        // for example, spec 500g and quantity 3 show the spec label, 500g, the space, then the
        // quantity label and 3, while an empty spec leaves just the quantity part.
        if(!TextUtils.isEmpty(entity.getTypespf())){
            guige = "规格:" + entity.getTypespf() + "　";
        }
        hd.food_sc_scs_list_tv_summary.setText(guige + "数量:" + entity.getQuan());
        hd.food_sc_scs_list_tv_id.setText("条形码：" + entity.getBarcode());
        hd.food_sc_scs_list_tv_time.setText(TimeTools.cutTime(entity.getRegdate()));
        // Only the exact string Y gives the blue yes style; any other value, including lowercase
        // y, takes the red no style. Both branches set text, background and colour, so a recycled
        // holder never keeps the previous row's look.
        if(entity.getIssale().equals("Y")){
            hd.food_sc_scs_list_tv_iscomplete.setText("自销：是");
            hd.food_sc_scs_list_tv_iscomplete.setBackgroundResource(R.drawable.shape_d2_corner_4dp);
            hd.food_sc_scs_list_tv_iscomplete.setTextColor(ContextCompat.getColor(context,R.color.color_38afff));
        }else{
            hd.food_sc_scs_list_tv_iscomplete.setText("自销：否");
            hd.food_sc_scs_list_tv_iscomplete.setBackgroundResource(com.gallerix.y_15_self_check.R.drawable.shape_fd_corner_4dp);
            hd.food_sc_scs_list_tv_iscomplete.setTextColor(ContextCompat.getColor(context,com.gallerix.y_15_self_check.R.color.color_ec292d));
        }
        // The position is stored as a String tag because the shared listeners below have no holder
        // to ask; it is rewritten on every bind, so a recycled row reports its current position.
        hd.food_sc_scs_list_layout.setTag(position + "");
        hd.food_sc_scs_list_layout.setOnClickListener(itemClickListener);
        hd.food_sc_scs_list_layout.setOnLongClickListener(onLongClickListener);

    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Parses the tag written in initNormal, which gives the position as of the last bind.
            int position = Integer.parseInt(v.getTag().toString());
            Intent intent = null;
            //跳转
            intent = new Intent(activity, CY_YBZRecordUpdateActivity.class);
            // isAdd is false and the id is sent as text, for example id 42 becomes "42", along
            // with the stored accounttype and a type of "1".
            intent.putExtra("isAdd",false);
            intent.putExtra("id",list.get(position).getId() + "");
            intent.putExtra("accounttype",accounttype);
            intent.putExtra("type","1");
            activity.startActivity(intent);

        }
    };

    private View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {

            int position = Integer.parseInt(v.getTag().toString());

            // A fresh DeleteDataTools is made per press and given the id as text, the deletion URL
            // and the position; the callback receives a position back and removes that index.
            DeleteDataTools deleteDataTools = new DeleteDataTools(activity);
            deleteDataTools.doDelete(list.get(position).getId() + "", SystemConfig.URL.CY_SPYLJH_DEL, position, new RecyclerItemDelImp() {
                @Override
                public void RecyclerItemOnDel(int pos) {
                    // Removing by index shifts later items down, and notifyDataSetChanged rebinds
                    // the rows so their tags pick up the new positions; for example, deleting
                    // index 1 of 4 makes the old index 2 become 1.
                    list.remove(pos);
                    notifyDataSetChanged();
                }
            });

            // Returning true consumes the long press so no click follows it.
            return true;
        }
    };

    /**
     * Looks up the five text views and the clickable row layout once per inflated view, so later
     * binds reuse them without calling findViewById again.
     */
    public static class NormalViewHolder extends RecyclerView.ViewHolder {

        TextView food_sc_scs_list_tv_title;//标题
        TextView food_sc_scs_list_tv_iscomplete;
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
