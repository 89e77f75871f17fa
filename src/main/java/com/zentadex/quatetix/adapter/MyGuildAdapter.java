/*
 * Lists the user's guilds, one row per Guild, showing the HTML-parsed name, member count against
 * capacity, image and an account amount. Rows are recycled through a ViewHolder tag. The adapter
 * reports two view types, split on whether the guild's is_chairman value is "0", so the list keeps
 * a separate recycle pool for each type. Both types still inflate the same layout.
 */
package com.zentadex.quatetix.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.entity.BookDetail;
import com.zentadex.quatetix.entity.Guild;
import com.zentadex.quatetix.util.ImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MyGuildAdapter extends BaseAdapter {
	private LayoutInflater inflater = null;
	List<Guild> data;
	Context context;

	public List<Guild> getData() {
		return data;
	}

	public void setData(List<Guild> data) {
		this.data = data;
	}

	public MyGuildAdapter(Context context, List<Guild> data) {
		this.data = data;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	private OnOptionListener optionListener;

	public OnOptionListener getOptionListener() {
		return optionListener;
	}

	public void setOptionListener(OnOptionListener optionListener) {
		this.optionListener = optionListener;
	}

	public interface OnOptionListener {
		public void onOptionClick(BookDetail book);
	}

	@Override
	public int getViewTypeCount() {
		// Must match the range of getItemViewType, which returns only 0 or 1.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// is_chairman "0" maps to type 0 and any other value to 1; the list widget uses this only
		// to decide which recycled views it may hand back to getView for this row.
		return data.get(position).getIs_chairman().equals("0") ? 0 : 1;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {

		// Positions past the end give null rather than an exception.
		return position >= data.size() ? null : data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int pos, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.my_guild_item, null);
			holder.guildImage = (ImageView) convertView
					.findViewById(R.id.iv_guild);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.tv_guild);
			holder.numText = (TextView) convertView.findViewById(R.id.tv_num);
			holder.moneyText = (TextView) convertView
					.findViewById(R.id.tv_money);
			holder.starLayout = (LinearLayout) convertView
					.findViewById(R.id.ll_star);
			holder.goZcView = convertView.findViewById(R.id.tv_go_zc);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Html.fromHtml turns markup or entities in the guild name into styled text instead of
		// showing literal tags.
		holder.nameText.setText(Html.fromHtml(data.get(pos).getV_guild()));
		// A guild with 12 members and a count of 50 shows "12/50".
		holder.numText.setText(data.get(pos).getMember_count() + "/"
				+ data.get(pos).getCount());
		ImageLoader.getInstance().displayImage(data.get(pos).getImg(),
				holder.guildImage, ImageOptions.defaultOptions());
		holder.moneyText.setText(data.get(pos).getKubi_account());
		holder.goZcView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});
		return convertView;
	}

	class ViewHolder {
		ImageView guildImage;
		TextView nameText, numText, moneyText;
		View goZcView;
		LinearLayout starLayout;
	}

}
