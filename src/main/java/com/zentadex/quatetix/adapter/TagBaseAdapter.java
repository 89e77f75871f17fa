/*
 * Lists search-word suggestions as search_suggestion_item rows and highlights the flagged ones.
 * getView reuses a static SuggestionHolder kept in the row's tag and sets the word. It then uses
 * red text on a red rounded outline when the word's is_red value is exactly "Y", and gray text on
 * a plain rounded outline otherwise.
 */
package com.zentadex.quatetix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.entity.SearchWord;
import com.zentadex.quatetix.util.StringUtils;

import java.util.List;

public class TagBaseAdapter extends BaseAdapter {
	private Context mContext;
	private List<SearchWord> mList;

	public TagBaseAdapter(Context mContext, List<SearchWord> mList) {
		this.mContext = mContext;
		this.mList = mList;
	}

	public List<SearchWord> getmList() {
		return mList;
	}

	public void setmList(List<SearchWord> mList) {
		this.mList = mList;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	/**
	 * Narrows the return type to SearchWord, so getView can read fields without a cast. Each call
	 * does a fresh List.get.
	 */
	@Override
	public SearchWord getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Suppresses the deprecation warnings raised by Resources.getColor, Resources.getDrawable and
	 * setBackgroundDrawable below.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SuggestionHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.search_suggestion_item, null);
			holder = new SuggestionHolder();
			holder.tvWord = (TextView) convertView.findViewById(R.id.tv_bookname);
			convertView.setTag(holder);

		} else {
			holder = (SuggestionHolder) convertView.getTag();
		}

		String wrod = getItem(position).getSearch_word();
		holder.tvWord.setText(wrod);
		// The check is case-sensitive, so null, empty, "y" and "N" all get the gray style. Both
		// branches set colour and background, so a recycled row never keeps an old highlight.
		if (!StringUtils.isEmpty(getItem(position).getIs_red())
				&& getItem(position).getIs_red().equals("Y")) {
			holder.tvWord.setTextColor(mContext.getResources().getColor(R.color.red));
			holder.tvWord.setBackgroundDrawable(mContext.getResources().getDrawable(
					R.drawable.round_rect_stroke_red));
		} else {
			holder.tvWord.setTextColor(mContext.getResources().getColor(
					R.color.gray_text));
			holder.tvWord.setBackgroundDrawable(mContext.getResources().getDrawable(
					R.drawable.round_rect_stroke));
		}

		return convertView;
	}

	static class SuggestionHolder {
		TextView tvWord;
	}

}
