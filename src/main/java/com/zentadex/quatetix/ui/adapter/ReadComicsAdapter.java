/*
 * Holds the reader's page list, which is the caller's own list and is changed in place by clear
 * and the addAll methods. Each page is bound either as a picture loaded through the current mode's
 * pipeline or, for a locked chapter, as a purchase panel. The reader mode is the view type of
 * every item, so switching modes rebuilds all holders with the other layout. Taps on a page go
 * through a GestureDetector to the TapListener. Purchase buttons go to ReadComicClickListener,
 * ChargeActivity or MemberActivity.
 */
package com.zentadex.quatetix.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilderSupplier;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.ChapterBean;
import com.zentadex.quatetix.model.bean.ReadComicBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.activity.mine.ChargeActivity;
import com.zentadex.quatetix.ui.activity.mine.MemberActivity;
import com.zentadex.quatetix.widget.zoomrv.TapListener;

import java.util.List;

/**
 * The comic reader's pages, shared by its page mode (reader mode 0: item_read_comic, a zoomable
 * page; a double tap zooms it when that is on) and its scroll mode (item_read_comic_stream). A
 * page of a chapter still to be bought shows its price against the balance, and its button leads
 * to charging, buying the chapter or buying the whole book (subscribe type 4), as in the reader's
 * subscribe page.
 */
public class ReadComicsAdapter extends RecyclerView.Adapter<ReadComicsAdapter.PageHolder> {

    private final Context mContext;
    private final List<ReadComicBean> mDatas;
    /**
     * 0 selects the page layout and the page's own tap handling; any other value selects the
     * scroll layout.
     */
    private int mReaderMode;
    /**
     * The zoom a double tap applies; for example, 2 doubles the page. It is read at tap time, so a
     * change needs no rebind.
     */
    private float mScaleFactor = 1f;
    private boolean mDoubleTap;
    private TapListener mTapListener;
    private ReadComicClickListener mClickListener;
    private PipelineDraweeControllerBuilderSupplier mPageSupplier;
    private PipelineDraweeControllerBuilderSupplier mStreamSupplier;

    /**
     * Buying from a page: the whole book, the auto-buy switch, one chapter (by its id).
     */
    public interface ReadComicClickListener {
        /**
         * Called from a purchase panel when the balance covers a whole-book (type 4) price.
         */
        void onPrevChapterRequested();

        void onAutoBuyChanged(boolean isChecked);

        /**
         * Called with the chapter's id when the balance covers a single chapter's price.
         */
        void onChapterCommentClicked(Long chapterId);
    }

    public ReadComicsAdapter(Context context, List<ReadComicBean> datas) {
        mContext = context;
        mDatas = datas;
    }

    public void setScaleFactor(float scaleFactor) {
        mScaleFactor = scaleFactor;
    }

    public void setTapGestureListener(TapListener tapListener) {
        mTapListener = tapListener;
    }

    public void setOnClickButtonListener(ReadComicClickListener listener) {
        mClickListener = listener;
    }

    public void setReaderMode(int readerMode) {
        mReaderMode = readerMode;
        // Every item changes view type, so all holders are recreated with the other layout.
        notifyDataSetChanged();
    }

    public void setDoubleTap(boolean doubleTap) {
        mDoubleTap = doubleTap;
    }

    /** The image pipelines of the page mode and of the scroll mode. */
    public void setControllerSupplier(PipelineDraweeControllerBuilderSupplier pageSupplier,
                                      PipelineDraweeControllerBuilderSupplier streamSupplier) {
        mPageSupplier = pageSupplier;
        mStreamSupplier = streamSupplier;
        // Rebinding makes the shown pages build their controllers from the new suppliers.
        notifyDataSetChanged();
    }

    public ReadComicBean getItem(int position) {
        return mDatas.get(position);
    }

    public void clear() {
        mDatas.clear();
    }

    public void addAll(List<ReadComicBean> pages) {
        // The old size is where the new pages begin. For example, 10 pages plus 5 reports inserts
        // at positions 10 through 14.
        int start = mDatas.size();
        mDatas.addAll(pages);
        notifyItemRangeInserted(start, pages.size());
    }

    public void addAll(int position, List<ReadComicBean> pages) {
        // Inserts before position, for example 0 for a chapter put ahead of the loaded ones. Later
        // pages move down by pages.size().
        mDatas.addAll(position, pages);
        notifyItemRangeInserted(position, pages.size());
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // All positions share one type, the mode, so page items and scroll items never mix in the
        // list.
        return mReaderMode;
    }

    @NonNull
    @Override
    public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == 0 ? R.layout.item_read_comic : R.layout.item_read_comic_stream;
        return new PageHolder(LayoutInflater.from(mContext).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PageHolder holder, int position) {
        ReadComicBean page = mDatas.get(position);
        // A locked page shows only the purchase panel and skips image loading.
        if (page.isSubscribe()) {
            holder.comic.setVisibility(View.GONE);
            holder.subscribe.setVisibility(View.VISIBLE);
            holder.bindSubscribe(page.getChapterBean());
            return;
        }
        holder.subscribe.setVisibility(View.GONE);
        holder.comic.setVisibility(View.VISIBLE);
        // A recycled holder may come from a page zoomed by a double tap, so the scale is reset
        // before a new page is shown.
        holder.comic.setScaleX(1f);
        holder.comic.setScaleY(1f);
        // The ratio is width over height; for example, 800×1200 gives about 0.667. Without both
        // sizes, the view keeps the ratio it already had.
        if (page.getWidth() > 0 && page.getHeight() > 0) {
            holder.comic.setAspectRatio((float) page.getWidth() / page.getHeight());
        }
        PipelineDraweeControllerBuilderSupplier supplier = getItemViewType(position) == 0 ? mPageSupplier : mStreamSupplier;
        if (supplier != null) {
            // Passing the old controller lets Fresco reuse it for the new URI instead of building
            // one from scratch.
            holder.comic.setController(supplier.get().setUri(page.getUrl()).setOldController(holder.comic.getController()).build());
        } else {
            // With no supplier set yet, the URI is loaded through the view's default pipeline.
            holder.comic.setImageURI(page.getUrl());
        }
    }

