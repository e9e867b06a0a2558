/*
 * Backs an expandable checklist where each group title comes from firStrings and the group's
 * children are the SCQYZCBean items in map under that group index. Each child row has two answer
 * radio groups. The self-check answers are stored in the caller's firstRadioGroup_type, and the
 * supervisor answers in SecondRadioGroup_type, which the constructor seeds with "1". biaoji fixes
 * which group is read-only: "hecha" locks the self-check buttons and "zicha" locks the supervisor
 * ones. Every change counts the "2" answers into one of the two EditTexts, and getselfCheckResult
 * and getCheckResult join the stored answers into comma-separated strings.
 */
package com.gallerix.y_15_self_check.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.gallerix.y_15_self_check.R;
import com.gallerix.y_15_self_check.bean.SCQYZCBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Zicha_Adapter
 */
public class SCQYZCExpandbleAdapter extends BaseExpandableListAdapter {
	private String[] firStrings;
	private String[][] secondStrings;
	private LayoutInflater inflater;
	private Context context;
	/**
	 * Maps group index to a map of child index to "1" or "2". The constructor replaces this
	 * instance with the caller's map, so answers are written straight into the caller's object.
	 */
	private HashMap<Integer, Map<Integer, String>> firstRadioGroup_type = new HashMap<Integer, Map<Integer, String>>();
	/**
	 * Built only by the constructor, with one entry per group and one answer per child.
	 */
	private HashMap<Integer, Map<Integer, String>> SecondRadioGroup_type = new HashMap<Integer, Map<Integer, String>>();
	/**
	 * Must hold a list under every group index from 0 to firStrings.length - 1, because the
	 * constructor and getChildrenCount call size() on each lookup.
	 */
	private HashMap<Integer, ArrayList<SCQYZCBean>> map;
	private EditText editText;
	private EditText zicha_edt;
	private String biaoji;
	
