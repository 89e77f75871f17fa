/*
 * Static page that shows the cover requirements and upload tips as HTML-styled text, with a back
 * icon and Umeng page tracking under its title.
 */
package com.zentadex.quatetix;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

public class CoverTipsActivity extends BaseActivity {

	private String title = "关于页面";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cover_tips_activity);
		initViews();
	}

	private void initViews() {
		setTitleText("封面要求");
		findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
		findViewById(R.id.iv_back).setOnClickListener(this);
		TextView requireView = (TextView) findViewById(R.id.tv_require);
		TextView tipsView = (TextView) findViewById(R.id.tv_tips);
		requireView
				.setText(Html
						.fromHtml("封面尺寸：<font color='red'>600*800</font>像素；<br>文件大小：小于2M；<br>文件格式：JPEG/JPG/GIF/PNG；<br>封面要求：<font color='red'>1、需要完整书名；<br>\u3000\u3000\u3000\u3000\u30002、需要完整作者名；<br>\u3000\u3000\u3000\u3000\u30003、不要墨阁的logo；<br></font>\u3000\u3000\u3000\u3000\u30004、底图清晰美观；<br>\u3000\u3000\u3000\u3000\u30005、禁止使用违规，侵权图片"));
		// Html.fromHtml treats the "\n" as ordinary whitespace, so only br tags break lines here.
		tipsView.setText(
				Html.fromHtml(
						"1、图片上传后可在本页看见封面效果，我们会尽快审核，审核通过后，您就可以在您的作品页上欣赏到新封面了O(∩_∩)O~~<br>2、墨阁提供免费封面制作，但是需要字数满<font color='red'>2万</font>如果需要请联系\n<font color='red'>QQ:10001000，加时请注明申请封面</font>"));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			this.finish();
			break;
		default:
			break;
		}
	}

	
	/**
	 * Paired with onPageEnd in onPause using the same title.
	 */
	@Override
	public void onResume(){
		super.onResume();
		com.umeng.analytics.MobclickAgent.onPageStart(title);
		com.umeng.analytics.MobclickAgent.onResume(this);
	}
	
	@Override
	public void onPause(){
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPageEnd(title);
		com.umeng.analytics.MobclickAgent.onPause(this);
	}
	
}
