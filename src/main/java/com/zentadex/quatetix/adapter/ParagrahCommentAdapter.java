/*
 * Shows paragraph comments as rows with an avatar, name, time, sign badge, level, member icon,
 * pay-level icon and HTML content. getView fills a recycled CommentViewHolder from the Review at
 * that position. The HTML links are swapped for LinkSpan plus a colour span, then passed through
 * StringUtils.createClickableText. LinkSpan.onClick opens EasyWebActivity with the link. For
 * own-page links containing "target", it first appends the stored auth code. bookId,
 * optionPosition and optionListener are kept for callers through getters and setters.
 */
package com.zentadex.quatetix.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentadex.quatetix.EasyWebActivity;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.api.ApiUrls;
import com.zentadex.quatetix.entity.Review;
import com.zentadex.quatetix.util.ImageOptions;
import com.zentadex.quatetix.util.StringUtils;
import com.zentadex.quatetix.util.UserPrefs;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ParagrahCommentAdapter extends BaseAdapter {

	private List<Review> data;
	private Context context;
	private LayoutInflater inflater = null;
	private ReviewAdapter.OptionListener optionListener;
	/**
	 * Pay-level drawables in order. Pay level n, from 1 to 28, uses index n - 1.
	 */
	private int[] level = { R.drawable.level1, R.drawable.level2,
			R.drawable.level3, R.drawable.level4, R.drawable.level5,
			R.drawable.level6, R.drawable.level7, R.drawable.level8,
			R.drawable.level9, R.drawable.level10,
			R.drawable.level11, R.drawable.level12,
			R.drawable.level13, R.drawable.level14,
			R.drawable.level15, R.drawable.level16,
			R.drawable.level17, R.drawable.level18,
			R.drawable.level19, R.drawable.level20,
			R.drawable.level21, R.drawable.level22,
			R.drawable.level23, R.drawable.level24,
			R.drawable.level25, R.drawable.level26,
			R.drawable.level27, R.drawable.level28 };
	private int optionPosition = -10;
	private String userId;
	private int bookId = 0;

	public ParagrahCommentAdapter(Context context, List<Review> data) {
		this.data = data;
		this.context = context;
		inflater = LayoutInflater.from(context);
		// The user id is read once, when the adapter is constructed.
		userId = UserPrefs.getUserId(context);
	}

	public int getBookId() {
		return bookId;
	}

	public void setBookId(int bookId) {
		this.bookId = bookId;
	}

	public int getOptionPosition() {
		return optionPosition;
	}

	public void setOptionPosition(int optionPosition) {
		this.optionPosition = optionPosition;
	}

	public ReviewAdapter.OptionListener getOptionListener() {
		return optionListener;
	}

	public void setOptionListener(ReviewAdapter.OptionListener optionListener) {
		this.optionListener = optionListener;
	}

	public List<Review> getData() {
		return data;
	}

	public void setData(List<Review> data) {
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		// A position at or past the end yields null instead of throwing.
		if (position >= data.size()) {
			return null;
		} else {
			return data.get(position);
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		CommentViewHolder holder = null;
		if (convertView == null) {
			holder = new CommentViewHolder();
			convertView = inflater.inflate(R.layout.paragraph_comment_item,
					null);
			holder.avatar = (ImageView) convertView.findViewById(R.id.iv_head);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
			holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
			holder.contentView = (TextView) convertView
					.findViewById(R.id.tv_content);
			holder.levelView = (TextView) convertView
					.findViewById(R.id.tv_level);
			holder.vipIcon = (ImageView) convertView.findViewById(R.id.iv_vip);
			holder.payLevelIcon = (ImageView) convertView
					.findViewById(R.id.iv_pay_level);
			holder.signLevel = (TextView) convertView.findViewById(R.id.sign_level);
			convertView.setTag(holder);
		} else {
			holder = (CommentViewHolder) convertView.getTag();
		}
		holder.nameView.setText(data.get(position).getV_user());
		holder.timeView.setText(data.get(position).getCreate_time());
		
		int sign_level = data.get(position).getSign_level();
		// An empty sign text hides the badge. Otherwise the text colour and background are both
		// derived from the same sign level.
		String signText = StringUtils.getSignText(sign_level);
		if(StringUtils.isEmpty(signText)){
			holder.signLevel.setVisibility(View.GONE);
		}else{
			holder.signLevel.setVisibility(View.VISIBLE);
			holder.signLevel.setText(signText);
			holder.signLevel.setTextColor(context.getResources().getColor(StringUtils.getSignColor(sign_level)));
			holder.signLevel.setBackgroundDrawable(context.getResources().getDrawable(StringUtils.getSignBackground(sign_level)));
		}
		
		int level = data.get(position).getLevel();
		// A level of zero or below hides the level badge entirely.
		if (level > 0) {
			holder.levelView.setVisibility(View.VISIBLE);
			holder.levelView.setText(level + "");
			holder.levelView.setBackgroundDrawable(context.getResources()
					.getDrawable(StringUtils.getLevelBackground(level)));
		} else {
			holder.levelView.setVisibility(View.GONE);
		}
		ImageLoader.getInstance().displayImage(data.get(position).getImg_url(),
				holder.avatar, ImageOptions.getAvatarOptions());
		holder.contentView.setText(Html.fromHtml(data.get(position)
				.getContent()));

		// The movement method lets ClickableSpans receive taps. Setting it also makes the TextView
		// keep its text as Spannable, which the check below relies on.
		holder.contentView.setMovementMethod(LinkMovementMethod.getInstance());
		CharSequence text = holder.contentView.getText();
		if (text instanceof Spannable) {
			int end = text.length();
			Spannable sp = (Spannable) holder.contentView.getText();
			URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
			// The text is copied and all its spans are cleared, so only the link and colour spans
			// added below remain. Other HTML styling is dropped. The start and end offsets from sp
			// still apply because the characters are unchanged.
			SpannableStringBuilder style = new SpannableStringBuilder(text);
			style.clearSpans();// should clear old spans
			for (URLSpan url : urls) {
				LinkSpan myURLSpan = new LinkSpan(url.getURL());
				style.setSpan(myURLSpan, sp.getSpanStart(url),
						sp.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
				style.setSpan(new ForegroundColorSpan(context.getResources()
						.getColor(R.color.blue_dark)), sp.getSpanStart(url),
						sp.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			}
			holder.contentView.setText(StringUtils.createClickableText(context,
					holder.contentView, style));
		}

		if (data.get(position).isIs_member()) {
			holder.vipIcon.setVisibility(View.VISIBLE);
		} else {
			holder.vipIcon.setVisibility(View.GONE);
		}

		int pLevel = data.get(position).getPay_level();
		// The pay level is capped at the last drawable. For example, 35 becomes 28, which uses
		// level[27]. Zero or negative levels hide the icon.
		if (pLevel > 28) {
			pLevel = 28;
		}
		if (pLevel > 0 && pLevel < 29) {
			holder.payLevelIcon.setVisibility(View.VISIBLE);
			// setBackground exists from API 16 (Jelly Bean). Older devices use
			// setBackgroundDrawable.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				holder.payLevelIcon.setBackground(context.getResources()
						.getDrawable(this.level[pLevel - 1]));
			} else {
				holder.payLevelIcon.setBackgroundDrawable(context
						.getResources().getDrawable(this.level[pLevel - 1]));
			}
		} else {
			holder.payLevelIcon.setVisibility(View.GONE);
		}

		return convertView;
	}

	class CommentViewHolder {
		ImageView avatar, vipIcon, payLevelIcon;
		TextView nameView, levelView, timeView, contentView, signLevel;
	}

	/**
	 * Replaces the default URLSpan so a tapped link opens in EasyWebActivity.
	 */
	private class LinkSpan extends ClickableSpan {
		private String url;

		LinkSpan(String url) {
			this.url = url;

		}

		@Override
		public void onClick(View widget) {
			Intent it = new Intent(context, EasyWebActivity.class);
			// Only links that contain "target" and that ApiUrls.isOwnPage accepts get the auth
			// code appended with "&". All other links open unchanged.
			if(url.contains("target") && ApiUrls.isOwnPage(url)){
				it.putExtra("url", url + "&auth_code="
						+ UserPrefs.getAuthCode(context));
			}else{
				it.putExtra("url", url);
			}			
			context.startActivity(it);
		}

	}

}
