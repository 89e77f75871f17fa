/*
 * Lists the tracks already downloaded for one album and keeps the stored album record's track
 * count in step with that list. initData() reads the album from the "album" intent extra, loads
 * and sorts its tracks from DownloadManager, and asks the presenter for the album's total episode
 * count, which returns through showCategoryCount(). initContentView() and initNavigation() read
 * that album bean, so they depend on initData() having run first. Deleting a row, or a bus event
 * with code 13, recomputes the count and then either saves the album record with the new count or
 * deletes it when no tracks remain. Taps open the player, the multi-delete screen or the download
 * screen, or flip the display order.
 */
package com.zentadex.quatetix.ui.activity.mine;

import app.contract.CategoryCountView;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.CollectBookBean;
import com.zentadex.quatetix.model.bean.DownloadAlbumBean;
import com.zentadex.quatetix.model.local.BookRepository;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.CategoryPresenter;
import com.zentadex.quatetix.rx.RxBus;
import com.zentadex.quatetix.ui.activity.look.ListenBookDownloadActivity;
import com.zentadex.quatetix.ui.activity.reader.ListenAudioPlayerActivity;
import com.zentadex.quatetix.ui.adapter.ListenBookDownloadedAdapter;
import com.zentadex.quatetix.ui.base.BaseMvpActivity;
import com.zentadex.quatetix.utils.ImageLoader2;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quatetix.downloader.DownloadManager;
import com.quatetix.downloader.downloadutil.TrackSortUtil;
import com.ximalaya.ting.android.opensdk.model.track.Track;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.zentadex.quatetix.widget.titlebar.TitleBar;

