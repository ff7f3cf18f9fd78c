/*
 * Opens the fax map detail screen for a tapped fax list row, passing the row position, the whole
 * FaxData and the activity's page type.
 */
package com.example.testandroid.androidapp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.testandroid.androidapp.data.FaxData;

class FaxItemClickListener implements AdapterView.OnItemClickListener {
    final FaxData data;
    final FaxmapMessageHandler messageHandler;

    FaxItemClickListener(FaxmapMessageHandler messageHandler, FaxData data) {
        this.messageHandler = messageHandler;
        this.data = data;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // An empty value marks a row with no data, which FaxListAdapter draws in gray; tapping
        // such a row opens nothing.
        if (!"".equals(this.data.valueList.get(i))) {
            Intent intent = new Intent(this.messageHandler.target, FaxmapDetailActivity.class);
            intent.putExtra("position", i);
            intent.putExtra("data", this.data);
            intent.putExtra("index", this.messageHandler.target.pageType);
            this.messageHandler.target.startActivity(intent);
        }
    }
}
