/*
 * Builds the chapter list for the reading screen's table of contents, one row per chapter with a
 * title, purchase count, comment count and VIP icon. The title colour depends on whether the book
 * is a short story, on night mode from ReadSettingManager and on whether BookManager has the
 * chapter cached. The row whose position equals the value set through setChapter is highlighted on
 * top of that colour.
 */
package com.zentadex.quatetix.ui.adapter;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentadex.adapter.abslistview.CommonAdapter;
import com.zentadex.adapter.abslistview.ViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.ChapterListBean;
import com.zentadex.quatetix.model.manager.BookManager;
import com.zentadex.quatetix.data.manager.ReadSettingManager;

import java.util.List;

/**
 * 阅读界面左上角的目录的适配器
 */
public class ReadCategoryAdapter extends CommonAdapter<ChapterListBean> {
    /**
     * A list position, not a chapter id; it stays 0 until setChapter is called, so the first row
     * starts highlighted.
     */
    private int mCurrentSelected = 0;
    private boolean isStory = false;//短故事

    public ReadCategoryAdapter(Context context, List<ChapterListBean> datas, boolean isStory) {
        super(context, R.layout.item_category, datas);
        this.isStory = isStory;
    }

    /**
     * Stores the position and redraws every row, so setChapter(5) highlights the sixth row and
     * clears the old one.
     */
    public void setChapter(int chapter) {
        mCurrentSelected = chapter;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ViewHolder holder, ChapterListBean chapter, int position) {
        TextView tv_chapter = holder.getView(R.id.tv_chapter);
        TextView tv_visitnum = holder.getView(R.id.tv_visitnum);
        TextView tv_comment = holder.getView(R.id.tv_comment);
        ImageView iv_vip = holder.getView(R.id.iv_vip);
        tv_chapter.setText(chapter.getV_chapter());
        // Reset first because rows are reused; only the selected position turns it back on below.
        tv_chapter.setSelected(false);
        // The purchase count arrives as a string and is parsed here, so "0" hides the label and
        // "12" shows it with that text.
        tv_visitnum.setVisibility(Integer.parseInt(chapter.getVisitbuy()) > 0 ? View.VISIBLE : View.GONE);
        tv_visitnum.setText(chapter.getVisitbuy());
        tv_comment.setVisibility(chapter.getTucao_count() > 0 ? View.VISIBLE : View.GONE);
        tv_comment.setText("" + chapter.getTucao_count());
        iv_vip.setVisibility(chapter.getIsvip() > 0 ? View.VISIBLE : View.GONE);
        //短故事类的书籍默认都是已经下载了的
        if (isStory) {
            tv_chapter.setTextColor(ContextCompat.getColor(mContext, R.color.read_category_normal));
        } else {
            //正常书籍根据日夜间模式和章节缓存情况设置文字颜色
            if (ReadSettingManager.getInstance().isNightMode()) {
                // Without a book id the chapter counts as uncached.
                if (chapter.getBookId()!=null&&BookManager.getInstance().isChapterCached(chapter.getBookId(), chapter.getChapter())) {
                    tv_chapter.setTextColor(ContextCompat.getColor(mContext, R.color.read_text_color_night));
                } else {
                    tv_chapter.setTextColor(ContextCompat.getColor(mContext, R.color.gray_text));
                }
                if (position == mCurrentSelected) {
                    tv_chapter.setTextColor(ContextCompat.getColor(mContext, R.color.read_category_selected));
                    tv_chapter.setSelected(true);
                }
                // Night mode applies the highlight itself and returns, so it never reaches the
                // shared check at the end.
                return;
            } else {
                if (chapter.getBookId()!=null&&BookManager.getInstance().isChapterCached(chapter.getBookId(), chapter.getChapter())) {
                    tv_chapter.setTextColor(ContextCompat.getColor(mContext, R.color.read_category_normal));
                } else {
                    tv_chapter.setTextColor(ContextCompat.getColor(mContext, R.color.read_category_undownload));
                }
            }
        }
        //当前选中的章节使用选中颜色
        if (position == mCurrentSelected) {
            tv_chapter.setTextColor(ContextCompat.getColor(mContext, R.color.read_category_selected));
            tv_chapter.setSelected(true);
        }
    }
}
