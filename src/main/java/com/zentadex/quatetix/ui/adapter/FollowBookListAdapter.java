/*
 * Backs a bookshelf-style list with three row kinds: followed books, an embedded ad view and an
 * add-book tile, each mapped to its own layout. convert picks a branch from the row's view type
 * and fills it. Book rows show title, cover, update info, sign-in state and an update badge, and
 * route taps either to selection (in edit mode) or to opening the book. The editing and select-all
 * flags are plain fields read during binding, so rows must be rebound for a change to show.
 * Callbacks go to two optional listeners and are skipped when unset.
 */
package com.zentadex.quatetix.ui.adapter;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.CollectBookBean;
import com.zentadex.quatetix.model.local.BookRepository;
import com.zentadex.quatetix.rx.RxBus;
import com.zentadex.quatetix.rx.RxEvent;
import com.zentadex.quatetix.utils.DateUtils;
import com.zentadex.quatetix.utils.ImageLoader2;
import com.zentadex.quatetix.utils.LevelResources;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.List;

public class FollowBookListAdapter extends BaseMultiItemQuickAdapter<CollectBookBean, BaseViewHolder> {

    /**
     * Receives selection changes, deletes and sign taps. It may be null, and then those taps
     * report nothing.
     */
    private OnSignClickListener mSignClickListener;
    private OnBookClickListener mOnBookClickListener;
    /**
     * Edit mode shows the selection mark, turns a tap on the row into a selection toggle and
     * disables swiping.
     */
    private boolean isEidting = false;
    /**
     * Value that every bound book row's selection mark is set to, overriding any earlier per-row
     * toggle.
     */
    private boolean mSelectAll = false;

    /**
     * The item type picks the layout: BOOK, AD and ADD_BOOK rows each inflate a separate layout.
     */
    public FollowBookListAdapter(@Nullable List<CollectBookBean> data) {
        super(data);
        addItemType(CollectBookBean.BOOK, R.layout.item_follow_books);
        addItemType(CollectBookBean.AD, R.layout.item_bookshelf_empty_ad);
        addItemType(CollectBookBean.ADD_BOOK, R.layout.item_follow_add_book);
    }

    /**
     * Only stores the flag. Visible rows change when they are next bound, and the same holds for
     * setSelectAll.
     */
    public void setEidting(boolean eidting) {
        isEidting = eidting;
    }

    public void setOnBookClickListener(OnBookClickListener onBookClickListener) {
        mOnBookClickListener = onBookClickListener;
    }

    public void setSelectAll(boolean selectAll) {
        this.mSelectAll = selectAll;
    }

    public void setSignClickListener(OnSignClickListener signClickListener) {
        mSignClickListener = signClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CollectBookBean item) {
        // View types other than AD and ADD_BOOK fall through to the book branch via default.
        switch (helper.getItemViewType()) {
            case CollectBookBean.BOOK:
            default:
                // The book layout's root must be a SwipeMenuLayout, since itemView is cast to it.
                SwipeMenuLayout viewGroup = (SwipeMenuLayout) helper.itemView;
                // Left swipe reveals the row's delete button. Swiping is enabled only when not
                // editing.
                viewGroup.setIos(false).setLeftSwipe(true).setSwipeEnable(!isEidting);

                View contentView = helper.getView(R.id.rl_content);
                ImageView mSelectOptionIv = helper.getView(R.id.iv_select);
                SimpleDraweeView bookCoverIv = helper.getView(R.id.iv_bookcover);
                TextView bookNameTv = helper.getView(R.id.tv_bookname);
                TextView updateTimeTv = helper.getView(R.id.tv_update_time);
                TextView bookTypeTv = helper.getView(R.id.tv_booktype);
                TextView updateChapterTv = helper.getView(R.id.tv_update_chapter);
                TextView mSignTv = helper.getView(R.id.tv_sign);
                View mBadgeView = helper.getView(R.id.view_badge);
                Button mDeleteBtn = helper.getView(R.id.btn_delete);

                mSelectOptionIv.setVisibility(isEidting ? View.VISIBLE : View.GONE);
                bookNameTv.setText(item.getV_book());
                updateChapterTv.setText(item.getV_u_chapter());
                updateTimeTv.setText(item.getU_time());
                ImageLoader2.loadImage(bookCoverIv, item.getImg_url());
                // Types 0 and 1 hide the tag. Types 2, 3 and 4 each set their own fixed label
                // below.
                bookTypeTv.setVisibility(item.getBook_type() <= 1 ? View.GONE : View.VISIBLE);
                if (item.getBook_type() == 2) {
                    bookTypeTv.setText("漫画");
                } else if (item.getBook_type() == 3) {
                    bookTypeTv.setText("气泡");
                } else if (item.getBook_type() == 4) {
                    bookTypeTv.setText("听书");
                }
                // A null continue_sign leaves the day count at 0, and that 0 then picks the level
                // colour, icon and background.
                int continueDay = 0;
                if (item.getContinue_sign() != null) {
                    continueDay = Integer.parseInt(item.getContinue_sign());
                }
                // Signed rows show the day count between a fixed prefix and suffix at 10dp. For
                // example, a count of 7 puts 7 in the text, and LevelResources picks the colour,
                // icon and background from that same 7.
                if (item.getSign_status()) {
                    mSignTv.setText("已签" + continueDay + "天");
                    mSignTv.setTextColor(ContextCompat.getColor(mContext, LevelResources.getLevelTextColor(continueDay)));
                    mSignTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                    int levelDrawableId = LevelResources.getSignIcon(continueDay);
                    // A zero drawable id means no level icon for this count, so any icon is
                    // cleared and a plain gray background is used instead.
                    if (levelDrawableId == 0) {
                        mSignTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        mSignTv.setBackgroundResource(R.drawable.shape_round_rect_solid_gray);
                    } else {
                        mSignTv.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, levelDrawableId), null, null, null);
                        mSignTv.setBackgroundResource(LevelResources.getSignBackground(continueDay));
                    }
                } else {
                    mSignTv.setText("签到");
                    mSignTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    mSignTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                    mSignTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    mSignTv.setBackgroundResource(R.drawable.shape_round_rect_solid_blue_primary);
                }

