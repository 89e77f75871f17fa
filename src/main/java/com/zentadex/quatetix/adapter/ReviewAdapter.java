/*
 * Binds a list of Review items to rows showing the author, badges, HTML content with clickable
 * links, a picture grid, the top three replies and an inline option panel, and drives one shared
 * popup of moderation actions. Row taps go to an OptionListener with the review and its position.
 * Badge taps and popup options come to this adapter's own onClick, which first sends users without
 * an auth code to login. showSharePop records which review and index the popup belongs to and
 * positions it; onClick then acts on that pair, and notifyDataSetChanged refreshes the popup
 * labels from it.
 */
package com.zentadex.quatetix.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zentadex.quatetix.ContriRankActivity;
import com.zentadex.quatetix.EasyWebActivity;
import com.zentadex.quatetix.LoginActivity;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.VipActivity;
import com.zentadex.quatetix.api.ApiUrls;
import com.zentadex.quatetix.entity.Reply;
import com.zentadex.quatetix.entity.Review;
import com.zentadex.quatetix.util.DisplayUtils;
import com.zentadex.quatetix.util.ImageOptions;
import com.zentadex.quatetix.util.StringUtils;
import com.zentadex.quatetix.util.UserPrefs;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ReviewAdapter extends BaseAdapter implements OnClickListener {
	private LayoutInflater inflater = null;
	List<Review> data;
	Context context;
	boolean isSuper;
	private int itemWidth;
	OptionListener optionListener;
	private int index;
	private Review review;
	private PopupWindow sharePw;
	/**
	 * Contribution-level badges, one for each level from 1 to 28; getView clamps pay_level to 28
	 * and indexes with pay_level - 1.
	 */
	private int[] level = { R.drawable.level1, R.drawable.level2,
			R.drawable.level3, R.drawable.level4, R.drawable.level5,
			R.drawable.level6, R.drawable.level7, R.drawable.level8,
			R.drawable.level9, R.drawable.level10, R.drawable.level11,
			R.drawable.level12, R.drawable.level13, R.drawable.level14,
			R.drawable.level15, R.drawable.level16, R.drawable.level17,
			R.drawable.level18, R.drawable.level19, R.drawable.level20,
			R.drawable.level21, R.drawable.level22, R.drawable.level23,
			R.drawable.level24, R.drawable.level25, R.drawable.level26,
			R.drawable.level27, R.drawable.level28 };

	public ReviewAdapter(Context context, boolean isSuperView, List<Review> data) {
		this.data = data;
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.isSuper = isSuperView;
		// Width of each picture cell: a third of the screen width after 100dp is taken off. For
		// example, on a 1080px screen where 100dp is 300px, (1080 - 300) / 3 = 260px.
		this.itemWidth = (DisplayUtils.getScreenWidth(context) - DisplayUtils.dipToPx(
				context, 100)) / 3;
		// Read once at construction; showSharePop compares it with a review's author to decide
		// whether the persona option appears.
		userId = UserPrefs.getUserId(context);
		// The popup's content view is built here, before any row is shown, so showSharePop only
		// has to wrap it in a PopupWindow.
		initView();
	}

	public int getBookId() {
		return bookId;
	}

	public void setBookId(int bookId) {
		this.bookId = bookId;
	}

	/**
	 * -10 matches no list position, so every row's option panel stays hidden until a caller sets a
	 * real position.
	 */
	private int optionPosition = -10;

	public int getOptionPosition() {
		return optionPosition;
	}

	public void setOptionPosition(int optionPosition) {
		this.optionPosition = optionPosition;
	}

	private View shareView;

	View zanV;// 点赞

	View pingV;// 评论

	View zhidingV;// 置顶

	View rensheV;// 人设

	View deleteV;// 删除

	View fengV;// 封

	TextView zhidingTv;

	TextView rensheTv;

	TextView fengTv;

	TextView zancountTv;

	private String userId;

	/**
	 * Inflates the popup layout once and points all six option views at this adapter's onClick,
	 * which tells them apart by view id. Because one view serves every row, the clicked review
	 * comes from the review and index fields, not from the view.
	 */
	private void initView() {

		shareView = ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.review_option_view, null);
		zhidingV = shareView.findViewById(R.id.ll_zhiding);
		fengV = shareView.findViewById(R.id.ll_feng);
		deleteV = shareView.findViewById(R.id.ll_delete);
		zanV = shareView.findViewById(R.id.ll_zan);
		pingV = shareView.findViewById(R.id.tv_pinglun);
		rensheV = shareView.findViewById(R.id.ll_renshe);

		zancountTv = (TextView) shareView.findViewById(R.id.tv_zan_num);
		zhidingTv = (TextView) shareView.findViewById(R.id.tv_zhiding);
		fengTv = (TextView) shareView.findViewById(R.id.tv_feng);
		rensheTv = (TextView) shareView.findViewById(R.id.tv_renshe);

		zhidingV.setOnClickListener(this);
		zanV.setOnClickListener(this);
		deleteV.setOnClickListener(this);
		pingV.setOnClickListener(this);
		fengV.setOnClickListener(this);
		rensheV.setOnClickListener(this);

	}

	public OptionListener getOptionListener() {
		return optionListener;
	}

	public void setOptionListener(OptionListener optionListener) {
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
		if (position >= data.size()) {
			return null;
		}
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	class ReviewHolder {
		ImageView head;// 头像

		TextView name; // 用户名

		TextView signLevel;// 签到

		TextView time; // 日期

		TextView from;// 圈子

		ImageView vip; // 会员

		ImageView payLevel; // 贡献等级

		TextView content;// 内容

		TextView moreReply;// 更多回复

		ListView replyList;// 回复

		GridView picGrid;// 照片

		TextView level;// 等级

		View optionPanel;// 操作面板

		View optionButton;// 操作按钮

		View bronze;// 青铜

	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ReviewHolder holder;
		if (convertView == null) {
			holder = new ReviewHolder();
			convertView = inflater.inflate(R.layout.review_item, null);
			holder.head = (ImageView) convertView.findViewById(R.id.iv_head);
			holder.name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.time = (TextView) convertView.findViewById(R.id.tv_time);
			holder.from = (TextView) convertView.findViewById(R.id.tv_from);
			holder.content = (TextView) convertView.findViewById(R.id.tv_content);
			holder.moreReply = (TextView) convertView.findViewById(R.id.tv_more_reply);
			holder.replyList = (ListView) convertView.findViewById(R.id.lv_reply);
			holder.picGrid = (GridView) convertView.findViewById(R.id.gv_pic);
			holder.level = (TextView) convertView.findViewById(R.id.tv_level);
			holder.vip = (ImageView) convertView.findViewById(R.id.iv_vip);
			holder.payLevel = (ImageView) convertView.findViewById(R.id.iv_pay_level);
			holder.optionPanel = convertView.findViewById(R.id.ll_option);
			holder.optionButton = convertView.findViewById(R.id.iv_option);
			holder.bronze = convertView.findViewById(R.id.rl_qt);
			holder.signLevel = (TextView) convertView.findViewById(R.id.sign_level);

			// These four badges share this adapter's onClick. Their listener is set only when the
			// row is inflated, because it needs no row position.
			holder.vip.setOnClickListener(this);
			holder.payLevel.setOnClickListener(this);
			holder.level.setOnClickListener(this);
			holder.signLevel.setOnClickListener(this);

			convertView.setTag(holder);
		} else {
			holder = (ReviewHolder) convertView.getTag();
		}

		holder.name.setText(data.get(position).getV_user());
		holder.time.setText(StringUtils.formatTime(data.get(position)
				.getCreate_time()));

		// 设置签到等级和等级
		int sign_level = data.get(position).getSign_level();
		String signName = StringUtils.getSignLevelName(sign_level);
		if (StringUtils.isEmpty(signName)) {
			holder.signLevel.setVisibility(View.GONE);
		} else {
			holder.signLevel.setVisibility(View.VISIBLE);
			holder.signLevel.setText(signName);
			holder.signLevel.setTextColor(context.getResources().getColor(
					StringUtils.getSignLevelColor(sign_level)));
			holder.signLevel.setBackgroundDrawable(context.getResources().getDrawable(
					StringUtils.getSignLevelBackground(sign_level)));
		}

		int level = data.get(position).getLevel();
		if (level > 0) {
			holder.level.setVisibility(View.VISIBLE);
			holder.level.setText(level + "");
			holder.level.setBackgroundDrawable(context.getResources().getDrawable(
					StringUtils.getLevelBackground(level)));
		} else {
			holder.level.setVisibility(View.GONE);
		}

		ImageLoader.getInstance().displayImage(data.get(position).getImg_url(), holder.head,
				ImageOptions.getDisplayOptions());
		// Listeners that need the row position are recreated on every bind; otherwise a recycled
		// view would keep the position of the row it showed before. Avatar taps go to
		// onPageSelected.
		holder.head.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (optionListener != null) {
					optionListener.onPageSelected(position);
				}
			}
		});

		// Prefix for the content: [置顶] when order is "1", replaced by [活动] when is_activity_top is
		// "1", and empty otherwise.
		String order = "";
		if (data.get(position).getOrder().equals("1")) {
			order="[置顶]";
		}
		if(!StringUtils.isEmpty(data.get(position).getIs_bronze())&&data.get(position).getIs_bronze().equals("1")){
			holder.bronze.setVisibility(View.VISIBLE);
		}else{
			holder.bronze.setVisibility(View.GONE);
		}
		
		if(!StringUtils.isEmpty(data.get(position).getIs_activity_top())&&data.get(position).getIs_activity_top().equals("1")){
			order="[活动]";
		}
		String guild=data.get(position).getV_guild();
		if (StringUtils.isEmpty(guild)) {
			holder.from.setVisibility(View.GONE);
		} else {
			holder.from.setVisibility(View.VISIBLE);
			String fromString = "来自" + "<font color='#a71e1e'>" + guild
					+ "</font>";
			holder.from.setText(Html.fromHtml(fromString));
		}

		// The prefix is part of the HTML, so it becomes the first characters of the shown text and
		// can be coloured by index below.
		holder.content.setText(Html.fromHtml(order+data.get(position).getContent()));// 设置内容
		holder.content.setMovementMethod(LinkMovementMethod.getInstance());// 设置可点击
		// Rebuilds the text. All spans from Html.fromHtml are cleared. Each link range gets an
		// AuthUrlSpan plus blue colour in place of its URLSpan, and the prefix range gets red,
		// e.g. 0 to 4 for [置顶]. Only the offsets of the old URL spans carry over.
		// LinkMovementMethod is set so these ClickableSpans receive taps.
		CharSequence text = holder.content.getText();
		if (text instanceof Spannable) {
			int end = text.length();
			Spannable sp = (Spannable) holder.content.getText();
			URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
			SpannableStringBuilder style = new SpannableStringBuilder(text);
			style.clearSpans();// should clear old spans
			for (URLSpan url : urls) {
				AuthUrlSpan uslSpan = new AuthUrlSpan(url.getURL());
				style.setSpan(uslSpan, sp.getSpanStart(url), sp.getSpanEnd(url),
						Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
				style.setSpan(new ForegroundColorSpan(context.getResources()
						.getColor(R.color.blue_dark)), sp.getSpanStart(url), sp
						.getSpanEnd(url), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
			}
			if (!StringUtils.isEmpty(order)) {
				style.setSpan(new ForegroundColorSpan(context.getResources()
						.getColor(R.color.red)), 0, order.length(),
						Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
			}
			holder.content.setText(StringUtils.formatText(context, holder.content,
					style));
		}
		// At most three replies are listed inline, so this link counts the rest. A reply_count of
		// 5 shows 更多2条萌回, and 3 or fewer hides the link. A non-numeric reply_count makes parseInt
		// throw.
		int reply_count = Integer.parseInt(data.get(position).getReply_count());
		if (reply_count - 3 > 0) {
			holder.moreReply.setText("更多" + (reply_count - 3) + "条萌回");
			holder.moreReply.setVisibility(View.VISIBLE);
		} else {
			holder.moreReply.setVisibility(View.GONE);
		}

		if (data.get(position).isIs_member()) {
			holder.vip.setVisibility(View.VISIBLE);
			// member_type "2" selects the vip_f icon; every other member type uses vip.
			if (data.get(position).getMember_type().equals("2")) {
				holder.vip.setImageDrawable(context.getResources().getDrawable(
						R.drawable.vip_f));
			} else {
				holder.vip.setImageDrawable(context.getResources().getDrawable(
						R.drawable.vip));
			}
		} else {
			holder.vip.setVisibility(View.GONE);
		}

		if (data.get(position).getContent_img() != null
				&& data.get(position).getContent_img().length > 0) {
			// A new ShequPicAdapter is created on each bind, using the cell width computed in the
			// constructor.
			ShequPicAdapter adapter = new ShequPicAdapter(context, data
					.get(position).getContent_img(), this.itemWidth, 1, "0");
			holder.picGrid.setAdapter(adapter);
			holder.picGrid.setVisibility(View.VISIBLE);
		} else {
			holder.picGrid.setVisibility(View.GONE);
		}
		// Picture taps report the review and the tapped picture's index within it.
		holder.picGrid.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos,
					long id) {
				if (optionListener != null) {
					optionListener.onItemClick(data.get(position), pos);
				}
			}
		});
		if (data.get(position).getReply_top3() != null
				&& data.get(position).getReply_top3().size() > 0) {
			ReplyAdapter adapter = new ReplyAdapter(context, data.get(position)
					.getReply_top3());
			holder.replyList.setAdapter(adapter);
			holder.replyList.setVisibility(View.VISIBLE);
		} else {
			holder.replyList.setVisibility(View.GONE);
		}
		// Reply taps report the review, its row, the tapped Reply from reply_top3 and that reply's
		// index in the list.
		holder.replyList.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos,
					long id) {
				if (optionListener != null) {
					optionListener.onReplyClick(data.get(position),
							position, data.get(position).getReply_top3()
									.get(pos), pos);
				}
			}
		});

		// At most one row shows its inline option panel: the row equal to optionPosition.
		if (optionPosition == position) {
			holder.optionPanel.setVisibility(View.VISIBLE);
		} else {
			holder.optionPanel.setVisibility(View.GONE);
		}
		int pay_level = data.get(position).getPay_level();
		// Levels above 28 show the top badge; e.g. 35 is clamped to 28 and uses level28. Zero or
		// negative levels hide the badge.
		if (pay_level > 28) {
			pay_level = 28;
		}
		if (pay_level > 0 && pay_level < 29) {
			holder.payLevel.setVisibility(View.VISIBLE);
			// setBackground exists from API 16; older devices use the deprecated
			// setBackgroundDrawable.
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
				holder.payLevel.setBackground(context.getResources().getDrawable(
						this.level[pay_level - 1]));
			} else {
				holder.payLevel.setBackgroundDrawable(context.getResources()
						.getDrawable(this.level[pay_level - 1]));
			}
		} else {
			holder.payLevel.setVisibility(View.GONE);
		}

		// The more-replies link and the option button both open comments for this review through
		// onComment.
		OnClickListener clickListener = new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (optionListener != null) {
					optionListener.onComment(data.get(position),
							position);
				}
			}
		};

		holder.moreReply.setOnClickListener(clickListener);
		holder.optionButton.setOnClickListener(clickListener);
		// Name taps go to onPersona with this row's review and position.
		holder.name.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(optionListener!=null){
					optionListener.onPersona(data.get(position), position);
				}
			}
		});
		return convertView;
	}

	private int bookId = 0;

	@Override
	public void onClick(View v) {

		// Every click routed here, badges and popup options alike, needs an auth code. Without
		// one, the login screen opens and nothing else happens.
		if (StringUtils.isEmpty(UserPrefs.getAuthCode(context))) {
			Intent loginIntent = new Intent();
			loginIntent.setClass(context, LoginActivity.class);
			context.startActivity(loginIntent);
			return;
		}
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.tv_level:
			intent.setClass(context, EasyWebActivity.class);
			intent.putExtra("book", bookId);
			intent.putExtra("type", 13);
			context.startActivity(intent);
			break;
		case R.id.iv_vip:
			intent.setClass(context, VipActivity.class);
			intent.putExtra("page", 5);
			context.startActivity(intent);
			break;
		case R.id.iv_pay_level:
			intent.setClass(context, ContriRankActivity.class);
			intent.putExtra("type", 1);
			context.startActivity(intent);
			break;
		case R.id.sign_level:
			intent.setClass(context, EasyWebActivity.class);
			intent.putExtra("type", 2);
			intent.putExtra("book", bookId);
			context.startActivity(intent);
			break;
		// Popup options act on the review and index stored by the last showSharePop call. They
		// call optionListener without a null check, so a listener must be set before the popup is
		// used. Delete, ban and comment dismiss the popup first. Top, like and persona leave it
		// open so notifyDataSetChanged can refresh its labels.
		case R.id.ll_zhiding:
			optionListener.onTop(review, index);
			break;
		case R.id.ll_feng:
			if (null != sharePw) {
				sharePw.dismiss();
			}
			// Ban is forwarded only for a review that is not already banned; for a banned one, the
			// tap just closes the popup.
			if(!review.isIs_ban()) {
				optionListener.onBan(review, index);
			}
			break;
		case R.id.ll_delete:
			if (null != sharePw) {
				sharePw.dismiss();
			}
			optionListener.onDelete(review, index);
			break;
		case R.id.ll_zan:
			optionListener.onLike(review, index);
			break;
		case R.id.tv_pinglun:
			if (null != sharePw) {
				sharePw.dismiss();
			}
			optionListener.onComment(review, index);
			break;
		case R.id.ll_renshe:
			optionListener.onPersona(review, index);
			break;
		default:
			break;
		}
	}

	/**
	 * Must run before any popup option is tapped, since it sets the review and index those options
	 * act on. The PopupWindow is created on first use and reused. The background drawable and the
	 * outside-touchable flag let a touch outside close it, and the constructor makes it focusable.
	 */
	final void showSharePop(View v, boolean isMine, Review review, int index) {

		int fengWidth = 1;
		int rensheStatus = 0;// 人设状态
		int buttonPx = DisplayUtils.dipToPx(context, 40) + DisplayUtils.spToPx(context, 36);
		this.index = index;
		this.review = review;

		if (null == sharePw) {

			sharePw = new PopupWindow(shareView, LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT, true);
			sharePw.setBackgroundDrawable(new BitmapDrawable());
			sharePw.setOutsideTouchable(true);
			sharePw.setAnimationStyle(R.style.optionPopupAnimation);

		}

		// The persona option appears in the caller's own list (isMine) or for a review written by
		// the current user. In that case rensheStatus becomes 4, or 6 when renshe_status is "1",
		// and feeds the width sum below; otherwise it stays 0.
		if (!isMine && !userId.equals(review.getUser())) {

			rensheV.setVisibility(View.GONE);
		} else {

			rensheV.setVisibility(View.VISIBLE);
			rensheStatus = 4;

			if (!StringUtils.isEmpty(review.getRenshe_status())) {

				if (review.getRenshe_status().equals("1")) {

					rensheTv.setText("取消人设");
					rensheStatus = 6;
				} else {

					rensheTv.setText("人设");
				}
			}
		}

		// Owner mode adds top, ban and delete. The sum widthZHiding (2, or 4 when pinned) +
		// fengWidth (1, or 3 when banned) + rensheStatus + 5 is scaled by 12sp. For example, not
		// pinned, not banned, with the persona label 人设, gives 2 + 1 + 4 + 5 = 12, so buttonPx =
		// 124dp + 144sp.
		if (isMine) {

			zhidingV.setVisibility(View.VISIBLE);
			fengV.setVisibility(View.VISIBLE);
			deleteV.setVisibility(View.VISIBLE);
			int widthZHiding = 2;

			if (review.getOrder().equals("1")) {
				zhidingTv.setText("取消置顶");
				widthZHiding = 4;
			} else {
				zhidingTv.setText("置顶");
			}

			if(review.isIs_ban()) {
				fengTv.setText("已禁言");
				fengWidth = 3;
			}else{
				fengTv.setText("封");
			}

			buttonPx = DisplayUtils.dipToPx(context, 124)
					+ DisplayUtils.spToPx(context,
							(widthZHiding + fengWidth + rensheStatus + 5) * 12);// 计算偏移值得像素大小

		} else {

			zhidingV.setVisibility(View.GONE);
			fengV.setVisibility(View.GONE);
			deleteV.setVisibility(View.GONE);
			// Without owner options the offset is 40dp + 36sp, plus 48sp when rensheStatus is 4,
			// or plus 72sp when it is 6.
			buttonPx = DisplayUtils.dipToPx(context, 40)
					+ DisplayUtils.spToPx(context, 36 + rensheStatus * 12);// 计算偏移值得像素大小
		}

		// A like count of "0" shows as blank rather than 0.
		if (review.getZan_count().equals("0")) {
			zancountTv.setText("");
		} else {

			zancountTv.setText(review.getZan_count());
		}

		// The negative x offset shifts the popup left of the anchor by the estimated width, and
		// -height lifts it from below the anchor to the anchor's top edge.
		sharePw.showAsDropDown(v, -buttonPx, -v.getHeight());
	}

	/**
	 * Besides refreshing rows, this updates the popup's like count, pin label and ban label from
	 * the last stored review. Changes the listener makes to that review therefore show while the
	 * popup stays open. Visibility and position are not recalculated here.
	 */
	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		if (null != review) {

			if (review.getZan_count().equals("0")) {
				zancountTv.setText("");
			} else {

				zancountTv.setText(review.getZan_count());
			}

			if (review.getOrder().equals("1")) {
				zhidingTv.setText("取消置顶");
			} else {
				zhidingTv.setText("置顶");
			}

			if(review.isIs_ban()) {
				fengTv.setText("已禁言");
			}else{
				fengTv.setText("封");
			}

		}
	}

	/**
	 * 重写点击事件
	 */
	private class AuthUrlSpan extends ClickableSpan {

		private String url;

		AuthUrlSpan(String url) {
			this.url = url;

		}

		@Override
		public void onClick(View widget) {

			// 设置自动登录本app
			Intent mIntent = new Intent(context, EasyWebActivity.class);
			// Links that contain "target" and that ApiUrls.isOwnPage accepts get the user's auth
			// code appended as an &auth_code= parameter; all other links pass through as given.
			// Both cases open EasyWebActivity.
			if (url.contains("target") && ApiUrls.isOwnPage(url)) {
				mIntent.putExtra("url", url + "&auth_code="
						+ UserPrefs.getAuthCode(context));
			} else {
				mIntent.putExtra("url", url);
			}

			context.startActivity(mIntent);

		}

	}

	/**
	 * The review list's options as the review page (on...Click) and the book page (openReplies,
	 * toggleOptions, on...Review) name them: each of the adapter's calls reaches both names.
	 */
	public interface OnReviewOptionListener extends OptionListener {
		/**
		 * Every hook defaults to doing nothing, so an implementation overrides only the names it
		 * uses. Overriding an OptionListener method itself replaces this routing for that call.
		 */
		default void onOptionClick(int position) {
		}

		default void toggleOptions(int position) {
		}

		default void onReviewClick(Review data, int position) {
		}

		default void openReplies(Review data, int position) {
		}

		default void onReplyReplyClick(Review parentData, int parentPosition, Reply data, int position) {
		}

		default void onReplyReviewClick(Review data, int index) {
		}

		default void onPingReview(Review data, int index) {
		}

		default void onLikeClick(Review data, int index) {
		}

		default void onLikeReview(Review data, int index) {
		}

		default void onPraiseClick(Review data, int index) {
		}

		default void onVoteReview(Review data, int index) {
		}

		default void onBlockClick(Review data, int index) {
		}

		default void onFengReview(Review data, int index) {
		}

		default void onDeleteClick(Review data, int index) {
		}

		default void onDeleteReview(Review data, int index) {
		}

		default void onReportClick(Review data, int index) {
		}

		default void onReviewHidden(Review data, int index) {
		}

		@Override
		default void onPageSelected(int position) {
			onOptionClick(position);
			toggleOptions(position);
		}

		@Override
		default void onItemClick(Review data, int position) {
			onReviewClick(data, position);
			openReplies(data, position);
		}

		@Override
		default void onReplyClick(Review parentData, int parentPosition, Reply data, int position) {
			// Reply taps route to this single name only.
			onReplyReplyClick(parentData, parentPosition, data, position);
		}

		@Override
		default void onComment(Review data, int index) {
			onReplyReviewClick(data, index);
			onPingReview(data, index);
		}

		@Override
		default void onLike(Review data, int index) {
			onLikeClick(data, index);
			onLikeReview(data, index);
		}

		@Override
		default void onTop(Review data, int index) {
			onPraiseClick(data, index);
			onVoteReview(data, index);
		}

		@Override
		default void onBan(Review data, int index) {
			onBlockClick(data, index);
			onFengReview(data, index);
		}

		@Override
		default void onDelete(Review data, int index) {
			onDeleteClick(data, index);
			onDeleteReview(data, index);
		}

		@Override
		default void onPersona(Review data, int index) {
			onReportClick(data, index);
			onReviewHidden(data, index);
		}
	}

	/**
	 * Callbacks for row actions; each review comes with its row position or with the index stored
	 * by showSharePop.
	 */
	public interface OptionListener {
		public abstract void onPageSelected(int position);

		public abstract void onItemClick(Review data, int position);

		public abstract void onReplyClick(Review parentData,
				int parentPosition, Reply data, int position);

		public abstract void onComment(Review data, int index);// 评论

		public abstract void onLike(Review data, int index);// 点赞

		public abstract void onTop(Review data, int index);// 置顶

		public abstract void onBan(Review data, int index);// 封

		public abstract void onDelete(Review data, int index);// 删除

		public abstract void onPersona(Review data, int index);// 人设

	}

}
