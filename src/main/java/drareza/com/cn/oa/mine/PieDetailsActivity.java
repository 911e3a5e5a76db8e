/*
 * Shows the progress details of one ScheduleSearchBean, passed in the launching Intent, as a donut
 * chart and a RecyclerView list, with tabs to switch between income and cost. initData reads the
 * extras "type", "bean" and "time" and then runs three steps: fillDataToPieChat builds the header
 * totals and the chart, setListData rebuilds the list adapter, and setExchangeUI restyles the
 * tabs. exchange repeats the same three steps after it sets the cost flag. Every step reads that
 * flag to pick either the cost fields or the income fields of the bean. Type "1" selects
 * actual-value captions and "2" selects expected-value captions.
 */
package drareza.com.cn.oa.mine;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.drareza.oa.R;
import cn.com.pl.base.baseView.BaseActivity;
import cn.com.pl.bean.ScheduleSearchBean;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import drareza.com.cn.oa.adapter.PieAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PieDetailsActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.pie_chart)
    PieChart pieChart;
    @BindView(R.id.view1)
    View mView1;
    @BindView(R.id.view2)
    View mView2;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_total_sum)
    TextView tvTotalSum;
    @BindView(R.id.tv_time_slot)
    TextView tvTimeSlot;
    @BindView(R.id.tv_exchange_income)
    TextView tvExchangeIncome;
    @BindView(R.id.tv_exchange_cost)
    TextView tvExchangeCost;
    @BindView(R.id.pie_list)
    RecyclerView pieList;

    ScheduleSearchBean bean;
    String type;
    /**
     * Starts false, so the screen opens on income; only exchange changes it.
     */
    boolean cost;//false 收入
    String time;
    PieAdapter pieAdapter;

    @Override
    public void initView() {
        super.initView();

    }

    @Override
    public void initData() {
        super.initData();
        // All three extras are read before the build steps below, because setTotalMessage reads
        // time and type and every step reads bean; type must be non-null, since equals is called
        // on it here and in the caption methods, and any value other than "1" titles the screen as
        // work progress.
        type = getIntent().getStringExtra("type");
        bean = (ScheduleSearchBean) getIntent().getSerializableExtra("bean");
        time = getIntent().getStringExtra("time");
        tvToolbarTitle.setText((type.equals("1") ? "财务" : "工作") + "进度详情");
        tvToolbarTitle.setVisibility(View.VISIBLE);
        fillDataToPieChat();
        setListData();
        setExchangeUI();
    }

    public void setListData() {
        pieList.setHasFixedSize(true);
        pieList.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter gets the whole result list, including tasks whose value is zero, which the
        // chart leaves out; a new adapter is made on every call, so switching tabs replaces the
        // list rather than updating it.
        pieAdapter = new PieAdapter(bean.getResultValueList());
        pieAdapter.setCost(cost);
        // The total is parsed as a long from the bean's string: the cost total when cost is true,
        // otherwise the income total; a string that is not an integer throws
        // NumberFormatException.
        pieAdapter.setTotal(Long.parseLong(cost ? bean.getCurrentMoneyCostTotal() : bean.getCurrentMoneyTotal()));
        pieList.setAdapter(pieAdapter);
    }

    public void fillDataToPieChat() {
        // With no bean, the header and the chart are left as they were.
        if (bean == null) {
            return;
        }
        //设置描述信息
        setTotalMessage();
        // 不显示百分比
        pieChart.setUsePercentValues(false);
        // 设置标签文字的颜色
        pieChart.setEntryLabelColor(Color.BLACK);
        // 设置描述信息
        pieChart.setDescription("");
        // 不显示百分比
        pieChart.setUsePercentValues(false);
        // 设置是否是中空的扇形(true为中空)
        pieChart.setDrawHoleEnabled(true);
        // 设置中空扇形的颜色
        pieChart.setHoleColor(Color.WHITE);
        // 设置中空扇形的半径(数值越大内径越大，也就是扇形变窄了的意思)
        pieChart.setHoleRadius(50f);
        pieChart.setTransparentCircleRadius(50f);
        List<PieEntry> mPieEntryList = null;
        // A null or empty result list never reaches setPieData, so the chart keeps whatever data
        // it already had.
        if (bean.getResultValueList() != null && bean.getResultValueList().size() > 0) {
            mPieEntryList = new ArrayList<PieEntry>();//数据
            List<Integer> colors = new ArrayList<Integer>();//颜色
            for (ScheduleSearchBean.ResultValueListBean resultValueListBean :
                    bean.getResultValueList()) {
                // Only tasks with a positive value for the current view become slices; each entry
                // and its colour are added together, so colour i belongs to slice i, and
                // Color.parseColor throws IllegalArgumentException for a colour string it cannot
                // read.
                if (!cost) {
                    if (resultValueListBean.getExpectedValue() > 0) {
                        mPieEntryList.add(new PieEntry(resultValueListBean.getExpectedValue(), getXlabel(resultValueListBean.getExpectedValue() / Float.parseFloat(bean.getCurrentMoneyTotal()), resultValueListBean.getTaskTitle())));
                        colors.add(Color.parseColor(resultValueListBean.getTaskColor()));
                    }
                } else {
                    if (resultValueListBean.getScheduleCost() > 0) {
                        mPieEntryList.add(new PieEntry(resultValueListBean.getScheduleCost(), getXlabel(resultValueListBean.getScheduleCost() / Float.parseFloat(bean.getCurrentMoneyCostTotal()), resultValueListBean.getTaskTitle())));
                        colors.add(Color.parseColor(resultValueListBean.getTaskColor()));
                    }
                }
            }
            setPieData(mPieEntryList, colors);
        }

    }

    public String getXlabel(float value, String title) {


        return title;
    }

    /**
     * Builds a two-line label: the task's share of the total as a percentage with two decimals,
     * then the task title; the cost parameter, not the field, picks the value and the total. A
     * zero value returns 0.00% before any division, and a share above zero but under 0.01 prints
     * as <0.01%. Example: a cost of 250 against a cost total of "1000" gives 250*100/1000 = 25, so
     * the label is 25.00% followed by the title.
     */
    public String getXLabel(boolean cost, ScheduleSearchBean.ResultValueListBean resultValueListBean) {
        String end = "\n" + resultValueListBean.getTaskTitle();
        if (cost) {
            if (resultValueListBean.getScheduleCost() == 0)
                return "0.00%" + end;
        } else {
            if (resultValueListBean.getExpectedValue() == 0)
                return "0.00%" + end;
        }
        float percent = cost ? ((resultValueListBean.getScheduleCost() * 100) / Integer.parseInt(cost ? bean.getCurrentMoneyCostTotal() : bean.getCurrentMoneyTotal())) : ((resultValueListBean.getExpectedValue() * 100) / Integer.parseInt(cost ? bean.getCurrentMoneyCostTotal() : bean.getCurrentMoneyTotal()));
        DecimalFormat df = new DecimalFormat("0.00");
        if (percent > 0 && percent < 0.01) {
            return "<0.01%" + end;
        } else {
            return df.format(percent) + "%" + end;
        }

    }

    /**
     * Fills the header with the time slot, a caption naming actual or expected cost or income, and
     * the matching total divided by 1,000,000 with two decimals, so "2500000" shows as 2.50; a
     * type other than "1" or "2" leaves the caption unchanged.
     */
    public void setTotalMessage() {
        tvTimeSlot.setText(time);
        if (cost) {
            if (type.equals("1")) {
                tvType.setText("实际成本(万)");
            } else if (type.equals("2")) {
                tvType.setText("预计成本(万)");
            }
            DecimalFormat df = new DecimalFormat("0.00");
            tvTotalSum.setText(df.format(Float.parseFloat(bean.getCurrentMoneyCostTotal()) / (float) 1000000));
        } else {
            if (type.equals("1")) {
                tvType.setText("实际收入(万)");
            } else if (type.equals("2")) {
                tvType.setText("预计收入(万)");
            }
            DecimalFormat df = new DecimalFormat("0.00");
            tvTotalSum.setText(df.format(Float.parseFloat(bean.getCurrentMoneyTotal()) / (float) 1000000));
        }

    }

    /**
     * Expects entries and colors of equal length, and changes both lists in place. An empty entry
     * list gets one grey placeholder slice of 100, with rotation and tap highlighting turned off
     * and zero-length value lines drawn inside the slice; real data gets an interactive chart with
     * value lines drawn outside the slices. The legend is hidden in both cases.
     */
    public void setPieData(List<PieEntry> mPieEntryList, List<Integer> colors) {

        boolean none = false;

        if (mPieEntryList.size() == 0) {
            mPieEntryList.add(new PieEntry(100f));
            colors.add(Color.parseColor("#d9d9d9"));
            none = true;
        }

        // 标签为空
        PieDataSet mPieDataSet = new PieDataSet(mPieEntryList, "");

        if (none) {
            //无交互
            pieChart.setRotationEnabled(false);
            pieChart.setHighlightPerTapEnabled(false);


            //这里是修改指示线
            mPieDataSet.setValueLineColor(0xffd9d9d9);
            //这里是修改指示线的第一段长度
            mPieDataSet.setValueLinePart1Length(0f);

            //这里是修改指示线第二段的长度
            mPieDataSet.setValueLinePart2Length(0f);
            mPieDataSet.setXValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);
            mPieDataSet.setYValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);
            Legend legend = pieChart.getLegend();
            legend.setEnabled(false);

        } else {
            //有交互
            pieChart.setRotationEnabled(true);
            pieChart.setHighlightPerTapEnabled(true);


            //这里是修改指示线
            mPieDataSet.setValueLineColor(0xff000000);
            //这里是修改指示线的第一段的长度
            mPieDataSet.setValueLinePart1Length(0.25f);

            //这里是修改指示线第二段的长度
            mPieDataSet.setValueLinePart2Length(0.5f);
            mPieDataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
            mPieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

            Legend legend = pieChart.getLegend();
            legend.setEnabled(false);

        }

        // 饼状图中每一块的颜色
        mPieDataSet.setColors(colors);
        PieData mPieData = new PieData(mPieDataSet);
        //设置值的字体大小和颜色
        mPieData.setValueTextSize(12f);
        mPieData.setValueTextColor(0xff000000);
        // Blanks every value label, so a slice shows only its entry label, which is the task
        // title; the placeholder slice shows nothing.
        mPieData.setValueFormatter(new ValueFormatter() {

            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return "";
            }

        });
        pieChart.setData(mPieData);
        // The placeholder chart appears at once; real data animates along both axes for 1000 ms
        // each.
        if (!none)
            pieChart.animateXY(1000, 1000);

        //刷新
        pieChart.invalidate();
    }

    @Override
    public void initListener() {
        super.initListener();

        // A tab click runs exchange, which rebuilds the chart, the list and the tab styling even
        // when that tab is already selected.
        llBack.setOnClickListener((v) -> finish());
        tvExchangeCost.setOnClickListener((v) -> exchange(true));
        tvExchangeIncome.setOnClickListener((v) -> exchange(false));
    }

    public void exchange(boolean cost) {
        this.cost = cost;
        fillDataToPieChat();
        setListData();
        setExchangeUI();
    }

    /**
     * Shows the selected tab in dark text with its underline visible (mView1 under income, mView2
     * under cost) and dims the other tab, then sets both tab captions from type.
     */
    public void setExchangeUI() {
        if (cost) {
            tvExchangeIncome.setTextColor(0xffaaaaaa);
            mView1.setVisibility(View.INVISIBLE);
            mView2.setVisibility(View.VISIBLE);
            tvExchangeCost.setTextColor(0xff333333);
        } else {
            tvExchangeCost.setTextColor(0xffaaaaaa);
            mView2.setVisibility(View.INVISIBLE);
            mView1.setVisibility(View.VISIBLE);
            tvExchangeIncome.setTextColor(0xff333333);
        }
        if (type.equals("1")) {
            tvExchangeCost.setText("实际成本");
            tvExchangeIncome.setText("实际收入");
        } else if (type.equals("2")) {
            tvExchangeCost.setText("预计成本");
            tvExchangeIncome.setText("预计收入");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pie_details;
    }
}
