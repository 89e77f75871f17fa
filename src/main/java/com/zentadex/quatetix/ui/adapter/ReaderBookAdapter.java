/*
 * Feeds the reader's paged list with two kinds of rows: chapter pages drawn by a ReaderPageView,
 * and ad rows. Chapter rows share the BasePageReader given at construction, a caller-set height
 * and an optional list of Long values for chapter comments. setHeight and setChapterComment each
 * rebind every row. Ad rows depend on a ReadMiddleAdBean and a map injected through setters. For
 * non-members they load button images, and they always register clicks on the member and video
 * buttons, which reach the host through the base adapter's child-click callback.
 */
package com.zentadex.quatetix.ui.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.R.ViewIds;
import com.zentadex.quatetix.model.bean.ChapterPageBean;
import com.zentadex.quatetix.model.bean.ReadMiddleAdBean;
import com.zentadex.quatetix.ui.component.readview.reader.BasePageReader;
import com.zentadex.quatetix.ui.component.readview.reader.ReaderPageView;
import com.zentadex.quatetix.utils.ImageLoader2;
import com.facebook.drawee.view.SimpleDraweeView;
import app.session.UserSession;

import java.util.List;
import java.util.Map;

public class ReaderBookAdapter extends BaseMultiItemQuickAdapter<ChapterPageBean, BaseViewHolder> {

    /**
     * Null until setChapterComment is called; while null, chapter pages are bound without it.
     */
    private List<Long> mChapterComment;

    private Map<String, Object> mMiddleAdMap;
    /**
     * Target page height; each chapter row is laid out 5 larger. Stays 0 until setHeight is
     * called.
     */
    private int mHeight;

    private BasePageReader mBookLoader;

    public ReaderBookAdapter(BasePageReader loader, List<ChapterPageBean> data) {
        super(data);
        this.mBookLoader = loader;
        addItemType(ChapterPageBean.CHAPTER, R.layout.item_reader_book);
        addItemType(ChapterPageBean.AD, R.layout.item_reader_ad);
    }

    public int getHeight() {
        return mHeight;
    }

    /**
     * Rebinds every row so pages already on screen receive the new list.
     */
    public void setChapterComment(List<Long> chapterComment) {
        this.mChapterComment = chapterComment;
        notifyDataSetChanged();
    }

    /**
     * Rebinds every row because convert applies the height only when a row is bound.
     */
    public void setHeight(int height) {
        this.mHeight = height;
        notifyDataSetChanged();
    }

    private List<View> mFeedAdViews;
    private int mFeedAdCurrent = 0;

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder holder, final ChapterPageBean item) {
        switch (item.getItemType()) {
            case ChapterPageBean.CHAPTER:
                // Edits the row's existing params in place rather than assigning new ones; with
                // mHeight 1000 the row becomes 1005 tall.
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                params.height = mHeight + 5;

                ReaderPageView readerPageView = (ReaderPageView) holder.getView(ViewIds.read_page_view);
                readerPageView.setBookLoader(mBookLoader);
                readerPageView.setPageBean(item);
                if (mChapterComment != null) {
                    readerPageView.setChapterComment(mChapterComment);
                }

                break;
            case ChapterPageBean.AD:
                // Image loading may stop early (member, missing container or missing ad data), but
                // the two click listeners below are registered either way.
                fecthNativeAD(holder);
                holder.addOnClickListener(ViewIds.iv_open_member);
                holder.addOnClickListener(ViewIds.iv_open_video_ad);
                break;
        }

    }

    private ReadMiddleAdBean mReadMiddleAdBean;

    /**
     * Only stored: no rebind is requested, so ad rows pick up the new bean the next time they are
     * bound.
     */
    public void setReadMiddleAdBean(ReadMiddleAdBean mReadMiddleAdBean) {
        this.mReadMiddleAdBean = mReadMiddleAdBean;
    }

    public void setReadMiddleAdMap(Map<String, Object> readMiddleAdMap) {
        this.mMiddleAdMap = readMiddleAdMap;
    }

    /**
     * Fills an ad row's button images. It returns before loading anything when the user is a
     * member, when the row has no native_ad_container, or when the bean or its ad reminder is
     * missing. The member button image loads only if a member reminder exists. Exceptions thrown
     * inside, such as a ClassCastException or NullPointerException from the map lookups, are
     * caught and printed.
     */
    private void fecthNativeAD(BaseViewHolder holder) {
        try {
            if (UserSession.getInstance().isMember()) {
                return;
            }
            ViewGroup mNativeAdContainer =  holder.getView(ViewIds.native_ad_container);
            if (mNativeAdContainer == null) {
                return;
            }
            if (mReadMiddleAdBean == null) {
                return;
            }
            if (mReadMiddleAdBean.getAd_reminder() == null) {
                return;
            }
            if (mReadMiddleAdBean.getAd_reminder() != null) {
                ImageLoader2.loadImage((SimpleDraweeView) holder.getView(ViewIds.iv_open_video_ad), mReadMiddleAdBean.getAd_reminder().getVideo_button_img());
            }

            if (mReadMiddleAdBean.getMember_reminder() != null) {
                ImageLoader2.loadImage((SimpleDraweeView) holder.getView(ViewIds.iv_open_member), mReadMiddleAdBean.getMember_reminder().getButton_img());
            }

            if (mMiddleAdMap == null) {
                return;
            }
            // Unboxing a missing "is_show" entry throws a NullPointerException, which the
            // surrounding catch absorbs.
            boolean is_show = (boolean) mMiddleAdMap.get("is_show");
            if (!is_show) {
                return;
            }
            final String platform = (String) mMiddleAdMap.get("platform");
            String ad_id = (String) mMiddleAdMap.get("ad_id");
            final String ad_type = (String) mMiddleAdMap.get("ad_type");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void destoryAd() {
    }
}
