/*
 * Lists users with an avatar and a name, and reuses inflated rows through ViewHolder tags. Each
 * bind chooses an icon URL and passes it to the shared ImageLoader together with the row's
 * ImageView.
 */
package com.zentadex.quatetix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.entity.BookDetail;
import com.zentadex.quatetix.entity.User;
import com.zentadex.quatetix.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class FriendAdapter extends BaseAdapter {

	private LayoutInflater inflater = null;
	private List<User> data;
	private Context context;
	private FriendListener optionListener;
	public interface FriendListener{
		void onFriendSelected(BookDetail book);
	}

	public FriendListener getOptionListener() {
		return optionListener;
	}

	public void setOptionListener(FriendListener optionListener) {
		this.optionListener = optionListener;
	}

	public List<User> getData() {
		return data;
	}

	public void setData(List<User> data) {
		this.data = data;
	}

	public FriendAdapter(Context context,List<User> list) {
		this.data = list;
		this.context=context;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		// A position at or past the end returns null instead of throwing.
		if(position>=data.size()) return null;
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		final ViewHolder vh;
		if (view == null) {
			vh = new ViewHolder();
			view = inflater.inflate(R.layout.friends_item, null);
			vh.avatarView = (ImageView) view.findViewById(R.id.iv_head);
			vh.nameView = (TextView) view.findViewById(R.id.tv_name);
			view.setTag(vh);
		} else {
			vh = (ViewHolder) view.getTag();
		}
		// img_url is used unless StringUtils.isEmpty reports it empty, in which case avatar is
		// used; for example, a user with an empty img_url and a set avatar shows the avatar.
		String iconUrl=StringUtils.isEmpty(data.get(position).getImg_url())?data.get(position).getAvatar():data.get(position).getImg_url();
		vh.nameView.setText(data.get(position).getV_user());
		// No display options are passed, so the loader's default options apply.
		ImageLoader.getInstance().displayImage(iconUrl,vh.avatarView );
		return view;
	}

	class ViewHolder {
		ImageView avatarView;
		TextView nameView;
	}
}
