/*
 * Lists organisations as single text rows using the platform's simple_list_item_1 layout, whose
 * root is the TextView that onBindViewHolder casts itemView to. setData swaps in the caller's
 * list, clear replaces it with a new empty one, and setOrgNameOne/Two/Three record the chosen name
 * for levels 1 to 3. A row is highlighted when its name equals the name recorded for its level;
 * recording a name does not refresh the list, so setData or notifyDataSetChanged must follow.
 */
package cn.mellavan.cybiz.app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.mellavan.cybiz.app.common.entity.OrgEntity;

/**
 * 机构列表：每级已选的机构名高亮，点击交给 OnItemClickListener
 */
public class OrgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnItemClickListener {
        void onItemClick(OrgEntity area);
    }

    private final Context context;
    private List<OrgEntity> data = new ArrayList<>();
    private OnItemClickListener listener;
    /**
     * Indexed directly by level: slot 0 is never written, and size 4 lets levels 1 to 3 index
     * without an offset.
     */
    private final String[] orgNames = new String[4];

    public OrgAdapter(Context context) {
        this.context = context;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<OrgEntity> data) {
        // Keeps the caller's list itself; later changes to it appear only after a notify call.
        this.data = data;
        notifyDataSetChanged();
    }

    public void clear() {
        data = new ArrayList<>();
        notifyDataSetChanged();
    }

    public void setOrgNameOne(String name) {
        orgNames[1] = name;
    }

    public void setOrgNameTwo(String name) {
        orgNames[2] = name;
    }

    public void setOrgNameThree(String name) {
        orgNames[3] = name;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrgEntity org = data.get(position);
        TextView text = (TextView) holder.itemView;
        text.setText(org.getOrgname());
        // Levels outside 1 to 3 are never highlighted and cannot index past the array; e.g. a
        // level-2 row is highlighted only when its name equals the one passed to setOrgNameTwo.
        boolean chosen = org.getLevel() > 0 && org.getLevel() < 4 && org.getOrgname().equals(orgNames[org.getLevel()]);
        text.setTextColor(chosen ? Color.parseColor("#38AFFF") : Color.BLACK);
        // A fresh listener on each bind, so a recycled row reports the entity it was bound to
        // last.
        text.setOnClickListener(v -> listener.onItemClick(org));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
