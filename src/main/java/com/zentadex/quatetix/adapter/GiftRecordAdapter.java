/*
 * Lists BeanRecord entries as rows of a type label, a creation time and a bean amount. The label
 * comes from StringUtils.getTypeName and the amount is prefixed with StringUtils.getTypeSign, both
 * keyed on the record's type. How each type reads is therefore decided in StringUtils, not here.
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
import com.zentadex.quatetix.entity.BeanRecord;
import com.zentadex.quatetix.util.StringUtils;

import java.util.List;

public class GiftRecordAdapter extends BaseAdapter{
	
	private LayoutInflater inflater=null;
	
	private List<BeanRecord> data;
	
	private Context context;
	
	public GiftRecordAdapter(Context context,List<BeanRecord> data) {
		this.data=data;
		this.context=context;
		inflater=LayoutInflater.from(context);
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
	public View getView(int position, View convertView, ViewGroup parent) {
		GiftRecordViewHolder holder=null;
		if(convertView==null){
			holder=new GiftRecordViewHolder();
			convertView=inflater.inflate(R.layout.gift_record_item, null);	
			holder.nameText=(TextView) convertView.findViewById(R.id.tv_gift_name);
			holder.timeText=(TextView) convertView.findViewById(R.id.tv_gift_time);
			holder.beanNumText=(TextView) convertView.findViewById(R.id.tv_gift_beannum);
			convertView.setTag(holder);
		}else{
			holder=(GiftRecordViewHolder) convertView.getTag();
		}
		
		holder.nameText.setText(StringUtils.getTypeName(data.get(position).getType()));
		// create_at is shown exactly as stored, with no formatting applied.
		holder.timeText.setText(data.get(position).getCreate_at());
		// The amount text joins the type sign, the bean value and "豆" with no spaces.
		holder.beanNumText.setText(StringUtils.getTypeSign(data.get(position).getType())+data.get(position).getBean()+"豆");
		
		return convertView;
	}
	
    class GiftRecordViewHolder{
	
	    TextView nameText;
	
	    TextView countText;
	
	    TextView tipsText;
	
	    TextView changeText;
	
	    TextView timeText;
	    
	    TextView beanNumText;
	
	    ImageView headImage;
    }

}
