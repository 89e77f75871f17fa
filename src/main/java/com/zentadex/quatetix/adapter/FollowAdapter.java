/*
 * Lists followed books with a cover, name, latest update, a status label and a sign label, and
 * supports a multi-select mode. books holds the ids of the selected rows. selectAll, clearAll and
 * each row's select box change it and refresh the list, and getView marks each row from it. An
 * unread dot compares the book's update time with the read time of the recent chapter that BookDao
 * returns for it. The OptionListener hears whether all rows are selected and hears taps on the
 * sign label, so it must be set before either happens.
 */
package com.zentadex.quatetix.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.dao.BookDao;
import com.zentadex.quatetix.entity.Chapter;
import com.zentadex.quatetix.entity.Follow;
import com.zentadex.quatetix.util.ImageOptions;
import com.zentadex.quatetix.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class FollowAdapter extends BaseAdapter {

	private LayoutInflater inflater = null;
	List<Follow> data;
	private Context context;
	/**
	 * Looks up the most recently read chapter of a book, so getView can decide whether to show the
	 * unread dot.
	 */
	private BookDao recentDao;

	public boolean isSelect() {
		return isSelect;
	}

	/**
	 * Refreshes at once so every visible row shows or hides its select box.
	 */
	public void setSelect(boolean isSelect) {
		this.isSelect = isSelect;
		this.notifyDataSetChanged();
	}

	public void clearAll(){ 
		books.clear();
		this.notifyDataSetChanged();
	}

	/**
	 * Toggles by size alone. If books differs in size from data, each missing book id is added and
	 * the listener hears true; if the sizes match, the selection is cleared and the listener hears
	 * false. With 3 rows and 1 selected, the other 2 are added, giving 3.
	 */
	public void selectAll(){
		if(books.size()!=data.size()){
			for(Follow r:data){
				if(!books.contains(r.getBook()))
					books.add(r.getBook());
			}
			optionListener.onSelectAllChanged(true);
			this.notifyDataSetChanged();
		}
		else{
			clearAll();
			optionListener.onSelectAllChanged(false);
		}
	}

	private boolean isSelect;
	/**
	 * Book ids of the selected rows; clearAll, selectAll and the select box edit this list in
	 * place.
	 */
	List<String> books=new ArrayList<String>();

	public List<String> getBooks() {
		return books;
	}

	public void setBooks(List<String> books) {
		this.books = books;
	}
	public interface OptionListener{
		void onSelectAllChanged(boolean isAll);
		void onBookSelect(String book,int status);
	}
	OptionListener optionListener;

	public OptionListener getOptionListener() {
		return optionListener;
	}

	public void setOptionListener(OptionListener optionListener) {
		this.optionListener = optionListener;
	}

	public FollowAdapter(Context context,List<Follow> data) {
		this.data = data;
		this.context=context;
		inflater = LayoutInflater.from(context);
		recentDao=new BookDao(context);
	}

	public List<Follow> getData() {
		return data;
	}

	public void setData(List<Follow> data) {
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		if(position>=data.size()) return null;
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		final ViewHolder vh;
		if (view == null) {
			vh = new ViewHolder();
			view = inflater.inflate(R.layout.follow_item, null);
			vh.coverView = (ImageView) view.findViewById(R.id.iv_bookcover);
			vh.nameView = (TextView) view.findViewById(R.id.tv_bookname);
			vh.statusView = (TextView) view.findViewById(R.id.tv_bookstatus);
			vh.signView = (TextView) view.findViewById(R.id.tv_booksign);
			vh.updateTimeView= (TextView) view.findViewById(R.id.tv_bookupdate_time);
			vh.updateDateView = (TextView) view.findViewById(R.id.tv_bookupdate);
			vh.selectBox=view.findViewById(R.id.iv_select);
			vh.dividerView=view.findViewById(R.id.divider);
			vh.dotView=view.findViewById(R.id.v_dot);
			view.setTag(vh);
		} else {
			vh = (ViewHolder) view.getTag();
		}
		vh.nameView.setText(Html.fromHtml(data.get(position).getV_book()));
		final Chapter recentChapter=recentDao.getRecentChapter(data.get(position).getBook());
		try{
			// update_time is multiplied by 1000 in long arithmetic before it is compared with the
			// parsed read time, so update_time 1700 compares as 1700000; a larger scaled value
			// shows the dot, otherwise the dot is hidden.
			if(data.get(position).getUpdate_time()*1000L>Long.parseLong(recentChapter.getReadtime()))
				vh.dotView.setVisibility(View.VISIBLE);
			else vh.dotView.setVisibility(View.GONE);
		}catch(Exception e){
			// Any exception, such as a null chapter or a read time that is not a number, shows the
			// dot.
			vh.dotView.setVisibility(View.VISIBLE);}
		vh.updateDateView.setText(Html.fromHtml(data.get(position).getU_time()+"  "+data.get(position).getV_u_chapter()));
		// An empty continue_sign shows one fixed label; otherwise the value is placed between a
		// fixed prefix and suffix.
		if(StringUtils.isEmpty(data.get(position).getContinue_sign()))
			vh.signView.setText("签到");
		else 
			vh.signView.setText("连签"+data.get(position).getContinue_sign()+"天");
		if(isSelect) vh.selectBox.setVisibility(View.VISIBLE);
		else vh.selectBox.setVisibility(View.GONE);
		vh.selectBox.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Adds or removes this row's book in books, reports whether every row is now
				// selected, and refreshes so all select boxes are redrawn.
				if(books.contains(data.get(position).getBook())) books.remove(data.get(position).getBook());
				else books.add(data.get(position).getBook());
				optionListener.onSelectAllChanged(books.size()==data.size());
				FollowAdapter.this.notifyDataSetChanged();
			}
		});
		if(books.contains(data.get(position).getBook())) vh.selectBox.setSelected(true);
		else  vh.selectBox.setSelected(false);
		// A fullflag of "0" gets one label on the blue background, and any other value gets the
		// other label on the plain rounded background.
		if(data.get(position).getFullflag().equals("0"))
		{
			vh.statusView.setText("更新");
			if(android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.JELLY_BEAN)
				vh.statusView.setBackground(context.getResources().getDrawable(R.drawable.round_rect_solid_blue));
			else vh.statusView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.round_rect_solid_blue));
		}
		else
		{
			vh.statusView.setText("完本");
			if(android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.JELLY_BEAN)
				vh.statusView.setBackground(context.getResources().getDrawable(R.drawable.round_rect_solid));
			else vh.statusView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.round_rect_solid));
		}
		vh.signView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The sign label reports this row's book and its index to onBookSelect.
				optionListener.onBookSelect(data.get(position).getBook(), position);
			}
		});

		// GONE removes the last row's divider along with its space.
		if(position==data.size()-1)vh.dividerView.setVisibility(View.GONE);
		else vh.dividerView.setVisibility(View.VISIBLE);
		// Covers load through the shared ImageLoader with the cover display options.
		ImageLoader.getInstance().displayImage(data.get(position).getImg_url(), vh.coverView,ImageOptions.getCoverOptions());
		return view;
	}

	class ViewHolder {
		ImageView coverView;
		TextView nameView;
		TextView countView;
		TextView signView;
		TextView statusView;
		TextView updateDateView;
		TextView updateTimeView;
		TextView chapterView;
		View dividerView;
		View selectBox;
		View extraView;
		View dotView;
	}
}
