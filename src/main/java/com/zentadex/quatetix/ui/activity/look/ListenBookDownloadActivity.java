/*
 * Lets the user pick chapters of an audiobook and queue them for download. bindData cuts the
 * chapter list into fixed-size pages shown in a grid picker, and the chapters of the current page
 * fill the main list. Item taps, the select-all toggle and page taps all update a shared selection
 * list plus per-item and per-page select flags, and changeDownloadStatus keeps the download button
 * in step with that list. A download tap passes network, membership and Wi-Fi checks, then
 * downloadNow turns not-yet-downloaded selections into Track objects, hands them to
 * DownloadManager in batches and resets the selection. An RxBus event of code 12 recomputes each
 * chapter's download flag.
 */
package com.zentadex.quatetix.ui.activity.look;

import app.contract.ChapterListView;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.adapter.recyclerview.MultiItemTypeAdapter;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.ChapterListBean;
import com.zentadex.quatetix.model.bean.ListenBookDownloadPageBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.ListenBookDownloadPresenter;
import com.zentadex.quatetix.rx.RxBus;
import com.zentadex.quatetix.ui.activity.mine.MemberActivity;
import com.zentadex.quatetix.ui.adapter.ListenBookDownloadAdapter;
import com.zentadex.quatetix.ui.adapter.ListenBookDownloadPageAdapter;
import com.zentadex.quatetix.ui.base.BaseRefreshLceActivity;
import com.zentadex.quatetix.ui.dialog.MessageDialogFragment;
import com.zentadex.quatetix.ui.dialog.VipDialogFragment;
import com.zentadex.quatetix.utils.NetworkUtils;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.zentadex.quatetix.utils.ToastUtils;
import app.session.UserSession;
import com.quatetix.downloader.DownloadManager;
import com.quatetix.downloader.downloadutil.DownloadCallback;
import com.quatetix.downloader.exception.BaseRuntimeException;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.umeng.analytics.MobclickAgent;
import com.ximalaya.ting.android.opensdk.model.track.Track;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.zentadex.quatetix.widget.titlebar.TitleBar;

public class ListenBookDownloadActivity extends BaseRefreshLceActivity<List<ChapterListBean>, ChapterListView, ListenBookDownloadPresenter> implements ChapterListView {
    
    /**
     * Chapters per page in the page picker; bindData splits the chapter list into sub-lists of
     * this size, and only the last one may hold fewer.
     */
    private static final int PAGE_COUNT = 50;
    
    /** 总章节数量 */
    @BindView(R.id.tv_total_chapter_count)
    TextView mTotalChapterCountTv;
    /** 选择章节 */
    @BindView(R.id.tv_select_chapter)
    TextView mSelectChapterTv;
    /** 全选按钮 */
    @BindView(R.id.tv_option_all)
    TextView mOptionAllTv;
    /** 下载按钮 */
    @BindView(R.id.tv_download)
    TextView mDownloadTv;
    /** 选择章节list */
    @BindView(R.id.rl_chapter_select)
    View mChapterSelectView;
    @BindView(R.id.recycler_chapter_select)
    RecyclerView mChapterSelectRecyclerView;
    
    
    //控制器相关
    private ListenBookDownloadAdapter  mAdapter;
    private ListenBookDownloadPageAdapter   mPageAdapter;
    
    
    private List<ChapterListBean>   mChapterListBeanList;   //章节列表
    /**
     * Pages built by bindData, each holding a subList view of the chapter list, so a page's
     * ChapterListBean objects are the same objects found in mChapterListBeanList and in the
     * adapter.
     */
    private List<ListenBookDownloadPageBean> mPageBeanList; //手动分页
    /**
     * Chapters the user has picked across all pages; it drives the download button's enabled state
     * and is emptied after each download. It is created in initData.
     */
    private List<ChapterListBean>   mSelectChapterListBeanList;
    
    /**
     * Number of pages, the ceiling of chapter count divided by PAGE_COUNT.
     */
    private int pageSize = 0;
    
