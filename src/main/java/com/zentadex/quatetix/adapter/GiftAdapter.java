/*
 * Binds a list of BeanGift entries to exchange rows. Each row shows the gift's name, start time,
 * stock as remaining over total, bean cost, intro, an optional VIP badge, an image and an action
 * button. getView picks the button's label and background in three steps: the gift's start time
 * against nowTime, then its exchange flag, then its remaining quantity. It then hands the row's
 * state to a GiftChangeClickListener. nowTime is captured once at construction, so countdowns only
 * change when a caller passes a new time through setNowTime and the rows are bound again.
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
import com.zentadex.quatetix.entity.BeanGift;
import com.zentadex.quatetix.util.ImageOptions;
import com.zentadex.quatetix.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class GiftAdapter extends BaseAdapter{
	
	private LayoutInflater inflater=null;
	
	List<BeanGift> data;
	
	private Context context;
	
	/**
	 * Reference time in milliseconds for every row's countdown. It is set from the clock at
	 * construction and the adapter never advances it itself.
	 */
	Long nowTime;
	
	/**
	 * Held through its getter and setter; getView passes the whole adapter, not this field, to
	 * each button's click listener.
	 */
	GiftChangeListener changeclickListener;
	
	public Long getNowTime() {
		return nowTime;
	}


	public void setNowTime(Long nowTime) {
		this.nowTime = nowTime;
	}


	public GiftChangeListener getChangeclickListener() {
		return changeclickListener;
	}


	public void setChangeclickListener(GiftChangeListener changeclickListener) {
		this.changeclickListener = changeclickListener;
	}


	/**
	 * Callback contract taking a BeanGift and its index.
	 */
	public interface GiftChangeListener{
		public void onChangeClick(BeanGift beanGift,int index);
	}

	public List<BeanGift> getData() {
		return data;
	}


	public void setData(List<BeanGift> data) {
		this.data = data;
	}


	public GiftAdapter(Context context,List<BeanGift> data) {
		this.data=data;
		this.context=context;
		inflater=LayoutInflater.from(context);
		nowTime=System.currentTimeMillis();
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
		GiftViewHolder holder=null;
		if(convertView==null){
			holder=new GiftViewHolder();
			convertView=inflater.inflate(R.layout.bean_gift_item, null);	
			holder.nameText=(TextView) convertView.findViewById(R.id.tv_gift_name);
			holder.timeText=(TextView) convertView.findViewById(R.id.tv_gift_time);
			holder.remainText=(TextView) convertView.findViewById(R.id.tv_gift_remain);
			holder.tipsText=(TextView) convertView.findViewById(R.id.tv_gift_tips);
			holder.changeText=(TextView) convertView.findViewById(R.id.tv_gift_change);
			holder.beanText=(TextView) convertView.findViewById(R.id.tv_gift_bean);
			holder.vipText=(TextView) convertView.findViewById(R.id.tv_vip_only);
			holder.headImage=(ImageView) convertView.findViewById(R.id.iv_gift_head);
			convertView.setTag(holder);
		}else{
			holder=(GiftViewHolder) convertView.getTag();
		}
		
		holder.nameText.setText(data.get(position).getName());
		// start_at is given in seconds
		Long time=Long.parseLong(data.get(position).getStart_at())*1000;
		// The countdown works on time in milliseconds, while formatTime receives the raw start_at
		// string. A non-numeric start_at makes the parse above throw NumberFormatException.
		holder.timeText.setText(StringUtils.formatTime(data.get(position).getStart_at()));
		// Stock reads as remaining over total; for example, quantity 3 and total 10 give "3/10份".
		holder.remainText.setText(data.get(position).getQuantity()+"/"+data.get(position).getTotal_quantity()+"份");
		holder.beanText.setText(data.get(position).getBean()+"豆");
		holder.tipsText.setText(data.get(position).getIntro());
		// The VIP badge shows only for a non-empty is_vip equal to "1". Both branches set
		// visibility so a recycled row doesn't keep the badge from an earlier gift.
		if(!StringUtils.isEmpty(data.get(position).getIs_vip())&& data.get(position).getIs_vip().equals("1")){
			holder.vipText.setVisibility(View.VISIBLE);
		}else{
			holder.vipText.setVisibility(View.GONE);
		}
		
		boolean is_exchange=data.get(position).isIs_exchange();
		// Example: start_at "100" gives a time of 100000 ms; with nowTime at 40000 the button
		// shows formatCountdown(60000) followed by "后开抢". A start time equal to nowTime counts as
		// already started.
		if(time>nowTime){
			holder.changeText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.round_rect_solid));
			holder.changeText.setText(StringUtils.formatCountdown(time-nowTime)+"后开抢");
		}else{
			// Once started, an exchanged gift shows "已兑换" whatever its stock. Only an unexchanged
			// gift checks its quantity, and only a quantity equal to "0" shows "兑完了".
			if(is_exchange){
				holder.changeText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.round_rect_solid));
				holder.changeText.setText("已兑换");
			}else{
				if(data.get(position).getQuantity().equals("0")){
					holder.changeText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.round_rect_solid));
					holder.changeText.setText("兑完了");
				}else{
					holder.changeText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.round_rect_solid_blue));
					holder.changeText.setText("开始兑换");
				}
			}
		}
		
		// A new listener is attached on every bind so it carries this row's position, exchange
		// flag and start time, not those of the gift the recycled view showed before.
		holder.changeText.setOnClickListener(new GiftChangeClickListener(this, is_exchange, time, position));
		
		ImageLoader.getInstance().displayImage(data.get(position).getImg_url(),holder.headImage,ImageOptions.defaultOptions());
		
		return convertView;
	}
	
    /**
     * Caches the row's child views in the row's tag so rebinding skips the view lookups.
     */
    class GiftViewHolder{
	
	    TextView nameText;
	
	    TextView timeText;
	    
	    TextView remainText;
	
	    TextView tipsText;
	    
	    TextView beanText;
	
	    TextView changeText;
	    
	    TextView vipText;
	
	    ImageView headImage;
    }

}
