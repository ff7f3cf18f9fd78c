// Stand-in for GalleryFinal 1.4 (cn.finalteam.galleryfinal), which is not served: HorizontalListView.
package cn.finalteam.galleryfinal.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/** A horizontally scrolling row of the adapter's views, rebuilt whenever the adapter's data change. */
public class HorizontalListView extends HorizontalScrollView {
    private final LinearLayout mRow;
    private ListAdapter mAdapter;
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() { fill(); }

        @Override
        public void onInvalidated() { fill(); }
    };

    public HorizontalListView(Context context) { this(context, null); }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRow = new LinearLayout(context);
        addView(mRow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) mAdapter.unregisterDataSetObserver(mObserver);
        mAdapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(mObserver);
        fill();
    }

    private void fill() {
        mRow.removeAllViews();
        for (int i = 0; mAdapter != null && i < mAdapter.getCount(); i++) {
            // Each child is built anew with a null convertView and no view is ever reused, unlike
            // GalleryFinal's HorizontalListView, an AdapterView that recycles views scrolled out
            // of sight.
            View child = mAdapter.getView(i, null, mRow);
            // Widths that are not fixed become the child's own width, as in a row.
            ViewGroup.LayoutParams p = child.getLayoutParams();
            mRow.addView(child, new LinearLayout.LayoutParams(p != null && p.width > 0 ? p.width : LayoutParams.WRAP_CONTENT,
                    p != null && p.height != LayoutParams.WRAP_CONTENT ? p.height : LayoutParams.MATCH_PARENT));
        }
    }
}
