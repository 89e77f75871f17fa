/*
 * Binds store books to rows showing cover, title, category, latest updated chapter, author, a
 * formatted size and an option button. Rows reuse views through a holder. The option button gets a
 * fresh click listener on each bind, carrying this adapter and the row position. optionListener
 * and data are package-visible. setData swaps only the list reference, so the caller must call
 * notifyDataSetChanged.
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
import com.zentadex.quatetix.util.ImageOptions;
import com.zentadex.quatetix.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class BookStoreAdapter extends BaseAdapter {

	BookStoreOptionListener optionListener;
	private LayoutInflater inflater = null;

	List<BookDetail> data;
	private Context context;

	public BookStoreAdapter(Context context, List<BookDetail> data) {
		this.data = data;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	public BookStoreOptionListener getOptionListener() {
		return optionListener;
	}

	public void setOptionListener(BookStoreOptionListener optionListener) {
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		BookStoreViewHolder holder = null;
		if (convertView == null) {
			holder = new BookStoreViewHolder();

			convertView = inflater.inflate(R.layout.bookstore_item, null);

			holder.cover = (ImageView) convertView.findViewById(R.id.iv_bookcover);
			holder.nameText = (TextView) convertView.findViewById(R.id.tv_bookname);
			holder.classifyText = (TextView) convertView.findViewById(R.id.tv_classify);
			holder.updateText = (TextView) convertView.findViewById(R.id.tv_update);
			holder.letterNumText = (TextView) convertView.findViewById(R.id.tv_letterNum);
			holder.writerText = (TextView) convertView.findViewById(R.id.tv_writer);
			holder.optionButton = (ImageView) convertView.findViewById(R.id.iv_bookoption);

			convertView.setTag(holder);
		} else {
			holder = (BookStoreViewHolder) convertView.getTag();
		}

		holder.nameText.setText(data.get(position).getV_book());
		holder.classifyText.setText(data.get(position).getClass_a());
		// The update and author lines put fixed label text before their values.
		holder.updateText.setText("更新：" + data.get(position).getV_u_chapter());
		holder.writerText.setText("作者：" + data.get(position).getPenname());
		// public_size is turned into display text by StringUtils.formatSize.
		holder.letterNumText.setText(StringUtils.formatSize(data.get(position).getPublic_size()));
		ImageLoader.getInstance().displayImage(data.get(position).getImg_url(), holder.cover, ImageOptions.getDisplayOptions());
		// Replaced on every bind so a recycled row reports its current position, not the one it
		// was inflated for.
		holder.optionButton.setOnClickListener(new BookStoreOptionClickListener(this, position));

		return convertView;
	}

	/**
	 * Callback type taking a BookDetail; the adapter keeps one in optionListener.
	 */
	public interface BookStoreOptionListener {
		void onOptionClick(BookDetail book);
	}

	class BookStoreViewHolder {
		ImageView cover;
		TextView nameText;
		TextView updateText;
		TextView classifyText;
		TextView letterNumText;
		TextView writerText;
		ImageView optionButton;
	}

}