	/**
	 * firstRadioGroup_type must already hold an answer for every child, since getChildView calls
	 * equals on the stored value.
	 */
	public SCQYZCExpandbleAdapter(String[] firStrings,
								  HashMap<Integer, ArrayList<SCQYZCBean>> map, Context context, HashMap<Integer, Map<Integer, String>> firstRadioGroup_type, EditText editText, EditText zicha_zdt, String biaoji) {
		this.firStrings = firStrings;
		this.map = map;
		this.context = context;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.firstRadioGroup_type = firstRadioGroup_type;
		this.editText = editText;
		this.zicha_edt = zicha_zdt;
	this.biaoji=biaoji;
		// Example: two groups with 3 and 2 children give {0:{0:"1",1:"1",2:"1"}, 1:{0:"1",1:"1"}}.
		for (int i = 0; i < firStrings.length; i++) {
			Map<Integer, String> xxMap = new HashMap<Integer, String>();
			for (int j = 0; j < map.get(i).size(); j++) {
				xxMap.put(j, "1");
			}
			SecondRadioGroup_type.put(i, xxMap);
		}
	}
	@Override
	public int getGroupCount() {
		return firStrings.length;
	}
	@Override
	public int getChildrenCount(int groupPosition) {
		return map.get(groupPosition).size();
	}
	@Override
	public Object getGroup(int groupPosition) {
		return firStrings[groupPosition];
	}
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return map.get(groupPosition).get(childPosition);
	}
	@Override
	public long getGroupId(int groupPosition) {
		// Ids are the positions themselves, which hasStableIds reports as stable.
		return groupPosition;
	}
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}
	@Override
	public boolean hasStableIds() {
		return true;
	}
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		GroupViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.expand_first_layout, null);
			viewHolder = new GroupViewHolder();
			viewHolder.title_tv = (TextView) convertView.findViewById(R.id.first_tv);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (GroupViewHolder) convertView.getTag();
		}
		viewHolder.title_tv.setTextColor(ContextCompat.getColor(context, R.color.tab_text));
		viewHolder.title_tv.setTextSize(15);
		viewHolder.title_tv.setText(firStrings[groupPosition]);
		
		return convertView;
	}
	@Override
	public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		final ItemViewHolder viewHolder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.expand_second, null);
			viewHolder = new ItemViewHolder();
			viewHolder.xuhao_tv = (TextView) convertView.findViewById(R.id.xuhao_tv);
			viewHolder.content_tv = (TextView) convertView.findViewById(R.id.content_tv);
			
			viewHolder.first_ragp = (RadioGroup) convertView.findViewById(R.id.selfcheck_radiogroup);
			viewHolder.second_ragp = (RadioGroup) convertView.findViewById(R.id.jgbm_radiogroup);
			viewHolder.firstzc_rabtn = (RadioButton) convertView.findViewById(R.id.first_rabtn);
			viewHolder.secontzc_rabtn = (RadioButton) convertView.findViewById(R.id.second_rabtn);
			viewHolder.firstjgbm_rabtn = (RadioButton) convertView.findViewById(R.id.jgbmfirst_rabtn);
			viewHolder.secondjgbm_rabtn = (RadioButton) convertView.findViewById(R.id.jgbmsecond_rabtn);
			
			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ItemViewHolder) convertView.getTag();
		}
		
		// The listener is set before the setChecked calls below. Restoring this row's state
		// therefore fires the listener bound to this row's positions, not one left from the row
		// this view showed before.
		viewHolder.first_ragp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				int radioButtonId = group.getCheckedRadioButtonId();
				if (radioButtonId == viewHolder.firstzc_rabtn.getId()) {
					firstRadioGroup_type.get(groupPosition).put(childPosition, "1");
				} else if (radioButtonId == viewHolder.secontzc_rabtn.getId()) {
					firstRadioGroup_type.get(groupPosition).put(childPosition, "2");
				}
				// Recounts every self-check answer after each change, including the programmatic
				// checks made while binding.
				getFalseNum2();
				
			}
		});
		// Only "1" and "2" select a button; any other stored value leaves the group as it was.
		if (firstRadioGroup_type.get(groupPosition).get(childPosition).equals("1")) {
			viewHolder.firstzc_rabtn.setChecked(true);
		} else if (firstRadioGroup_type.get(groupPosition).get(childPosition).equals("2")) {
			viewHolder.secontzc_rabtn.setChecked(true);
		}
		
		// Buttons are disabled and never re-enabled, which is consistent because biaoji is fixed
		// for the adapter's whole life.
		if(biaoji.equals("hecha")){
			viewHolder.firstzc_rabtn.setEnabled(false);
			viewHolder.secontzc_rabtn.setEnabled(false);
		}
		
		viewHolder.second_ragp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				int radioButtonId = group.getCheckedRadioButtonId();
				if (radioButtonId == viewHolder.firstjgbm_rabtn.getId()) {
					SecondRadioGroup_type.get(groupPosition).put(childPosition, "1");
				} else if (radioButtonId == viewHolder.secondjgbm_rabtn.getId()) {
					SecondRadioGroup_type.get(groupPosition).put(childPosition, "2");
				}
				// Recounts the supervisor answers into editText.
				getFalseNum();
			}
		});
		if (SecondRadioGroup_type.get(groupPosition).get(childPosition).equals("1")) {
			viewHolder.firstjgbm_rabtn.setChecked(true);
		} else if (SecondRadioGroup_type.get(groupPosition).get(childPosition).equals("2")) {
			viewHolder.secondjgbm_rabtn.setChecked(true);
		}
		
		if(biaoji.equals("zicha")){
			viewHolder.firstjgbm_rabtn.setEnabled(false);
			viewHolder.secondjgbm_rabtn.setEnabled(false);
		}
		
		// Text comes from the same bean list that getChildrenCount sizes.
		SCQYZCBean bean = map.get(groupPosition).get(childPosition);
		viewHolder.xuhao_tv.setText(bean.getXunhao());
		viewHolder.content_tv.setText(bean.getContent());
		
		return convertView;
	}
	
	class ItemViewHolder {
		TextView xuhao_tv;
		TextView content_tv;
		
		RadioGroup first_ragp;
		RadioGroup second_ragp;
		RadioButton firstzc_rabtn;
		RadioButton secontzc_rabtn;
		RadioButton firstjgbm_rabtn;
		RadioButton secondjgbm_rabtn;
	}
	
	class GroupViewHolder {
		TextView title_tv;
	}
	
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Children cannot be selected, so input comes only from the radio buttons.
		return false;
	}
	
	/**
	 * Counts the self-check answers marked "2" and shows the count in zicha_edt.
	 */
	private void getFalseNum2() {
		// Walks keys 0..size-1 at both levels, so it relies on keys being contiguous from 0.
		// Example: {0:{0:"2",1:"1"}, 1:{0:"2"}} shows 2.
		int false_num = 0;
		for (int i = 0; i < firstRadioGroup_type.size(); i++) {
			Map<Integer, String> map = firstRadioGroup_type.get(i);
			for (int j = 0; j < map.size(); j++) {
				if (map.get(j).equals("2")) {
					false_num++;
				}
			}
		}
		zicha_edt.setText(false_num + "");
	}
	
	/**
	 * Counts the supervisor answers marked "2" and shows the count in editText.
	 */
	private void getFalseNum() {
		int false_num = 0;
		for (int i = 0; i < SecondRadioGroup_type.size(); i++) {
			Map<Integer, String> map = SecondRadioGroup_type.get(i);
			for (int j = 0; j < map.size(); j++) {
				if (map.get(j).equals("2")) {
					false_num++;
				}
			}
		}
		editText.setText(false_num + "");
	}
	
	/**
	 * Joins the supervisor answers in group-then-child order, with a comma after every value
	 * except the very last. Example: {0:{0:"1",1:"2"}, 1:{0:"1"}} gives "1,2,1".
	 */
	public String getCheckResult() {
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < SecondRadioGroup_type.size(); i++) {
			Map<Integer, String> map = SecondRadioGroup_type.get(i);
			for (int j = 0; j < map.size(); j++) {
				String lable;
				if (i == SecondRadioGroup_type.size() - 1 && j == map.size() - 1) {
					lable = map.get(j);
					builder.append(lable);
				} else {
					lable = map.get(j);
					builder.append(lable).append(",");
				}
			}
		}
		return builder.toString();
	}
	
	/**
	 * Same join as getCheckResult but over the self-check answers.
	 */
	public String getselfCheckResult() {
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < firstRadioGroup_type.size(); i++) {
			Map<Integer, String> map = firstRadioGroup_type.get(i);
			for (int j = 0; j < map.size(); j++) {
				String lable;
				if (i == firstRadioGroup_type.size() - 1 && j == map.size() - 1) {
					lable = map.get(j);
					builder.append(lable);
				} else {
					lable = map.get(j);
					builder.append(lable).append(",");
				}
			}
		}
		return builder.toString();
	}
	
}