    /**
     * Page whose chapters the main list shows; item taps and selectAll write its select flag so
     * the select-all button can be restored when the page is picked again. It stays null when
     * bindData gets an empty list.
     */
    private ListenBookDownloadPageBean  mCurrentPageBean;   //当前分页
    
    
    //参数
    private String  mBookId;
    private String  mBookName;
    private String  mBookCover;
    private String  mAuthorName;
    
    
    private void setupListener() {
        // Each RxBus event of code 12 reruns refreshData; the subscription is registered through
        // addDisposable.
        addDisposable(RxBus.getDefault().toObservable(12).subscribe(event -> {
            refreshData();
        }));
    }
    
    /**
     * 改变底部按钮的样式
     */
    private void changeDownloadStatus() {
        // The button is enabled, clickable and given the primary colour only while at least one
        // chapter is selected; otherwise it turns grey and ignores taps.
        boolean enable = mSelectChapterListBeanList.size() > 0;
        if (enable) {
            mDownloadTv.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        } else {
            mDownloadTv.setBackgroundColor(ContextCompat.getColor(this, R.color.gray_normal));
        }
        mDownloadTv.setEnabled(enable);
        mDownloadTv.setClickable(enable);
    }
    
    
    /**
     * Largest number of tracks passed to DownloadManager.addTasks in one call.
     */
    private static final int ALL_MATERIAL_SIZE_LIMIT = 50;
    
    
    /**
     * Splits tracks into consecutive chunks of spanSize, each a subList view of the input.
     * Example: 120 tracks with spanSize 50 give remainSize 20 and totalPage 3, producing ranges
     * 0–50, 50–100 and 100–120. An empty input yields an empty list, and spanSize must be non-zero
     * or the modulo throws.
     */
    private List<List<Track>> dividerPage(List<Track> tracks, int spanSize) {
        List<List<Track>>   pageTracks = new ArrayList<>();
        int allSize = tracks.size();
        int remainSize = allSize % spanSize;
        int totalPage = (remainSize > 0 ? (allSize / spanSize + 1) : (allSize / spanSize));
        for(int i = 1;i <= totalPage;i++) {
            // With no remainder every page is full; otherwise only the last page ends at allSize
            // instead of spanSize * i.
            if (remainSize == 0) {
                pageTracks.add(tracks.subList((i -1) * spanSize, spanSize * i));
            } else {
                if (i < totalPage) {
                    pageTracks.add(tracks.subList((i -1) * spanSize, spanSize * i));
                } else {
                    pageTracks.add(tracks.subList((i -1) * spanSize, allSize));
                }
            }
        }
        return pageTracks;
    }
    
    
    
    /**
     * 开始下载
     */
    private void downloadNow() {
        // Every selected item loses its select flag, but only items not yet downloaded become
        // Track objects; those are marked downloaded at once so later taps and selectAll skip
        // them.
        List<Track> tracks = new ArrayList<Track>();
        for (ChapterListBean item : mSelectChapterListBeanList) {
            item.setSelect(false);
            if (item.isDownload()) {
                continue;
            }
            item.setDownload(true);
            Track track = new Track();
            // Copies the chapter id, book metadata, URL, duration, size, title and order position
            // into the track handed to DownloadManager.
            track.setDataId(item.getChapter());
            track.setBookId(item.getBookId());
            track.setBookName(item.getBookName());
            track.setBookCover(item.getBookCover());
            track.setAuthorName(item.getAuthorName());
            track.setDownloadUrl(item.getDownloadUrl());
            track.setDuration(item.getDuration());
            track.setDownloadSize(item.getFileSize());
            track.setTrackTitle(item.getV_chapter());
            track.setOrderPositon(item.getOrderPosition());
            tracks.add(track);
        }
    
        /**
         * 中间拆分
         */
        List<List<Track>>   fTracks = dividerPage(tracks, ALL_MATERIAL_SIZE_LIMIT);
        
        // Nothing is queued or started when every selected chapter was already downloaded; the
        // selection is still reset below.
        if (fTracks.size() > 0) {
            for(List<Track>  content : fTracks) {
                // Each batch of at most 50 tracks is queued separately before one startDownloads
                // call; the callback methods are empty, so this screen's download flags change
                // through refreshData when the RxBus event arrives.
                DownloadManager.getInstance().addTasks(content, true, null);
            }
            DownloadManager.getInstance().startDownloads(new DownloadCallback() {
                @Override
                public void onStart() {
        
                }
    
                @Override
                public void success() {
        
                }
    
                @Override
                public void onError(BaseRuntimeException ex) {
        
                }
            });
            mOptionAllTv.setSelected(false);
            mDownloadTv.setEnabled(false);
            mDownloadTv.setClickable(false);
        }
        // Selection state is reset everywhere: the shared list, every page's flag and the
        // select-all button, then the button style is recomputed and the list redrawn.
        mSelectChapterListBeanList.clear();
        for (ListenBookDownloadPageBean pageBean : mPageBeanList) {
            pageBean.setSelect(false);
        }
        mOptionAllTv.setSelected(false);
        changeDownloadStatus();
        mAdapter.notifyDataSetChanged();
    }
    
    
    
