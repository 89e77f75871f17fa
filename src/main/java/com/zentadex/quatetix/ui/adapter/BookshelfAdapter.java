/*
 * Shows the bookshelf as one list of three row kinds: an ad slot, a book cover and an add-book
 * tile. Each item's type value picks the row layout, and convert fills that layout. Two flags are
 * shared by every book row, the editing mode and select-all, and they only reach the screen when
 * rows are bound again. Book rows pass taps to one of two listeners, depending on whether editing
 * is on. The add-book tile posts a bus event instead of calling a listener.
 */
package com.zentadex.quatetix.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.CollectBookBean;
import com.zentadex.quatetix.rx.RxBus;
import com.zentadex.quatetix.rx.RxEvent;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class BookshelfAdapter
        extends BaseMultiItemQuickAdapter<CollectBookBean, BaseViewHolder> {
    private OnBookClickListener mOnBookClickListener;
    private OnEditClickListener mOnEditClickListener;
    /**
     * Copied into every book row's selection indicator on each bind, so it resets any per-row
     * toggles whenever a row is rebound.
     */
    private boolean mSelectAll = false;

    /**
     * Decides whether book rows show the selection indicator and whether a tap toggles selection
     * or opens the book.
     */
    private boolean isEidting = false;

    /**
     * Each item's type value must be one of these three constants, because no layout is registered
     * for any other type.
     */
    public BookshelfAdapter(@Nullable List<CollectBookBean> data) {
        super(data);
        addItemType(CollectBookBean.AD, R.layout.item_bookshelf_empty_ad);
        addItemType(CollectBookBean.BOOK, R.layout.item_bookshelf);
        addItemType(CollectBookBean.ADD_BOOK, R.layout.item_follow_add_book);
    }

    /**
     * Only stores the flag; visible rows change only after the caller refreshes the list and they
     * are bound again.
     */
    public void setEidting(boolean eidting) {
        isEidting = eidting;
    }

    public void setOnBookClickListener(OnBookClickListener onBookClickListener) {
        mOnBookClickListener = onBookClickListener;
    }

    public void setOnEditClickListener(OnEditClickListener onEditClickListener) {
        mOnEditClickListener = onEditClickListener;
    }

    /**
     * Like setEidting, this takes effect only on the next bind of each book row.
     */
    public void setSelectAll(boolean selectAll) {
        mSelectAll = selectAll;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CollectBookBean item) {
        final int viewType = helper.getItemViewType();
        if (viewType == CollectBookBean.AD) {
            // The ad item carries a ready-made View rather than data, so the same View object
            // moves between holders as rows are recycled.
            View adView = (View) item.getAdData();
            // Tags the ad view with its adapter position as a string, for example "4" for the
            // fifth row.
            adView.setTag("" + helper.getAdapterPosition());


            // A View can have only one parent, and addView throws if it is still attached
            // elsewhere. The ad is therefore first taken out of the container it was shown in
            // before.
            ViewParent vp = adView.getParent();
            if (vp != null) {
                ViewGroup parent = (ViewGroup) vp;
                parent.removeAllViews();
            }

            ViewGroup containerLayout = helper.getView(R.ViewIds.ad_container);
            // Empties the container so a recycled holder does not keep the previous ad next to the
            // new one.
            containerLayout.removeAllViews();
            containerLayout.addView(adView);

            return;
        }
        if (viewType == CollectBookBean.ADD_BOOK) {
            ImageView iv_add = helper.getView(R.ViewIds.iv_add);
            // Splits the screen into three columns after subtracting two 15dp edges and two 29dp
            // gaps. For example, on a 1080px screen at density 3: 1080 - 90 - 174 = 816, and 816 /
            // 3 = 272px.
            int viewWidth = (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(15) * 2 - ScreenUtils.dpToPx(29) * 2) / 3;
            iv_add.getLayoutParams().width = viewWidth;
            // Integer division comes before the multiply, so 272 / 3 * 4 gives 90 * 4 = 360px
            // rather than 362. The same 3:4 box is used for book covers.
            iv_add.getLayoutParams().height = viewWidth / 3 * 4;
            iv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posts an event with code 30 and payload "1" on the app-wide bus; whoever
                    // subscribes handles the add action.
                    RxBus.getInstance().post(new RxEvent(30,"1"));
                }
            });
            return;
        }

        //get view
        final SimpleDraweeView ivCover = helper.getView(R.ViewIds.iv_bookcover);
        int viewWidth = (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(15) * 2 - ScreenUtils.dpToPx(29) * 2) / 3;
        ivCover.getLayoutParams().width = viewWidth;
        ivCover.getLayoutParams().height = viewWidth / 3 * 4;
        ivCover.setImageURI(item.getImg_url());
        helper.setText(R.ViewIds.tv_book_name, item.getV_book());

        ImageView ivBookTypeView = helper.getView(R.ViewIds.iv_book_type);
        // Hidden first because holders are recycled, so a plain book must not keep the badge of a
        // comic or audio book shown earlier.
        ivBookTypeView.setVisibility(View.GONE);

        // 2: comic, 4: audio
        if (item.getBook_type() == 2) {
            ivBookTypeView.setVisibility(View.VISIBLE);
            ivBookTypeView.setImageResource(R.mipmap.ic_comic_book);
        } else if (item.getBook_type() == 4) {
            ivBookTypeView.setVisibility(View.VISIBLE);
            ivBookTypeView.setImageResource(R.mipmap.ic_audio_book);
        }

        //设置Checkbox
        ImageView selectImageView = helper.getView(R.ViewIds.iv_select);
        selectImageView.setVisibility(isEidting ? View.VISIBLE : View.GONE);
        // Selection is driven only by mSelectAll here, so toggles made by tapping are lost when
        // the row is rebound.
        selectImageView.setSelected(mSelectAll);

        //设置推荐标签的类型
        TextView tagView = helper.getView(R.ViewIds.tv_tag);
        // A "recommend" sign always shows the recommend tag. Any other sign reuses the same view
        // as an update tag, shown only when the book is flagged as updated.
        if ("recommend".equals(item.getSign())) {
            helper.setVisible(R.ViewIds.tv_tag, true);
            tagView.setBackgroundResource(R.drawable.shape_bookshelf_tag_recommend);
            tagView.setText(mContext.getString(R.string.recommend_label));
        } else {
            tagView.setBackgroundResource(R.drawable.shape_bookshelf_tag_update);
            tagView.setText(mContext.getString(R.string.updating_label));
            helper.setVisible(R.ViewIds.tv_tag, item.getIsUpdate());
        }

        //设置点击
        helper.itemView.setOnClickListener((View v) -> {
            try {
                //如果处于编辑状态,则设置其状态为选中状态
                if (isEidting) {
                    // Flips the indicator, then reports its new state, so the listener receives
                    // true after the first tap and false after the second.
                    selectImageView.setSelected(!selectImageView.isSelected());
                    if (mOnEditClickListener == null) return;
                    mOnEditClickListener.onEditClick(item, selectImageView.isSelected());
                }
                // 非编辑状态回调点击事件
                else {
                    if (mOnBookClickListener == null) return;
                    // Passes the cover view together with the item, so the listener can use the
                    // cover as the tapped view.
                    mOnBookClickListener.onBookClick(ivCover, item);
                }
            } catch (Exception e) {
            }
        });
    }

    public interface OnBookClickListener {
        void onBookClick(View view, CollectBookBean bean);
    }

    public interface OnEditClickListener {
        void onEditClick(CollectBookBean bean, boolean isSelected);
    }
}
