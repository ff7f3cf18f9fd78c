/*
 * Fills PointFragment's recycler rows, one per profile entry in pointBean. Row index i is used in
 * parallel across several fragment lists: the profile entry, allHours for the date label,
 * chartData for the page-dependent columns, and times for the title and the pointData lookup.
 * onBindViewHolder fills three groups of widgets. Each group has its own fallback that writes
 * dashes and dim colours, because recycled holders would otherwise keep a previous row's values.
 * Holders come from onCreateViewHolder, which also attaches the row click listener.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.data.onceanSinglePointDataBean.Profiledatas;
import com.example.testandroid.androidapp.utils.AtmosphereCalc;
import com.example.testandroid.androidapp.utils.WindUtils2;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class PointAdapter extends RecyclerView.Adapter {
    final PointFragment fragment;

    PointAdapter(PointFragment pointfragment) {
        fragment = pointfragment;
    }

    @Override
    public final int getItemCount() {
        // Returns zero when pointBean or its profile list is null, so onBindViewHolder only runs
        // when both are present.
        if (fragment.pointBean != null && fragment.pointBean.getData().getProfiledatas() != null)
            return fragment.pointBean.getData().getProfiledatas().size();
        else
            return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewholder, int i) {
        // The cast holds because onCreateViewHolder returns only PointViewHolder instances.
        PointViewHolder holder = (PointViewHolder)viewholder;
        // The profile group needs a non-empty dates list and profile values for this row; allHours
        // must then hold an entry at i.
        if (fragment.dates.size() > 0 && fragment.pointBean.getData().getProfiledatas().get(i).getOne() != null) {
            holder.dateText.setText((CharSequence)fragment.allHours.get(i));
            // Items 8 and 9 are the inputs to both calculations. d feeds setRotation, which takes
            // degrees, and d1 is the magnitude shown as text.
            double d = AtmosphereCalc.computeWindDirection(fragment.pointBean.getData().getProfiledatas().get(i).getOne().get(8).doubleValue(), fragment.pointBean.getData().getProfiledatas().get(i).getOne().get(9).doubleValue());
            double d1 = AtmosphereCalc.computeVectorMagnitude(fragment.pointBean.getData().getProfiledatas().get(i).getOne().get(8).doubleValue(), fragment.pointBean.getData().getProfiledatas().get(i).getOne().get(9).doubleValue());
            // Only item 8 is compared with -9999.
            if (fragment.pointBean.getData().getProfiledatas().get(i).getOne().get(8).doubleValue() != -9999D) {
                holder.directionEmptyText.setVisibility(View.GONE);
                holder.directionImage.setVisibility(View.VISIBLE);
                // Pivot x and y both come from dpToPx, so the arrow turns about that point rather
                // than the default centre.
                holder.directionImage.setPivotX(PointFragment.dpToPx(fragment.getContext()));
                holder.directionImage.setPivotY(PointFragment.dpToPx(fragment.getContext()));
                holder.directionImage.setRotation((float)d);
            } else {
                holder.directionImage.setVisibility(View.GONE);
                holder.directionEmptyText.setVisibility(View.VISIBLE);
            }
            // Item 4 is drawn only in the range (0, 360]. For example, 0 or 400 hides the arrow
            // and shows the empty text instead.
            if (fragment.pointBean.getData().getProfiledatas().get(i).getOne().get(4).doubleValue() <= 360D && fragment.pointBean.getData().getProfiledatas().get(i).getOne().get(4).doubleValue() > 0.0D) {
                holder.waveImage.setVisibility(View.VISIBLE);
                holder.waveEmptyText.setVisibility(View.GONE);
                holder.waveImage.setPivotX(PointFragment.dpToPx(fragment.getContext()));
                holder.waveImage.setPivotY(PointFragment.dpToPx(fragment.getContext()));
                // Subtracting 0.0 leaves item 4 unchanged, so a value of 90 rotates the image 90
                // degrees.
                holder.waveImage.setRotation((float)(fragment.pointBean.getData().getProfiledatas().get(i).getOne().get(4).doubleValue() - 0.0D));
            } else {
                holder.waveImage.setVisibility(View.GONE);
                holder.waveEmptyText.setVisibility(View.VISIBLE);
            }
            // The pattern gives one decimal place, and the trailing spaces are part of the
            // displayed text; for example, 3.46 becomes 3.5 followed by three spaces.
            DecimalFormat format = new DecimalFormat("0.0");
            holder.windSpeedText.setText((new StringBuilder()).append(format.format(d1)).append("   ").toString());
            holder.windDirText.setText((new StringBuilder()).append(format.format(fragment.pointBean.getData().getProfiledatas().get(i).getOne().get(6))).append("  ").toString());
            double d2 = fragment.pointBean.getData().getProfiledatas().get(i).getOne().get(6).doubleValue();
            // The background comes from colorForRange3 using item 6, the same value shown as the
            // text.
            holder.windDirText.setBackgroundColor(com.example.testandroid.androidapp.utils.ColorScale.colorForRange3((float)d2));
        } else {
            // Resets every widget of the profile group, since a recycled holder may still show
            // another row's values.
            holder.dateText.setText("--");
            holder.directionImage.setVisibility(View.GONE);
            holder.directionEmptyText.setVisibility(View.VISIBLE);
            holder.windSpeedText.setText("--");
            holder.windDirText.setText("--");
            holder.waveImage.setVisibility(View.GONE);
            holder.waveEmptyText.setVisibility(View.VISIBLE);
            holder.windDirText.setBackgroundColor(Color.parseColor("#2F4658"));
        }
        // For the chart group, this row's chartData list must have a non-null entry 0; the values
        // shown come from the entry at pageOffset.
        if (fragment.pointBean != null && ((List)fragment.chartData.get(i)).get(0) != null) {
            DecimalFormat format = new DecimalFormat("0.0");
            // The entry at pageOffset must exist and its index 1 must lie in (-360, 360]. For
            // example, exactly -360 fails and falls to the dash branch.
            if (((List)fragment.chartData.get(i)).get(fragment.pageOffset) != null && ((Double)((List)((List)fragment.chartData.get(i)).get(fragment.pageOffset)).get(1)).doubleValue() <= 360D && ((Double)((List)((List)fragment.chartData.get(i)).get(fragment.pageOffset)).get(1)).doubleValue() > -360D) {
                // Speed is computed from indices 2 and 3 before the marker check, but it is shown
                // only when neither is the marker.
                String s = format.format(WindUtils2.getWindSpeedValue(((Double)((List)((List)fragment.chartData.get(i)).get(fragment.pageOffset)).get(2)).doubleValue(), ((Double)((List)((List)fragment.chartData.get(i)).get(fragment.pageOffset)).get(3)).doubleValue()));
                // -99999.9 marks a missing component
                if (((Double)((List)((List)fragment.chartData.get(i)).get(fragment.pageOffset)).get(2)).doubleValue() != -99999.9D && ((Double)((List)((List)fragment.chartData.get(i)).get(fragment.pageOffset)).get(3)).doubleValue() != -99999.9D)
                    holder.windText.setText((new StringBuilder()).append(s).append("  ").toString());
                else
                    holder.windText.setText(" -- ");
                // The arrow is shown whenever the range check passed, even when the speed text is
                // a dash.
                holder.windEmptyText.setVisibility(View.GONE);
                holder.windImage.setVisibility(View.VISIBLE);
                holder.windImage.setPivotX(PointFragment.dpToPx(fragment.getContext()));
                holder.windImage.setPivotY(PointFragment.dpToPx(fragment.getContext()));
                // getWindAngle takes the components as strings; appending each Double to an empty
                // string converts it through toString, so 2.5 becomes the text 2.5.
                holder.windImage.setRotation((float)WindUtils2.getWindAngle((new StringBuilder()).append("").append(((List)((List)fragment.chartData.get(i)).get(fragment.pageOffset)).get(2)).toString(), (new StringBuilder()).append("").append(((List)((List)fragment.chartData.get(i)).get(fragment.pageOffset)).get(3)).toString()));
                // s1 and s2 come from the pageOffset entry, while s3 always reads entry 0, so
                // directionText does not change with pageOffset.
                String s1 = format.format(((List)((List)fragment.chartData.get(i)).get(fragment.pageOffset)).get(1));
                String s2 = format.format(((List)((List)fragment.chartData.get(i)).get(fragment.pageOffset)).get(0));
                String s3 = format.format(((List)((List)fragment.chartData.get(i)).get(0)).get(0));
                holder.waveText.setTextColor(Color.parseColor("#353535"));
                holder.waveDirText.setTextColor(Color.parseColor("#353535"));
                holder.waveText.setText((new StringBuilder()).append(s1).append("  ").toString());
                holder.waveDirText.setText((new StringBuilder()).append(s2).append("  ").toString());
                holder.directionText.setTextColor(Color.parseColor("#353535"));
                holder.directionText.setText((new StringBuilder()).append(s3).append("  ").toString());
                double d3 = ((Double)((List)((List)fragment.chartData.get(i)).get(fragment.pageOffset)).get(0)).doubleValue();
                double d4 = ((Double)((List)((List)fragment.chartData.get(i)).get(fragment.pageOffset)).get(1)).doubleValue();
                // Index 0 values are coloured with colorForRange1 and the index 1 value with
                // colorForRange2.
                holder.waveDirText.setBackgroundColor(com.example.testandroid.androidapp.utils.ColorScale.colorForRange1((float)d3));
                holder.waveText.setBackgroundColor(com.example.testandroid.androidapp.utils.ColorScale.colorForRange2((float)d4));
                double d5 = ((Double)((List)((List)fragment.chartData.get(i)).get(0)).get(0)).doubleValue();
                holder.directionText.setBackgroundColor(com.example.testandroid.androidapp.utils.ColorScale.colorForRange1((float)d5));
            } else {
                // Dash fallback when the pageOffset entry is missing or index 1 is out of range:
                // text is dimmed and backgrounds are reset.
                holder.waveText.setTextColor(Color.parseColor("#787F85"));
                holder.waveDirText.setTextColor(Color.parseColor("#787F85"));
                holder.directionText.setTextColor(Color.parseColor("#787F85"));
                holder.windText.setText(" -- ");
                holder.windImage.setVisibility(View.GONE);
                holder.windEmptyText.setVisibility(View.VISIBLE);
                holder.waveText.setText(" -- ");
                holder.waveDirText.setText(" -- ");
                holder.directionText.setText(" -- ");
                holder.directionText.setBackgroundColor(Color.parseColor("#2F4658"));
                holder.waveDirText.setBackgroundColor(Color.parseColor("#2F4658"));
                holder.waveText.setBackgroundColor(Color.parseColor("#2F4658"));
            }
        } else {
            // The same fallback applies when entry 0 of the row's chartData is null.
            holder.waveText.setTextColor(Color.parseColor("#787F85"));
            holder.waveDirText.setTextColor(Color.parseColor("#787F85"));
            holder.directionText.setTextColor(Color.parseColor("#787F85"));
            holder.windText.setText(" -- ");
            holder.windImage.setVisibility(View.GONE);
            holder.windEmptyText.setVisibility(View.VISIBLE);
            holder.waveText.setText(" -- ");
            holder.waveDirText.setText(" -- ");
            holder.directionText.setText(" -- ");
            holder.directionText.setBackgroundColor(Color.parseColor("#2F4658"));
            holder.waveDirText.setBackgroundColor(Color.parseColor("#2F4658"));
            holder.waveText.setBackgroundColor(Color.parseColor("#2F4658"));
        }
        // pointData maps time strings to values. The entry whose key equals this row's time is
        // copied into the profile entry by setTwohaiwen, so the bean keeps the value for later
        // binds.
        if (fragment.pointData != null && fragment.pointData.getData() != null) {
            Map map = new HashMap();
            // The loop walks this HashMap copy, not the map returned by getData.
            map.putAll(fragment.pointData.getData());
            for (Iterator iterator = map.entrySet().iterator(); iterator.hasNext();) {
                Map.Entry entry = (Map.Entry)iterator.next();
                // Map keys are unique, so at most one entry matches; rows without profile values
                // are left unchanged.
                if (((String)entry.getKey()).equals(fragment.pointBean.getData().getTimes().get(i)) && ((Profiledatas)fragment.pointBean.getData().getProfiledatas().get(i)).getOne() != null)
                    ((Profiledatas)fragment.pointBean.getData().getProfiledatas().get(i)).setTwohaiwen((Double)entry.getValue());
            }

            // The value is shown only when the row has profile values and a twohaiwen value,
            // whether set in this bind or an earlier one.
            if (((Profiledatas)fragment.pointBean.getData().getProfiledatas().get(i)).getOne() != null && ((Profiledatas)fragment.pointBean.getData().getProfiledatas().get(i)).getTwohaiwen() != null) {
                String s = new DecimalFormat("0.0").format(((Profiledatas)fragment.pointBean.getData().getProfiledatas().get(i)).getTwohaiwen());
                holder.twoHaiwenText.setTextColor(Color.parseColor("#353535"));
                holder.twoHaiwenText.setText((new StringBuilder()).append(s).append("  ").toString());
                double d6 = ((Profiledatas)fragment.pointBean.getData().getProfiledatas().get(i)).getTwohaiwen().doubleValue();
                // Coloured with colorForRange1, the same scale used for the chart group's index 0
                // values.
                holder.twoHaiwenText.setBackgroundColor(com.example.testandroid.androidapp.utils.ColorScale.colorForRange1((float)d6));
            } else {
                holder.twoHaiwenText.setTextColor(Color.parseColor("#787F85"));
                holder.twoHaiwenText.setText(" -- ");
                holder.twoHaiwenText.setBackgroundColor(Color.parseColor("#2F4658"));
            }
        }
        // Row 0, and any row whose date label reads 02, gets a title of characters 6 and 7 of its
        // time string plus 号; for example, a time of 12345678xx gives 78号. Other rows get an empty
        // title. Time strings must have at least 8 characters.
        if (i == 0)
            holder.titleText.setText((new StringBuilder()).append(((String)fragment.pointBean.getData().getTimes().get(i)).substring(6, 8)).append("号").toString());
        else if (holder.dateText.getText().equals("02"))
            holder.titleText.setText((new StringBuilder()).append(((String)fragment.pointBean.getData().getTimes().get(i)).substring(6, 8)).append("号").toString());
        else
            holder.titleText.setText("");
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int i) {
        // Inflated with no parent; every row gets its own PointItemClickListener.
        View view = View.inflate(fragment.getContext(), R.layout.qcean_single_point_activity_recycler_item, null);
        view.setOnClickListener(new PointItemClickListener(this));
        // Passes this adapter to the holder, which keeps it in its adapter field.
        return new PointViewHolder(this, view);
    }
}
