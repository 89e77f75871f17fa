/*
 * Shows a rich-list ranking from ApiClient. The first three entries fill fixed header slots with
 * name, amount and head image, and the full list goes to a ListView. initViews gathers the three
 * slot views into parallel lists indexed 0 to 2, which showRank later fills. The request and the
 * adapter both use the application context.
 */
package com.zentadex.quatetix;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zentadex.quatetix.adapter.TuHaoAdapter;
import com.zentadex.quatetix.entity.TuHao;
import com.zentadex.quatetix.entity.TuHaoInfo;
import com.zentadex.quatetix.util.ApiClient;
import com.zentadex.quatetix.util.ImageOptionsUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class TuhaoActivity extends BaseActivity {

	private ListView rankList;
	private List<ImageView> headImages = new ArrayList<ImageView>();
	private List<TextView> nameViews = new ArrayList<TextView>();
	private List<TextView> amountViews = new ArrayList<TextView>();
	/**
	 * Parallel id arrays: index i of each names the head, name and amount views of slot i.
	 */
	private int[] headIds = new int[] { R.id.iv_head1, R.id.iv_head2,
			R.id.iv_head3 };
	private int[] nameIds = new int[] { R.id.tv_name1, R.id.tv_name2,
			R.id.tv_name3 };
	private int[] amountIds = new int[] { R.id.tv_amount1, R.id.tv_amount2,
			R.id.tv_amount3 };
	private TuHaoAdapter rankAdapter = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tuhao_activity);
		initViews();
		loadRank();
	}

	private void loadRank() {
		ApiClient.getTuhaoRank(
				getApplicationContext(), new TuhaoRankCallback(this, TuHaoInfo.class));
	}

	protected void showRank(List<TuHao> tuHaoList) {
		// fills the top three slots, fewer when the list is shorter
		int topCount = Math.min(3, tuHaoList.size());
		for (int i = 0; i < topCount; i++) {
			nameViews.get(i).setText(tuHaoList.get(i).getV_user());
			amountViews.get(i).setText(tuHaoList.get(i).getAmount());
			ImageLoader.getInstance().displayImage(tuHaoList.get(i).getUser_img_url(),
					headImages.get(i), ImageOptionsUtil.getOptions());
		}
		// The adapter is built from the first list it receives, and later calls attach that same
		// adapter again.
		if (rankAdapter == null) {
			rankAdapter = new TuHaoAdapter(getApplicationContext(), tuHaoList);
		}
		rankList.setAdapter(rankAdapter);
	}

	private void initViews() {
		// Slot views are added in index order, so position i in each list matches ranking entry i
		// in showRank.
		for (int i = 0; i < 3; i++) {
			headImages.add((ImageView) findViewById(headIds[i]));
			nameViews.add((TextView) findViewById(nameIds[i]));
			amountViews.add((TextView) findViewById(amountIds[i]));
		}
		setTitleText("土豪榜");
		rankList = (ListView) findViewById(R.id.lv_tuhao);
		findViewById(R.id.iv_back).setOnClickListener(new TuhaoBackClickListener(this));
	}

}
