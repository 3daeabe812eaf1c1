/*
 * Draws a one-line chart from title/value pairs passed in the fragment arguments. onViewCreated
 * reads an int "type" and a serializable "chartData" list. Types 1 and 2 pick the title, icon and
 * colours; any other value, including the -1 used when arguments are absent, keeps the defaults.
 * Each pair becomes a point whose x is its list index, and the titles go into a parallel list.
 * StringAxisFormatter uses that list for the x-axis labels and ChartMarkerView for the highlight
 * popup, and both find a title by casting x back to an index.
 */
package accounting.ui;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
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

public class AccountingChartFragment extends Fragment {

    public ImageView statusIcon;
    public LineChart chart;
    public TextView titleText;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_chart_accounting, container, false);
    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        chart = view.findViewById(R.id.lineChart);
        statusIcon = view.findViewById(R.id.img_chart_status);
        titleText = view.findViewById(R.id.txt_chart_title);
        int chartType;
        Bundle bundle2;
        // Missing arguments give type -1, which matches neither branch below, so the title text
        // and icon stay as the layout defines them.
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
        if (getArguments() != null) {
            bundle2 = getArguments();
            // getSerializable returns null when the key is absent, and the null check below then
            // ends setup before any chart styling.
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

        chart.getAxisRight().setEnabled(false);
        com.github.mikephil.charting.components.XAxis xAxis = this.chart.getXAxis();
        com.github.mikephil.charting.components.YAxis chartYRight = this.chart.getAxisLeft();
        ArrayList<com.github.mikephil.charting.data.Entry> arrayList = new ArrayList<com.github.mikephil.charting.data.Entry>();
        ArrayList<String> arr = new ArrayList<>();
        // Example: [("Jan", 120), ("Feb", 80)] gives entries (0, 120) and (1, 80) and labels
        // ["Jan", "Feb"]. The label at index i belongs to the entry with x = i.
        for (int i = 0; i < list.size(); ++i) {
            arrayList.add(new com.github.mikephil.charting.data.Entry(i, ((TitleValue) list.get(i)).getValue()));
            arr.add(((TitleValue) list.get(i)).getTitle());
        }
        com.github.mikephil.charting.data.LineDataSet lineDataSet = new com.github.mikephil.charting.data.LineDataSet(arrayList);
        ArrayList<com.github.mikephil.charting.data.LineDataSet> arrayList1 = new ArrayList<com.github.mikephil.charting.data.LineDataSet>();
        arrayList1.add(lineDataSet);
        lineDataSet.setLineWidth(3.0f);
        lineDataSet.setMode(com.github.mikephil.charting.data.LineDataSet.Mode.HORIZONTAL_BEZIER);
        // Types 2 and 1 use the same two colours, swapped between the line and the circles. Each
        // then holds exactly one colour. Other types keep the data set defaults.
        if (chartType == 2) {
            int lineColor = Color.parseColor("#1F2F98");
            lineDataSet.setColor(lineColor);
            int circleColor = Color.parseColor("#0066FF");
            lineDataSet.setCircleColor(circleColor);
        } else if (chartType == 1) {
            int lineColor = Color.parseColor("#0066FF");
            lineDataSet.setColor(lineColor);
            int circleColor = Color.parseColor("#1F2F98");
            lineDataSet.setCircleColor(circleColor);
        }
        lineDataSet.setDrawValues(false);
        // With the hole turned off, each circle is filled solid with the circle colour.
        lineDataSet.setDrawCircleHole(false);
        chart.getDescription().setText("");
        chart.getLegend().setEnabled(false);
        chart.setExtraRightOffset((float) 35);
        chart.setExtraLeftOffset((float) 5);
        chart.setExtraBottomOffset((float) 25);
        // Passing false lets the parent view intercept touch events again, so a scrolling
        // container can still take gestures that start on the chart.
        final ViewParent viewParent = this.chart.getParent();
        if (viewParent != null)
            viewParent.requestDisallowInterceptTouchEvent(false);
        // animate the chart phase from 0 to 1 along the x axis
        com.github.mikephil.charting.animation.ChartAnimator chartAnimator = chart.getAnimator();
        TimeInterpolator interpolator = com.github.mikephil.charting.animation.Easing.Linear;
        ObjectAnimator phaseAnimator = ObjectAnimator.ofFloat(chartAnimator, "phaseX", new float[]{0.0f, 1.0f});
        phaseAnimator.setInterpolator(interpolator);
        phaseAnimator.setDuration(500);
        // Each animation frame is passed to the chart animator's listener, which is how the
        // changing phase reaches the chart.
        phaseAnimator.addUpdateListener(chartAnimator.listener);
        phaseAnimator.start();
        com.github.mikephil.charting.data.LineData lineData = new com.github.mikephil.charting.data.LineData(arrayList1);
        chart.setData(lineData);
        Context appContext = MyApplication.appContext;
        // A restricted context gets null here, so the axis keeps its default typeface; otherwise
        // the dana_fa_num_medium font resource is loaded.
        chartYRight.setTypeface(appContext.isRestricted() ? null
                : androidx.core.content.res.ResourcesCompat.getFont(appContext, R.font.dana_fa_num_medium));
        // 330 degrees is 30 degrees short of a full turn, so each label is drawn tilted.
        xAxis.setLabelRotationAngle(330.0f);
        xAxis.setPosition(com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM);
        Context appContext1 = MyApplication.appContext;
        xAxis.setTypeface(!appContext1.isRestricted()
                ? androidx.core.content.res.ResourcesCompat.getFont(appContext1, R.font.dana_fa_num_medium) : null);
        // Granularity 1 keeps axis labels on whole x values, so the formatter's integer cast lands
        // on a real label index and no title is repeated or skipped.
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        xAxis.setTextColor(Color.parseColor("#999999"));
        chartYRight.setTextColor(Color.parseColor("#999999"));
        xAxis.setValueFormatter(new StringAxisFormatter(arr));
        // The marker gets the same title list as the axis formatter, so its popup shows the title
        // that sits under the highlighted point.
        ChartMarkerView mv = new ChartMarkerView(getActivity(), arr);
        chart.setMarkerView(mv);
    }

    @SuppressLint("ViewConstructor")
    public final class ChartMarkerView extends com.github.mikephil.charting.components.MarkerView {
        public final TextView contentText;
        public final ArrayList<String> variable;

        public ChartMarkerView(FragmentActivity context, ArrayList stringList) {
            super(context, R.layout.chart_marker_view);
            this.variable = stringList;
            this.contentText = findViewById(R.id.tvContent);
        }

        @Override
        public final void refreshContent(com.github.mikephil.charting.data.Entry e, com.github.mikephil.charting.highlight.Highlight highlight) {
            // x is the list index given when the entries were built, so it picks the matching
            // title. y is cut to an int before formatting: 1250.7 is shown as the formatted 1250.
            int index = (int) e.getX();
            String title = (String) this.variable.get(index);
            String content = UiUtils.formatNumber((int) e.getY()) + "\n" + title;
            this.contentText.setText(content);
            // super is called after the text is set, so the marker is measured and laid out with
            // the new content.
            super.refreshContent(e, highlight);
        }

        @Override
        public com.github.mikephil.charting.utils.MPPointF getOffset() {
            // Shifting left by half the width and up by the full height puts the marker's bottom
            // centre on the point. For example, a 200 by 80 marker is drawn at (-100, -80) from
            // it.
            return new com.github.mikephil.charting.utils.MPPointF(-(getWidth() / 2), -getHeight());
        }

    }

}
