/*
 * Pages through a flat list of chart images in a ViewPager, with the title showing the current
 * image's description. onCreate builds parallel keys and values lists from one of two intent
 * layouts, chosen by the "index" extra, and picks the starting position. The left and right
 * buttons and the page change listener all move currentIndex, which must stay between 0 and
 * maxIndex, the last valid position in keys. DetailPagerAdapter and DetailPageChangeListener
 * receive this activity and work from these shared fields.
 */
package com.example.testandroid.androidapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.data.FaxData;
import com.example.testandroid.androidapp.utils.DisplayUtils;
import com.example.testandroid.androidapp.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FaxmapDetailActivity extends FragmentActivity {
	@BindView(R.id.ib_back)
	ImageView ibBack;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.vp_image)
	ViewPager vpImage;

	List<String> values;
	List<String> keys;
	/**
	 * Position in keys and values that is shown now, starting at 0.
	 */
	int currentIndex;
	private int maxIndex;
	/**
	 * Stays -1 until onCreate recognises index 1, 2, 3 or 4, and then holds that index.
	 */
	int source = -1;

	@OnClick(R.id.iv_left)
	public void left() {
		// The index is decremented first and restored to 0 when it runs below the start, so the
		// pager only moves for a valid position.
		currentIndex--;
		if (currentIndex < 0) {
            ToastUtils.showToast(this, "已经是第一张");
			currentIndex = 0;
		} else {
			vpImage.setCurrentItem(currentIndex);
		}
	}

	@OnClick(R.id.iv_right)
	public void right() {
		// Mirrors left(): a step past maxIndex is undone and a toast is shown instead of moving
		// the pager.
		currentIndex++;
		if (currentIndex > maxIndex) {
            ToastUtils.showToast(this, "已经是最后一张");
			currentIndex = maxIndex;
		} else {
			vpImage.setCurrentItem(currentIndex);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faxmap_detail);
		ButterKnife.bind(this);

		Intent intent = getIntent();
		int index = intent.getIntExtra("index", 0);  //2、3、4：按分组标题展开的图片列表，1：FaxData 图片列表
		if (index == 2 || index == 3 || index == 4) {
			this.source = index;
			List<String> firstTitle = (List<String>) intent.getSerializableExtra("title");
			// The subtitle map is copied into a TreeMap, so its entries are sorted by group title;
			// lookup below goes by each title in firstTitle order, and that order fixes the flat
			// order of images.
			Map<String, List<String>> sub = new TreeMap<>((Map<String, List<String>>) intent.getSerializableExtra("subTitle"));
			//点击位置，第几个一级目录，当前选择了第几张图片
			int groupPosition = intent.getIntExtra("groupPosition", 0);
			int childPosition = intent.getIntExtra("childPosition", 0);

			int n = firstTitle.size();
			List<String> keyList = new ArrayList<>();//二级标题下图片描述
			List<String> valueList = new ArrayList<>();//二级标题下图片Url
			int k = 0;
			int selectPosition = 0;
			for (int i = 0; i < n; i++) {
				int j = 0;
				// k counts images over all groups, starting at 1; j counts images within the
				// current group.
				for (String urlItem : sub.get(firstTitle.get(i))) {
					k++;
					j++;
					// With two images in the first group, the first image of the second group
					// (groupPosition 1, childPosition 0) gives j 1 and k 3, so selectPosition is
					// 3.
					if (groupPosition == i && j - 1 == childPosition) {
						selectPosition = k;
					}
					try {
						// Each entry is split at its first slash: "Chart/a/b.png" gives key
						// "Chart" and value "/a/b.png", keeping the slash on the value. An entry
						// without a slash gets an empty value.
						int m = urlItem.indexOf("/");
						if (m == -1) {
							keyList.add(urlItem);
							valueList.add("");
						} else {
							keyList.add(urlItem.substring(0, m));
							valueList.add(urlItem.substring(m));
						}
					} catch (Exception e) {

					}
				}
			}
			this.keys = keyList;
			this.values = valueList;
			// k is the total image count, so the last position is k - 1.
			this.maxIndex = k - 1;
			// selectPosition counts from 1, and subtracting 1 turns it into a position in keys; in
			// the example above it becomes 2.
			this.currentIndex = selectPosition - 1;
		} else if (index == 1) {
			this.source = index;
			// In this layout the starting position is read from the intent directly, and both
			// lists come from the FaxData object.
			currentIndex = intent.getIntExtra("position", 0);
			FaxData data = (FaxData) intent.getSerializableExtra("data");
			this.values = data.valueList;
			this.keys = data.keyList;
			this.maxIndex = keys.size() - 1;
		}
		ibBack.setVisibility(View.VISIBLE);
		ibBack.setOnClickListener(new FaxmapDetailCloseListener(this));
        tvTitle.setMaxWidth(DisplayUtils.dpToPx(this, 250.0F));
		tvTitle.setMaxLines(1);
		tvTitle.setEllipsize(TextUtils.TruncateAt.END);
		// The title shows the description at currentIndex, limited to one line of at most 250 dp
		// and cut off with an ellipsis.
		tvTitle.setText(keys.get(currentIndex));
		DetailPagerAdapter pagerAdapter = new DetailPagerAdapter(this, getSupportFragmentManager());
		vpImage.setAdapter(pagerAdapter);
		vpImage.setCurrentItem(currentIndex);
		// The listener is added after setCurrentItem.
		vpImage.addOnPageChangeListener(new DetailPageChangeListener(this));
	}
}
