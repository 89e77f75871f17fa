/*
 * Shows the user's followed books in a refreshable list that switches between a one-column list
 * and a three-column grid, with daily sign-in, batch delete in an edit mode, a banner ad and a
 * floating picture. The fragment asks FollowPresenter for work (refresh, loadFollowBooks, sign,
 * signBook, removeBook, deleteBooks, requestAd), and results come back through the FollowView
 * callbacks such as showBooks, onBookDeleted, onBatchDeleted, handleAdInfo and handleFloatingInfo.
 * The adapter, editMode, gridMode and selectedBooks fields are shared state: switchLayout swaps
 * the adapter, so listeners must be attached again, and setEditMode always clears the selection.
 * initContentView must run first, because it picks the adapter, wires listeners and subscribes to
 * RxBus events, handing each subscription to addDisposable.
 */
package com.zentadex.quatetix.ui.fragment;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.event.ShelfRefreshEvent;
import com.zentadex.quatetix.event.MemberStatusEvent;
import com.zentadex.quatetix.model.bean.BookBean;
import com.zentadex.quatetix.model.bean.BookSignBean;
import com.zentadex.quatetix.model.bean.CollectBookBean;
import com.zentadex.quatetix.model.bean.ConfigInfoBean;
import com.zentadex.quatetix.model.bean.UserBean;
import com.zentadex.quatetix.presenter.FollowPresenter;
import com.zentadex.quatetix.presenter.view.FollowView;
import com.zentadex.quatetix.ui.activity.SchemeActivity;
import com.zentadex.quatetix.ui.activity.login.LoginActivity;
import com.zentadex.quatetix.ui.activity.look.BookDetailNewActivity;
import com.zentadex.quatetix.ui.activity.mine.MemberActivity;
import com.zentadex.quatetix.ui.adapter.BookshelfAdapter;
import com.zentadex.quatetix.ui.adapter.FollowBookListAdapter;
import com.zentadex.quatetix.ui.base.BaseRefreshLceFragment;
import com.zentadex.quatetix.ui.base.dialog.BaseCommonDialogFragment;
import com.zentadex.quatetix.ui.dialog.AlertDialogFragment;
import com.zentadex.quatetix.ui.dialog.BookSignDialogFragment;
import com.zentadex.quatetix.ui.dialog.BookshelfInfoDialogFragment;
import com.zentadex.quatetix.ui.dialog.ShareDialogFragment;
import com.zentadex.quatetix.ui.dialog.VipDialogFragment;
import com.zentadex.quatetix.utils.DensityUtils;
import com.zentadex.quatetix.utils.WindowUtils;
import com.zentadex.quatetix.utils.ToastUtils;
import com.zentadex.quatetix.utils.ClickUtils;
import com.zentadex.quatetix.model.manager.AppDataManager;
import com.zentadex.quatetix.model.manager.UserManager;
import com.zentadex.quatetix.model.local.BookRepository;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.rx.RxBus;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quatetix.mvp.MvpPresenter;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.comm.util.AdError;
import com.tencent.beacon.event.UserAction;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The type arguments bind the base refresh fragment to a List<BookBean> model, FollowView as the
 * view contract and FollowPresenter; the rows themselves are CollectBookBean items delivered
 * through showBooks.
 */
public class FollowFragment extends BaseRefreshLceFragment<List<BookBean>, FollowView, FollowPresenter> implements FollowView {

