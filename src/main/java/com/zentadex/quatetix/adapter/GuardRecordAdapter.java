/*
 * Lists guard purchase records as rows of an avatar, a user name, the guard time, a month count
 * and a level icon. Each bind reads its GuardP once and rewrites every view, including clearing
 * the icon for unrecognised codes. Recycled rows therefore show nothing left over from their
 * previous record. The index value is kept through getIndex and setIndex.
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

public class GuardRecordAdapter extends BaseAdapter{

	private LayoutInflater inflater=null;

	private List<GuardP> data;

	private Context context;

	private int index=0;

	public GuardRecordAdapter(Context context,List<GuardP> data) {
		this.data=data;
		this.context=context;
		inflater=LayoutInflater.from(context);
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		GuardRecordViewHolder holder=null;
		if(convertView==null){
			holder=new GuardRecordViewHolder();
			convertView=inflater.inflate(R.layout.guard_record_item, null);	
			holder.nameText=(TextView) convertView.findViewById(R.id.tv_name);
			holder.timeText=(TextView) convertView.findViewById(R.id.tv_time);
			holder.monthText=(TextView) convertView.findViewById(R.id.tv_month);
			holder.headImage=(ImageView) convertView.findViewById(R.id.iv_head);
			holder.guardIcon=(ImageView) convertView.findViewById(R.id.iv_guard_icon);
			convertView.setTag(holder);
		}else{
			holder=(GuardRecordViewHolder) convertView.getTag();
		}

		// Read once and reused for every binding below; a position outside the list throws from
		// data.get.
		GuardP p=data.get(position);

		holder.nameText.setText(p.getUser_name());
		holder.timeText.setText(p.getGuard_time());
		// Example: a month value of 3 shows "3个月".
		holder.monthText.setText(p.getMonth()+"个月");
		// Avatar loading is asynchronous through the shared ImageLoader with avatar options, so
		// the image may appear after the row is returned.
		ImageLoader.getInstance().displayImage(p.getUser_avatar(), holder.headImage,ImageOptions.avatarOptions());
		// Same GP01/GP02/GP03 icon mapping as GuardAdapter. Other codes clear the icon.
		if(p.getCode().equals("GP01")){
			holder.guardIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.gold_icon1));
	    }else if(p.getCode().equals("GP02")){
			holder.guardIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.pt_icon1));
	    }else if(p.getCode().equals("GP03")){
			holder.guardIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.qt_icon1));
	    }else{
			holder.guardIcon.setImageDrawable(null);
	    }
		return convertView;
	}

	class GuardRecordViewHolder{

		TextView nameText;

		TextView timeText;

		TextView monthText;

		ImageView headImage;
		
		ImageView guardIcon;


	}

}