    /**
     * 刷新下载状态
     */
    private void refreshData() {
        // A chapter counts as downloaded when DownloadManager finds a track for its chapter id
        // under either value of the boolean argument; the flag is written both ways, so a chapter
        // with no track becomes selectable again.
        for (ChapterListBean item : mChapterListBeanList) {
            boolean download = DownloadManager.getInstance().findTrack(item.getChapter(), true) != null ||
                    DownloadManager.getInstance().findTrack(item.getChapter(), false) != null;
            item.setDownload(download);
        }
        // Only the main list is redrawn; page flags and the selection list are left untouched.
        mAdapter.notifyDataSetChanged();
    }
    
    
    /**
     * 全选/取消全选
     * @param isSelectAll   当前是否选择全部
     */
    private void selectAll(boolean isSelectAll) {
        //如果是选中状态，就取消全选，如果是未全选状态，就变选中
        isSelectAll = !isSelectAll;
        // allDownload stays true only when every item on the current page is already downloaded;
        // then the method returns before touching the button, the page flag or the selection list.
        boolean allDownload = true;
        for (ChapterListBean item : mAdapter.getData()) {
            if (item.isDownload()) {
                continue;
            }
            allDownload = false;
            item.setSelect(isSelectAll);
        }
        if (allDownload) {
            //所有都已经下载了
            return;
        }
        // The page flag mirrors the button so picking this page again restores the select-all
        // state.
        mOptionAllTv.setSelected(isSelectAll);
        mCurrentPageBean.setSelect(isSelectAll);
        if (isSelectAll) {
            // The whole current page is added to or removed from the shared selection; selections
            // made on other pages remain.
            mSelectChapterListBeanList.addAll(mAdapter.getData());
        } else {
            mSelectChapterListBeanList.removeAll(mAdapter.getData());
        }
        changeDownloadStatus();
        //刷新当前列表
        mAdapter.notifyDataSetChanged();
    }
    
    
    /**
     * 显示下载提醒
     */
    private void showDownloadMessageDialog(String message) {
        // Confirmation shown on a non-Wi-Fi connection; downloadNow runs only from onConfirm, and
        // closing the dialog leaves the selection intact.
        final MessageDialogFragment dialogFragment = MessageDialogFragment.newInstance(
                "下载", message, false, true);
        dialogFragment.showDialog(getSupportFragmentManager(), "message");
        dialogFragment.setOnBtnClickListener(new MessageDialogFragment.MessageClickListener() {
            @Override
            public void onConfirm() {
                downloadNow();
                dialogFragment.dismiss();
            }
            
            @Override
            public void onClose() {
            }
        });
    }
    
    /**
     * 弹出升级会员窗口
     */
    private void showMessageDialog() {
        // Shown to non-members instead of downloading; its button dismisses the dialog, logs an
        // analytics event and opens MemberActivity with extras naming the download screen as the
        // source.
        VipDialogFragment dialogFragment = VipDialogFragment.newInstance(getString(R.string.dialog_content_member));
        dialogFragment.showDialog(getSupportFragmentManager(), "message");
        dialogFragment.setOnClickListener(() -> {
            dialogFragment.dismiss();
            MobclickAgent.onEvent(this, "vip_button_click_read");
            Intent intent = new Intent(this, MemberActivity.class);
            intent.putExtra("page_from", MemberActivity.FROM_DOWNLOAD);
            intent.putExtra("extra_params", "from=download");
            ActivityNavigator.startActivity(this, intent);
        });
    }
    
    
    @Override
    public RecyclerView.Adapter bindAdapter() {
        return new ListenBookDownloadAdapter();
    }
    