    @BindView(R.id.bannerContainer)
    ViewGroup mBannerContainer;
    @BindView(R.id.rl_day_sign)
    View mDaySignView;
    @BindView(R.id.iv_floating)
    SimpleDraweeView mFloatingBtn;
    @BindView(R.id.btn_close)
    ImageButton mCloseBtn;
    @BindView(R.id.iv_edit)
    ImageView mEditIv;
    @BindView(R.id.tv_prompt)
    TextView mPromptTv;
    @BindView(R.id.iv_switch)
    ImageView mSwichIv;
    @BindView(R.id.rl_delete_follow)
    View mDeleteBooksView;
    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.tv_option_all)
    TextView mOptionAllTv;

    /**
     * Holds either a FollowBookListAdapter or a BookshelfAdapter; every adapter-specific call
     * checks instanceof BookshelfAdapter and otherwise casts to FollowBookListAdapter, so no other
     * adapter type may be stored here.
     */
    private BaseQuickAdapter adapter;
    /**
     * Inflated once and used as the adapter footer while the list is empty; switchLayout moves it
     * to the new adapter.
     */
    private View emptyView;
    /**
     * Non-null only while the logged-out header is shown; the member-status handler treats
     * non-null as the signal to undo the logged-out UI, then nulls it so that undo runs once.
     */
    private View loginHeaderView;
    /**
     * Books picked in edit mode, filled by toggleSelection or select-all, passed to deleteBooks
     * and onBatchDeleted, and emptied by resetSelection.
     */
    private List<CollectBookBean> selectedBooks = new ArrayList<>();
    /**
     * The banner currently in mBannerContainer; loadBannerAd destroys it before creating the next
     * one.
     */
    private BannerView bannerView;
    /**
     * A single instance is added and removed as grid mode toggles, so removeItemDecoration gets
     * the same object that was added.
     */
    private GridSpacingItemDecoration itemDecoration;
    /**
     * Set by handleAdInfo before the banner is built, and reused when reporting ad clicks.
     */
    private String adId;
    /**
     * Optional; when set, it is told about each edit-mode change.
     */
    private EditModeListener editListener;
    // 是否为编辑模式
    private boolean editMode = false;
    // 是否为网格模式
    private boolean gridMode = false;

    // 悬浮图配置
    private Map<String, String> floatingInfo;

    /**
     * Kept between calls so share can reuse it when called with a null book.
     */
    private ShareDialogFragment shareDialog;

    // 失败后是否已自动重试
    private boolean errorRetried = false;
    // 当前Banner是否已收到广告
    private boolean adReceived = false;

    /**
     * 编辑模式变化回调
     */
    public interface EditModeListener {
        /**
         * Receives the new value at the start of setEditMode, before the adapter and views are
         * updated.
         */
        void onEditModeChanged(boolean editMode);
    }

    @Override
    public FollowPresenter createPresenter() {
        // Delegates to createFollowPresenter, which builds the presenter from the hosting
        // activity.
        return createFollowPresenter();
    }

    @Override
    public void bindData(List<BookBean> data) {
        // Forwarded to handleBooks; the visible rows are set by showBooks, not here.
        List<BookBean> books = data;
        handleBooks(books);
    }

    @Override
    protected String getPageName() {
        return getString(R.string.tab_follow);
    }

    public FollowPresenter createFollowPresenter() {
        return new FollowPresenter(getActivity());
    }

    @Override
    public void initNavigation(View root) {
        // Casts the root to ViewGroup and adjusts the window around its first child, so the layout
        // root must be a ViewGroup.
        WindowUtils.adjustWindow(getActivity(), ((ViewGroup) root).getChildAt(0));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_follow;
    }

    @Override
    public RecyclerView.LayoutManager bindLayoutManager() {
        // Shelf style 0 gives a vertical list and any other value a 3-column grid; bindAdapter and
        // initContentView test the same value so layout manager and adapter stay paired.
        return AppDataManager.getInstance().getShelfStyle() == 0 ? new LinearLayoutManager(getActivity()) : new GridLayoutManager(getActivity(), 3);
    }

    @Override
    public RecyclerView.Adapter bindAdapter() {
        // Starts with an empty list; rows appear only after showBooks replaces the data.
        return AppDataManager.getInstance().getShelfStyle() == 0 ? new FollowBookListAdapter(new ArrayList<>()) : new BookshelfAdapter(new ArrayList<>());
    }

    @Override
    public void initContentView(View view) {
        // The base call comes first so the refresh layout, recyclerView and bound views exist
        // before use.
        super.initContentView(view);
        mTitleTv.setText(getString(R.string.tab_follow));

        // 列表样式
        getRefreshLayout().setEnableLoadMore(false);
        // The null check keeps one decoration across repeated calls, so switchLayout later removes
        // the very instance that was added.
        if (itemDecoration == null) {
            // The first argument 3 matches the span count of the grid layout manager.
            itemDecoration = new GridSpacingItemDecoration(3, DensityUtils.dp2px(15), true);
        }

        // gridMode must mirror the stored style here, because switchLayout flips gridMode instead
        // of rereading the style.
        if (AppDataManager.getInstance().getShelfStyle() == 0) {
            // 列表
            gridMode = false;
            adapter = (FollowBookListAdapter) getRecyclerAdapter();
            mSwichIv.setImageResource(R.mipmap.ic_class_switch_grid);
        } else {
            // 网格
            gridMode = true;
            adapter = (BookshelfAdapter) getRecyclerAdapter();
            mSwichIv.setImageResource(R.mipmap.ic_class_switch_list);
            // The spacing decoration is added only for the grid; the list has none.
            recyclerView.addItemDecoration(itemDecoration);
        }

        emptyView = createEmptyView();

        // Logged-in users see the daily sign area; for logged-out users it keeps its layout
        // visibility.
        if (UserManager.getInstance().isLogin()) {
            mDaySignView.setVisibility(View.VISIBLE);
        }

        initAdapterListeners();

        // Logged out: editing and layout switching are hidden, and a login header becomes the only
        // row, since showBooks ignores data while logged out.
        if (!UserManager.getInstance().isLogin()) {
            mEditIv.setVisibility(View.GONE);
            mSwichIv.setVisibility(View.GONE);
            loginHeaderView = createLoginView();
            adapter.addHeaderView(loginHeaderView);
        }

        // Logged-in users load at once; logged-out users cannot pull to refresh until the
        // member-status handler enables it.
        if (UserManager.getInstance().isLogin()) {
            getRefreshLayout().autoRefresh();
        } else {
            // 未登录下拉刷新无效
            getRefreshLayout().setEnableRefresh(false);
        }

        // RxBus events with code 4 trigger a refresh; observing on the main thread is needed
        // because the refresh layout touches views.
        Disposable loginSub = RxBus.getInstance().toObservableByCode(4)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> getRefreshLayout().autoRefresh());

        // On a member-status event, the logged-out UI is undone if still present, ad areas are
        // hidden for members, and the list is refreshed.
        Disposable vipSub = RxBus.getInstance().toObservable(MemberStatusEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(memberEvent -> {

                    if (loginHeaderView != null) {
                        adapter.removeHeaderView(loginHeaderView);
                        getRefreshLayout().setEnableRefresh(true);

                        loginHeaderView = null;

                        mDaySignView.setVisibility(View.VISIBLE);

                        mEditIv.setVisibility(View.VISIBLE);
                        mSwichIv.setVisibility(View.VISIBLE);

                        showLoading(false);
                    }

                    UserBean user = UserManager.getInstance().getUser();
                    // is_member 1 hides the banner and prompt; any other value leaves their
                    // visibility unchanged here.
                    if (user != null && user.getIs_member() == 1) {
                        // 隐藏广告
                        mBannerContainer.setVisibility(View.GONE);
                        mPromptTv.setVisibility(View.GONE);
                    }
                    getRefreshLayout().autoRefresh();
                });
        // A shelf refresh event reuses onHiddenChanged(false), which reloads the books and, for
        // non-members, requests ads.
        Disposable shelfSub = RxBus.getInstance().toObservable(ShelfRefreshEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(collectBooksEvent -> onHiddenChanged(false));

        // All three subscriptions are handed to addDisposable.
        addDisposable(loginSub);
        addDisposable(vipSub);
        addDisposable(shelfSub);

        // Missing config or reminder leaves the prompt with its layout text; this is last so the
        // early returns skip nothing else.
        ConfigInfoBean config = AppDataManager.getInstance().getConfigInfo();
        if (config == null) {
            return;
        }

        if (config.getAd_reminder() == null) {
            return;
        }

        mPromptTv.setText(config.getAd_reminder().getInfo());
    }

    @Override
    public void refreshData(boolean isDownRefresh) {
        super.refreshData(isDownRefresh);
        // A pulled or auto refresh allows one retry again; the retry itself passes false.
        if (isDownRefresh) {
            errorRetried = false;
        }

        FollowPresenter presenter = getPresenter();
        // One refresh sends presenter.refresh, then loadFollowBooks through onHiddenChanged, plus
        // requestAd for non-members.
        presenter.refresh();
        onHiddenChanged(false);
    }

    @Override
    public void showBooks(List<CollectBookBean> books) {
        // The spinner is stopped before the login check, so it also stops when a logged-out result
        // is ignored.
        finishRefresh();
        if (!UserManager.getInstance().isLogin()) {
            // 未登录时忽略
            return;
        }

        // The footer-count check adds the empty view only once across repeated empty results.
        if (books.isEmpty()) {
            if (adapter.getFooterLayoutCount() == 0) {
                adapter.addFooterView(emptyView);
            }
            adapter.replaceData(books);
        } else {
            // books is non-null here, since isEmpty was called above, so this branch runs whenever
            // the list has items.
            if (books instanceof List) {
                // The empty footer is dropped before new rows are shown, then the list scrolls
                // back to the first row.
                adapter.removeAllFooterView();

                adapter.replaceData(books);
                recyclerView.scrollToPosition(0);
            }
        }
    }

    @Override
    public void showSignResult(BookSignBean result, CollectBookBean book) {
        // The book object in the adapter is updated in place, with the continuous-sign count from
        // the result, then every row is rebound before the dialog opens.
        book.setSign_status(true);
        book.setContinue_sign(result.getContinuous());
        adapter.notifyDataSetChanged();

        BookSignDialogFragment dialog = new BookSignDialogFragment(result);
        dialog.showDialog(getActivity().getSupportFragmentManager(), "book_sign");
    }

    @Override
    public void onSignSuccess() {
        ToastUtils.showToast("签到成功！");

        // Only the list style reloads the books after signing; the grid keeps its current rows.
        if (AppDataManager.getInstance().getShelfStyle() == 0) {
            onStateChanged(false);
        }
    }

    @Override
    public void onBookDeleted(CollectBookBean book) {
        // The book is removed from local storage and then the same object from the adapter data,
        // so both views agree.
        BookRepository.getInstance().deleteCollectBook(book);

        adapter.getData().remove(book);
        adapter.notifyDataSetChanged();

        // BaseQuickAdapter counts headers and footers in getItemCount, so the reload happens only
        // when no row of any kind is left.
        if (adapter.getItemCount() == 0) {
            onStateChanged(false);
        }
    }

    @Override
    public void onBatchDeleted() {
        // The order matters: removeAll must run before setEditMode, because setEditMode calls
        // resetSelection, which empties selectedBooks.
        BookRepository.getInstance().deleteCollectBooks(selectedBooks);

        adapter.getData().removeAll(selectedBooks);
        adapter.notifyDataSetChanged();
        setEditMode(false);

        onStateChanged(false);
    }

    @Override
    public void handleAdInfo(Map<String, Object> map) {
        // A null map fails instanceof and returns early.
        if (!(map instanceof Map)) {
            return;
        }

        // 是否展示
        boolean display = (boolean) map.get("is_show");
        if (!display) {
            return;
        }

        // 广告位id
        adId = (String) map.get("ad_id");

        // 加载广告
        loadBannerAd().loadAD();
    }

    @Override
    public void handleFloatingInfo(Map<String, Object> info) {
        // A null map fails instanceof and returns early.
        if (!(info instanceof Map)) {
            return;
        }

        // 悬浮球广告位信息
        floatingInfo = (Map<String, String>) info.get("zhui_floating");
        if (!(floatingInfo instanceof Map<?, ?>)) {
            return;
        }

        // 显示悬浮球
        mFloatingBtn.setVisibility(View.VISIBLE);
        mCloseBtn.setVisibility(View.VISIBLE);

        // The picture comes from the pic_url entry; pic_link is read later on click.
        Glide.with(this).load(floatingInfo.get("pic_url")).into(mFloatingBtn);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Runs on both hide and show, so every visibility change reloads the followed books.
        onStateChanged(false);

        UserBean user = UserManager.getInstance().getUser();
        // Members skip the ad request entirely.
        if (user != null && user.getIs_member() == 1) {
            // 是会员，无广告
            return;
        }

        FollowPresenter presenter = getPresenter();
        presenter.requestAd();
    }

    @Override
    public void showError(Throwable error, boolean pullToRefresh) {
        super.showError(error, pullToRefresh);

        // A failed load is retried once immediately, not again until the next refresh.
        if (errorRetried) {
            return;
        }
        // The flag is set before retrying; refreshData(false) does not clear it, so a second
        // failure returns above. Example: load fails, retry fails, no third try until a pull sends
        // refreshData(true).
        errorRetried = true;
        refreshData(false);
    }

    /**
     * The hidden argument is not read; every call simply reloads the followed books.
     */
    public void onStateChanged(boolean hidden) {

        getPresenter().loadFollowBooks();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sign status is fetched on every resume, but only for logged-in users.
        if (UserManager.getInstance().isLogin()) {
            getPresenter().loadSignStatus();
        }
    }

    @OnClick({R.id.btn_sign, R.id.tv_option_cancel, R.id.tv_option_all, R.id.iv_edit, R.id.iv_switch, R.id.rl_delete_follow, R.id.btn_close, R.id.iv_floating})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sign:
                // Logged-out taps go to the login screen instead of signing.
                if (!UserManager.getInstance().isLogin()) {
                    ActivityNavigator.startActivityByClass(LoginActivity.class);
                    return;
                }

                UserBean user = UserManager.getInstance().getUser();
                // is_member 0 opens the member prompt; any other value, such as 1, proceeds to
                // sign.
                if (user.getIs_member() == 0) {
                    // 弹出开通会员提示框
                    showMemberDialog();
                    return;
                }

                FollowPresenter presenter = getPresenter();
                presenter.sign();
                break;
            case R.id.iv_edit:
                // The edit icon's selected state equals editMode, because setEditMode sets it, so
                // this toggles the mode.
                setEditMode(!mEditIv.isSelected());
                break;
            case R.id.iv_floating:
                // The analytics event is logged even when no floating config exists.
                MobclickAgent.onEvent(getContext(), "floatingpicture_click_follow");
                if (floatingInfo instanceof Map) {
                    Intent intent = new Intent(getActivity(), SchemeActivity.class);
                    intent.putExtra("uri", floatingInfo.get("pic_link"));
                    intent.putExtra("extra_params", "from=collection");
                    ActivityNavigator.startActivity(getActivity(), intent);
                }
                break;
            case R.id.btn_close:
                // Both stay hidden until a later handleFloatingInfo shows them again.
                mFloatingBtn.setVisibility(View.GONE);
                mCloseBtn.setVisibility(View.GONE);
                break;
            case R.id.iv_switch:
                switchLayout();
                break;
            case R.id.rl_delete_follow:
                // 删除选中的图书
                FollowPresenter followPresenter = getPresenter();
                followPresenter.deleteBooks(selectedBooks);
                break;
            case R.id.tv_option_all:
                //全选
                view.setSelected(!view.isSelected());
                mOptionAllTv.setText(getString(view.isSelected() ? R.string.all_not_choose : R.string.all_choose));

                if (view.isSelected()) {
                    selectedBooks.clear();
                    // Clearing before addAll keeps the selection free of repeats when select-all
                    // is pressed again.
                    selectedBooks.addAll(adapter.getData());
                } else {
                    selectedBooks.clear();
                }
                // The title shows the count, e.g. 5 books selected gives choose_num formatted with
                // 5.
                mTitleTv.setText(getString(R.string.choose_num, selectedBooks.size()));

                if (adapter instanceof BookshelfAdapter) {
                    ((BookshelfAdapter) adapter).setSelectAll(view.isSelected());
                } else {
                    ((FollowBookListAdapter) adapter).setSelectAll(view.isSelected());
                }
                adapter.notifyDataSetChanged();

                mDeleteBooksView.setSelected(selectedBooks.size() > 0);
                mDeleteBooksView.setClickable(selectedBooks.size() > 0);
                break;
            case R.id.tv_option_cancel:
                setEditMode(false);
                break;
        }
    }

    /**
     * 回到顶部
     */
    public void scrollToTop() {
        // Scrolls only when some row, header or footer included, exists.
        if (adapter.getItemCount() > 0) {
            recyclerView.scrollToPosition(0);
        }
    }

    public void setEditModeListener(EditModeListener editListener) {
        this.editListener = editListener;
    }

    /**
     * 是否设置为编辑模式
     */
    private void setEditMode(boolean editMode) {
        // 旋转编辑图标
        rotateEditIcon();
        if (editListener != null) {
            editListener.onEditModeChanged(editMode);
        }

        this.editMode = editMode;
        // INVISIBLE keeps the switch icon's space so the toolbar does not shift.
        mSwichIv.setVisibility(this.editMode ? View.INVISIBLE : View.VISIBLE);

        if (adapter instanceof BookshelfAdapter) {
            ((BookshelfAdapter) adapter).setEidting(this.editMode);
        } else {
            ((FollowBookListAdapter) adapter).setEidting(this.editMode);
        }

        UserBean user = UserManager.getInstance().getUser();
        boolean member = user != null && user.getIs_member() == 1;
        // The banner shows only outside edit mode for non-members; the prompt also needs a
        // received ad.
        mBannerContainer.setVisibility(this.editMode || member ? View.GONE : View.VISIBLE);
        mPromptTv.setVisibility(this.editMode || member || !adReceived ? View.GONE : View.VISIBLE);

        // Pull-to-refresh is off while editing so a reload cannot replace rows under the
        // selection.
        getRefreshLayout().setEnableRefresh(!editMode);
        mDaySignView.setVisibility(editMode ? View.INVISIBLE : View.VISIBLE);
        mDeleteBooksView.setVisibility(editMode ? View.VISIBLE : View.GONE);
        mEditIv.setSelected(editMode);

        if (editMode) {
            mTitleTv.setText(getString(R.string.choose_num, 0));
        } else {
            mTitleTv.setText(getString(R.string.tab_follow));
        }

        adapter.notifyDataSetChanged();

        // Each mode change, on or off, starts with an empty selection.
        resetSelection();
    }

    /**
     * 重置选择
     */
    private void resetSelection() {
        selectedBooks.clear();

        if (adapter instanceof BookshelfAdapter) {
            ((BookshelfAdapter) adapter).setSelectAll(false);
        } else {
            ((FollowBookListAdapter) adapter).setSelectAll(false);
        }

        mOptionAllTv.setSelected(false);

        // The delete bar is made inert again until a book is selected.
        mDeleteBooksView.setClickable(false);
        mDeleteBooksView.setSelected(false);
        mOptionAllTv.setText(getString(R.string.all_choose));
    }

    private void switchLayout() {
        // The same data list goes to the new adapter, so rows carry over without a reload.
        List<CollectBookBean> data = adapter.getData();

        gridMode = !gridMode;

        // Any footer is the empty view, so its presence is carried over to the new adapter.
        boolean isShowEmpty = false;
        if (adapter.getFooterLayoutCount() > 0) {
            isShowEmpty = true;
            adapter.removeAllFooterView();
        }

        if (!gridMode) {
            mSwichIv.setImageResource(R.mipmap.ic_class_switch_grid);
            adapter = new FollowBookListAdapter(data);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.removeItemDecoration(itemDecoration);

            // The style is persisted so bindLayoutManager and bindAdapter choose the same layout
            // next time.
            AppDataManager.getInstance().setShelfStyle(0);
        } else {
            mSwichIv.setImageResource(R.mipmap.ic_class_switch_list);
            adapter = new BookshelfAdapter(data);
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            recyclerView.addItemDecoration(itemDecoration);

            AppDataManager.getInstance().setShelfStyle(1);
        }

        if (isShowEmpty) {
            adapter.addFooterView(emptyView);
        }

        recyclerView.setAdapter(adapter);

        // The new adapter has no listeners yet, so long-click and selection callbacks are attached
        // again.
        initAdapterListeners();
    }

    private void initAdapterListeners() {
        // Returning false in edit mode leaves the long press unconsumed and shows no dialog.
        adapter.setOnItemLongClickListener((adapter, view, position) -> {
            if (editMode) {
                return false;
            }

            CollectBookBean book = (CollectBookBean) adapter.getItem(position);

            BookshelfInfoDialogFragment shelfDialog = BookshelfInfoDialogFragment.newInstance(book);
            shelfDialog.showDialog(getActivity().getSupportFragmentManager(), "shelf_info");

            // Action 0 opens details, 1 signs, 2 confirms deletion, 3 shares; other values do
            // nothing.
            shelfDialog.setOnShelfDialogClickListener(actionType -> {
                switch (actionType) {
                    case 0:
                        openBookDetail(book);
                        break;
                    case 1:
                        FollowPresenter presenter = getPresenter();
                        presenter.signBook(book);
                        break;
                    case 2:
                        confirmDelete(book);
                        break;
                    case 3:
                        share(book);
                        break;
                }
            });

            return true;
        });

        // The grid adapter reports only selection changes; the list adapter also reports sign and
        // delete taps.
        if (adapter instanceof BookshelfAdapter) {
            ((BookshelfAdapter) adapter).setOnEditClickListener(new BookshelfAdapter.OnEditClickListener() {
                @Override
                public void onEditClick(CollectBookBean book, boolean selected) {
                    toggleSelection(book, selected);
                }
            });
        } else {
            ((FollowBookListAdapter) adapter).setSignClickListener(new FollowBookListAdapter.OnSignClickListener() {
                @Override
                public void onSignClick(CollectBookBean book) {
                    FollowPresenter presenter = getPresenter();
                    presenter.signBook(book);
                }

                @Override
                public void onSelectChanged(CollectBookBean book, boolean selected) {
                    toggleSelection(book, selected);
                }

                @Override
                public void onDeleteClick(CollectBookBean book) {
                    FollowPresenter presenter = getPresenter();
                    // A row's delete tap calls removeBook directly, without the confirmation used
                    // on the long-press path.
                    presenter.removeBook(book);
                }
            });
        }
    }

    private void toggleSelection(CollectBookBean book, boolean isSelected) {
        if (isSelected) {
            selectedBooks.add(book);
        } else {
            selectedBooks.remove(book);
        }

        // All are marked selected when the selection size equals getItemCount, e.g. 3 of 3
        // selected sets the label to its deselect text.
        if (selectedBooks.size() == adapter.getItemCount()) {
            mOptionAllTv.setSelected(true);
        } else {
            mOptionAllTv.setSelected(false);
        }
        mOptionAllTv.setText(getString(mOptionAllTv.isSelected() ? R.string.all_not_choose : R.string.all_choose));

        mTitleTv.setText(getString(R.string.choose_num, selectedBooks.size()));

        mDeleteBooksView.setSelected(selectedBooks.size() > 0);
        mDeleteBooksView.setClickable(selectedBooks.size() > 0);
    }

    private void openBookDetail(CollectBookBean book) {
        Intent intent = new Intent(getActivity(), BookDetailNewActivity.class);
        // The detail screen receives the value of getBook() under the key book.
        intent.putExtra("book", book.getBook());
        intent.putExtra("extra_params", "from=collection");

        ActivityNavigator.startActivity(getActivity(), intent);
    }

    /**
     * 旋转编辑图标
     */
    private void rotateEditIcon() {
        // Not selected: rotates 0 to 90; selected: rotates 90 to 180, so each toggle continues a
        // quarter turn.
        float from = 0;
        float to = 180;
        if (mEditIv.isSelected()) {
            // 编辑
            from = 90;
        } else {
            to = 90;
        }

        ObjectAnimator animator = ObjectAnimator.ofFloat(mEditIv, "rotation", from, to);
        animator.setDuration(300);
        // The update listener does nothing; ObjectAnimator applies the rotation itself.
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

            }
        });
        animator.start();
    }

    /**
     * 显示开通会员弹框
     */
    private void showMemberDialog() {
        VipDialogFragment terminalDialog = VipDialogFragment.newInstance(getString(R.string.dialog_sign_member));
        terminalDialog.showDialog(getActivity().getSupportFragmentManager(), "message");
        // Confirming dismisses the dialog, logs the click to both analytics services, and opens
        // MemberActivity tagged with its source.
        terminalDialog.setOnConfirmListener(() -> {
            terminalDialog.dismiss();
            // 推广点击
            MobclickAgent.onEvent(getActivity(), "vip_button_click_read");
            UserAction.onUserAction("vip_button_click_read", true, -1L, -1L, null, true, false);

            Intent intent = new Intent(getActivity(), MemberActivity.class);
            intent.putExtra("page_from", MemberActivity.FROM_VIP_ICON);
            intent.putExtra("extra_params", "from=collection");
            ActivityNavigator.startActivity(getActivity(), intent);
        });
    }

    /**
     * 显示删除图书弹框
     */
    private void confirmDelete(CollectBookBean book) {
        AlertDialogFragment commonDialog = AlertDialogFragment.newInstance();
        commonDialog.setContentText("确定删除本书？");
        commonDialog.setOnBtnClickListener(new BaseCommonDialogFragment.OnDialogButtonClickListener() {
            @Override
            public void onConfirm() {
                FollowPresenter followPresenter = getPresenter();
                // Confirming sends the book to removeBook; cancel does nothing.
                followPresenter.removeBook(book);
            }

            @Override
            public void onCancel() {

            }
        });
        commonDialog.show(getActivity().getSupportFragmentManager(), "alert");
    }

    private void share(CollectBookBean book) {
        // 每本书重新生成分享弹框
        if (shareDialog == null || book != null) {
            if (book == null) {
                return;
            }

            String link;
            ConfigInfoBean config = AppDataManager.getInstance().getConfigInfo();

            // shareLink可能会空，若为空，按照默认
            if (config == null || !(config.getShare_link() instanceof Map)) {
                link = "https://m.bookshare.example/m/share/" + book.getBook();
            } else {
                link = config.getShare_link().get("book") + book.getBook();
            }

            shareDialog = new ShareDialogFragment(link, book.getBook(), book.getV_book(), book.getIntro());
        }

        // The fast-click check comes after building, so a rapid repeat tap builds the dialog but
        // does not show it twice.
        if (ClickUtils.isFastClick()) {
            // 防暴击
            return;
        }

        shareDialog.showDialog(getActivity().getSupportFragmentManager(), "share");
    }

    private View createEmptyView() {
        // recyclerView supplies layout params only; false keeps the view unattached until added as
        // a footer.
        return LayoutInflater.from(getActivity()).inflate(R.layout.layout_follow_empty, recyclerView, false);
    }

    private View createLoginView() {
        View loginView = LayoutInflater.from(getActivity()).inflate(R.layout.view_follow_login, recyclerView, false);
        // The login button opens LoginActivity; the header stays until a member-status event
        // removes it.
        loginView.findViewById(R.id.tv_login).setOnClickListener(v -> {
            // 去登陆
            ActivityNavigator.startActivityByClass(LoginActivity.class);
        });
        return loginView;
    }

    /**
     * 加载Banner广告
     */
    private BannerView loadBannerAd() {
        // The old banner is removed and destroyed so the container holds one banner at a time.
        if (bannerView != null) {
            mBannerContainer.removeView(bannerView);
            bannerView.destroy();
        }

        // Reset so the prompt stays hidden until this banner reports an ad.
        adReceived = false;
        // adId must already be set, as handleAdInfo does just before calling this.
        bannerView = new BannerView(getActivity(), ADSize.BANNER, "YOUR_GDT_APP_ID", adId);
        // 设置广告轮播时间 30s
        bannerView.setRefresh(30);
        // The close button is enabled; closing hides the prompt through onADClosed.
        bannerView.setShowClose(true);

        bannerView.setADListener(new AbstractBannerADListener() {

            @Override
            public void onNoAD(AdError adError) {
            }

            @Override
            public void onADReceiv() {
                adReceived = true;
                mPromptTv.setVisibility(View.VISIBLE);
            }

            @Override
            public void onADClicked() {
                super.onADClicked();

                FollowPresenter presenter = getPresenter();
                // Clicks are reported to the presenter with the current ad position id.
                presenter.reportAdClick(adId);
            }

            @Override
            public void onADClosed() {
                super.onADClosed();

                adReceived = false;
                mPromptTv.setVisibility(View.GONE);
            }
        });
        mBannerContainer.addView(bannerView);

        return bannerView;
    }

    /**
     * Receives the BookBean list from bindData; it has no statements, so nothing from it reaches
     * the list.
     */
    public void handleBooks(List<BookBean> books) {

    }
}