    class PageHolder extends RecyclerView.ViewHolder {
        final SimpleDraweeView comic;
        final View subscribe;
        final TextView chapter;
        final TextView price;
        final TextView balance;
        final TextView subscribeLabel;
        final TextView operate;
        final TextView openMember;
        final ImageButton autoSubscribe;
        /**
         * Set by bindSubscribe and read by operate, so the button acts on the chapter and price
         * last shown in this holder.
         */
        private ChapterBean chapterBean;
        private int cost;

        PageHolder(View itemView) {
            super(itemView);
            comic = itemView.findViewById(R.id.iv_comic);
            subscribe = itemView.findViewById(R.id.cl_subscribe);
            chapter = itemView.findViewById(R.id.tv_chapter);
            price = itemView.findViewById(R.id.tv_price);
            balance = itemView.findViewById(R.id.tv_balance);
            subscribeLabel = itemView.findViewById(R.id.tv_subscribe_label);
            operate = itemView.findViewById(R.id.btn_operate);
            openMember = itemView.findViewById(R.id.btn_open_member);
            autoSubscribe = itemView.findViewById(R.id.btn_auto_subscribe);
            GestureDetector taps = new GestureDetector(mContext, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    // Returning true lets the touch listener claim the down event. The rest of the
                    // gesture then reaches the detector, so taps can be recognised.
                    return true;
                }

                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    if (mTapListener != null) {
                        // Raw coordinates are screen positions, independent of the page's zoom and
                        // scroll.
                        mTapListener.onSingleTap(e.getRawX(), e.getRawY());
                    }
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    if (mTapListener != null) {
                        mTapListener.onLongPress(e.getRawX(), e.getRawY());
                    }
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    if (!mDoubleTap) {
                        return false;
                    }
                    // Toggles the zoom: a zoomed page returns to 1, and an unzoomed one goes to
                    // mScaleFactor. With a factor of 2, successive double taps give 2, 1, 2.
                    float scale = comic.getScaleX() > 1f ? 1f : mScaleFactor;
                    comic.setScaleX(scale);
                    comic.setScaleY(scale);
                    return true;
                }
            });
            // Page mode only: the scroll mode's list hears the taps itself.
            comic.setOnTouchListener((v, event) -> mReaderMode == 0 && taps.onTouchEvent(event));
            operate.setOnClickListener(v -> operate());
            autoSubscribe.setOnClickListener(v -> {
                // The selected state is flipped first, so the listener receives the new auto-buy
                // setting.
                autoSubscribe.setSelected(!autoSubscribe.isSelected());
                if (mClickListener != null) {
                    mClickListener.onAutoBuyChanged(autoSubscribe.isSelected());
                }
            });
            openMember.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, MemberActivity.class);
                intent.putExtra("page_from", MemberActivity.FROM_READ_VIP);
                intent.putExtra("extra_params", "from=read-subscribe");
                ActivityNavigator.startActivityForResult(intent, MemberActivity.REQUEST_CODE_MEMBER);
            });
        }

        void bindSubscribe(ChapterBean bean) {
            chapterBean = bean;
            chapter.setText(bean.getV_chapter());
            // Subscribe type 4 prices the whole book; any other type prices one chapter.
            boolean wholeBook = bean.getSubscribeType() == 4;
            if (wholeBook) {
                // Members pay the member price. For example, a member buying the whole book pays
                // getMember_price, and a non-member buying a chapter pays getChapter_price.
                cost = bean.getIs_member() ? bean.getMember_price() : bean.getPrice();
            } else {
                cost = bean.getIs_member() ? bean.getMember_chapter_price() : bean.getChapter_price();
            }
            price.setText("价格：" + cost + "酷币" + (bean.getIs_member() ? "(会员价)" : ""));
            balance.setText("余额：" + bean.getMy_account() + "酷币");
            subscribeLabel.setVisibility(wholeBook ? View.GONE : View.VISIBLE);
            autoSubscribe.setVisibility(wholeBook ? View.GONE : View.VISIBLE);
            autoSubscribe.setSelected(bean.getIs_auto_buy() == 1);
            openMember.setVisibility(bean.getIs_member() ? View.GONE : View.VISIBLE);
            // An equal balance is enough. For example, with a cost of 30, a balance of 30 offers
            // the purchase and a balance of 29 offers charging.
            if (bean.getMy_account() < cost) {
                operate.setText(R.string.read_charge_label);
            } else {
                operate.setText(wholeBook ? R.string.subscribe_all : R.string.subscribe_chapter);
            }
        }

        private void operate() {
            // Nothing happens before a panel is bound or while no click listener is set, even on
            // the charge path.
            if (chapterBean == null || mClickListener == null) {
                return;
            }
            // This is the same comparison the button's label uses, so the action matches the text
            // shown.
            if (chapterBean.getMy_account() < cost) {
                ActivityNavigator.startActivity(mContext, new Intent(mContext, ChargeActivity.class));
            } else if (chapterBean.getSubscribeType() == 4) {
                mClickListener.onPrevChapterRequested();
            } else {
                mClickListener.onChapterCommentClicked(chapterBean.getChapter());
            }
        }
    }
}