                // 推荐的书籍没有更新红点
                if ("recommend".equals(item.getSign())) {
                    mBadgeView.setVisibility(View.GONE);
                } else {
                    mBadgeView.setVisibility(item.getIsUpdate() ? View.VISIBLE : View.GONE);
                }

                // Each bind overwrites any individual toggle with mSelectAll, so a per-row
                // selection lasts only until the row is bound again.
                mSelectOptionIv.setSelected(mSelectAll);
                // In edit mode the tap flips the mark and reports its new state. Otherwise it
                // clears the badge, marks the book as not updated, records the current read time,
                // saves it through BookRepository and only then calls onBookClick.
                contentView.setOnClickListener(v -> {
                    try {
                        if (isEidting) {
                            mSelectOptionIv.setSelected(!mSelectOptionIv.isSelected());
                            if (mSignClickListener == null) return;
                            mSignClickListener.onSelectChanged(item, mSelectOptionIv.isSelected());
                        } else {
                            mBadgeView.setVisibility(View.GONE);
                            item.setIsUpdate(false);
                            item.setLastRead(DateUtils.formatTimestamp(System.currentTimeMillis(), "yyyy/MM/dd HH:mm:ss"));
                            // Saving before the listener check means the cleared update flag and
                            // read time are stored even when no book listener is set.
                            BookRepository.getInstance().saveCollectBook(item);
                            if (mOnBookClickListener == null) return;
                            mOnBookClickListener.onBookClick(item);
                        }
                    } catch (Exception e) {

                    }
                });

                mSignTv.setOnClickListener(v -> {
                    if (mSignClickListener == null) return;
                    mSignClickListener.onSignClick(item);
                });
                // The swipe menu is closed just before onDeleteClick. With no listener the tap
                // returns early and the menu stays open.
                mDeleteBtn.setOnClickListener(v -> {
                    if (mSignClickListener == null) return;
                    ((SwipeMenuLayout) helper.itemView).quickClose();
                    mSignClickListener.onDeleteClick(item);
                });
                break;
            case CollectBookBean.AD:
                // The ad item carries a ready-made View, which may still sit in another container
                // from an earlier bind.
                View adView = (View) item.getAdData();
                // Tagged with the adapter position as a string, e.g. position 4 gives the tag "4".
                adView.setTag("" + helper.getAdapterPosition());
                // A View can have only one parent, so its previous container is emptied first.
                // Otherwise addView below would throw.
                ViewParent parentView = adView.getParent();
                if (parentView != null) {
                    ((ViewGroup) parentView).removeAllViews();
                }
                ViewGroup adContainer = helper.getView(R.id.ad_container);
                // 移除旧广告避免重复渲染
                adContainer.removeAllViews();
                adContainer.addView(adView);
                break;
            case CollectBookBean.ADD_BOOK:
                ImageView iv_add = helper.getView(R.id.iv_add);
                // The tile's layout params are cast to FrameLayout's, so its parent must be a
                // FrameLayout. The left margin is set to 15dp converted to pixels.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) iv_add.getLayoutParams();
                layoutParams.leftMargin = ScreenUtils.dpToPx(15);
                iv_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap posts an RxEvent with code 30 and value "1" on the default RxBus,
                        // and subscribers to that bus handle it.
                        RxBus.getDefault().post(new RxEvent(30, "1"));
                    }
                });
                break;
        }
    }

    /**
     * Holder whose fields ButterKnife.bind fills from the book-row views, using the ids in the
     * annotations.
     */
    static class ItemViewHolder extends BaseViewHolder {
        @BindView(R.id.rl_content)
        View contentView;
        @BindView(R.id.iv_select)
        ImageView mSelectOptionIv;
        @BindView(R.id.iv_bookcover)
        SimpleDraweeView bookCoverIv;
        @BindView(R.id.tv_bookname)
        TextView bookNameTv;
        @BindView(R.id.tv_update_time)
        TextView updateTimeTv;
        @BindView(R.id.tv_booktype)
        TextView bookTypeTv;
        @BindView(R.id.tv_update_chapter)
        TextView updateChapterTv;
        @BindView(R.id.tv_sign)
        TextView mSignTv;
        @BindView(R.id.view_badge)
        View mBadgeView;
        @BindView(R.id.btn_delete)
        Button mDeleteBtn;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Lets the host react to opening a book. It is called after the book's read state has been
     * saved.
     */
    public interface OnBookClickListener {
        /**
         * 书籍点击回调
         *
         * @param item 书籍
         */
        void onBookClick(CollectBookBean item);
    }

    /**
     * Single listener for every row action except opening a book. Each method runs only when this
     * listener is set.
     */
    public interface OnSignClickListener {
        /**
         * 编辑状态下选中按钮改变回调
         *
         * @param item     书籍
         * @param selected 是否选中
         */
        void onSelectChanged(CollectBookBean item, boolean selected);

        /**
         * 删除按钮点击回调
         *
         * @param item 书籍
         */
        void onDeleteClick(CollectBookBean item);

        /**
         * 签到按钮点击回调
         *
         * @param item 书籍
         */
        void onSignClick(CollectBookBean item);

    }
}
