/*
 * Handles the fax map activity's load results on its handler. Message 0 carries parsed data: page
 * type 1 shows a flat fax list built from FaxData, and types 2 to 4 turn ECData into an expandable
 * list of groups and children. Message 1 hides the list and the spinner and, for types 1 and 2,
 * shows a failure toast.
 */
package com.example.testandroid.androidapp.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.example.testandroid.androidapp.data.ECData;
import com.example.testandroid.androidapp.data.FaxData;
import com.example.testandroid.androidapp.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

class FaxmapMessageHandler implements Handler.Callback {
    final FaxmapActivity target;

    FaxmapMessageHandler(FaxmapActivity target) {
        this.target = target;
    }

    @Override // android.os.Handler.Callback
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // The spinner is hidden for every page type.
                this.target.pbLoading.setVisibility(View.GONE);
                // Page type 1 shows a flat fax list, and its click listener gets the same FaxData
                // so a tap opens the matching entry.
                if (this.target.pageType == 1) {
                    this.target.lvFax.setVisibility(View.VISIBLE);
                    FaxData data = (FaxData) msg.obj;
                    FaxListAdapter adapter = new FaxListAdapter(this.target, data);
                    this.target.lvFax.setAdapter(adapter);
                    this.target.lvFax.setOnItemClickListener(new FaxItemClickListener(this, data));
                } else if (this.target.pageType == 2 || this.target.pageType == 3 || this.target.pageType == 4) {
                    this.target.exlvEc.setVisibility(View.VISIBLE);
                    List<String> title = new ArrayList<>();
                    // A null group indicator removes the default expand icon, because group rows
                    // draw their own arrow.
                    this.target.exlvEc.setGroupIndicator(null);
                    TreeMap<String, TreeMap<String, String>> data2 = ((ECData) msg.obj).data;
                    TreeMap<String, List<String>> subTitle = new TreeMap<>();
                    // Each outer key becomes a group title, and each inner entry becomes a child
                    // string of its key and value joined with nothing between; under "X", inner
                    // map {a=1, b=2} gives children a1 and b2. TreeMap order keeps both levels
                    // sorted by key.
                    for (Map.Entry<String, TreeMap<String, String>> entry : data2.entrySet()) {
                        String key = entry.getKey();
                        title.add(key);
                        TreeMap<String, String> t = entry.getValue();
                        List<String> list = new ArrayList<>();
                        for (Map.Entry<String, String> v : t.entrySet()) {
                            list.add(v.getKey() + v.getValue());
                            subTitle.put(key, list);
                        }
                    }
                    EcExpandableAdapter expandableAdapter = new EcExpandableAdapter(this.target, title, subTitle);
                    this.target.exlvEc.setAdapter(expandableAdapter);
                    // Opens the first group, so its children show without a tap.
                    this.target.exlvEc.expandGroup(0);
                    this.target.exlvEc.setOnChildClickListener(new EcChildClickListener(this, title, subTitle));
                    break;
                }
                break;
            case 1:
                // Whatever the page type, both the list and the spinner are hidden; only page
                // types 1 and 2 get a toast.
                this.target.lvFax.setVisibility(View.GONE);
                this.target.pbLoading.setVisibility(View.GONE);
                if (this.target.pageType == 1) {
                    ToastUtils.showToast(this.target, "加载传真图失败");
                    break;
                } else if (this.target.pageType == 2) {
                    ToastUtils.showToast(this.target, "加载EC数据产品失败");
                    break;
                }
                break;
        }
        // Returning false lets the Handler's own handleMessage run after this callback.
        return false;
    }
}
