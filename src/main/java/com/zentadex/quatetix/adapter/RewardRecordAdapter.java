/*
 * Shows reward records as rows with the amount in yuan, a book name, a formatted pay time and one
 * of five badge images chosen by the record's chapter value. Rows are recycled through a
 * RewardHolder kept in the view tag. The list is held by reference, so setData needs a
 * notifyDataSetChanged call before the change appears.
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
import com.zentadex.quatetix.entity.RewardRecord;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 爽文打赏记录adapter
 */
public class RewardRecordAdapter extends BaseAdapter {
	private LayoutInflater inflater = null;
	private Context context;
	private List<RewardRecord> data;
	private int index = 0;
	/**
	 * Badge drawables indexed by chapter value minus one, so chapter values 1 to 5 select ds_r1 to
	 * ds_r5.
	 */
	private int[] dsBgs = { R.drawable.ds_r1,
						R.drawable.ds_r2,
						R.drawable.ds_r3,
						R.drawable.ds_r4,
						R.drawable.ds_r5
	};

	public RewardRecordAdapter(Context context, List<RewardRecord> data) {
		this.data = data;
		inflater = LayoutInflater.from(context);
		this.context = context;
	}

	public List<RewardRecord> getData() {
		return data;
	}

	public void setData(List<RewardRecord> data) {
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
		// Out-of-range positions throw from List.get.
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	class RewardHolder {
		TextView amount;
		TextView time;
		ImageView head;
		TextView name;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		RewardHolder holder;
		if (convertView == null) {
			holder = new RewardHolder();
			convertView = inflater.inflate(R.layout.reward_record_item, null);
			holder.amount = (TextView) convertView.findViewById(R.id.tv_paymoney);
			holder.head = (ImageView) convertView.findViewById(R.id.iv_head);
			holder.time = (TextView) convertView.findViewById(R.id.tv_paytime);
			holder.name = (TextView) convertView.findViewById(R.id.tv_payname);
			convertView.setTag(holder);
		} else {
			holder = (RewardHolder) convertView.getTag();
		}
		//截取0.00 格式
		String pay_amount_str = data.get(position).getAmount();
		// Drops the last two characters of the amount string; an amount shorter than two
		// characters throws StringIndexOutOfBoundsException.
		String eat_amount_str = pay_amount_str.substring(0, pay_amount_str.length() - 2);
		holder.amount.setText(eat_amount_str + "元");
		holder.name.setText(data.get(position).getV_book());
		//将unix时间戳转换为 yyyy-MM-dd HH:mm:ss
		SimpleDateFormat simDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Pay time arrives as a seconds value in a string. Appending "000" turns it into
		// milliseconds for Date, e.g. 1500000000 becomes 1500000000000. A non-numeric value throws
		// NumberFormatException.
		long paytime = Long.valueOf(data.get(position).getPay_time() + "000");
		holder.time.setText(simDateFormat.format(new Date(paytime)));
		
		// parseInt sits outside the try, so a non-numeric chapter throws. A number outside 1 to 5
		// makes the array lookup throw instead, and the catch turns that into an empty image.
		int imgNum = Integer.parseInt(data.get(position).getChapter());
		try{
			holder.head.setImageDrawable(context.getResources().getDrawable(dsBgs[imgNum - 1]));
		}catch (Exception e) {
			holder.head.setImageDrawable(null);
		}
		
		
		return convertView;
	}

}
