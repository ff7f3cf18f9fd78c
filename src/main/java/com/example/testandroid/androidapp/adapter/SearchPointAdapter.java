package com.example.testandroid.androidapp.adapter;

import com.a.a.a.a.a_2;
import com.a.a.a.a.h;
import com.example.testandroid.androidapp.data.SearchPointInfo;

import java.util.List;

public final class SearchPointAdapter extends a_2 {
    public SearchPointAdapter( final List data ) {
        super( data );
    }

    @Override
    protected void a( final h helper, final Object item ) {
        // item must be a SearchPointInfo.DataBean, otherwise this throws ClassCastException; its
        // name is passed to helper.a.
        SearchPointInfo.DataBean dataBean = ( SearchPointInfo.DataBean ) item;
        helper.a( dataBean.getName() );
    }
}
