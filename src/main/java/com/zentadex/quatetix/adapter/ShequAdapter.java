/*
 * Binds Shequ posts to shequ_item rows showing title, user, parsed content, picture count, reply
 * and visit counts, labels and a nested picture grid. Top posts are drawn in a compact form
 * without content, bottom bar or pictures. Other posts get a new ShequPicAdapter for their images
 * on each bind. Holders are kept in the view tag, and each visibility is set in both branches so
 * recycled rows do not carry another post's layout.
 */
package com.zentadex.quatetix.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.entity.Shequ;
import com.zentadex.quatetix.util.DisplayUtils;
import com.zentadex.quatetix.util.StringUtils;

import java.util.List;

public class ShequAdapter extends BaseAdapter {
	private LayoutInflater inflater = null;
	private List<Shequ> data;
	private Context context;
	private int itemWidth;

	public ShequAdapter(Context context, List<Shequ> data) {
		this.data = data;
		this.context = context;
		inflater = LayoutInflater.from(context);
		// The width is computed once, as three equal columns after 40dp is removed, with integer
		// division truncating. If the screen is 1080 px wide and dp2px returns 120, itemWidth is
		// (1080 - 120) / 3 = 320.
		itemWidth = (DisplayUtils.getScreenWidth(context) - DisplayUtils.dp2px(context, 40.0F)) / 3;
	}

	public List<Shequ> getData() {
		return data;
	}

	public void setData(List<Shequ> data) {
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return position >= data.size() ? null : data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ShequViewHolder holder = null;
		if (convertView == null) {
			holder = new ShequViewHolder();
			convertView = inflater.inflate(R.layout.shequ_item, null);
			holder.cover = (ImageView) convertView.findViewById(R.id.iv_shequ);
			holder.name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.title = (TextView) convertView.findViewById(R.id.tv_title);
			holder.content = (TextView) convertView.findViewById(R.id.tv_content);
			holder.newLabel = (TextView) convertView.findViewById(R.id.tv_new_lable);
			holder.topLabel = (TextView) convertView.findViewById(R.id.tv_top_lable);
			holder.picNum = (TextView) convertView.findViewById(R.id.tv_pic_num);
			holder.rlPic = convertView.findViewById(R.id.rl_pic);
			holder.picGrid = (GridView) convertView.findViewById(R.id.gv_pic);
			holder.replyNum = (TextView) convertView.findViewById(R.id.tv_reply_num);
			holder.checkNum = (TextView) convertView.findViewById(R.id.tv_check_num);
			holder.rlBottom = convertView.findViewById(R.id.rl_bottom);
			holder.vBottom = convertView.findViewById(R.id.v_bottom);
			holder.vTop = convertView.findViewById(R.id.v_top);
			// The grid is made non-clickable, unpressed and disabled once at inflation, and these
			// settings stay with the view through recycling.
			holder.picGrid.setClickable(false);
			holder.picGrid.setPressed(false);
			holder.picGrid.setEnabled(false);
			convertView.setTag(holder);
		} else {
			holder = (ShequViewHolder) convertView.getTag();
		}
		Shequ shequ = data.get(position);
		holder.title.setText(shequ.getTitle());
		holder.name.setText(shequ.getV_user());
		// The HTML-parsed content is passed through StringUtils.showText together with its target
		// TextView, and the result is displayed.
		holder.content.setText(StringUtils.showText(context, holder.content, Html.fromHtml(shequ.getContent())));
		// The picture count is shown with a fixed one-character suffix appended.
		holder.picNum.setText(shequ.getPic_num() + "图");
		holder.replyNum.setText(shequ.getReply_num());
		holder.checkNum.setText(shequ.getVisit_num());
		if (shequ.isIs_top()) {
			holder.topLabel.setVisibility(View.VISIBLE);
			holder.content.setVisibility(View.GONE);
			holder.rlBottom.setVisibility(View.GONE);
			holder.vBottom.setVisibility(View.GONE);
			// Top posts show the vTop separator except on the first row. With top posts at
			// positions 0 and 1, row 0 hides vTop and row 1 shows it.
			if (position == 0) {
				holder.vTop.setVisibility(View.GONE);
			} else {
				holder.vTop.setVisibility(View.VISIBLE);
			}
		} else {
			holder.vTop.setVisibility(View.GONE);
			holder.topLabel.setVisibility(View.GONE);
			holder.content.setVisibility(View.VISIBLE);
			holder.rlBottom.setVisibility(View.VISIBLE);
			holder.vBottom.setVisibility(View.VISIBLE);
		}

		// The grid appears only for non-top posts with a non-null image list. A fresh
		// ShequPicAdapter built from itemWidth, 2 and pic_num replaces the recycled grid's
		// adapter.
		if (shequ.getImgs() != null && !shequ.isIs_top()) {
			holder.picGrid.setVisibility(View.VISIBLE);
			ShequPicAdapter adapter = new ShequPicAdapter(context, shequ.getImgs(), itemWidth, 2, shequ.getPic_num());
			holder.picGrid.setAdapter(adapter);
		} else {
			holder.picGrid.setVisibility(View.GONE);
		}
		// Both branches set the new label, so a recycled row never keeps another post's label.
		if (shequ.isIs_new()) {
			holder.newLabel.setVisibility(View.VISIBLE);
		} else {
			holder.newLabel.setVisibility(View.GONE);
		}
		return convertView;
	}

	class ShequViewHolder {
		ImageView cover;
		TextView name;
		TextView title;
		TextView content;
		TextView newLabel;
		TextView topLabel;
		TextView picNum;
		View rlPic;
		GridView picGrid;
		TextView replyNum;
		TextView checkNum;
		View rlBottom;
		View vBottom;
		View vTop;
	}
}
