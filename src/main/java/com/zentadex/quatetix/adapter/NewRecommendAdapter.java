/*
 * Feeds a list that mixes single-book rows and ranking-section rows, picking the row kind from
 * whether each BookDetail has a type string. getItemViewType decides the kind, and getView either
 * inflates or recycles the matching holder and then fills it. A recycled view is cast back to the
 * holder stored in its tag, so each type's layout and holder must stay paired. Book rows show
 * name, pen name, count, intro, badges and cover. Section rows put a new RecommendAdapter over the
 * item's bang data into a grid, sized by a shared cell width, and every click goes to a listener
 * object that is given this adapter.
 */
package com.zentadex.quatetix.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.entity.BookDetail;
import com.zentadex.quatetix.util.DisplayUtils;
import com.zentadex.quatetix.util.ImageOptions;
import com.zentadex.quatetix.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;
import java.util.Random;

public class NewRecommendAdapter extends BaseAdapter {

	List<BookDetail> data;
	Context context;
	private LayoutInflater inflater = null;
	private OptionListener optionListener;
	private int[] ptBg = {R.drawable.pt_gua_1,R.drawable.pt_gua_2};
	private int[] goldBg = {R.drawable.gold_gua_1,R.drawable.gold_gua_2};
	private int itemWidth;
	Random rand = new Random();

	final int TYPE_1 = 0;
	final int TYPE_2 = 1;

	public NewRecommendAdapter(Context context, List<BookDetail> data) {
		this.data = data;
		this.context = context;
		inflater = LayoutInflater.from(context);
		// Cell width for the nested grids: the screen width minus 90dp, split into three. For
		// example, a 1080 px screen where dpToPx gives 270 px for 90dp yields (1080 - 270) / 3 =
		// 270 px per cell.
		itemWidth = (DisplayUtils.getScreenWidth(context) - DisplayUtils.dpToPx(context, 90.0F)) / 3;
	}

	@Override
	public int getViewTypeCount() {
		// Two row kinds, 0 and 1. Every value getItemViewType returns must stay below this count
		// so the ListView can keep a separate recycle pool for each kind.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// An item whose type StringUtils.isEmpty accepts is a plain book row. Any other type
		// string makes the item a ranking section.
		if (StringUtils.isEmpty(data.get(position).getType())) {
			return TYPE_1;
		} else {
			return TYPE_2;
		}
	}

	public OptionListener getOptionListener() {
		return optionListener;
	}

