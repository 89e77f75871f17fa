/*
 * Lists recently read chapters, showing book title, update status, last chapter and read date per
 * row. getView reuses the RecentViewHolder kept in each row's tag and renders the title as HTML.
 * It then picks a status label and badge background, and formats the stored seconds value as
 * month-day. The nested RecentOptionListener declares callbacks that take a media id, with a
 * second form that also takes a content string.
 */
package com.zentadex.quatetix.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.entity.Chapter;
import com.zentadex.quatetix.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RecentAdapter extends BaseAdapter {

	private List<Chapter> data;
	private LayoutInflater inflater = null;
	private Context context;
	private RecentOptionListener optionListener;
	
	public RecentAdapter(Context context, List<Chapter> data) {
		this.data = data;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}
	
	public RecentOptionListener getOptionListener() {
		return optionListener;
	}

	public void setOptionListener(RecentOptionListener optionListener) {
		this.optionListener = optionListener;
	}

	public List<Chapter> getData() {
		return data;
	}

	public void setData(List<Chapter> data) {
		this.data = data;
	}

	@Override
	public int getCount() {
		return this.data.size();
	}

	@Override
	public Object getItem(int position) {
		// Positions past the end yield null instead of an IndexOutOfBoundsException; negative
		// positions still go to the list.
		return position >= this.data.size() ? null : this.data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		RecentViewHolder holder = null;
		if (convertView == null) {
			holder = new RecentViewHolder();
			convertView = inflater.inflate(R.layout.recent_item, null);
			holder.titleText = (TextView) convertView
					.findViewById(R.id.tv_bookname);
			holder.statusText = (TextView) convertView
					.findViewById(R.id.tv_bookstatus);
			holder.lastReadText = (TextView) convertView
					.findViewById(R.id.tv_lastread);
			holder.timeText = (TextView) convertView
					.findViewById(R.id.tv_readtime);
			convertView.setTag(holder);
		} else {
			holder = (RecentViewHolder) convertView.getTag();
		}
		// An empty title sets "" explicitly so a recycled row does not keep the previous book's
		// title.
		if(!StringUtils.isEmpty(data.get(position).getV_book())){
			holder.titleText.setText(Html.fromHtml(data.get(position).getV_book()));
		}else{
			holder.titleText.setText("");
		}
		holder.statusText.setText(data.get(position).getBook_status());
		// Only the exact status "更新" keeps the given text and the blue badge; an empty, null or
		// any other status is replaced by "完本" on the plain badge.
		if(StringUtils.isEmpty(data.get(position).getBook_status())||!data.get(position).getBook_status().equals("更新")){
			holder.statusText.setText("完本");
			// setBackground exists from API 16 (JELLY_BEAN); older versions use
			// setBackgroundDrawable with the same drawable.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				holder.statusText.setBackground(context.getResources().getDrawable(R.drawable.round_rect_solid));
			}else{
				holder.statusText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.round_rect_solid));
			}
		}else{
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				holder.statusText.setBackground(context.getResources().getDrawable(R.drawable.round_rect_solid_blue));
			}else{
				holder.statusText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.round_rect_solid_blue));
			}
		}
		SimpleDateFormat dateformat = new SimpleDateFormat("MM-dd");//格式化时间
		if (!StringUtils.isEmpty(data.get(position).getChapter_time())) {// 阅读时间
			// chapter_time holds seconds; multiplying by 1000 gives the milliseconds Date expects,
			// so 86400 becomes 86400000. A non-numeric string throws NumberFormatException from
			// Long.valueOf.
			long temp = Long.valueOf(data.get(position).getChapter_time()) * 1000;
			holder.timeText.setText(dateformat.format((new Date(temp))));
		}else{
			holder.timeText.setText("");
		}
		// Any exception while setting the last chapter text is ignored, and the row keeps whatever
		// text it had.
		try {// 最后阅读章节
			holder.lastReadText.setText(data.get(position)
					.getV_chapter());
		} catch (Exception e) {
		}
		return convertView;
	}

	class RecentViewHolder {
		TextView titleText,statusText;
		TextView lastReadText, timeText;
	}
	
	public interface RecentOptionListener{
		void onSelected(String mediaId);
		void onSelectedWithExtra(String mediaId,String v_content);
	}

}
