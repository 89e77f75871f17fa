/*
 * Binds a list of BookDetail items to search_item rows, each showing the book name parsed from
 * HTML above a divider. Each row caches its child views in a SearchViewHolder stored in the view's
 * tag. Every call reads the list currently held in data, so a list given to setData shows once the
 * owning list view refreshes.
 */
package com.zentadex.quatetix.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.entity.BookDetail;

import java.util.List;

public class SearchAdapter extends BaseAdapter {
	private LayoutInflater inflater = null;
	private List<BookDetail> data;
	private Context context;
	private SearchOptionListener optionListener;

	public SearchAdapter(Context context, List<BookDetail> data) {
		this.data = data;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	public SearchOptionListener getOptionListener() {
		return optionListener;
	}

	public void setOptionListener(SearchOptionListener optionListener) {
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

		// Positions at or past the end yield null rather than throwing: with 3 items, getItem(3)
		// returns null.
		return position >= data.size() ? null : data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position itself, so ids shift whenever the list is replaced or reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SearchViewHolder holder = null;
		// Inflation and the findViewById lookups run only when no recycled view is offered; a
		// recycled view brings its holder back through getTag.
		if (convertView == null) {
			holder = new SearchViewHolder();
			convertView = inflater.inflate(R.layout.search_item, null);
			holder.bookName = (TextView) convertView
					.findViewById(R.id.tv_bookname);
			holder.divider = convertView.findViewById(R.id.divider);
			convertView.setTag(holder);
		} else {
			holder = (SearchViewHolder) convertView.getTag();
		}
		holder.bookName.setText(Html.fromHtml(data.get(position).getV_book()));
		// Only the final row hides its divider: with 5 items, position 4 gets GONE and positions 0
		// to 3 get VISIBLE. Both branches are needed because a recycled view may arrive in either
		// state.
		if(position==data.size()-1){
			holder.divider.setVisibility(View.GONE);
		}else{
			holder.divider.setVisibility(View.VISIBLE);
		}

		return convertView;
	}

	class SearchViewHolder {
		TextView bookName;
		View divider;
	}
	public interface SearchOptionListener{
		void onSelect(BookDetail bookDetail);
	}
}
