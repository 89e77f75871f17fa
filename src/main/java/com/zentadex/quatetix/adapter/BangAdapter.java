/*
 * Binds ranked books to rows showing cover, title, an HTML-formatted intro, pen name and a size
 * string from StringUtils.formatSize. Rows reuse their views through a holder kept in the row tag.
 * setData replaces only the list reference, so a redraw still needs notifyDataSetChanged.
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

public class BangAdapter extends BaseAdapter {

	private BangOptionListener optionListener;
	private LayoutInflater inflater = null;

	private List<BookDetail> data;
	private Context context;

	public BangAdapter(Context context, List<BookDetail> data) {
		this.data = data;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	public BangOptionListener getOptionListener() {
		return optionListener;
	}

	public void setOptionListener(BangOptionListener optionListener) {
		this.optionListener = optionListener;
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
		// Positions past the end return null instead of throwing.
		if (position >= data.size()) {
			return null;
		} else {
			return data.get(position);
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BangViewHolder holder = null;
		if (convertView == null) {
			holder = new BangViewHolder();

			convertView = inflater.inflate(R.layout.bang_item, null);

			holder.cover = (ImageView) convertView.findViewById(R.id.iv_bookcover);
			holder.nameText = (TextView) convertView.findViewById(R.id.tv_bookname);
			holder.briefText = (TextView) convertView.findViewById(R.id.tv_brief);
			holder.writerText = (TextView) convertView.findViewById(R.id.tv_writer);
			holder.bookNumText = (TextView) convertView.findViewById(R.id.tv_booknum);

			convertView.setTag(holder);
		} else {
			holder = (BangViewHolder) convertView.getTag();
		}

		holder.nameText.setText(data.get(position).getV_book());
		// The intro is parsed as HTML, so markup in it appears as formatting rather than literal
		// tags.
		holder.briefText.setText(Html.fromHtml(data.get(position).getIntro()));
		holder.writerText.setText(data.get(position).getPenname());
		// The cover loads asynchronously into the recycled ImageView with the shared display
		// options.
		ImageLoader.getInstance().displayImage(data.get(position).getImg_url(), holder.cover, ImageOptions.getDisplayOptions());
		holder.bookNumText.setText(StringUtils.formatSize(data.get(position).getPublic_size()));

		return convertView;
	}

	/**
	 * Callback type taking the BookDetail of a row; an instance is held in optionListener.
	 */
	public interface BangOptionListener {
		public void onOptionClick(BookDetail book);
	}

	class BangViewHolder {
		ImageView cover;
		TextView nameText;
		TextView briefText;
		TextView writerText;
		TextView bookNumText;
	}

}