    @Override
    public RecyclerView.LayoutManager bindLayoutManager() {
        return new LinearLayoutManager(this);
    }
    
    @Override
    protected String getPageName() {
        return "听书下载";
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_listen_book_download;
    }
    
    @Override
    public void initContentView() {
        // The base setup runs first because recyclerView, getRecyclerAdapter and getRefreshLayout
        // are used after it; the adapter is the one from bindAdapter, hence the cast.
        super.initContentView();
    
        setupListener();
        mAdapter = (ListenBookDownloadAdapter) getRecyclerAdapter();
        mDownloadTv.setBackgroundColor(ContextCompat.getColor(this, R.color.gray_normal));
    
        // Pull-to-refresh and load-more are both off; the chapter list is loaded once from
        // initData.
        getRefreshLayout().setEnableRefresh(false);
        getRefreshLayout().setEnableLoadMore(false);
    
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // The page picker is a four-column grid with 10dp spacing; its adapter starts empty and is
        // filled by bindData.
        mChapterSelectRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mChapterSelectRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4,
                ScreenUtils.dp2px(10), true));
        mPageAdapter = new ListenBookDownloadPageAdapter(this, new ArrayList<>());
        mChapterSelectRecyclerView.setAdapter(mPageAdapter);
    
        // Tapping a downloaded chapter does nothing. Otherwise the flag toggles; selecting appends
        // to the shared list, while deselecting removes every copy of the item and clears both the
        // select-all button and the current page flag, since the page is no longer fully selected.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            ChapterListBean item = (ChapterListBean) adapter.getItem(position);
            if (item.isDownload()) {
                return;
            } else {
                item.setSelect(!item.isSelect());
            }
            adapter.notifyDataSetChanged();
            if (item.isSelect()) {
                mSelectChapterListBeanList.add(item);
            } else {
                mSelectChapterListBeanList.removeAll(Collections.singletonList(item));
                mOptionAllTv.setSelected(false);
                mCurrentPageBean.setSelect(false);
            }
            changeDownloadStatus();
        });
        mPageAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
            
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Switching pages swaps the main list's data, hides the picker overlay, shows the
                // page's range in the label and restores the select-all button from the page flag;
                // selections on other pages are kept.
                ListenBookDownloadPageBean listenBookDownloadPageBean = mPageAdapter.getDatas().get(position);
                mCurrentPageBean = listenBookDownloadPageBean;
                mPageAdapter.setSeletedPos(position);
                mAdapter.replaceData(listenBookDownloadPageBean.getChapterListBeans());
                mChapterSelectView.setVisibility(View.INVISIBLE);
                mSelectChapterTv.setText("选集（" + listenBookDownloadPageBean.getTextLabel() + "）");
                mOptionAllTv.setSelected(listenBookDownloadPageBean.isSelect());
                changeDownloadStatus();
            }
        });
        changeDownloadStatus();
    }
    
    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        // Extras are read before loadData because loadData passes them straight to the presenter.
        mBookId = intent.getStringExtra("book");
        mBookName = intent.getStringExtra("v_book");
        mBookCover = intent.getStringExtra("cover");
        mAuthorName = intent.getStringExtra("author");
        
        loadData(false);
        mSelectChapterListBeanList = new ArrayList<>();
    }
    
    @Override
    public void initNavigation() {
        // The left icon finishes this screen and the right text opens
        // ListenBookDownloadingActivity.
        new TitleBar.Builder(this, (ViewGroup) findViewById(R.id.root_view))
                .setLeftIcon(R.drawable.ic_back_black)
                .setLeftClickListener(v -> {
                    ActivityNavigator.finishCurrentActivity();
                })
                .setRightText(getString(R.string.string_downloading))
                .setRightClickListener(v -> {
                    ActivityNavigator.startActivityByClass(ListenBookDownloadingActivity.class);
                })
                //标题
                .setTitle(getString(R.string.book_download_title))
                .build();
    }
    
    @Override
    @NonNull
    public ListenBookDownloadPresenter createPresenter() {
        return new ListenBookDownloadPresenter(this);
    }
    
    @Override
    public void loadData(boolean pullToRefresh) {
        // pullToRefresh is ignored; every call requests the chapters for the book named by the
        // intent extras.
        getPresenter().loadChapters(mBookId, mBookName, mBookCover, mAuthorName);
    }
    
    
    
    @OnClick({R.id.tv_select_chapter, R.id.ll_option_all, R.id.tv_download, R.id.rl_chapter_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_option_all:
                selectAll(mOptionAllTv.isSelected());
                break;
            case R.id.tv_select_chapter:
                // Toggles the page picker overlay; a tap on the overlay itself (rl_chapter_select)
                // only hides it.
                boolean show = mChapterSelectView.getVisibility() == View.VISIBLE;
                mChapterSelectView.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
                break;
            case R.id.tv_download:
                // Checks run in order: no network shows a toast, a user whose is_member value is 0
                // gets the membership dialog, and a non-Wi-Fi connection asks for confirmation;
                // only a member on Wi-Fi downloads at once.
                if (!NetworkUtils.isNetworkAvailable()) {
                    ToastUtils.showToast(getString(R.string.string_network_error));
                    return;
                }
                if (UserSession.getInstance().getUser().getIs_member() == 0) {
                    showMessageDialog();
                    return;
                } else if (!NetworkUtils.isWifiConnected(this)) {
                    showDownloadMessageDialog("当前为移动网络，是否允许用流量下载");
                    return;
                }
                downloadNow();
                break;
            case R.id.rl_chapter_select:
                mChapterSelectView.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }
    
    
    @Override
    public void bindData(List<ChapterListBean> chapterListBeans) {
        // A null list is ignored and leaves earlier data in place.
        if (chapterListBeans == null) {
            return;
        }
        mChapterListBeanList = chapterListBeans;
        mTotalChapterCountTv.setText(getString(R.string.string_listen_total_count, chapterListBeans.size()));
        // Example: 120 chapters give 2 + 1 = 3 pages labelled 1~50, 51~100 and 101~120; 100
        // chapters give exactly 2 pages, and an empty list gives 0 pages and leaves the label
        // unchanged.
        pageSize = (chapterListBeans.size() / PAGE_COUNT) + (chapterListBeans.size() % PAGE_COUNT > 0 ? 1 : 0);
        if (pageSize > 1) {
            mSelectChapterTv.setText("选集（1~ " + PAGE_COUNT + "）");
        } else if (pageSize == 1) {
            mSelectChapterTv.setText("选集（1~" + chapterListBeans.size() + "）");
        }
        List<ListenBookDownloadPageBean>   listenBookDownloadPageBeans = new ArrayList<>();
        //自己分页
        for(int i =0; i < pageSize; i++) {
            // Only the last page can be short, and only when the size is not a multiple of
            // PAGE_COUNT; its end, i * PAGE_COUNT plus the remainder, equals the list size.
            if ((i == pageSize - 1) && (chapterListBeans.size() % PAGE_COUNT > 0)) {
                String textLabel = (i * PAGE_COUNT + 1) + "~" +
                        (i * PAGE_COUNT + chapterListBeans.size() % PAGE_COUNT);
                listenBookDownloadPageBeans.add(new ListenBookDownloadPageBean(i, textLabel, chapterListBeans.subList(i * PAGE_COUNT,
                        i * PAGE_COUNT + chapterListBeans.size() % PAGE_COUNT)));
            } else {
                String textLabel = (i * PAGE_COUNT + 1) + "~" +
                        ((i + 1) * PAGE_COUNT);
                listenBookDownloadPageBeans.add(new ListenBookDownloadPageBean(i, textLabel,
                        chapterListBeans.subList(i * PAGE_COUNT, (i + 1) * PAGE_COUNT)));
            }
        }
        
        mPageBeanList = listenBookDownloadPageBeans;
        mPageAdapter.refreshItems(listenBookDownloadPageBeans);
        if (listenBookDownloadPageBeans.size() > 0) {
            // The first page is shown initially.
            mCurrentPageBean = listenBookDownloadPageBeans.get(0);
            mAdapter.replaceData(mCurrentPageBean.getChapterListBeans());
        }
    }
}
