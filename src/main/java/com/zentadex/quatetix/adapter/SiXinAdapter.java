/*
 * Shows private messages as a chat list with two row layouts: msg_me for messages sent by the
 * stored user and msg_other for all others. The constructor reads the stored user JSON once and
 * keeps its user id, and getItemViewType compares each message's sender against that id. getView
 * inflates or reuses the matching layout, then fills in the HTML content, the creation time and
 * the sender's avatar. Because getViewTypeCount reports two types, the list hands a recycled row
 * only to a position of the same type, which keeps the holder cast in getView matched to the row's
 * tag.
 */
package com.zentadex.quatetix.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.entity.BookDetail;
import com.zentadex.quatetix.entity.SiXin;
import com.zentadex.quatetix.entity.User;
import com.zentadex.quatetix.util.ImageOptions;
import com.zentadex.quatetix.util.StringUtils;
import com.zentadex.quatetix.util.UserPrefs;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class SiXinAdapter extends BaseAdapter {

	private LayoutInflater inflater = null;
	private List<SiXin> data;
	private Context context;
	private String userId;
	private static final int TYPE_ME = 0;
	private static final int TYPE_OTHER = 1;

	/**
	 * If no user JSON is stored, userId stays null and every message is laid out as another
	 * sender's. The id is read only here, so a change of stored user after construction does not
	 * move messages between the two layouts.
	 */
	public SiXinAdapter(Context context, List<SiXin> data) {
		this.data = data;
		this.context = context;
		inflater = LayoutInflater.from(context);
		if (!StringUtils.isEmpty(UserPrefs.getUserJson(context))) {
			User user = JSON
					.parseObject(UserPrefs.getUserJson(context), User.class);
			userId = user.getUser();
		}
	}

	public int getItemViewType(int position) {
		// Without a userId every message counts as another sender's. A message counts as "mine" only
		// when its sender equals userId exactly.
		if (userId != null && userId.equals(data.get(position).getSender())) {
			return TYPE_ME;
		} else {
			return TYPE_OTHER;
		}
	}

	/**
	 * Must equal the number of distinct values getItemViewType returns, TYPE_ME (0) and TYPE_OTHER
	 * (1). The list uses this count to keep a separate pool of recycled views for each type.
	 */
	public int getViewTypeCount() {
		return 2;
	}

	public List<SiXin> getData() {
		return data;
	}

	public void setData(List<SiXin> data) {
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
		final SiXin item = data.get(position);
		int type = getItemViewType(position);
		MyMessageHolder holder1 = null;
		OtherMessageHolder holder2 = null;
		switch (type) {
		case TYPE_ME:
			if (convertView == null) {
				holder1 = new MyMessageHolder();
				convertView = LayoutInflater.from(context)
						.inflate(R.layout.msg_me, null);
				holder1.ivAvatar = (ImageView) convertView
						.findViewById(R.id.chatlist_image_me);
				holder1.tvContent = (TextView) convertView
						.findViewById(R.id.chatlist_text_me);
				holder1.tvTime = (TextView) convertView
						.findViewById(R.id.chatlist_text_me_time);
				convertView.setTag(holder1);
			} else {
				holder1 = (MyMessageHolder) convertView.getTag();
			}
			// Reply content is parsed as HTML and passed through formatSpanned with its content
			// view before it is displayed.
			holder1.tvContent.setText(StringUtils.formatSpanned(context, holder1.tvContent,
					Html.fromHtml(item.getReply_content())));
			holder1.tvTime.setText(item.getCreate_on());
			// Own avatars use the avatar display options. The other sender's avatar below is
			// loaded with ImageLoader's default options.
			ImageLoader.getInstance().displayImage(item.getSender_img_url(),
					holder1.ivAvatar,
					ImageOptions.getAvatarOptions());
			break;
		case TYPE_OTHER:
			if (convertView == null) {
				holder2 = new OtherMessageHolder();
				convertView = LayoutInflater.from(context).inflate(
						R.layout.msg_other, null);
				holder2.ivAvatar = (ImageView) convertView
						.findViewById(R.id.chatlist_image_other);
				holder2.tvContent = (TextView) convertView
						.findViewById(R.id.chatlist_text_other);
				holder2.tvTime = (TextView) convertView
						.findViewById(R.id.chatlist_text_other_time);
				convertView.setTag(holder2);
			} else {
				holder2 = (OtherMessageHolder) convertView.getTag();
			}
			holder2.tvContent.setText(StringUtils.formatSpanned(context, holder2.tvContent,
					Html.fromHtml(item.getReply_content())));
			holder2.tvTime.setText(item.getCreate_on());
			ImageLoader.getInstance().displayImage(item.getSender_img_url(),
					holder2.ivAvatar);
			break;

		default:
			break;
		}

		return convertView;
	}

	public interface BookDetailListener {
		void onBookClick(BookDetail detail);
	}

	class MyMessageHolder {
		ImageView ivAvatar;
		TextView tvContent;
		TextView tvTime;
	}

	class OtherMessageHolder {
		ImageView ivAvatar;
		TextView tvContent;
		TextView tvTime;
	}

}
