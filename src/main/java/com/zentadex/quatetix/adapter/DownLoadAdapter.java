/*
 * Binds a list of BookDetail items to rows showing a rank, the book name rendered from HTML, and
 * an option menu that can be open on at most one row. menuIndex holds the position whose menu is
 * shown. The host changes it with setMenuIndex and refreshes the list, and getView then opens and
 * animates that row's menu and hides every other one. Taps on the menu button and on the delete,
 * comment and share labels go to the OptionClickListener with the row position.
 */
package com.zentadex.quatetix.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.entity.BookDetail;

import java.util.List;

public class DownLoadAdapter extends BaseAdapter {

	private LayoutInflater inflater = null;
	private List<BookDetail> data;
  /**
   * Position of the row whose menu is shown; any value outside 0 to size-1 leaves every menu
   * hidden.
   */
  private int menuIndex;
	private Context context;
	OptionClickListener optionClick;

	/**
	 * Each callback receives the tapped row's position; the adapter itself only reports taps and
	 * never changes menuIndex or data in response.
	 */
	public interface OptionClickListener{
		void onMenuClick(int index);
		void onDeleteClick(int index);
		void onShareClick(int index);
		void onCommentClick(int index);
	}

  public OptionClickListener getOptionClick() {
		return optionClick;
	}

	public void setOptionClick(OptionClickListener optionClick) {
		this.optionClick = optionClick;
	}

	public int getMenuIndex() {
		return menuIndex;
	}

	public void setMenuIndex(int menuIndex) {
		this.menuIndex = menuIndex;
	}

	public List<BookDetail> getData() {
		return data;
	}

	public void setData(List<BookDetail> data) {
		this.data = data;
	}

	public DownLoadAdapter(Context context,List<BookDetail> list) {
		this.data = list;
		this.context=context;
		inflater = LayoutInflater.from(context);
		// Starting at the list size keeps all menus closed: with 4 books the positions run 0 to 3,
		// so none equals 4.
		menuIndex=list.size();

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
			view = inflater.inflate(R.layout.mydownload_item, null);
			vh.nameView = (TextView) view.findViewById(R.id.tv_bookname);
			vh.rankView = (TextView) view.findViewById(R.id.tv_rank);
			vh.menuButton=(ImageView) view.findViewById(R.id.btn_menu);
			vh.menuLayout=(LinearLayout) view.findViewById(R.id.ll_menu);
			vh.deleteView=(TextView) view.findViewById(R.id.tv_delete);
			vh.commentView=(TextView) view.findViewById(R.id.tv_comment);
			vh.shareView=(TextView) view.findViewById(R.id.tv_share);
			vh.lastChapterView=(TextView) view.findViewById(R.id.tv_lastchapter);
			view.setTag(vh);
		} else {
			vh = (ViewHolder) view.getTag();
		}
		vh.nameView.setText(Html.fromHtml(data.get(position).getV_book()));
		// position+1 is added before the string is appended, so position 0 shows "1".
		vh.rankView.setText(position+1+"");
    if(menuIndex==position){
    	vh.menuLayout.setVisibility(View.VISIBLE);
    	// Each time the open row is bound, its menu turns about the horizontal axis from 270 to
    	// 360 degrees over 300 ms.
    	ObjectAnimator.ofFloat(vh.menuLayout, "rotationX", 270, 360).setDuration(300).start();//伴随移动效果动画条件 
    }else{
    	vh.menuLayout.setVisibility(View.GONE);
    }
    // The listener is rebuilt on every bind so a recycled row reports its current position;
    // setOptionClick must be called before any tap, since the handler calls optionClick directly.
    OnClickListener onOptionClick=new OnClickListener() {
			
			@Override
			public void onClick(View v) { 

				switch (v.getId()) {
				case R.id.btn_menu:
					optionClick.onMenuClick(position);
					break;
				case  R.id.tv_delete:
					optionClick.onDeleteClick(position);
					break;
				case R.id.tv_comment:
					optionClick.onCommentClick(position);
					break;
				case  R.id.tv_share:
					optionClick.onShareClick(position);
					break;
				default:
					break;
				} 
			}
		};
    vh.menuButton.setOnClickListener(onOptionClick);
    vh.deleteView.setOnClickListener(onOptionClick);
    vh.commentView.setOnClickListener(onOptionClick);
    vh.shareView.setOnClickListener(onOptionClick);
		return view;
	}

	class ViewHolder {
		TextView nameView;
		TextView rankView;
		ImageView menuButton;
		LinearLayout menuLayout;
		TextView deleteView;
		TextView commentView;
		TextView shareView;
		TextView lastChapterView;
	}
}
