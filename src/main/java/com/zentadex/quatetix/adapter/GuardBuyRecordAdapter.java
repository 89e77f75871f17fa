/*
 * Lists BookDetail purchase entries in the reward_record_item layout, showing the book name, cost
 * in 酷币 and time. For one adapter type it also shows the chapter. The type is fixed when the
 * adapter is built and decides, for every row alike, whether the chapter view is filled. The head
 * image in that layout is hidden on each bind and never loaded.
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
import com.zentadex.quatetix.entity.BookDetail;

import java.util.List;

public class GuardBuyRecordAdapter extends BaseAdapter{

	private LayoutInflater inflater=null;

	private List<BookDetail> data;

	/**
	 * Chosen at construction; only the value 2 makes getView write the chapter text.
	 */
	private int type;

	private Context context;

	private int index=0;

	public GuardBuyRecordAdapter(Context context,List<BookDetail> data,int type) {
		this.data=data;
		this.type=type;
		inflater=LayoutInflater.from(context);
		this.context=context;
	}

	public List<BookDetail> getData() {
		return data;
	}

	public void setData(List<BookDetail> data) {
		this.data = data;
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
		GuardBuyRecordViewHolder holder=null;
		if(convertView==null){
			holder=new GuardBuyRecordViewHolder();
			convertView=inflater.inflate(R.layout.reward_record_item, null);
			holder.paymentText=(TextView) convertView.findViewById(R.id.tv_paymoney);
			holder.headImage=(ImageView) convertView.findViewById(R.id.iv_head);
			holder.payTimeText=(TextView) convertView.findViewById(R.id.tv_paytime);
			holder.payNameText=(TextView) convertView.findViewById(R.id.tv_payname);
			holder.chapterText=(TextView) convertView.findViewById(R.id.tv_chapter);
			convertView.setTag(holder);
		}else{
			holder=(GuardBuyRecordViewHolder) convertView.getTag();
		}

		// Set on every bind, not only at inflation, so each row, new or recycled, has the head
		// image hidden.
		holder.headImage.setVisibility(View.GONE);
		holder.payNameText.setText(data.get(position).getV_book());
		// Example: a cost of 20 shows as "20酷币".
		holder.paymentText.setText(data.get(position).getCost()+"酷币");

		holder.payTimeText.setText(data.get(position).getTime());

		// With any other type the chapter view is never written and keeps the layout's own text.
		if(type==2){
			holder.chapterText.setText(data.get(position).getV_chapter());
		}
		return convertView;
	}

	class GuardBuyRecordViewHolder{

		TextView payNameText;

		TextView chapterText;

		ImageView headImage;

		TextView payTimeText;

		TextView paymentText;

	}

}
