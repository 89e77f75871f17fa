/*
 * Renders the floors of a community post thread. Each row shows the poster's avatar, name,
 * content, time, floor number and host badge, plus a picture grid and a list of second-level
 * replies, each fed by its own adapter created on every bind. One options popup view is inflated
 * in the constructor and shared by all rows; this adapter listens for clicks on its items and
 * forwards each click to the PostOptionListener set by the caller. optionIndex picks the single
 * row whose inline option bar is visible, and shequoption must be set before any popup item is
 * clicked.
 */
package com.zentadex.quatetix.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.entity.ShequReply;
import com.zentadex.quatetix.entity.ShequtwoReply;
import com.zentadex.quatetix.util.DisplayUtils;
import com.zentadex.quatetix.util.ImageOptions;
import com.zentadex.quatetix.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class TieziAdapter extends BaseAdapter implements View.OnClickListener {
	private LayoutInflater inflater = null;
	/**
	 * Position of the row whose ll_option bar is visible. The default -10 matches no position, so
	 * no bar shows until the caller sets an index and the list redraws.
	 */
	private int optionIndex = -10;
	List<ShequReply> data;
	Context context;
	PostOptionListener shequoption;
	/**
	 * shareView is the popup content, built once and reused, and sharePw wraps it on first use.
	 * zanV and zancountTv point into this view so the like count can be refreshed before each
	 * showing.
	 */
	private View shareView;
	PopupWindow sharePw;
	View zanV;
	TextView zancountTv;
	private int itemWidth;

	public TieziAdapter(Context context, List<ShequReply> data, int itemWidth) {
		this.data = data;
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.itemWidth = itemWidth;
		// The popup content is inflated without a parent, and its comment, delete, block and like
		// items all report clicks to this adapter's onClick.
		LayoutInflater lf = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		shareView = lf.inflate(R.layout.shequ_option_view, null);
		shareView.findViewById(R.id.tv_pinglun).setOnClickListener(this);
		shareView.findViewById(R.id.ll_delete).setOnClickListener(this);
		shareView.findViewById(R.id.ll_block).setOnClickListener(this);
		zanV = shareView.findViewById(R.id.ll_zan);
		zanV.setOnClickListener(this);
		zancountTv = (TextView) shareView.findViewById(R.id.tv_zan_num);
	}

	public int getOptionIndex() {
		return optionIndex;
	}

	public void setOptionIndex(int optionIndex) {
		this.optionIndex = optionIndex;
	}

	public PostOptionListener getShequoption() {
		return shequoption;
	}

	public void setShequoption(PostOptionListener shequoption) {
		this.shequoption = shequoption;
	}

	public List<ShequReply> getData() {
		return data;
	}

	public void setData(List<ShequReply> data) {
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		if (position >= data.size())
			return null;
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PostHolder holder = null;

		if (convertView == null) {
			holder = new PostHolder();
			convertView = inflater.inflate(R.layout.tiezi_item, null);
			holder.ivHead = (ImageView) convertView.findViewById(R.id.iv_head);
			holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
			holder.tvHost = (TextView) convertView.findViewById(R.id.tv_host);
			holder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
			holder.tvFloor = (TextView) convertView.findViewById(R.id.tv_floor);
			holder.tvContent = (TextView) convertView.findViewById(R.id.tv_content);
			holder.lvReply = (ListView) convertView.findViewById(R.id.lv_reply);
			holder.llOption = convertView.findViewById(R.id.ll_option);
			holder.ivOption = convertView.findViewById(R.id.iv_option);
			holder.llDelete = convertView.findViewById(R.id.ll_delete);
			holder.tvComment = convertView.findViewById(R.id.tv_pinglun);
			holder.gvPic = (GridView) convertView.findViewById(R.id.gv_pic);
			holder.tvMoreReply = (TextView) convertView.findViewById(R.id.tv_more_reply);
			holder.vDivide = convertView.findViewById(R.id.v_divide);
			convertView.setTag(holder);
		} else {
			holder = (PostHolder) convertView.getTag();
		}
		// Name and content are both parsed as HTML. A null content is replaced by an empty string
		// before parsing.
		ShequReply post = data.get(position);
		holder.tvName.setText(Html.fromHtml(post.getV_user()));
		String content = post.getContent();
		if (content == null)
			content = "";
		holder.tvContent.setText(StringUtils.formatSpanned(context, holder.tvContent,
				Html.fromHtml(content)));
		holder.tvTime.setText(post.getTime());
		// The floor number gets the suffix 楼, so floor 3 shows as "3楼".
		holder.tvFloor.setText(post.getFloor_num() + "楼");
		// The divider is hidden only under the last row.
		if (position == data.size() - 1)
			holder.vDivide.setVisibility(View.GONE);
		else
			holder.vDivide.setVisibility(View.VISIBLE);
		ImageLoader.getInstance().displayImage(post.getUser_avatar(),
				holder.ivHead,
				ImageOptions.getAvatarOptions());
		// replytwo_count must be a decimal integer string. Above 3, the link counts the replies
		// beyond the first three, so "5" gives "更多2条回复...", while "3" or less hides the link.
		if (Integer.parseInt(post.getReplytwo_count()) > 3) {
			holder.tvMoreReply.setVisibility(View.VISIBLE);
			holder.tvMoreReply.setText("更多"
					+ (Integer.parseInt(post.getReplytwo_count()) - 3)
					+ "条回复...");
		} else
			holder.tvMoreReply.setVisibility(View.GONE);
		if (post.isIs_can_manage_reply_one())
			holder.llDelete.setVisibility(View.VISIBLE);
		else
			holder.llDelete.setVisibility(View.GONE);
		// Visibility is set on every bind, so changing optionIndex and redrawing moves the bar
		// from one row to another.
		if (position == optionIndex)
			holder.llOption.setVisibility(View.VISIBLE);
		else
			holder.llOption.setVisibility(View.GONE);
		if (post.isIs_host())
			holder.tvHost.setVisibility(View.VISIBLE);
		else
			holder.tvHost.setVisibility(View.GONE);
		// The picture grid gets a new ShequPicAdapter with type 1, which hides its picture-count
		// label, so the picNum "0" is never displayed.
		if (post.getImg_url() != null) {
			ShequPicAdapter adapter = new ShequPicAdapter(context,
					post.getImg_url(), itemWidth, 1, "0");
			holder.gvPic.setAdapter(adapter);
			holder.gvPic.setVisibility(View.VISIBLE);
		} else
			holder.gvPic.setVisibility(View.GONE);

		// Click listeners are rebuilt on each bind with the current post or position, because a
		// recycled row may now show a different post.
		holder.gvPic.setOnItemClickListener(new PicItemClickListener(this, post));
		if (post.getReplytwo_list() != null) {
			ShequtwoReplyAdapter adapter2 = new ShequtwoReplyAdapter(context,
					post.getReplytwo_list());
			holder.lvReply.setAdapter(adapter2);
			holder.lvReply.setVisibility(View.VISIBLE);
			// ReplyOptionBinder receives this adapter and the post whose replies the nested list
			// shows.
			adapter2.setOptionListener(new ReplyOptionBinder(this, post));
		} else
			holder.lvReply.setVisibility(View.GONE);

		holder.lvReply.setOnItemClickListener(new ReplyItemClickListener(this,
				position));
		// A single listener instance serves both the option icon and the more-replies link of the
		// row.
		OptionClickListener optionListener = new OptionClickListener(this,
				post, position);
		holder.ivOption.setOnClickListener(optionListener);
		holder.tvMoreReply.setOnClickListener(optionListener);
		return convertView;
	}

	/**
	 * Anchors the popup to root. yOff is passed as the horizontal offset of showAsDropDown and
	 * moves the popup left by the sum of the two helper results. The vertical offset
	 * -root.getHeight() raises the popup so its top lines up with the top of root. When delete and
	 * block are shown, the arguments 80 and 84 replace 40 and 36 and move the popup further left.
	 */
	final void showSharePop(View root, boolean hasDelete, ShequReply post) {
		int yOff = -DisplayUtils.dip2px(context, 40.0F)
				- DisplayUtils.dpToPx(context, 36.0F);
		if (sharePw == null) {
			// The popup wraps its content in both sizes. It is focusable and is created lazily,
			// only once.
			sharePw = new PopupWindow(shareView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
			// A background drawable is set so that, together with setOutsideTouchable, a touch
			// outside the popup dismisses it.
			sharePw.setBackgroundDrawable(new BitmapDrawable());
			sharePw.setOutsideTouchable(true);
			sharePw.setAnimationStyle(R.style.optionPopupAnimation);
		}
		if (hasDelete) {
			shareView.findViewById(R.id.ll_delete).setVisibility(View.VISIBLE);
			shareView.findViewById(R.id.ll_block).setVisibility(View.VISIBLE);
			yOff = -DisplayUtils.dip2px(context, 80.0F)
					- DisplayUtils.dpToPx(context, 84.0F);
		} else {
			shareView.findViewById(R.id.ll_delete).setVisibility(View.GONE);
			shareView.findViewById(R.id.ll_block).setVisibility(View.GONE);
		}
		// A like count of exactly "0" shows as empty text, and any other value is shown as given.
		if (post.getZan_num().equals("0"))
			zancountTv.setText("");
		else
			zancountTv.setText(post.getZan_num());
		sharePw.showAsDropDown(root, yOff, -root.getHeight());
	}

	/**
	 * The popup is dismissed first, and then the clicked item's id selects the PostOptionListener
	 * callback. Any other id does nothing beyond the dismiss.
	 */
	public void onClick(View v) {
		if (sharePw != null)
			sharePw.dismiss();
		switch (v.getId()) {
		case R.id.ll_zan:
			shequoption.onZan();
			break;
		case R.id.tv_pinglun:
			shequoption.onReplyClick();
			break;
		case R.id.ll_delete:
			shequoption.onDeleteClick();
			break;
		case R.id.ll_block:
			shequoption.onBlockClick();
			break;

		default:
			break;
		}
	}

	class PostHolder {
		ImageView ivHead;
		TextView tvName;
		TextView tvTime;
		TextView tvContent;
		TextView tvFloor;
		TextView tvHost;
		TextView tvMoreReply;
		ListView lvReply;
		GridView gvPic;
		View llOption;
		View ivOption;
		View llDelete;
		View tvComment;
		View vDivide;
	}

	public interface PostOptionListener {
		void onReplyClick();

		void onDeleteClick();

		/**
		 * onZan has an empty default, so implementers that ignore likes need not override it.
		 */
		default void onZan() {
		}

		void onBlockClick();

		void onReplySelected(ShequReply reply, int position);

		void onReplyItemClick(ShequReply reply);

		void onSubReplyBlockClick(ShequtwoReply reply);

		void onSubReplyClick(ShequtwoReply reply, String ownername);

		void onMoreRepliesClick();
	}
}
