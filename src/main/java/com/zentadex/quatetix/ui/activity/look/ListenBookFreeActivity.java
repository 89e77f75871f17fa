/*
 * Shows a pull-to-refresh list of listen books from ListenBookPresenter.loadListenBooks(). Each
 * row shows a cover, name, author, episode count and a start-to-end range. loadData does nothing,
 * so refreshData is the only load path. initContentView triggers it once through autoRefresh.
 * bindData stops the refresh indicator and replaces the whole list. A tap on a row opens
 * SchemeActivity with the book's uri if one is set, and otherwise opens BookDetailNewActivity by
 * book id.
 */
package com.zentadex.quatetix.ui.activity.look;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mvp.DataView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.ListenBookBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.ListenBookPresenter;
import com.zentadex.quatetix.ui.activity.SchemeActivity;
import com.zentadex.quatetix.ui.base.BaseRefreshLceActivity;
import com.zentadex.quatetix.utils.ImageLoader2;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import com.zentadex.quatetix.widget.titlebar.TitleBar;

public class ListenBookFreeActivity extends BaseRefreshLceActivity<List<ListenBookBean>, DataView<List<ListenBookBean>>, ListenBookPresenter>
        implements DataView<List<ListenBookBean>>{

    /**
     * Taken from getRecyclerAdapter, which is expected to be the adapter built by bindAdapter. The
     * cast fails if the base class returns anything else.
     */
    private BaseQuickAdapter mAdapter;

    @Override
    public RecyclerView.Adapter bindAdapter() {
        return new BaseQuickAdapter<ListenBookBean, BaseViewHolder>(R.layout.item_listen_book_free) {
            @Override
            protected void convert(BaseViewHolder holder, ListenBookBean bean) {
                SimpleDraweeView cover = holder.getView(R.id.iv_bookcover);
                ImageLoader2.loadImage(cover, bean.getCover());
                holder.setText(R.id.tv_bookname, bean.getBook_name());
                holder.setText(R.id.tv_author, bean.getPenname());
                holder.setText(R.id.tv_chapter, bean.getChapter_count() + "集");

                // The start and end values are joined with a hyphen exactly as the bean holds
                // them, with no date formatting.
                holder.setText(R.id.tv_time, bean.getStart_at() + "-" + bean.getEnd_at());

                holder.itemView.setOnClickListener(v -> {
                    // The extra_params value tags the source as the free list. The ranking screen
                    // uses the same fields with its own tag.
                    if (bean.getUri() != null) {
                        Intent intent = new Intent(mContext, SchemeActivity.class);
                        intent.putExtra("uri", bean.getUri());
                        intent.putExtra("extra_params", "from=free");
                        ActivityNavigator.startActivity(mContext, intent);
                    } else {
                        Intent intent = new Intent(mContext, BookDetailNewActivity.class);
                        intent.putExtra("book", bean.getBook_id());
                        ActivityNavigator.startActivityWithIntent(BookDetailNewActivity.class, intent);
                    }
                });
            }

            // Each position maps directly to getItem(position), so a header row ahead of the data
            // would shift every row by one.
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                convert(holder, this.getItem(position));
            }
        };
    }

    @Override
    public RecyclerView.LayoutManager bindLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_refresh_lce;
    }

    @Override
    protected String getPageName() {
        return "限时免费";
    }

    @NonNull
    @Override
    public ListenBookPresenter createPresenter() {
        return new ListenBookPresenter(this);
    }

    /**
     * Left empty, because every load goes through refreshData and this list has no load-more.
     */
    @Override
    public void loadData(boolean pullToRefresh) {
        // do nothing
    }

    @Override
    public void refreshData(boolean pullToRefresh) {
        super.refreshData(pullToRefresh);
        // Loads the full list in one call, without a page number. That is why auto load-more is
        // turned off below.
        getPresenter().loadListenBooks();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initContentView() {
        super.initContentView();
        mAdapter = (BaseQuickAdapter) getRecyclerAdapter();
        // autoRefresh starts the refresh animation and the first refreshData call. Without it, the
        // screen would stay empty until the user pulled down.
        getRefreshLayout().setEnableAutoLoadMore(false);
        getRefreshLayout().autoRefresh();
    }

    @Override
    public void initNavigation() {
        new TitleBar.Builder(this, (ViewGroup) findViewById(R.id.root_view))
                .setLeftIcon(R.drawable.ic_back_black)
                .setLeftClickListener(v -> ActivityNavigator.finishCurrentActivity())
                .setTitle("限时免费")
                .build();
    }

    @Override
    public void bindData(List<ListenBookBean> books) {
        // The refresh indicator is stopped before the null check, so a null result still ends the
        // spinner and keeps the old rows.
        getRefreshLayout().finishRefresh();
        if (books == null) {
            return;
        }
        mAdapter.replaceData(books);
    }

}
