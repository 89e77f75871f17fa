/*
 * Feeds GuardCard entries to a grid, each cell showing the card name and its list image.
 * GuardListAdapter builds one of these for each outer row, so each grid displays the cards of a
 * single GuardCardList. Images go through the shared ImageLoader with default options built from
 * the pt_gua_1 drawable.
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
import com.zentadex.quatetix.entity.GuardCard;
import com.zentadex.quatetix.util.ImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class GuardGridAdapter extends BaseAdapter{

	private LayoutInflater inflater=null;
	
	private List<GuardCard> data;
	
	private Context context;

	public GuardGridAdapter(Context context,List<GuardCard> data) {
		this.data=data;
		this.context=context;
		inflater=LayoutInflater.from(context);
	}

	public List<GuardCard> getData() {
		return data;
	}

	public void setData(List<GuardCard> data) {
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		// A position at or past the end yields null rather than an exception.
		return position>=data.size()?null:data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		GuardGridViewHolder holder=null;
		if(convertView==null){
			holder=new GuardGridViewHolder();
			convertView=inflater.inflate(R.layout.guard_card_item_item, null);	
			holder.cardImage=(ImageView) convertView.findViewById(R.id.iv_card);
			holder.cardText=(TextView) convertView.findViewById(R.id.tv_card);
			convertView.setTag(holder);
		}else{
			holder=(GuardGridViewHolder) convertView.getTag();
		}
		holder.cardText.setText(data.get(position).getCard_name());
		ImageLoader.getInstance().displayImage(data.get(position).getList_img(),holder.cardImage,ImageOptions.defaultOptions(R.drawable.pt_gua_1));
		return convertView;
	}
	
	class GuardGridViewHolder{
	
		TextView cardText;
	
		ImageView cardImage;
	}

}
