/*
 * Binds BookDetail items to classify_list_item rows with a cover image, an HTML-parsed name,
 * update line and intro, writer, class, a combined info line, at most one of three guard icons and
 * an optional dress image. Each row's child views are cached in a SearchDetailViewHolder kept in
 * the view tag. getView sets every text and visibility it touches on each call, so recycled rows
 * show no stale state. Images come through the shared ImageLoader instance.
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

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.entity.BookDetail;
import com.zentadex.quatetix.util.ImageOptions;
import com.zentadex.quatetix.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;
import java.util.Random;

public class SearchDetailAdapter extends BaseAdapter {
	private LayoutInflater inflater = null;
	private List<BookDetail> data;
	Context context;
	private int[] ptBg = { R.drawable.pt_gua_1, R.drawable.pt_gua_2 };
	private int[] goldBg = { R.drawable.gold_gua_1, R.drawable.gold_gua_2 };
	private SearchDetailOptionListener optionListener;
	Random rand = new Random();

	public SearchDetailAdapter(Context context, List<BookDetail> data) {
		this.data = data;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	public SearchDetailOptionListener getOptionListener() {
		return optionListener;
	}

	public void setOptionListener(SearchDetailOptionListener optionListener) {
		this.optionListener = optionListener;
	}

	public List<BookDetail> getData() {
		return data;
	}

	public void setData(List<BookDetail> data) {
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		// Positions at or past the end yield null instead of an exception.
		return position >= data.size() ? null : data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position, so ids change whenever the list is replaced.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SearchDetailViewHolder holder = null;
		// Views are inflated and looked up only once per row; later binds reuse the holder from
		// the tag.
		if (convertView == null) {
			holder = new SearchDetailViewHolder();
			convertView = inflater.inflate(R.layout.classify_list_item, null);
			holder.cover = (ImageView) convertView
					.findViewById(R.id.iv_bookcover);
			holder.bookName = (TextView) convertView
					.findViewById(R.id.tv_bookname);
			holder.bookInfo = (TextView) convertView
					.findViewById(R.id.tv_bookinfo);
			holder.bookBrief = (TextView) convertView
					.findViewById(R.id.tv_bookbrief);
			holder.bookWriter = (TextView) convertView
					.findViewById(R.id.tv_bookwriter);
			holder.bookUpdate = (TextView) convertView
					.findViewById(R.id.tv_bookupdate);
			holder.bookNum = (TextView) convertView
					.findViewById(R.id.tv_booknum);
			holder.bookClassify = (TextView) convertView
					.findViewById(R.id.tv_bookclassify);
			holder.rank = (TextView) convertView.findViewById(R.id.tv_rank);
			holder.goldIcon = (ImageView) convertView
					.findViewById(R.id.tv_gold_num);
			holder.ptIcon = (ImageView) convertView
					.findViewById(R.id.tv_pt_num);
			holder.qtIcon = (ImageView) convertView.findViewById(R.id.tv_qt_num);
			holder.rlBg = convertView.findViewById(R.id.rl_bg);
			
			holder.guardLabel=(ImageView) convertView.findViewById(R.id.iv_guard_lable);
			convertView.setTag(holder);
		} else {
			holder = (SearchDetailViewHolder) convertView.getTag();
		}
		holder.bookName.setText(Html.fromHtml(data.get(position).getV_book()));
		holder.bookWriter.setText(data.get(position).getPenname());
		holder.bookClassify.setText(data.get(position).getClass_a());

		holder.bookNum.setText(StringUtils.formatCount(data.get(position)
				.getPublic_size()));
		holder.bookUpdate.setText(Html.fromHtml(data.get(position)
				.getV_u_chapter()));
		// The info line joins pen name, class and the StringUtils.formatCount result with slashes,
		// giving the form "pen/class/count".
		holder.bookInfo.setText(data.get(position).getPenname() + "/"
				+ data.get(position).getClass_a() + "/"
				+ StringUtils.formatCount(data.get(position).getPublic_size()));

		holder.bookBrief.setText(Html.fromHtml(data.get(position).getIntro()));
		// The rank label is hidden on every row of this list.
		holder.rank.setVisibility(View.GONE);

		// Guard icons follow a priority order. A getGuard_gp01 value that is neither empty nor "0"
		// shows only goldIcon. Otherwise gp02 decides ptIcon, then gp03 decides qtIcon, so at most
		// one icon is visible. Example: gp01 "0" and gp02 "2" show ptIcon and hide the other two.
		// If all three are empty or "0", all three are hidden.
		if (StringUtils.isEmpty(data.get(position).getGuard_gp01())
				|| data.get(position).getGuard_gp01().equals("0")) {
			holder.goldIcon.setVisibility(View.GONE);
			if (StringUtils.isEmpty(data.get(position).getGuard_gp02())
					|| data.get(position).getGuard_gp02().equals("0")) {
				holder.ptIcon.setVisibility(View.GONE);
				if (StringUtils.isEmpty(data.get(position).getGuard_gp03())
						|| data.get(position).getGuard_gp03().equals("0")) {
					holder.qtIcon.setVisibility(View.GONE);
				} else {
					holder.qtIcon.setVisibility(View.VISIBLE);
				}
			} else {
				holder.ptIcon.setVisibility(View.VISIBLE);
				holder.qtIcon.setVisibility(View.GONE);
			}
		} else {
			holder.goldIcon.setVisibility(View.VISIBLE);
			holder.ptIcon.setVisibility(View.GONE);
			holder.qtIcon.setVisibility(View.GONE);
		}
		
		// A non-empty dress URL is loaded into guardLabel with options built from the pt_gua_1
		// drawable. Otherwise the label is hidden so a recycled row does not keep an earlier image
		// showing.
		if(!StringUtils.isEmpty(data.get(position).getDress_url())){
			ImageLoader.getInstance().displayImage(data.get(position).getDress_url(), holder.guardLabel, ImageOptions.create(R.drawable.pt_gua_1));
			holder.guardLabel.setVisibility(View.VISIBLE);
		}else{
			holder.guardLabel.setVisibility(View.GONE);
		}
		// A new SearchDetailGuardClickListener holding this adapter is attached on every bind,
		// replacing whatever listener the recycled view carried.
		holder.guardLabel.setOnClickListener(new SearchDetailGuardClickListener(this));
		String img = "";
		// The cover uses img_url when it is non-empty and falls back to cover_img_url otherwise.
		if (!StringUtils.isEmpty(data.get(position).getImg_url()))
			img = data.get(position).getImg_url();
		else
			img = data.get(position).getCover_img_url();
		ImageLoader.getInstance().displayImage(img, holder.cover, ImageOptions.create());
		return convertView;
	}

	/**
	 * Caches a row's child views so findViewById runs only at inflation.
	 */
	class SearchDetailViewHolder {
		ImageView cover;
		TextView bookName;
		TextView bookInfo;
		TextView bookBrief;
		TextView bookWriter;
		TextView bookUpdate;
		TextView bookNum;
		TextView bookClassify;
		TextView rank;
		ImageView goldIcon;
		ImageView ptIcon;
		ImageView qtIcon;
		View rlBg;
		ImageView guardLabel;
	}

	public interface SearchDetailOptionListener {
		void onSelect(BookDetail bookDetail);
	}
}
