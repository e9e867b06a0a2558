/*
 * Shows one scoring dimension of a report: the points earned, the dimension's maximum, the earned
 * share as a whole percent (as text, on a circular progress bar and in a report sentence), and a
 * table of detail rows. The bean comes from the constructor, or from the arguments when the
 * framework re-creates the fragment. onCreateView binds the views before initData fills them, so
 * initData only works after binding. onDestroyView releases that binding.
 */
package cn.mellavan.bright_kitchen.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.mellavan.bright_kitchen.bean.excel.ZDBGBean;
import cn.mellavan.common.widget.CirCleProgressBar;
import cn.mellavan.scbiz.app.ui.R;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.bg.BaseCellBackgroundFormat;
import com.bin.david.form.data.format.bg.ICellBackgroundFormat;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.style.LineStyle;

/**
 * The bean arrives through the constructor rather than through a factory, so the lint check on
 * fragment constructors is turned off here. The constructor also keeps it in the arguments.
 */
@SuppressLint("ValidFragment")
public class CompanySelfQYPDFragment extends Fragment {
	@BindView(R.id.qypd_point)
	TextView qypdPoint;
	@BindView(R.id.qypd_max_tv)
	TextView qypdMaxTv;
	@BindView(R.id.qypd_weight_tv)
	TextView qypdWeightTv;
	@BindView(R.id.qypd_report_tv)
	TextView qypdReportTv;
	@BindView(R.id.cc_cinema_sentiment)
	CirCleProgressBar ccCinemaSentiment;
	@BindView(R.id.table)
	SmartTable table;
	/**
	 * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
	 */
	Unbinder unbinder;
	private int page = 1;
	private ZDBGBean.DataBean bean;
	/**
	 * The hosting activity, taken in onCreateView. The cell colour callbacks below read it each
	 * time the table asks for a colour.
	 */
	private Context mContext;

	/**
	 * The bean may be null; initData then leaves every view in its layout state and the table
	 * empty. It is also kept in the arguments, from which a fragment that the framework re-creates
	 * takes it back.
	 */
	public CompanySelfQYPDFragment(ZDBGBean.DataBean bean) {
		this.bean = bean;
		Bundle args = new Bundle();
		args.putSerializable("bean", bean);
		setArguments(args);
	}

	/**
	 * The framework uses this constructor when it re-creates the fragment. The bean then stays
	 * null until onCreateView reads it from the arguments.
	 */
	public CompanySelfQYPDFragment() {
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		final View view = LayoutInflater.from(getContext()).inflate(R.layout.company_self_qypd_fragment, container, false);
		unbinder = ButterKnife.bind(this, view);
		mContext = getActivity();
		if (bean == null) {
			bean = (ZDBGBean.DataBean) getArguments().getSerializable("bean");
		}
		// Runs after ButterKnife.bind, because initData writes to the bound views.
		initData();
		return view;
	}


	private void refreshMpChart() {
		table.refreshDrawableState();
	}

	private void initData() {
		if (bean != null) {
			qypdPoint.setText("" + bean.getWeightscoreqy());
			// The maximum is cast to int, so a fractional maximum shows without its fraction.
			qypdMaxTv.setText("当前项总" + ((int) bean.getWeightscore()) + "分");
			int weight = 0;
			// Both values must be positive, or the percentage stays 0. This check also keeps a
			// zero maximum out of the division.
			if (bean.getWeightscoreqy() > 0 && (int) bean.getWeightscore() > 0) {

				// The result is truncated, not rounded. For example, 7 earned of 30 gives 700 / 30
				// = 23.33, shown as 23%. 12 of 40 gives 30%.
				weight = (int) (bean.getWeightscoreqy() * 100 / (int) bean.getWeightscore());
			}


			qypdWeightTv.setText(weight + "%");
			ccCinemaSentiment.setCurrentProgress(weight);
			qypdReportTv.setText("评估报告：当前维度" + bean.getWeightscoreqy() + "分，占总分的" + weight + "%\n\n");
			table.setData(bean.getDetailDtoList());
			table.getConfig().setContentStyle(new FontStyle(45, Color.BLACK));
			table.getConfig().setShowXSequence(false);
			table.getConfig().setShowYSequence(false);
			table.getConfig().setShowTableTitle(false);
			// Rows alternate colours: an even row index is white and an odd one uses excel_2.
			table.getConfig().setContentCellBackgroundFormat(new BaseCellBackgroundFormat<CellInfo>() {
				@Override
				public int getBackGroundColor(CellInfo cellInfo) {
					return cellInfo.row % 2 == 0 ? Color.WHITE : ContextCompat.getColor(mContext, R.color.excel_2);
				}
			});
			table.getConfig().setHorizontalPadding(2);
			table.getConfig().setColumnTitleStyle(new FontStyle(41, Color.WHITE));
			// Header grid lines use width 42 in the excel_1 colour. setFill(true) fills the header
			// cells with that colour too.
			final LineStyle colum = new LineStyle(42, ContextCompat.getColor(mContext, R.color.excel_1));
			colum.setColor(ContextCompat.getColor(mContext, R.color.excel_1));
			colum.setFill(true);
			table.getConfig().setColumnTitleGridStyle(colum);
			// Every column title gets the excel_1 background. Only the column named "加班" gets the
			// accent text colour; other titles get 0.
			final ICellBackgroundFormat<Column> background = new BaseCellBackgroundFormat<Column>() {
				@Override
				public int getBackGroundColor(Column column) {
					return ContextCompat.getColor(mContext, R.color.excel_1);
				}

				@Override
				public int getTextColor(Column column) {
					return "加班".equals(column.getColumnName()) ? ContextCompat.getColor(mContext, com.baidu.ocr.ui.R.color.colorAccent) : 0;
				}
			};
			table.getConfig().setColumnCellBackgroundFormat(background);
		}
	}


	@Override
	public void onDestroyView() {
		super.onDestroyView();
		Log.e("bugs", "onDestroyView: ");
		// Drops the view bindings made in onCreateView.
		unbinder.unbind();
	}
}
