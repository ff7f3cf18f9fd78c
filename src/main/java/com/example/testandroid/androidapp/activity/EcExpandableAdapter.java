/*
 * Adapts a list of group names and a TreeMap from each name to its child strings for an
 * ExpandableListView. Every group and child lookup first turns the group position into a name
 * through groupNames and then reads that name's children from childItems, so each name needs an
 * entry there. Rows are inflated once and reused through holders stored as view tags, and child
 * rows show only the text before the first slash.
 */
package com.example.testandroid.androidapp.activity;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.testandroid.androidapp.R;

import java.util.List;
import java.util.TreeMap;

final class EcExpandableAdapter extends BaseExpandableListAdapter {
    TreeMap<String, List<String>> childItems;
    List<String> groupNames;
    final FaxmapActivity target;

    public EcExpandableAdapter(FaxmapActivity target, List groupNames, TreeMap childItems) {
        this.target = target;
        this.groupNames = groupNames;
        this.childItems = childItems;
    }

    @Override // android.widget.ExpandableListAdapter
    public Object getChild(int i, int i1) {
        // Turns position i into its group name, then takes child i1 from that name's list.
        return this.childItems.get(this.groupNames.get(i)).get(i1);
    }

    @Override // android.widget.ExpandableListAdapter
    public long getChildId(int i, int i1) {
        // Only the child position is returned, so child ids are unique within a group and not
        // across groups.
        return i1;
    }

    @Override // android.widget.ExpandableListAdapter
    public View getChildView(int i, int i1, boolean b, View convertView, ViewGroup viewGroup) {
        EcChildViewHolder holder;
        // A null convertView means there is no recycled row: inflate one and keep its TextView in
        // a holder tag so later reuses skip findViewById.
        if (convertView == null) {
            convertView = this.target.getLayoutInflater().inflate(R.layout.item_child, null);
            holder = new EcChildViewHolder(this.target);
            holder.textView = (TextView) convertView.findViewById(R.id.tv_child);
            convertView.setTag(holder);
        } else {
            holder = (EcChildViewHolder) convertView.getTag();
        }
        String child = (String) getChild(i, i1);
        try {
            // Shows the text before the first slash, so a child "ABC/12" is shown as "ABC", while
            // a child without a slash is shown whole.
            int index = child.indexOf("/");
            if (index == -1) {
                holder.textView.setText(child);
            } else {
                holder.textView.setText(child.substring(0, index));
            }
        } catch (Exception e) {
        }
        return convertView;
    }

    @Override // android.widget.ExpandableListAdapter
    public int getChildrenCount(int i) {
        Log.d("demo_user", "-->" + i);
        // An empty group list returns 0 before groupNames is indexed.
        if (this.groupNames.size() <= 0) {
            return 0;
        }
        return this.childItems.get(this.groupNames.get(i)).size();
    }

    @Override // android.widget.ExpandableListAdapter
    public Object getGroup(int i) {
        return this.groupNames.get(i);
    }

    @Override // android.widget.ExpandableListAdapter
    public int getGroupCount() {
        return this.groupNames.size();
    }

    @Override // android.widget.ExpandableListAdapter
    public long getGroupId(int i) {
        return i;
    }

    @Override // android.widget.ExpandableListAdapter
    public View getGroupView(int i, boolean b, View convertView, ViewGroup viewGroup) {
        EcGroupViewHolder holder;
        // Same recycling pattern as child rows: item_group is inflated once, and its title and
        // arrow views are cached in the holder tag.
        if (convertView == null) {
            holder = new EcGroupViewHolder(this.target);
            convertView = this.target.getLayoutInflater().inflate(R.layout.item_group, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_group);
            holder.arrowView = (ImageView) convertView.findViewById(R.id.iv_arrow);
            convertView.setTag(holder);
        } else {
            holder = (EcGroupViewHolder) convertView.getTag();
        }
        holder.titleView.setText((String) getGroup(i));
        // b is the expanded flag: an expanded group shows the down arrow and a collapsed one the
        // right arrow.
        if (b) {
            holder.arrowView.setImageResource(R.drawable.arrow_hint_down);
        } else {
            holder.arrowView.setImageResource(R.drawable.arrow_hint_right);
        }
        return convertView;
    }

    @Override // android.widget.ExpandableListAdapter
    public boolean hasStableIds() {
        // The ids reported as stable are plain positions, so they stay valid only while the group
        // and child lists are unchanged.
        return true;
    }

    @Override // android.widget.ExpandableListAdapter
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }
}
