package com.example.testandroid.androidapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.testandroid.androidapp.data.SearchPointInfo;

import java.util.List;

public final class SearchPointAdapter extends BaseQuickAdapter {
    public SearchPointAdapter( final List data ) {
        super( android.R.layout.simple_list_item_1, data );
    }

    @Override
    protected void convert( final BaseViewHolder helper, final Object item ) {
        // item must be a SearchPointInfo.DataBean, otherwise this throws ClassCastException; its
        // name is shown in the row's text view.
        SearchPointInfo.DataBean dataBean = ( SearchPointInfo.DataBean ) item;
        helper.setText( android.R.id.text1, dataBean.getName() );
    }
}
