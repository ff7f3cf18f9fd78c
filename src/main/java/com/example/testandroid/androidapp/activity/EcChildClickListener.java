/*
 * Opens the fax map detail screen when a child row of the EC list is tapped. The intent carries
 * the whole group title list, the map from each group to its children, the tapped group and child
 * positions and the activity's page type, so the detail screen can rebuild the selection.
 */
package com.example.testandroid.androidapp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import java.io.Serializable;
import java.util.List;
import java.util.TreeMap;

class EcChildClickListener implements ExpandableListView.OnChildClickListener {
    final TreeMap subTitle;
    final List title;
    final FaxmapMessageHandler messageHandler;

    EcChildClickListener(FaxmapMessageHandler messageHandler, List list, TreeMap treeMap) {
        this.messageHandler = messageHandler;
        this.title = list;
        this.subTitle = treeMap;
    }

    @Override // android.widget.ExpandableListView.OnChildClickListener
    public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {
        Intent intent = new Intent(this.messageHandler.target, FaxmapDetailActivity.class);
        // The cast holds because the handler builds the title list as an ArrayList; the TreeMap is
        // already Serializable.
        intent.putExtra("title", (Serializable) this.title);
        intent.putExtra("subTitle", this.subTitle);
        intent.putExtra("groupPosition", i);
        intent.putExtra("childPosition", i1);
        intent.putExtra("index", this.messageHandler.target.pageType);
        this.messageHandler.target.startActivity(intent);
        // Returning false leaves the click unconsumed by this listener.
        return false;
    }
}