	public void setOptionListener(OptionListener optionListener) {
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
		// A position at or past the end yields null instead of throwing.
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
		// Only the holder for this row's type gets assigned. The other one stays null and is never
		// touched in the fill switch below.
		BookViewHolder bookHolder = null;
		BangViewHolder bangHolder = null;
		int type = getItemViewType(position);
		if (convertView == null) {
			switch (type) {
			case TYPE_1:
				bookHolder = new BookViewHolder();
				// Inflating with a null parent means the layout_* attributes on the XML root are
				// not applied to the returned view.
				convertView = inflater.inflate(R.layout.recommend_list_item,
						null);
				bookHolder.cover = (ImageView) convertView
						.findViewById(R.id.iv_bookcover);
				bookHolder.name = (TextView) convertView
						.findViewById(R.id.tv_bookname);
				bookHolder.info = (TextView) convertView
						.findViewById(R.id.tv_bookinfo);
				bookHolder.writer = (TextView) convertView
						.findViewById(R.id.tv_bookwriter);
				bookHolder.num = (TextView) convertView
						.findViewById(R.id.tv_booknum);
				bookHolder.classify = (TextView) convertView
						.findViewById(R.id.tv_bookclassify);
				bookHolder.goldIcon = (ImageView) convertView.findViewById(R.id.tv_gold_num);
				bookHolder.ptIcon = (ImageView) convertView.findViewById(R.id.tv_pt_num);
				bookHolder.qtIcon = (ImageView) convertView.findViewById(R.id.tv_qt_num);
				bookHolder.bgView = convertView.findViewById(R.id.rl_bg);
				bookHolder.guardIcon = (ImageView)convertView.findViewById(R.id.iv_guard_lable);
				convertView.setTag(bookHolder);
				break;
			case TYPE_2:
				bangHolder = new BangViewHolder();
				convertView = inflater.inflate(R.layout.bang_z_bang, null);
				bangHolder.title = (TextView) convertView
						.findViewById(R.id.tv_name);
				bangHolder.more = (TextView) convertView
						.findViewById(R.id.tv_more);
				bangHolder.grid = (GridView) convertView
						.findViewById(R.id.gv_bang);
				convertView.setTag(bangHolder);
				break;
			}
		} else {
			switch (type) {
			case TYPE_1:
				// A recycled view comes from this type's own pool, so its tag is the holder
				// created for the same type above.
				bookHolder = (BookViewHolder) convertView.getTag();
				break;
			case TYPE_2:
				bangHolder = (BangViewHolder) convertView.getTag();
				break;
			}
		}
		
		switch (type) {
		case TYPE_1:
			bookHolder.name.setText(Html.fromHtml(data.get(position).getV_book()));
			bookHolder.writer.setText(Html.fromHtml(data.get(position).getPenname()));
			bookHolder.classify.setVisibility(View.GONE);
			bookHolder.num.setText(StringUtils.formatCount(data.get(position).getPublic_size()));
			// Newlines in the intro are turned into <br> before HTML parsing, because
			// Html.fromHtml treats raw line breaks as whitespace.
			bookHolder.info.setText(Html.fromHtml(data.get(position).getIntro().replace("\n", "<br>")));
			// Badge precedence runs in this order: a gp01 value that is neither empty nor "0"
			// shows only the gold icon. Failing that, gp02 shows the pt icon, and failing that,
			// gp03 shows the qt icon. Each branch sets the visibility of all three icons, so a
			// recycled row cannot keep a badge from its previous item.
			if (!StringUtils.isEmpty(data.get(position).getGuard_gp01()) && !data.get(position).getGuard_gp01().equals("0")) {
				bookHolder.goldIcon.setVisibility(View.VISIBLE);
				bookHolder.ptIcon.setVisibility(View.GONE);
				bookHolder.qtIcon.setVisibility(View.GONE);
			} else {
				bookHolder.goldIcon.setVisibility(View.GONE);
				if (!StringUtils.isEmpty(data.get(position).getGuard_gp02()) && !data.get(position).getGuard_gp02().equals("0")) {
					bookHolder.ptIcon.setVisibility(View.VISIBLE);
					bookHolder.qtIcon.setVisibility(View.GONE);
				} else {
					bookHolder.ptIcon.setVisibility(View.GONE);
					if (!StringUtils.isEmpty(data.get(position).getGuard_gp03()) && !data.get(position).getGuard_gp03().equals("0")) {
						bookHolder.qtIcon.setVisibility(View.VISIBLE);
					} else {
						bookHolder.qtIcon.setVisibility(View.GONE);
					}					
				}
			}
			// The guard image appears only when a dress URL exists. R.drawable.pt_gua_1 is passed
			// to ImageOptions.getOptions for this load.
			if(!StringUtils.isEmpty(data.get(position).getDress_url())){
				ImageLoader.getInstance().displayImage(data.get(position).getDress_url(), bookHolder.guardIcon, ImageOptions.getOptions(R.drawable.pt_gua_1));
				bookHolder.guardIcon.setVisibility(View.VISIBLE);
			}else{
				bookHolder.guardIcon.setVisibility(View.GONE);
			}
			// A new listener is attached on every bind because the view may have been recycled
			// from another item.
			bookHolder.guardIcon.setOnClickListener(new RecommendGuardClickListener(this));
			
			String imgUrl = "";
			// The cover URL falls back to cover_img_url when img_url is empty. The chosen URL is
			// also handed to the row's click listener.
			if(!StringUtils.isEmpty(data.get(position).getImg_url())){
				imgUrl = data.get(position).getImg_url();
			}else{
				imgUrl = data.get(position).getCover_img_url();
			}
			
			final String uri = imgUrl;
			ImageLoader.getInstance().displayImage(uri, bookHolder.cover, ImageOptions.getOptions());
			convertView.setOnClickListener(new RecommendBookClickListener(this, position, uri));
			break;
		case TYPE_2:			
			String type2 = data.get(position).getType();
			String title = "";
			// Only these three type strings map to a title. Any other type leaves the title empty.
			if (type2.equals("quanben")) {
				title = "全本作品";
			} else if (type2.equals("wawa")) {
				title = "挖挖PK榜";
			} else if (type2.equals("biaosheng")) {
				title = "飙升榜";
			}
			bangHolder.title.setText(title);
			// The nested adapter is rebuilt on every bind, so a recycled grid always shows the
			// current section's bang data.
			RecommendAdapter adapter = new RecommendAdapter(context, data
					.get(position).getBangData(), itemWidth);
			bangHolder.grid.setAdapter(adapter);
			
			bangHolder.grid.setOnItemClickListener(new RecommendBangItemClickListener(this, position));
			
			bangHolder.more.setOnClickListener(new RecommendBangMoreClickListener(this, type2));
			
			break;
		}
		return convertView;
	}

	/**
	 * Holder for book rows, stored as the view tag so recycled rows skip findViewById.
	 */
	class BookViewHolder {
		ImageView cover;
		TextView name;
		TextView info;
		TextView writer;
		TextView num;
		TextView classify;
		ImageView goldIcon,ptIcon,qtIcon,guardIcon;
		View bgView;
	}
	
	/**
	 * Holder for ranking-section rows: the title, the "more" link and the nested grid.
	 */
	class BangViewHolder {
		TextView title;
		TextView more;
		GridView grid;
	}

	// 自定义一个监听接口，用于监听book item中按钮的点击事件
	public interface OptionListener {
		void onOptionSelected(BookDetail book);
	}

}
