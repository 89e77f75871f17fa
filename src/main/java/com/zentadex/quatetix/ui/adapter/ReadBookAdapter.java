/*
 * Binds each ChapterPageBean to a full-height ReadPageView row and gives every row the same page
 * controller and book id. convert casts the untyped item and forwards it to bindItem, which sizes
 * the row and then configures the page view. setChapterComments stores a list and rebinds all rows
 * so that each view receives it.
 */
package com.zentadex.quatetix.ui.adapter;

import android.annotation.SuppressLint;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.ChapterPageBean;
import com.zentadex.quatetix.utils.DensityUtils;
import com.zentadex.quatetix.widget.readview.page.PageController;
import com.zentadex.quatetix.widget.readview.page.ReadPageView;

import java.util.List;

public class ReadBookAdapter extends BaseQuickAdapter {

    private PageController pageLoader;
    private String bookId;
    /**
     * Null until setChapterComments is called; while null, bindItem does not pass any comment list
     * to the page view.
     */
    private List<Long> chapterComments;

    public ReadBookAdapter(PageController pageLoader, String bookId, @Nullable List<ChapterPageBean> data) {
        super(R.layout.item_read_book, data);
        this.bookId = bookId;
        this.pageLoader = pageLoader;
    }

    @Override
    @SuppressLint("ResourceAsColor")
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item in the adapter must be a ChapterPageBean, or this cast throws
        // ClassCastException.
        bindItem(helper, (ChapterPageBean) item);
    }

    //绑定数据
    @SuppressLint("ResourceAsColor")
    protected void bindItem(BaseViewHolder helper, ChapterPageBean bean) {

        // Screen height minus 30dp twice, e.g. 1920px at density 3 gives 1920 - 180 = 1740, and
        // the row becomes 1745px tall.
        int screenHeight = DensityUtils.getScreenSize((AppCompatActivity) mContext)[1] - DensityUtils.dp2px(30) * 2;
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        params.height = screenHeight + 5;
        ReadPageView view = helper.getView(R.id.read_page_view);
        view.setBookId(bookId);
        view.setPageLoader(pageLoader);
        view.setPageBean(bean);
        if (chapterComments != null) {
            view.setChapterComment(chapterComments);
        }
    }

    public void setChapterComments(List<Long> chapterComments) {
        this.chapterComments = chapterComments;
        // Rebinds all rows so that bindItem runs again and passes the new list to each page view.
        notifyDataSetChanged();
    }
}
