/*
 * Lets the user pick downloaded tracks, which arrive through the intent extra download_beans, and
 * delete them in one batch. Tapping a row flips that track's select flag and adds the track to
 * mSelectedDownloadedTracks or removes it from that list. This list decides whether the delete
 * button is enabled and which data ids go to DownloadManager. The select-all row toggles every row
 * at once. After the manager reports success, the deleted tracks leave the adapter data, the
 * selection is emptied and an RxBus event is posted.
 */
package com.zentadex.quatetix.ui.activity.mine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.rx.RxBus;
import com.zentadex.quatetix.rx.RxEvent;
import com.zentadex.quatetix.ui.adapter.DownloadMultiDeleteAdapter;
import com.zentadex.quatetix.ui.base.BaseActivity;
import com.quatetix.downloader.DownloadManager;
import com.quatetix.downloader.downloadutil.DownloadListener2;
import com.quatetix.downloader.exception.BaseRuntimeException;
import com.ximalaya.ting.android.opensdk.model.track.Track;

import java.util.ArrayList;
import java.util.List;

import com.zentadex.quatetix.widget.titlebar.TitleBar;

public class DownloadMultiDeleteActivity extends BaseActivity {

  @Override
  public int getLayoutId() {
    return R.layout.activity_download_multi_delete;
  }

  @Override
  protected String getPageName() {
    return "批量删除";
  }

  @BindView(R.id.tv_total_chapter_count)
  TextView mTotalChapterCountTv;
  @BindView(R.id.tv_select_chapter)
  TextView mSelectChapterTv;
  @BindView(R.id.recycler_view)
  RecyclerView mRecyclerView;
  @BindView(R.id.tv_option_all)
  TextView mOptionAllTv;
  @BindView(R.id.tv_delete)
  TextView mDeleteTv;

  private DownloadMultiDeleteAdapter mAdapter;
  /**
   * Null when the intent lacks the extra; initContentView checks for that before using it.
   */
  private List<Track> mDownloadedTracks;

  /**
   * changeDeleteButtonStatus reads this list's size, so the list has to exist before
   * initContentView calls that method.
   */
  private List<Track> mSelectedDownloadedTracks;

  @Override
  public void initData() {
    super.initData();
    mSelectedDownloadedTracks = new ArrayList<>();
    mDownloadedTracks = getIntent().getParcelableArrayListExtra("download_beans");
  }

  @Override
  public void initContentView() {
    changeDeleteButtonStatus();
    mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mAdapter = new DownloadMultiDeleteAdapter();
    mRecyclerView.setAdapter(mAdapter);
    if(mDownloadedTracks != null) {
      mTotalChapterCountTv.setText(getString(R.string.string_listen_total_count, mDownloadedTracks.size()));
      mAdapter.replaceData(mDownloadedTracks);
    }
    mAdapter.setOnItemClickListener((adapter, view, position) -> {
      Track bean = (Track) adapter.getItem(position);
      // The track object itself carries the checked state the adapter shows, so this flag and the
      // selection list must be changed together.
      bean.setSelect(!bean.isSelect());
      adapter.notifyDataSetChanged();
      if(bean.isSelect()) {
        mSelectedDownloadedTracks.add(bean);
      } else {
        // Unselecting any single row also turns off the select-all indicator.
        mSelectedDownloadedTracks.remove(bean);
        mOptionAllTv.setSelected(false);
      }
      changeDeleteButtonStatus();
    });
  }

  private void changeDeleteButtonStatus() {
    // The button is enabled only while at least one track is selected; with an empty selection it
    // turns gray and ignores taps.
    boolean isClickable = mSelectedDownloadedTracks.size() > 0;
    if(isClickable) {
      mDeleteTv.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
    } else {
      mDeleteTv.setBackgroundColor(ContextCompat.getColor(this, R.color.gray_normal));
    }
    mDeleteTv.setEnabled(isClickable);
    mDeleteTv.setClickable(isClickable);
  }

  @Override
  public void initNavigation() {
    new TitleBar.Builder(this, (ViewGroup) findViewById(R.id.root_view))
            .setLeftIcon(R.drawable.ic_back_black)
            .setLeftClickListener(v -> ActivityNavigator.finishCurrentActivity())
            .setTitle(getString(R.string.string_multi_delete))
            .build();
  }

  @OnClick({R.id.tv_select_chapter, R.id.ll_option_all, R.id.tv_delete})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ll_option_all:
        // Copies the indicator's current state onto the row, and selectAll inverts it. Example:
        // with the indicator off, isChecked is false, so every track becomes selected, the
        // indicator turns on and the selection is refilled with all adapter rows.
        view.setSelected(mOptionAllTv.isSelected());
        selectAll(view.isSelected());
        break;
      case R.id.tv_delete:
        deleteSelectedBeans();
        break;
    }
  }

  private void deleteSelectedBeans() {
    if(mSelectedDownloadedTracks.size() == 0) {
      return;
    }
    // Collects the data id of each selected track, because the manager deletes tracks by these
    // ids.
    List<Long> ids = new ArrayList<>();
    for(Track bookDownloadBean : mSelectedDownloadedTracks) {
      ids.add(bookDownloadBean.getDataId());
    }
    DownloadManager.getInstance().deleteTracks(ids, new DownloadListener2() {
      @Override
      public void onFailure(BaseRuntimeException e) {

      }

      @Override
      public void onStart() {

      }

      @Override
      public void success() {
        // Removes the deleted tracks from the adapter's own list before redrawing, so their rows
        // disappear without a reload.
        mAdapter.getData().removeAll(mSelectedDownloadedTracks);
        mSelectedDownloadedTracks.clear();
        changeDeleteButtonStatus();
        mAdapter.notifyDataSetChanged();
        RxBus.getDefault().post(new RxEvent(13));
      }
    });
  }

  private void selectAll(boolean isChecked) {
    for(Track bean : mAdapter.getData()) {
      bean.setSelect(!isChecked);
    }
    mOptionAllTv.setSelected(!isChecked);
    // When isChecked is true, every row has just been unselected, and removeAll leaves the
    // selection empty.
    if(!isChecked) {
      mSelectedDownloadedTracks.clear();
      mSelectedDownloadedTracks.addAll(mAdapter.getData());
    } else {
      mSelectedDownloadedTracks.removeAll(mAdapter.getData());
    }
    changeDeleteButtonStatus();
    mAdapter.notifyDataSetChanged();
  }
}
