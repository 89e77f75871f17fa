/*
 * Shows a fan ranking list that arrives in the intent as a serializable list of Fan and is bound
 * through FansRankAdapter. A rule note explaining how ranking is computed is shown and hidden by
 * tapping an icon, with showRule tracking its state.
 */
package com.zentadex.quatetix;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zentadex.quatetix.adapter.FansRankAdapter;
import com.zentadex.quatetix.entity.Fan;

import java.util.List;

public class FansActivity extends BaseActivity {

	private ListView listView;
	private List<Fan> fans = null;
	private FansRankAdapter adapter;
	private TextView ruleView;
	/**
	 * Starts false, so the first tap on the rule icon shows the note.
	 */
	private boolean showRule = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fans_activity);

		// The list is taken from the "fans" extra as an unchecked cast; this screen does not load
		// it.
		fans = (List<Fan>) getIntent().getSerializableExtra("fans");
		setTitleText("粉丝榜");
		initViews();
	}

	private void initViews() {
		findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
		findViewById(R.id.iv_back).setOnClickListener(this);
		listView = (ListView) findViewById(R.id.lv_fans);
		ImageView backImg = (ImageView) findViewById(R.id.iv_back);
		ImageView ruleImg = (ImageView) findViewById(R.id.iv_showrule);
		ruleView = (TextView) findViewById(R.id.tv_rule);
		// States that ranking comes from spending on the work, at one coin per fan point.
		ruleView.setText(Html.fromHtml("<font color='#333'>粉丝榜是根据读者对作品的消费排名所得,</font><font color='red'>消费1酷币=1粉丝值</font>"));
		// The adapter is built only once and is reused if initViews runs again.
		if (adapter == null) {
			adapter = new FansRankAdapter(getApplicationContext(), fans);
		}
		listView.setAdapter(adapter);
		backImg.setOnClickListener(this);
		ruleImg.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			this.finish();
			break;
		case R.id.iv_showrule:
			if (!showRule) {
				ruleView.setVisibility(View.VISIBLE);
			} else {
				ruleView.setVisibility(View.GONE);
			}
			// Flips the flag: false becomes true after showing, and true becomes false after
			// hiding.
			showRule = !showRule ? true : false;
			break;
		default:
			break;
		}
	}
}
