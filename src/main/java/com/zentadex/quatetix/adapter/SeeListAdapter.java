/*
 * Binds BookDetail items to recommend_list_item rows with a cover, an HTML-parsed name and writer,
 * the intro, a formatted public size, one of three guard icons and an optional dress image. Rows
 * reuse views through a holder stored in the tag. Each bound row becomes clickable through a
 * SeeListItemClickListener that receives this adapter, the position and the cover URL chosen
 * during binding.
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

public class SeeListAdapter extends BaseAdapter {
	private LayoutInflater inflater = null;
	List<BookDetail> data;
	Context context;

	public SeeListAdapter(Context context,List<BookDetail> data) {
		this.data=data;
		this.context=context;
		inflater = LayoutInflater.from(context);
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
		return position >= data.size() ? null : data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SeeListViewHolder holder = null;
		// Inflation and lookups happen only for a new view; recycled views return their
		// SeeListViewHolder from the tag.
		if (convertView == null) {
			holder = new SeeListViewHolder();
			convertView = inflater.inflate(R.layout.recommend_list_item, null);
			holder.cover=(ImageView) convertView.findViewById(R.id.iv_bookcover);
			holder.bookName=(TextView) convertView.findViewById(R.id.tv_bookname);
			holder.bookInfo=(TextView) convertView.findViewById(R.id.tv_bookinfo);
			holder.bookWriter=(TextView) convertView.findViewById(R.id.tv_bookwriter);
			holder.bookNum=(TextView) convertView.findViewById(R.id.tv_booknum);
			holder.bookClassify=(TextView) convertView.findViewById(R.id.tv_bookclassify);
			holder.goldIcon = (ImageView) convertView
					.findViewById(R.id.tv_gold_num);
			holder.ptIcon = (ImageView) convertView
					.findViewById(R.id.tv_pt_num);
			holder.qtIcon = (ImageView) convertView.findViewById(R.id.tv_qt_num);
			holder.rlBg = convertView.findViewById(R.id.rl_bg);
			holder.guardLabel=(ImageView) convertView.findViewById(R.id.iv_guard_lable);
			convertView.setTag(holder);
		} else {
			holder = (SeeListViewHolder) convertView.getTag();
		}
		// A null element skips all binding, including both click listeners, and the view is
		// returned as it came in.
		if(data.get(position)!=null){
			holder.bookName.setText(Html.fromHtml(data.get(position).getV_book()));
			holder.bookWriter.setText(Html.fromHtml(data.get(position).getPenname()));
			// The classify label is hidden on every row in this list.
			holder.bookClassify.setVisibility(View.GONE);
			holder.bookNum.setText(StringUtils.formatCount(data.get(position).getPublic_size()));
			// Newlines in the intro become <br> before HTML parsing, because Html.fromHtml treats
			// a plain newline as whitespace; "a\nb" therefore renders on two lines. The intro must
			// be non-null, since replace is called on it directly.
			holder.bookInfo.setText(Html.fromHtml(data.get(position).getIntro().replace("\n", "<br>")));
			// The first of gp01, gp02 and gp03 that is neither empty nor "0" picks the gold, pt or
			// qt icon, and the other two are hidden. If none qualifies, all three are hidden.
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
			// The dress image is loaded only for a non-empty URL. Otherwise guardLabel is hidden
			// so a recycled row does not show an earlier item's image.
			if(!StringUtils.isEmpty(data.get(position).getDress_url())){
				ImageLoader.getInstance().displayImage(data.get(position).getDress_url(), holder.guardLabel, ImageOptions.create(R.drawable.pt_gua_1));
				holder.guardLabel.setVisibility(View.VISIBLE);
			}else{
				holder.guardLabel.setVisibility(View.GONE);
			}
			holder.guardLabel.setOnClickListener(new SeeListGuardClickListener(this));
			String img="";
			// The image URL is chosen once, so the cover that is displayed and the URL handed to
			// the row's click listener are the same value.
			if(!StringUtils.isEmpty(data.get(position).getImg_url())){
				img=data.get(position).getImg_url();
			}else{
				img=data.get(position).getCover_img_url();
			}
			ImageLoader.getInstance().displayImage(img, holder.cover, ImageOptions.create());
			// The listener is replaced on every bind, so a recycled view always carries the
			// position and URL of the item it now shows.
			convertView.setOnClickListener(new SeeListItemClickListener(this, position, img));
		}
		
		return convertView;
	}

	class SeeListViewHolder {
		ImageView cover;
		TextView bookName;
		TextView bookInfo;
		TextView bookWriter;
		TextView bookNum;
		TextView bookClassify;
		ImageView goldIcon;
		ImageView ptIcon;
		ImageView qtIcon;
		ImageView guardLabel;
		View rlBg;
	}
	
	
}
