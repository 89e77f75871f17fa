/*
 * Lists the books of one category, in pages, with a filter dialog and a switch between list and
 * grid. The intent supplies the title and a category code, which go into mParams next to finish=3.
 * Every request sends mParams with mPage. A refresh resets mPage to 1, load more increments it,
 * and bindData replaces or appends rows, treating fewer than 10 as the last page. Closing the
 * filter dialog writes the chosen codes into mParams and starts a new refresh. Switching layout
 * swaps the adapter class and layout manager and sets the click listener again on the new adapter.
 */
package com.zentadex.quatetix.ui.activity.look;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mvp.DataView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.adapter.recyclerview.CommonAdapter;
import com.zentadex.adapter.recyclerview.MultiItemTypeAdapter;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookBean;
import com.zentadex.quatetix.model.bean.BookFilterBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.BookFilterPresenter;
import com.zentadex.quatetix.ui.activity.SchemeActivity;
import com.zentadex.quatetix.ui.adapter.LookBookHAdapter;
import com.zentadex.quatetix.ui.adapter.LookBookVAdapter;
import com.zentadex.quatetix.ui.base.BaseRefreshLceActivity;
import com.zentadex.quatetix.ui.dialog.BookClassFilterDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 书库分类详情
 */
public class BookClassDetailActivity
    extends BaseRefreshLceActivity<List<BookBean>, DataView<List<BookBean>>, BookFilterPresenter>
    implements DataView<List<BookBean>> {

  @BindView(R.id.tv_title)
  TextView mTitleTv;
  @BindView(R.id.iv_switch)
  ImageView mSwichIv;

  private String mTitle;
  /**
   * Sent with every page request; filter choices overwrite keys here, and no key is ever removed.
   */
  private Map<String, String> mParams = new HashMap<>();

  /**
   * The 1-based page number; bindData reads it to decide between replacing and appending rows.
   */
  private int mPage = 1;

  private CommonAdapter mAdapter;

  /**
   * false matches the linear LookBookHAdapter created by bindAdapter.
   */
  private boolean isGrid = false;

  /**
   * Built lazily on the first filter tap and then reused, so later shows keep the earlier
   * selections.
   */
  private BookClassFilterDialog mFilterDialog;

  @Override
  public int getLayoutId() {
    return R.layout.activity_book_class_detail;
  }

  @Override
  public void initData() {
    super.initData();
    Intent intent = getIntent();
    mTitle = intent.getStringExtra("title");

    // A missing code defaults to 0, which is sent as category_id "0".
    int code = intent.getIntExtra("code", 0);
    mParams.put("finish", "3");
    mParams.put("category_id", code + "");
  }

  @Override
  public void initContentView() {
    super.initContentView();
    mAdapter = (LookBookHAdapter) getRecyclerAdapter();
    // The first page is requested by starting a refresh instead of by initData.
    getRefreshLayout().autoRefresh();
    // Needed for the first adapter; changeLayout repeats this call for each new adapter.
    initClickListener();
  }

  @Override
  public void initNavigation() {
    mTitleTv.setText(mTitle);
  }

  @Override
  public void loadData(boolean isPull) {
    getPresenter().loadBooks(mParams, mPage);
  }

  @Override
  public void loadMoreData() {
    // The page is incremented before the request, so after page 1 this asks for page 2.
    super.loadMoreData();
    mPage++;
    loadData(false);
  }

  @Override
  public void bindData(List<BookBean> item) {
    // Page 1 replaces all rows and ends the refresh; for example, 7 items mark the list as having
    // no more data.
    if (mPage == 1) {
      mAdapter.refreshItems(item);
      finishRefresh();
      if (item.size() < 10) {
        finishLoadMore(true);
      }
    } else {
      // Later pages are appended; a null or short page (fewer than 10) closes load more, while a
      // full page leaves it open.
      mAdapter.loadMoreItems(item);
      if (item == null || item.size() < 10) {
        finishLoadMore(true);
      } else {
        finishLoadMore();
      }
    }
  }

  @Override
  public void refreshData(boolean isPull) {
    super.refreshData(isPull);
    // The page is reset before loading so bindData treats the reply as a fresh first page.
    mPage = 1;
    loadData(false);
  }

  @Override
  public BookFilterPresenter createPresenter() {
    return new BookFilterPresenter(this);
  }

  @OnClick({R.id.iv_back, R.id.iv_filter, R.id.iv_switch})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        ActivityNavigator.finishCurrentActivity();
        break;
      case R.id.iv_switch:
        changeLayout();
        break;
      case R.id.iv_filter:
        // When the presenter has no filters yet, the tap does nothing, and the dialog stays null
        // so the next tap tries again.
        if (mFilterDialog == null) {
          List<BookFilterBean> filters = getPresenter().getFilters();
          if(filters == null) {
            return;
          }
          mFilterDialog = new BookClassFilterDialog(this, filters);
          mFilterDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
              // 获取参数
              for (BookFilterBean bookFilterBean : filters ) {
                for (BookFilterBean.DataBean data : bookFilterBean.getData()) {
                  if (data.isSelected()) {
                    mParams.put(bookFilterBean.getType(), data.getCode());
                  }
                }
              }
              // Every dismissal reloads from page 1, even when no selection changed.
              getRefreshLayout().autoRefresh();
            }
          });
        }
        mFilterDialog.show();
        break;
    }
  }

  private void changeLayout() {
    // The current rows are handed to the new adapter so the switch keeps what is already loaded.
    List<BookBean> datas = mAdapter.getDatas();
    isGrid = !isGrid;
    if (!isGrid) {
      mSwichIv.setImageResource(R.mipmap.ic_class_switch_grid);
      mAdapter = new LookBookHAdapter(this, datas);
      recyclerView.setLayoutManager(new LinearLayoutManager(this));
    } else {
      mSwichIv.setImageResource(R.mipmap.ic_class_switch_list);
      mAdapter = new LookBookVAdapter(this, datas);
      // Grid mode shows three columns; list mode uses a single linear column.
      recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
    }
    recyclerView.setAdapter(mAdapter);
    // The new adapter has no listener until this call, so taps would do nothing without it.
    initClickListener();
  }

  private void initClickListener() {
    mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {

      @Override
      public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
      }

      @Override
      public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // mAdapter is a raw CommonAdapter, so the row has to be cast back to BookBean.
        BookBean bookBean = (BookBean) mAdapter.getDatas().get(position);
        // Ad rows open their uri in an outside VIEW activity in a new task; other rows go to
        // SchemeActivity when they have a uri, and otherwise to the book detail by id.
        if(bookBean.isIs_ad()) {
          Intent intent = new Intent();
          intent.setAction("android.intent.action.VIEW");
          Uri content_url = Uri.parse(bookBean.getUri());
          intent.setData(content_url);
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          startActivity(intent);
        }else {
          if (bookBean.getUri() != null) {
            Intent intent = new Intent(BookClassDetailActivity.this, SchemeActivity.class);
            intent.putExtra("uri", bookBean.getUri());
            intent.putExtra("extra_params" , "from=sort");
            ActivityNavigator.startActivity(BookClassDetailActivity.this, intent);
          } else {
            Intent intent = new Intent(BookClassDetailActivity.this, BookDetailNewActivity.class);
            intent.putExtra("book" , bookBean.getBook());
            intent.putExtra("extra_params" , "from=sort");
            ActivityNavigator.startActivity(BookClassDetailActivity.this, intent);
          }
        }

      }
    });
  }

  @Override
  public RecyclerView.Adapter bindAdapter() {
    // The initial linear adapter with an empty list; rows arrive through bindData.
    return new LookBookHAdapter(this, new ArrayList<>());
  }

  @Override
  public RecyclerView.LayoutManager bindLayoutManager() {
    return new LinearLayoutManager(this);
  }

  @Override
  protected String getPageName() {
    return "书库分类列表";
  }
}
