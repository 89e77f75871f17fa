/*
 * Binds a list of Chapter entries to catalog rows and reuses inflated rows through a view holder
 * stored as each row's tag. Each row shows the visit-purchase count and the comment count only
 * when they are nonzero, and it selects the VIP icon for VIP chapters. The title is blue for the
 * chapter whose id equals the chapter field. Otherwise it is black when CatalogDao holds non-empty
 * local content for that chapter and light gray when it does not. While the matching row is bound,
 * its position is written to chapterIndex, so that value is only known after the row has been
 * drawn at least once.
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
import com.zentadex.quatetix.dao.CatalogDao;
import com.zentadex.quatetix.entity.Chapter;
import com.zentadex.quatetix.util.StringUtils;

import java.util.List;

public class CatalogAdapter extends BaseAdapter {

    /**
     * setData only replaces this reference; the list shows the new data only after the caller
     * calls notifyDataSetChanged.
     */
    private List<Chapter> data;

    /**
     * Queried through getContentByLocal once or twice for every row bound, to decide whether a
     * chapter is stored locally.
     */
    private CatalogDao downLoadDao;
    private LayoutInflater inflater = null;
    private Context context;
    /**
     * Stays -1 until a row whose chapter id equals the chapter field is bound, and is not reset
     * when setChapter changes the id.
     */
    private int chapterIndex = -1;
    /**
     * An empty value means no chapter is current, so no row is drawn blue and chapterIndex is
     * never updated.
     */
    private String chapter = "";
    
    public CatalogAdapter(Context context, List<Chapter> data) {
	super();
	this.data = data;
	this.context = context;
	downLoadDao = new CatalogDao(context);
	inflater = LayoutInflater.from(context);
    }

    public int getChapterIndex() {
        return chapterIndex;
    }

    public void setChapterIndex(int chapterIndex) {
        this.chapterIndex = chapterIndex;
    }
    public String getChapter() {
        return chapter;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }

    @Override
    public int getCount() {
	return data.size();
    }

    public List<Chapter> getData() {
	return data;
    }

    public void setData(List<Chapter> data) {
	this.data = data;
    }

    public LayoutInflater getInflater() {
	return inflater;
    }

    public void setInflater(LayoutInflater inflater) {
	this.inflater = inflater;
    }

    @Override
    public Object getItem(int position) {
	return data.get(position);
    }

    @Override
    public long getItemId(int position) {
	return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
	CatalogViewHolder catalogViewHolder;
	if (convertView == null) {
	    catalogViewHolder = new CatalogViewHolder();
	    // Inflating with a null parent means the root layout_* attributes of catalog_item are not
	    // applied.
	    convertView = inflater.inflate(R.layout.catalog_item, null);
	    catalogViewHolder.title = (TextView) convertView.findViewById(R.id.tv_catalog);
	    catalogViewHolder.visitCount = (TextView) convertView.findViewById(R.id.tv_visitnum);
	    catalogViewHolder.commentCount = (TextView) convertView.findViewById(R.id.tv_comment);
	    catalogViewHolder.divider = convertView.findViewById(R.id.divider);
	    catalogViewHolder.vipIcon = convertView.findViewById(R.id.iv_vip);
	    convertView.setTag(catalogViewHolder);
	} else {
	    // A recycled row still carries the previous item's state, so each branch below sets both
	    // visibility and text.
	    catalogViewHolder = (CatalogViewHolder) convertView.getTag();
	}
	
	// A null, empty or "0" value hides the count; "12" shows the text 12.
	if(StringUtils.isEmpty(data.get(position).getVisitbuy()) || 
		data.get(position).getVisitbuy().equals("0")) {
	    catalogViewHolder.visitCount.setVisibility(View.GONE);
	} else {
	    catalogViewHolder.visitCount.setVisibility(View.VISIBLE);
	    catalogViewHolder.visitCount.setText(data.get(position).getVisitbuy());
	}
	// The chapter title may contain HTML markup, which is rendered instead of being shown as raw
	// tags.
	catalogViewHolder.title.setText(Html.fromHtml(data.get(position).getV_chapter()));
	
	// Only the exact string "1" marks a chapter as VIP; any other value, including null, clears
	// the selection.
	if(!StringUtils.isEmpty(data.get(position).getIsvip()) && data.get(position).getIsvip().equals("1")) {
	    catalogViewHolder.vipIcon.setSelected(true);
	} else {
	    catalogViewHolder.vipIcon.setSelected(false);
	}
	
	// Local content only decides between black and gray; the current chapter is blue in both
	// branches.
	if(getContentByLocal(data.get(position).getChapter()) != null && 
		!StringUtils.isEmpty(getContentByLocal(data.get(position).getChapter()).getContent())){
	    // Recording chapterIndex here is a side effect of drawing, so it depends on the list
	    // having rendered that position.
	    if(!StringUtils.isEmpty(chapter) && chapter.equals(data.get(position).getChapter())){
		chapterIndex = position;
		catalogViewHolder.title.setTextColor(context.getResources().getColor(R.color.blue));
	    } else {
		catalogViewHolder.title.setTextColor(context.getResources().getColor(R.color.black_text));
	    }
	} else {
	    if(!StringUtils.isEmpty(chapter) && chapter.equals(data.get(position).getChapter())){
		chapterIndex = position;
		catalogViewHolder.title.setTextColor(context.getResources().getColor(R.color.blue));
	    } else {
		catalogViewHolder.title.setTextColor(context.getResources().getColor(R.color.light_gray_text));
	    }
	    
	}
	
	// A count of zero or less hides the comment badge; 5 is shown as the text 5.
	if(data.get(position).getTucao_count() > 0) {
	    catalogViewHolder.commentCount.setVisibility(View.VISIBLE);
	    catalogViewHolder.commentCount.setText(data.get(position).getTucao_count() + "");
	    
	} else {
	    catalogViewHolder.commentCount.setVisibility(View.GONE);
	}
	
	// Only the last row hides its divider; every other row shows it again, because a recycled last
	// row may have hidden it.
	if(position == data.size() - 1) {
	    catalogViewHolder.divider.setVisibility(View.GONE);
	} else {
	    catalogViewHolder.divider.setVisibility(View.VISIBLE);
	}
	return convertView;
    }
    
    /**
     * Looks up the locally stored chapter by id and may return null, which getView treats as not
     * stored.
     */
    private Chapter getContentByLocal(String id){
	return downLoadDao.getChapter(id);
    }

    /**
     * Caches the row's child views, which are found once at inflation and reused on every later
     * bind.
     */
    class CatalogViewHolder{
	View vipIcon;
	TextView commentCount;
	TextView visitCount;
	TextView title;
	TextView subtitle;
	TextView brief;
	ImageView icon; 
	View divider;
    }

}
