/*
 * Lists incoming friend requests, each row with an avatar, a name and an accept label. Tapping
 * accept passes the row's User and position to the FriendRequestListener, which must be set before
 * any tap. What follows the tap is left to the host.
 */
package com.zentadex.quatetix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.entity.User;
import com.zentadex.quatetix.util.ImageOptions;
import com.zentadex.quatetix.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class FriendAddAdapter extends BaseAdapter {

	private LayoutInflater inflater = null;
	List<User> data;
	private Context context;
	FriendRequestListener optionListener;
	public interface FriendRequestListener{
		void onAcceptClick(User user,int index);
	}

	public FriendRequestListener getOptionListener() {
		return optionListener;
	}

	public void setOptionListener(FriendRequestListener optionListener) {
		this.optionListener = optionListener;
	}

	public FriendAddAdapter(Context context,List<User> data) {
		this.data = data;
		this.context=context;
		inflater = LayoutInflater.from(context);
	}

	public List<User> getData() {
		return data;
	}

	public void setData(List<User> data) {
		this.data = data;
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
			view = inflater.inflate(R.layout.friends_request_item, null);
			vh.avatarView = (ImageView) view.findViewById(R.id.iv_head);
			vh.nameView = (TextView) view.findViewById(R.id.tv_name);
			vh.acceptView=(TextView) view.findViewById(R.id.tv_accept);
			view.setTag(vh);
		} else {
			vh = (ViewHolder) view.getTag();
		}
		// The icon is img_url unless StringUtils.isEmpty reports it empty, in which case avatar is
		// used.
		String iconUrl=StringUtils.isEmpty(data.get(position).getImg_url())?data.get(position).getAvatar():data.get(position).getImg_url();
		vh.nameView.setText(data.get(position).getV_user());
		// A new listener is made on each bind, so a recycled row reports its current user and
		// position rather than the ones it was first inflated for.
		vh.acceptView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				optionListener.onAcceptClick(data.get(position), position);
			}
		});
		// Avatars load with the avatar display options from ImageOptions.
		ImageLoader.getInstance().displayImage(iconUrl,vh.avatarView,ImageOptions.getAvatarOptions());
		return view;
	}

	class ViewHolder {
		ImageView avatarView;
		TextView nameView;
		TextView acceptView;
	}
}
