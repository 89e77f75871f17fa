/*
 * Shows GuardP entries as rows of an avatar, a user name and a level icon. The icon is chosen by
 * comparing the entry's code with GP01, GP02 and GP03, each mapped to its own drawable. The avatar
 * loads asynchronously through the shared ImageLoader with avatar options. setData only swaps the
 * list reference, so the visible rows change once the list binds its rows again.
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
import com.zentadex.quatetix.entity.GuardP;
import com.zentadex.quatetix.util.ImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class GuardAdapter extends BaseAdapter{

	private LayoutInflater inflater=null;

	private List<GuardP> data;

	private Context context;

	public GuardAdapter(Context context,List<GuardP> data) {
		this.data=data;
		this.context=context;
		inflater=LayoutInflater.from(context);
	}

	public List<GuardP> getData() {
		return data;
	}

	public void setData(List<GuardP> data) {
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null for a position at or past the end instead of throwing; a negative position
		// still reaches data.get.
		return position>=data.size()?null:data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		GuardViewHolder holder=null;
		if(convertView==null){
			holder=new GuardViewHolder();
			convertView=inflater.inflate(R.layout.guard_item, null);	
			holder.headImage=(ImageView) convertView.findViewById(R.id.iv_head);
			holder.typeImage=(ImageView) convertView.findViewById(R.id.iv_type);
			holder.nameText=(TextView) convertView.findViewById(R.id.tv_name);
			convertView.setTag(holder);
		}else{
			holder=(GuardViewHolder) convertView.getTag();
		}
		ImageLoader.getInstance().displayImage(data.get(position).getUser_avatar(),holder.headImage,ImageOptions.avatarOptions());
		holder.nameText.setText(data.get(position).getUser_name());
		// getCode() must not be null, since equals is called on it. The three codes are checked in
		// order, and each selects one drawable.
		if(data.get(position).getCode().equals("GP01")){
			holder.typeImage.setImageDrawable(context.getResources().getDrawable(R.drawable.gold_icon1));
		}else if(data.get(position).getCode().equals("GP02")){
			holder.typeImage.setImageDrawable(context.getResources().getDrawable(R.drawable.pt_icon1));
		}else if(data.get(position).getCode().equals("GP03")){
			holder.typeImage.setImageDrawable(context.getResources().getDrawable(R.drawable.qt_icon1));
		}
		return convertView;
	}

	class GuardViewHolder{

		TextView nameText;

		ImageView headImage;
		
		ImageView typeImage;
	}

}
