/*
 * Renders book rows for a category listing: cover, HTML-rendered name and intro, writer, class,
 * size or contribution value, and an update or ticket line. When type is not 1, the rows also show
 * a rank badge. Guard level icons are chosen by priority, and an optional dress image is drawn
 * over the guard icon. Recommended books show a marker, and in the top two rows the recommendation
 * ad text takes over the update label. Each bind sets every view's state explicitly because rows
 * are recycled through a view holder in the tag.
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
import com.zentadex.quatetix.entity.BookDetail;
import com.zentadex.quatetix.util.ImageOptions;
import com.zentadex.quatetix.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;
import java.util.Random;

public class ClassifyListAdapter extends BaseAdapter {

    private List<BookDetail> data;
    private LayoutInflater inflater = null;
    /**
     * A value of 1 hides the rank badge; any other value shows a badge derived from the row
     * position.
     */
    private int type = 1;
    private ClassifyOptionListener optionListener;
    Random rand = new Random();
    Context context;
    
    public ClassifyListAdapter(Context context, List<BookDetail> data, int type) {
	super();
	this.data = data;
	this.context = context;
	inflater = LayoutInflater.from(context);
	this.type = type;
    }
    
    

    public ClassifyOptionListener getOptionListener() {
        return optionListener;
    }



    public void setOptionListener(ClassifyOptionListener optionListener) {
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
	// Returns null for a position past the end instead of throwing.
	return position >= data.size() ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
	return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
	ClassifyViewHolder viewHolder;
	if (convertView == null) {
	    viewHolder = new ClassifyViewHolder();
	    convertView = inflater.inflate(R.layout.classify_list_item, null);
	    viewHolder.cover = (ImageView) convertView.findViewById(R.id.iv_bookcover);
	    viewHolder.name = (TextView) convertView.findViewById(R.id.tv_bookname);
	    viewHolder.info = (TextView) convertView.findViewById(R.id.tv_bookinfo);
	    viewHolder.brief = (TextView) convertView.findViewById(R.id.tv_bookbrief);
	    viewHolder.writer = (TextView) convertView.findViewById(R.id.tv_bookwriter);
	    viewHolder.updateTime = (TextView) convertView.findViewById(R.id.tv_bookupdate);
	    viewHolder.updateLabel = (TextView) convertView.findViewById(R.id.tv_bookupdate_lable);
	    viewHolder.number = (TextView) convertView.findViewById(R.id.tv_booknum);
	    viewHolder.classify = (TextView) convertView.findViewById(R.id.tv_bookclassify);
	    viewHolder.rank = (TextView) convertView.findViewById(R.id.tv_rank);
	    viewHolder.goldIcon = (ImageView) convertView.findViewById(R.id.tv_gold_num);
	    viewHolder.ptIcon = (ImageView) convertView.findViewById(R.id.tv_pt_num);
	    viewHolder.qtIcon = (ImageView) convertView.findViewById(R.id.tv_qt_num);
	    viewHolder.background = convertView.findViewById(R.id.rl_bg);
	    viewHolder.guardIcon = (ImageView) convertView.findViewById(R.id.iv_guard_lable);
	    viewHolder.recommendIcon = (ImageView) convertView.findViewById(R.id.iv_tj);
	    convertView.setTag(viewHolder);
	} else {
	    viewHolder = (ClassifyViewHolder) convertView.getTag();
	}
	// An empty name clears the text so a recycled row does not keep the previous book's title.
	if(!StringUtils.isEmpty(data.get(position).getV_book())){
		viewHolder.name.setText(Html.fromHtml(data.get(position).getV_book()));
	} else {
		viewHolder.name.setText("");
	}
	viewHolder.writer.setText(data.get(position).getPenname());
	viewHolder.classify.setText(data.get(position).getClass_a());
	// The formatted public size is shown first and is then replaced by the contribution value when
	// gx_val is present.
	viewHolder.number.setText(StringUtils.formatCount(data.get(position).getPublic_size()));
	if(!StringUtils.isEmpty(data.get(position).getGx_val())){
		viewHolder.number.setText("贡献值:" + StringUtils.formatCount(data.get(position).getGx_val()));
	}
	// The update line is chosen in priority order: the latest chapter with an "update to" label,
	// then the ticket count with the updateTime view hidden, then neither view.
	if(!StringUtils.isEmpty(data.get(position).getV_u_chapter())){
		viewHolder.updateTime.setVisibility(View.VISIBLE);
		viewHolder.updateTime.setText(Html.fromHtml(data.get(position).getV_u_chapter()));
		viewHolder.updateLabel.setText("更新至：");
		viewHolder.updateLabel.setVisibility(View.VISIBLE);
	} else if(!StringUtils.isEmpty(data.get(position).getTicket_count())){
		viewHolder.updateLabel.setText("恶魔果实数:" + data.get(position).getTicket_count());
		viewHolder.updateLabel.setVisibility(View.VISIBLE);
		viewHolder.updateTime.setVisibility(View.GONE);
	} else {
		viewHolder.updateTime.setVisibility(View.GONE);
		viewHolder.updateLabel.setVisibility(View.GONE);
	}
	// The three values are joined with slashes. Java string concatenation writes a null field as
	// the text null.
	viewHolder.info.setText(data.get(position).getPenname() + "/" + data.get(position).getClass_a() 
		+ "/" + StringUtils.formatCount(data.get(position).getPublic_size()));
	if(!StringUtils.isEmpty(data.get(position).getIntro())){
		viewHolder.brief.setText(Html.fromHtml(data.get(position).getIntro()));
	} else {
		viewHolder.brief.setText("");
	}
	// The badge shows the 1-based position after a leading space. Position 0 shows " 1" on a red
	// triangle, positions 1 and 2 use orange and blue, and position 5 shows " 6" on the plain
	// triangle.
	if(type != 1) {
	    viewHolder.rank.setText(" " + (position + 1) );
	    if(position == 0){
		viewHolder.rank.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.triangle_red));
	    } else if(position == 1){
		viewHolder.rank.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.triangle_orange));
	    } else if(position == 2){
		viewHolder.rank.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.triangle_blue));
	    } else {
		viewHolder.rank.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.triangle));
	    }
	    viewHolder.rank.setVisibility(View.VISIBLE);
	} else {
	    viewHolder.rank.setVisibility(View.GONE);
	}
	// At most one guard icon is shown, chosen in the order gp01, gp02, gp03. A level counts only
	// when its value is non-empty and not "0".
	if(!StringUtils.isEmpty(data.get(position).getGuard_gp01()) && 
		!data.get(position).getGuard_gp01().equals("0")){
	    viewHolder.goldIcon.setVisibility(View.VISIBLE);
	    viewHolder.ptIcon.setVisibility(View.GONE);
	    viewHolder.qtIcon.setVisibility(View.GONE);
	} else {
	    viewHolder.goldIcon.setVisibility(View.GONE);
	    if(!StringUtils.isEmpty(data.get(position).getGuard_gp02()) && 
			!data.get(position).getGuard_gp02().equals("0")){
		    viewHolder.ptIcon.setVisibility(View.VISIBLE);
		    viewHolder.qtIcon.setVisibility(View.GONE);
		} else {
		    viewHolder.ptIcon.setVisibility(View.GONE);
		    if(!StringUtils.isEmpty(data.get(position).getGuard_gp03()) && 
				!data.get(position).getGuard_gp03().equals("0")){
			    viewHolder.qtIcon.setVisibility(View.VISIBLE);
			} else {
			    viewHolder.qtIcon.setVisibility(View.GONE);
			}
		}
	}
	// The dress image loads into guardIcon with pt_gua_1 as the placeholder while loading; without
	// a URL the icon is hidden.
	if(!StringUtils.isEmpty(data.get(position).getDress_url())){
		ImageLoader.getInstance().displayImage(data.get(position).getDress_url(), 
				viewHolder.guardIcon, ImageOptions.getWithLoading(R.drawable.pt_gua_1));
		viewHolder.guardIcon.setVisibility(View.VISIBLE);
	} else {
		viewHolder.guardIcon.setVisibility(View.GONE);
	}
	// Registering a click listener makes the icon clickable, so taps on it are consumed there and
	// do not reach the row.
	viewHolder.guardIcon.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View v) {
		}
	});
	// img_url is preferred, and cover_img_url is used when img_url is null or empty.
	String imgUrl = StringUtils.isEmpty(data.get(position).getImg_url()) ? data.get(position).getCover_img_url() : data.get(position).getImg_url();
	
	ImageLoader.getInstance().displayImage(imgUrl, viewHolder.cover, ImageOptions.getCover());
	// Only an is_tuijian value of exactly 1 marks a book as recommended.
	if(data.get(position).getIs_tuijian() == 1) {
	    viewHolder.recommendIcon.setVisibility(View.VISIBLE);
	    if(!StringUtils.isEmpty(data.get(position).getTuijian_ad())){
	    	// Only the first two rows let the ad text replace the update label, and they hide
	    	// updateTime while doing so.
	    	if(position < 2){
				viewHolder.updateTime.setVisibility(View.GONE);
				viewHolder.updateLabel.setText(data.get(position).getTuijian_ad());
			}
	    }
	} else {
	    viewHolder.recommendIcon.setVisibility(View.GONE);
	    // updateTime is shown again here because a recycled row may have had it hidden by the ad
	    // branch above.
	    if(!StringUtils.isEmpty(data.get(position).getV_u_chapter())){
	    	viewHolder.updateTime.setVisibility(View.VISIBLE);
	    }
	}
	return convertView;
    }
    
    /**
     * Caches the row's child views, which are looked up once when the row is inflated.
     */
    class ClassifyViewHolder{
	ImageView guardIcon;
	TextView writer;
	TextView number;
	TextView classify;
	TextView brief;
	TextView updateTime;
	TextView updateLabel;
	TextView info;
	TextView rank;
	TextView name;
	ImageView cover;
	ImageView goldIcon;
	ImageView ptIcon;
	ImageView qtIcon;
	ImageView recommendIcon;
	View background;
    }
    
    /**
     * Callback that receives a tapped book.
     */
    public interface ClassifyOptionListener{
    	public void onItemClick(BookDetail book);
	}

}
