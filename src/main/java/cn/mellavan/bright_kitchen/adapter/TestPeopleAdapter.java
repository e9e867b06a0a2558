/*
 * Lists exam candidates in a RecyclerView, one row per bean with name, ID number and a job-type
 * label from a fixed table. Tapping a row stores its position as the selection, rebinds every row
 * so only that row is in the selected state, and passes the position to the registered listener.
 */
package cn.mellavan.bright_kitchen.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.mellavan.bright_kitchen.bean.TestPeopleBean;
import cn.mellavan.scbiz.app.ui.R;

import java.util.List;

/**
 * 考试人员列表：姓名、身份证号、人员类型，点中的一行高亮
 */
public class TestPeopleAdapter extends RecyclerView.Adapter<TestPeopleAdapter.Holder> {
    /**
     * Indexed by the parsed jobtype: 1 法人, 2 管理员, 3 从业人员, and 0 gives an empty label; a jobtype
     * that isn't an integer from 0 to 3 throws while binding.
     */
    private static final String[] JOB_TYPES = {"", "法人", "管理员", "从业人员"};
    private Context mContext;
    private List<TestPeopleBean.DataListBean> mList;
    private TestPeopleOnListener mListener;
    /**
     * Adapter position of the highlighted row; -1 matches no position, so no row is highlighted
     * until the first tap.
     */
    private int selected = -1;

    public TestPeopleAdapter(Context context, List<TestPeopleBean.DataListBean> list) {
        mContext = context;
        mList = list;
    }

    public void setTestPeopleOnListener(TestPeopleOnListener listener) {
        mListener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_test_people, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        TestPeopleBean.DataListBean bean = mList.get(position);
        holder.name.setText(bean.getName());
        holder.idcard.setText(bean.getIdcard());
        holder.type.setText(JOB_TYPES[Integer.parseInt(bean.getJobtype())]);
        holder.itemView.setSelected(position == selected);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read from the holder at tap time, since holders are reused and
                // rebound. notifyDataSetChanged then rebinds all rows so the old highlight clears.
                // The listener must be set before any tap, because it is called without a null
                // check.
                selected = holder.getAdapterPosition();
                notifyDataSetChanged();
                mListener.OnClick(selected);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface TestPeopleOnListener {
        void OnClick(int position);
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView name, idcard, type;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.test_people_name);
            idcard = itemView.findViewById(R.id.test_people_idcard);
            type = itemView.findViewById(R.id.test_people_type);
        }
    }
}
