/*
 * Renders paragraph comments: avatar and its decoration, name, time, level badges, membership
 * icon, and an HTML body whose links and emoji are rebuilt as spans. Each link is rewired so a tap
 * opens EasyWebActivity through UrlClickSpan. The more button shows only when the adapter was
 * built with isSuperManager true.
 */
package com.zentadex.quatetix.ui.adapter;

import android.content.Intent;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.ParagraphCommentBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.activity.EasyWebActivity;
import com.zentadex.quatetix.utils.ImageLoader2;
import com.zentadex.quatetix.utils.LevelResources;
import com.zentadex.quatetix.utils.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ReadParagraphCommentAdapter extends
														BaseQuickAdapter<ParagraphCommentBean, BaseViewHolder> {

	private boolean isSuperManager;

	public ReadParagraphCommentAdapter(@Nullable List<ParagraphCommentBean> data,
																		 boolean isSuperManager) {
		super(R.layout.item_read_paragraph_comment, data);
		this.isSuperManager = isSuperManager;
	}

	@Override
	protected void convert(BaseViewHolder holder, ParagraphCommentBean item) {

		SimpleDraweeView iv_head = (SimpleDraweeView) holder.getView(R.id.iv_head);
		TextView tv_name = (TextView) holder.getView(R.id.tv_name);
		TextView tv_time = (TextView) holder.getView(R.id.tv_time);
		TextView tv_content = (TextView) holder.getView(R.id.tv_content);
		TextView tv_level = (TextView) holder.getView(R.id.tv_level);
		ImageView iv_vip = (ImageView) holder.getView(R.id.iv_vip);
		ImageView iv_pay_level = (ImageView) holder.getView(R.id.iv_pay_level);
		ImageView iv_sign_level = (ImageView) holder.getView(R.id.iv_sign_level);

		tv_name.setText(item.getV_user());
		tv_time.setText(item.getCreate_time());

		// A resource id of 0 hides the sign badge; any other id is shown.
		int resIcon = LevelResources.getSignIcon(item.getSign_level());
		if (resIcon == 0) {
			iv_sign_level.setVisibility(View.GONE);
		} else {
			iv_sign_level.setVisibility(View.VISIBLE);
			iv_sign_level.setImageResource(resIcon);
		}
		int level = item.getLevel();
		// Levels of 0 or below hide the badge; a positive level shows its number over a background
		// chosen for it, e.g. level 5 shows "5".
		if (level > 0) {
			tv_level.setVisibility(View.VISIBLE);
			tv_level.setText(level + "");
			tv_level.setBackground(mContext.getResources().getDrawable(LevelResources.getActivityLevelIcon(level)));
		} else {
			tv_level.setVisibility(View.GONE);
		}
		ImageLoader2.loadImage(iv_head, item.getImg_url());
		SimpleDraweeView iv_dress = (SimpleDraweeView) holder.getView(R.id.iv_dress);
		ImageLoader2.loadAvatarDress(iv_dress, item.getAvatar_dress());

		holder.setVisible(R.id.btn_comment_more, isSuperManager);
		// Taps on the more button go to the item-child click listener registered on this
		// BaseQuickAdapter.
		holder.addOnClickListener(R.id.btn_comment_more);

		tv_content.setText(Html.fromHtml(item.getContent()));
		// Without LinkMovementMethod the ClickableSpans would not receive taps; setting it also
		// makes the TextView store its text as a Spannable, which the check below depends on.
		tv_content.setMovementMethod(LinkMovementMethod.getInstance());
		//处理点击文上面的网址

		CharSequence text = tv_content.getText();
		// Link rewriting and emoji replacement run only when the displayed text is Spannable.
		if (text instanceof Spannable) {
			int end = text.length();
			Spannable spannable = (Spannable) tv_content.getText();
			// Link ranges are read from the original text because clearSpans on the copy drops
			// every URLSpan along with any other HTML styling.
			URLSpan[] urlSpans = spannable.getSpans(0, end, URLSpan.class);
			SpannableStringBuilder style = new SpannableStringBuilder(text);
			style.clearSpans();//should clear old spans
			// Each link range gets a UrlClickSpan and a blue_iron colour span over the same start
			// and end; a body without links keeps no spans.
			for (URLSpan urlSpan : urlSpans) {
				style.setSpan(new UrlClickSpan(urlSpan.getURL()), spannable.getSpanStart(urlSpan),
					spannable.getSpanEnd(urlSpan), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
				style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.blue_iron)),
					spannable.getSpanStart(urlSpan),
					spannable.getSpanEnd(urlSpan), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
			}

			//处理表情
			tv_content.setText(StringUtils.replaceEmojiSpanned(mContext, tv_content, style));
		}

		if (item.isIs_member()) {
			iv_vip.setVisibility(View.VISIBLE);
		} else {
			iv_vip.setVisibility(View.GONE);
		}

		int pay_level = item.getPay_level();
		// The contribution level is capped at 28 before the icon lookup, e.g. 35 becomes 28; 0 or
		// below hides the badge.
		if (pay_level > 28) {
			pay_level = 28;
		}

		if (pay_level > 0) {
			iv_pay_level.setVisibility(View.VISIBLE);
			iv_pay_level.setBackground(
				ContextCompat.getDrawable(mContext, LevelResources.getContributionIcon(pay_level)));
		} else {
			iv_pay_level.setVisibility(View.GONE);
		}
	}

	/**
	 * Holds one link's URL and opens it in EasyWebActivity using the adapter's context.
	 */
	private class UrlClickSpan extends ClickableSpan {
		private String url;

		UrlClickSpan(String url) {
			this.url = url;
		}

		@Override
		public void onClick(View widget) {
			Intent intent = new Intent(mContext, EasyWebActivity.class);
			if (url.contains("target")) {
				intent.putExtra("url", url);
			} else {
				intent.putExtra("url", url);
			}
			ActivityNavigator.startActivity(mContext, intent);
		}
	}
}