public class DownloadAlbumActivity extends BaseMvpActivity<CategoryCountView, CategoryPresenter>
    implements CategoryCountView {


  @BindView(R.id.iv_bookcover)
  SimpleDraweeView mBookcoverIv;
  @BindView(R.id.tv_book_name)
  TextView mBookNameTv;
  @BindView(R.id.tv_author)
  TextView mAuthorTv;
  @BindView(R.id.tv_chapter_count)
  TextView mChapterCountTv;
  @BindView(R.id.tv_download_chapter_count)
  TextView mDownloadChapterCountTv;
  @BindView(R.id.tv_sort)
  TextView mSortTv;
  @BindView(R.id.tv_delete)
  TextView tvDelete;
  @BindView(R.id.recycler_view)
  RecyclerView mRecyclerView;
  @BindView(R.id.errorView)
  View mErrorView;
  @BindView(R.id.iv_error)
  ImageView mErrorIv;
  @BindView(R.id.tv_error)
  TextView mErrorTv;
  @BindView(R.id.tv_operation)
  TextView mOperationTv;
  /**
   * Created in initContentView(), which is why refreshData() checks it for null before using it.
   */
  private ListenBookDownloadedAdapter mAdapter;
  private DownloadAlbumBean mDownloadAlbumBean;
  /**
   * The sorted result of the last refreshData(); it is replaced on each refresh.
   */
  private List<Track> mDownloadTracks;

  @Override
  protected String getPageName() {
    return "下载的专辑";
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_download_album;
  }

  @Override
  public void initContentView() {

    // Subscribing here means every later bus event with code 13 reloads the track list.
    setupListener();

    mBookNameTv.setText(mDownloadAlbumBean.getBookName());
    mDownloadChapterCountTv
        .setText(getString(R.string.string_listen_download_count, mDownloadAlbumBean.getCount()));
    mAuthorTv.setText(mDownloadAlbumBean.getAuthor());
    ImageLoader2.loadImage(mBookcoverIv, mDownloadAlbumBean.getBookCover());

    RecyclerView.ItemDecoration divider = new DividerItemDecoration(this,
        DividerItemDecoration.VERTICAL);
    mRecyclerView.addItemDecoration(divider);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mAdapter = new ListenBookDownloadedAdapter();
    mRecyclerView.setAdapter(mAdapter);

    // refreshData() may already have run from initData() before this adapter existed, so its list
    // is pushed into the adapter here.
    if (mDownloadTracks != null && mDownloadTracks.size() > 0) {
      mAdapter.replaceData(mDownloadTracks);
    } else {
      showEmptyView();
    }

    mAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
      Track recentCollectTrack = (Track) baseQuickAdapter.getItem(i);

      Intent intent = new Intent(DownloadAlbumActivity.this, ListenAudioPlayerActivity.class);

      // If the book is not in the local collection, a minimal bean is built from the track's id,
      // name and cover so the player still gets a book.
      CollectBookBean recentCollectBook = BookRepository.getInstance()
          .getCollectBook(recentCollectTrack.getBookId());

      if (recentCollectBook == null) {
        recentCollectBook = new CollectBookBean();
        recentCollectBook.setBook(recentCollectTrack.getBookId());
        recentCollectBook.setV_book(recentCollectTrack.getBookName());
        recentCollectBook.setImg_url(recentCollectTrack.getBookCover());
      }

      intent.putExtra("book", recentCollectTrack.getBookId());
      // The cast assumes the adapter's data list is an ArrayList of parcelable tracks. The player
      // receives the whole list together with the tapped index.
      intent.putParcelableArrayListExtra("tracks",
          (ArrayList<? extends Parcelable>) mAdapter.getData());
      intent.putExtra("chapter_pos", i);
      // Only position 0 also passes the track's data id as "chapter"; every other tap relies on
      // "chapter_pos" alone.
      if (i == 0) {
        intent.putExtra("chapter", recentCollectTrack.getDataId());
      }

      intent.putExtra("extra_coll_book", recentCollectBook);
      ActivityNavigator.startActivity(DownloadAlbumActivity.this, intent);
    });

    // A child tap deletes that track's download and then its row. Example: with 3 rows, deleting
    // one leaves a count of 2, and the album record is saved with 2. Deleting the last row gives
    // 0, so the empty view is shown and the record is deleted.
    mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
      Track track = (Track) adapter.getItem(position);
      DownloadManager.getInstance().deleteDownload(track.getDataId());

      // The row is removed from the data before notifyItemRemoved(), so the adapter's item count
      // already matches the change it reports.
      mAdapter.getData().remove(position);
      mAdapter.notifyItemRemoved(position);
      // The count is taken from the adapter after the removal, so it always equals the rows still
      // shown.
      mDownloadAlbumBean.setCount(mAdapter.getItemCount());

      if (mAdapter.getItemCount() == 0) {
        showEmptyView();
        BookRepository.getInstance().deleteDownloadAlbum(mDownloadAlbumBean);
      } else {
        mErrorView.setVisibility(View.INVISIBLE);
        BookRepository.getInstance().insertDownloadAlbum(mDownloadAlbumBean);
      }

      if (mDownloadChapterCountTv != null) {
        mDownloadChapterCountTv.setText(
            getString(R.string.string_listen_download_count, mDownloadAlbumBean.getCount())
        );
      }

    });

  }


  @Override
  public void initData() {
    super.initData();
    // The "album" extra is required: refreshData() and the presenter call dereference this bean
    // with no null check.
    mDownloadAlbumBean = getIntent().getParcelableExtra("album");
    // refreshData() sets the error view's visibility directly, so the views must already be bound
    // when initData() runs.
    refreshData();
    // The total episode count arrives later through showCategoryCount().
    getPresenter().loadCategoryCount(mDownloadAlbumBean.getBookId());
  }

  @Override
  public void initNavigation() {
    new TitleBar.Builder(this, (ViewGroup) findViewById(R.id.root_view))
        .setLeftIcon(R.drawable.ic_back_black)
        .setLeftClickListener(v -> ActivityNavigator.finishCurrentActivity())
        .setTitle(mDownloadAlbumBean.getBookName())
        .build();

  }

  /**
   * Reloads downloads for the album, sorts them, writes the new count into the bean, saves or
   * deletes the album record to match, and updates the count text and the adapter.
   */
  private void refreshData() {

    if (mDownloadTracks != null) {
      mDownloadTracks.clear();
    }
    // The book id must parse as a long, or Long.parseLong() throws NumberFormatException. The
    // result must be non-null, because size() below is called on it without a check.
    mDownloadTracks = DownloadManager.getInstance()
        .getDownloadedTracks(Long.parseLong(mDownloadAlbumBean.getBookId()), true);

    if (mDownloadTracks != null && mDownloadTracks.size() > 0) {
      // Sorting happens once here, so the data order is fixed; the sort button changes only the
      // layout direction.
      Collections.sort(mDownloadTracks, TrackSortUtil.getComparator(true));
    }


    mDownloadAlbumBean.setCount(mDownloadTracks.size());

    // An album with no downloaded tracks has its stored record removed, so it holds no entry with
    // a count of 0.
    if (mDownloadTracks.size() == 0) {
      BookRepository.getInstance().deleteDownloadAlbum(mDownloadAlbumBean);

      showEmptyView();
    } else {
      mErrorView.setVisibility(View.INVISIBLE);
      BookRepository.getInstance().insertDownloadAlbum(mDownloadAlbumBean);
    }

    if (mDownloadChapterCountTv != null) {
      mDownloadChapterCountTv.setText(
          getString(R.string.string_listen_download_count, mDownloadAlbumBean.getCount())
      );
    }

    if (mAdapter != null) {
      mAdapter.replaceData(mDownloadTracks);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Redraws every row when the screen returns, and assumes initContentView() has already created
    // the adapter.
    mAdapter.notifyDataSetChanged();
  }

  @OnClick({R.id.btn_download_more, R.id.tv_delete, R.id.tv_sort})
  public void onViewClicked(View view) {
    // One handler serves three buttons and picks the action by the clicked view's id.
    switch (view.getId()) {
      case R.id.tv_sort:
        sort(view);
        break;
      case R.id.tv_delete:
        Intent intent = new Intent(this, DownloadMultiDeleteActivity.class);
        // Same ArrayList cast as the item-click path; the multi-delete screen gets the rows
        // currently shown.
        intent.putParcelableArrayListExtra("download_beans",
            (ArrayList<? extends Parcelable>) mAdapter.getData());
        ActivityNavigator.startActivity(this, intent);
        break;
      case R.id.btn_download_more:
        Intent listenDownloadIntent = new Intent(this, ListenBookDownloadActivity.class);
        listenDownloadIntent.putExtra("book", mDownloadAlbumBean.getBookId());
        listenDownloadIntent.putExtra("v_book", mDownloadAlbumBean.getBookName());
        listenDownloadIntent.putExtra("cover", mDownloadAlbumBean.getBookCover());
        listenDownloadIntent.putExtra("author", mDownloadAlbumBean.getAuthor());
        ActivityNavigator.startActivity(this, listenDownloadIntent);
        break;
      default:
    }
  }

  private void showEmptyView() {
    mErrorView.setVisibility(View.VISIBLE);
    mErrorIv.setImageResource(R.mipmap.img_empty_bookshelf);
    mErrorTv.setText("暂无内容");
    mOperationTv.setVisibility(View.INVISIBLE);
  }

  private void sort(View v) {
    // Toggling the selected state flips the order of the list on screen without resorting the
    // data. Example: the first tap selects the view, shows the ascending label and sets reverse
    // layout with stack from end, so the last row appears at the top. A second tap restores the
    // normal order.
    v.setSelected(!v.isSelected());
    mSortTv.setText(getString(v.isSelected() ? R.string.string_sort_asc : R.string.string_sort_desc));
    LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
    if (v.isSelected()) {
      layoutManager.setStackFromEnd(true);
      layoutManager.setReverseLayout(true);
    } else {
      layoutManager.setStackFromEnd(false);
      layoutManager.setReverseLayout(false);
    }
  }

  private void setupListener() {
    addDisposable(
        RxBus.getDefault().toObservable(13)
            .subscribe(o -> refreshData())
    );
  }

  @Override
  public void showCategoryCount(int count) {
    // Shows the presenter's total count with a unit character appended, next to the downloaded
    // count set in refreshData().
    mChapterCountTv.setText(count + "集");
  }

  @NonNull
  @Override
  public CategoryPresenter createPresenter() {
    return new CategoryPresenter(this);
  }
}
