/*
 * Lists GuildRecord entries in one of two modes chosen by isPay. With isPay false, a row shows the
 * operator's avatar and name, and an amount prefixed with "投入". With isPay true, the avatar is
 * hidden, the record type takes the name slot and the amount stands alone. Both modes append "酷币"
 * to the amount and show the creation time. setPay switches the mode for later binds, so rows
 * already drawn keep the old mode until they are bound again.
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
import com.zentadex.quatetix.entity.GuildRecord;
import com.zentadex.quatetix.util.ImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class GuildRecordAdapter extends BaseAdapter{

	private LayoutInflater inflater=null;

	private List<GuildRecord> data;


	private Context context;

	/**
	 * Chosen at construction and changeable with setPay; it is read on every bind.
	 */
	private boolean isPay;

	public GuildRecordAdapter(Context context,List<GuildRecord> data,boolean isPay) {
		this.data=data;
		this.context=context;
		this.isPay=isPay;
		inflater=LayoutInflater.from(context);
	}

	public boolean isPay() {
		return isPay;
	}

	public void setPay(boolean isPay) {
		this.isPay = isPay;
	}

	public List<GuildRecord> getData() {
		return data;
	}


	public void setData(List<GuildRecord> data) {
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return position>=data.size()?null:data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		GuildRecordViewHolder holder=null;
		if(convertView==null){
			holder=new GuildRecordViewHolder();
			convertView=inflater.inflate(R.layout.guild_zc_item, null);	
			holder.userImage=(ImageView) convertView.findViewById(R.id.iv_user);
			holder.userNameText=(TextView) convertView.findViewById(R.id.tv_user);
			holder.amountText=(TextView) convertView.findViewById(R.id.tv_amount);
			holder.timeText=(TextView) convertView.findViewById(R.id.tv_time);
			convertView.setTag(holder);
		}else{
			holder=(GuildRecordViewHolder) convertView.getTag();
		}


		// Both branches set the avatar's visibility, because after setPay a recycled row may still
		// carry the other mode's visibility.
		if(!isPay){
			holder.userImage.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(data.get(position).getUser_img(),holder.userImage,ImageOptions.avatarOptions());
			holder.userNameText.setText(data.get(position).getOperator_name());
			// Example: an amount of 100 shows "投入100酷币" here and "100酷币" in the pay branch.
			holder.amountText.setText("投入"+data.get(position).getAmount()+"酷币");
		}else{
			holder.userImage.setVisibility(View.GONE);
			holder.userNameText.setText(data.get(position).getType());
			holder.amountText.setText(data.get(position).getAmount()+"酷币");
		}

		// The creation time is shown as stored, in both modes.
		holder.timeText.setText(data.get(position).getCreate_at());

		return convertView;
	}

	class GuildRecordViewHolder{

		ImageView userImage;

		TextView userNameText;

		TextView amountText;

		TextView timeText;

	}

}
