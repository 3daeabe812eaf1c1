package accounting.ui;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.gartetia.android.R;
import com.gartetia.android.model.TitleValue;
import com.gartetia.android.utils.MyApplication;
import com.github.mikephil.charting.charts.LineChart;

import java.util.ArrayList;

import app.launch.UiUtils;

/**
 * Draws the TitleValue list from the "chartData" argument. The "type" argument picks the title,
 * icon and colours: 2 or 1.
 */
public class AccountingChartFragment extends Fragment {

    public ImageView statusIcon;
    public LineChart chart;
    public TextView titleText;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_chart_accounting, container, false);
    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        chart = view.findViewById(R.id.lineChart);
        statusIcon = view.findViewById(R.id.img_chart_status);
        titleText = view.findViewById(R.id.txt_chart_title);
        int chartType;
        Bundle bundle2;
        // Without arguments the type is -1. That matches neither branch, so the layout's default
        // title, icon and colours stay.
        if (getArguments() != null)
            chartType = getArguments().getInt("type");
        else
            chartType = -1;

        if (chartType == 2) {
            titleText.setText(R.string.sale);
            statusIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_profit_circule));
        } else if (chartType == 1) {
            titleText.setText(R.string.profit);
            statusIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_buy_circule));

        }
        ArrayList<TitleValue> list;
        // If "chartData" is absent, list is null and the method returns before setting up the
        // chart.
        if (getArguments() != null) {
            bundle2 = getArguments();
            list = (ArrayList<TitleValue>) bundle2.getSerializable("chartData");

        } else {
            list = new ArrayList<>();
        }
        // a single point cannot draw a line, so it is duplicated
        if (UiUtils.isNotEmpty(list)) {
            if (list.size() == 1)
                list.add(list.get(0));
        }

        if (list == null)
            return;

        chart.getAxisRight().a = false;
        w4.i_2 xAxis = this.chart.getXAxis();
        w4.b_2 chartYRight = this.chart.getAxisLeft();
        ArrayList<x4.f_2> arrayList = new ArrayList<x4.f_2>();
        ArrayList<String> arr = new ArrayList<>();
        // Each point's x is its position i, and arr holds its title at the same index. The axis
        // formatter and the marker both rely on this: three points get x values 0, 1 and 2,
        // labelled arr.get(0) to arr.get(2).
        for (int i = 0; i < list.size(); ++i) {
            arrayList.add(new x4.f_2(i, ((TitleValue) list.get(i)).getValue()));
            arr.add(((TitleValue) list.get(i)).getTitle());
        }
        x4.h_2 lineDataSet = new x4.h_2(arrayList);
        ArrayList<x4.h_2> arrayList1 = new ArrayList<x4.h_2>();
        arrayList1.add(lineDataSet);
        lineDataSet.x = e5.f_2.c(3.0f);
        lineDataSet.y = 4;
        // Types 2 and 1 use the same two colours, swapped between the two colour lists. Each list
        // is created if null and cleared, so it holds exactly one colour. Other types keep the
        // data set defaults.
        if (chartType == 2) {
            int lineColor = Color.parseColor("#1F2F98");
            if (lineDataSet.a == null) {
                lineDataSet.a = new ArrayList<>();
            }
            lineDataSet.a.clear();
            lineDataSet.a.add(Integer.valueOf(lineColor));
            int circleColor = Color.parseColor("#0066FF");
            if (lineDataSet.z == null) {
                lineDataSet.z = new ArrayList<>();
            }
            lineDataSet.z.clear();
            lineDataSet.z.add(Integer.valueOf(circleColor));
        } else if (chartType == 1) {
            int lineColor = Color.parseColor("#0066FF");
            if (lineDataSet.a == null) {
                lineDataSet.a = new ArrayList<>();
            }
            lineDataSet.a.clear();
            lineDataSet.a.add(Integer.valueOf(lineColor));
            int circleColor = Color.parseColor("#1F2F98");
            if (lineDataSet.z == null) {
                lineDataSet.z = new ArrayList<>();
            }
            lineDataSet.z.clear();
            lineDataSet.z.add(Integer.valueOf(circleColor));
        }
        lineDataSet.j = false;
        lineDataSet.F = false;
        chart.getDescription().g = "";
        chart.getLegend().a = false;
        chart.setExtraRightOffset((float) 35);
        chart.setExtraLeftOffset((float) 5);
        chart.setExtraBottomOffset((float) 25);
        final ViewParent viewParent = this.chart.getParent();
        // Passing false lets parent views go on intercepting touches that start on the chart.
        if (viewParent != null)
            viewParent.requestDisallowInterceptTouchEvent(false);
        // animate the chart phase from 0 to 1 along the x axis
        u4.a_2 chartAnimator = chart.t;
        TimeInterpolator interpolator = u4.b_2.a;
        ObjectAnimator phaseAnimator = ObjectAnimator.ofFloat(chartAnimator, "phaseX", new float[]{0.0f, 1.0f});
        phaseAnimator.setInterpolator(interpolator);
        phaseAnimator.setDuration(500);
        phaseAnimator.addUpdateListener(chartAnimator.a);
        phaseAnimator.start();
        x4.g_2 lineData = new x4.g_2(arrayList1);
        chart.setData(lineData);
        Context appContext = MyApplication.context;
        chartYRight.d = appContext.isRestricted() ? null
                : b0.f_2.b(appContext, R.font.dana_fa_num_medium, new TypedValue(), 0, null, false, false);
        xAxis.C = 330.0f;
        xAxis.D = 2;
        Context appContext1 = MyApplication.context;
        xAxis.d = !appContext1.isRestricted()
                ? b0.f_2.b(appContext1, R.font.dana_fa_num_medium, new TypedValue(), 0, null, false, false) : null;
        xAxis.p = 1f;
        xAxis.q = true;
        xAxis.f = Color.parseColor("#999999");
        chartYRight.f = Color.parseColor("#999999");
        // The formatter and the marker share arr, so an axis label and a marker title for the same
        // x always match.
        xAxis.g = new StringAxisFormatter(arr);
        ChartMarkerView mv = new ChartMarkerView(getActivity(), arr);
        chart.setMarkerView(mv);
    }

    /**
     * Pop-up shown for a touched point: the formatted number, then that point's title.
     */
    @SuppressLint("ViewConstructor")
    public final class ChartMarkerView extends w4.h_2 {
        public final TextView contentText;
        public final ArrayList<String> variable;

        public ChartMarkerView(FragmentActivity context, ArrayList stringList) {
            super(context);
            this.variable = stringList;
            this.contentText = findViewById(R.id.tvContent);
        }

        @Override
        public final void a(x4.f_2 e, z4.b_2 highlight) {
            // Both casts truncate, so a number such as 1234.7 is formatted as 1234.
            int index = (int) e.b();
            String title = (String) this.variable.get(index);
            String content = UiUtils.formatNumber((int) e.a()) + "\n" + title;
            this.contentText.setText(content);
            super.a(e, highlight);
        }

        /**
         * Shifts the marker left by half its width and up by its full height, centring it above
         * the point. A 100 by 40 marker gets an offset of (-50, -40).
         */
        @Override
        public e5.c_2 getOffset() {
            return new e5.c_2(-(getWidth() / 2), -getHeight());
        }

    }

}
