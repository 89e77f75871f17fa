/*
 * Task-center screen for one book. Its header shows the user's avatar, name, daily activity, level
 * and progress, and below that is a sectioned list of daily tasks and "first" tasks. initData
 * reads the book id and name from the intent. initContentView turns off load-more, starts an
 * automatic refresh and handles the row buttons. Each refresh goes through refreshData to the
 * presenter's loadTaskCenter, and the result comes back through bindData into fillWithData. A
 * successful supplementary sign-in sets isSignSuccess and reloads the data; onRestart then closes
 * the sign dialog after a short delay and resets that state.
 */
package com.zentadex.quatetix.ui.activity.look;

import app.contract.TaskCenterView;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookTaskCenterBean;
import com.zentadex.quatetix.model.bean.BookTaskSectionBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.BookTaskCenterPresenter;
import com.zentadex.quatetix.ui.adapter.BookTaskSectionAdapter;
import com.zentadex.quatetix.ui.base.BaseRefreshLceActivity;
import com.zentadex.quatetix.ui.dialog.SupplementarySignDialog;
import com.zentadex.quatetix.utils.ImageLoader2;
import com.zentadex.quatetix.utils.LevelResources;
import com.zentadex.quatetix.utils.LogUtils;
import com.zentadex.quatetix.utils.RxUtils;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.zentadex.quatetix.widget.titlebar.TitleBar;

/**
 * Acts as its own TaskCenterView, so the presenter from createPresenter reports back to bindData.
 */
public class BookTaskCenterActivity extends BaseRefreshLceActivity<BookTaskCenterBean, TaskCenterView, BookTaskCenterPresenter> implements TaskCenterView {

    @BindView(R.id.iv_avatar)
    SimpleDraweeView mAvatarIv;
    @BindView(R.id.tv_name)
    TextView mNameTv;
    @BindView(R.id.tv_activity)
    TextView mActivityTv;
    @BindView(R.id.progressbar_updown)
    ProgressBar mProgressbar;
    @BindView(R.id.tv_level)
    TextView mLevelTv;
    @BindView(R.id.rl_follow_level)
    View mFollowView;

    /**
     * The same adapter that bindAdapter returns, fetched back and cast in initContentView.
     */
    private BookTaskSectionAdapter mAdapter;

    private String mBookId;
    private String mBookName;

    //补签弹窗
    private SupplementarySignDialog mSignDialog;

    /**
     * Set by the dialog's success callback and read in onRestart, which only dismisses the dialog
     * while this is true.
     */
    public boolean isSignSuccess = false;

    @Override
    public RecyclerView.Adapter bindAdapter() {
        // initContentView casts the base class's adapter to BookTaskSectionAdapter, so this method
        // has to keep returning that type.
        return new BookTaskSectionAdapter(new ArrayList<>());
    }

    @Override
    public RecyclerView.LayoutManager bindLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_book_task_center;
    }

    @Override
    protected String getPageName() {
        return "book任务中心";
    }

    @Override
    public void initContentView() {
        super.initContentView();
        mAdapter = (BookTaskSectionAdapter) getRecyclerAdapter();

        // The whole task list comes back in one response, so only pull-to-refresh is enabled.
        getRefreshLayout().setEnableLoadMore(false);
        //主动进行下拉刷新
        getRefreshLayout().autoRefresh();

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_task_do:
                    BookTaskSectionBean item = mAdapter.getItem(position);
                    // The action is chosen by comparing the task's name with fixed strings. "签到"
                    // opens the activeness screen on tab position 2, "推荐" asks the presenter to
                    // recommend the book, and any other task closes this screen.
                    if ("签到".equals(item.t.getName())) {
                        //跳转签到
                        Intent intent = new Intent(this, BookActivenessActivity.class);
                        intent.putExtra("book", mBookId);
                        intent.putExtra("v_book", mBookName);
                        intent.putExtra("position", 2);
                        ActivityNavigator.startActivity(this, intent);
                    } else if ("推荐".equals(item.t.getName())) {
                        getPresenter().recommendBook(mBookId);
                    } else {
                        ActivityNavigator.finishCurrentActivity();
                    }
                    LogUtils.debug("" + position);
                    break;
                case R.id.tv_task_sign:
                    // Only one dialog is made per activity. The success listener is attached again
                    // on every tap, each time replacing the previous one.
                    if (mSignDialog == null) {
                        mSignDialog = SupplementarySignDialog.newInstance(mBookId);
                    }
                    mSignDialog.setRetroactiveSignListener(new SupplementarySignDialog.RetroactiveSignListener() {
                        @Override
                        public void retroactiveSignSuccess() {
                            LogUtils.debug("SupplementarySignDialog", "http===>> dismiss dialog");
                            isSignSuccess = true;
                            // Reloads the task center so the sign-in state and progress reflect
                            // the new sign-in.
                            getPresenter().loadTaskCenter(mBookId);
                        }
                    });
                    // The dialog is shown through the support FragmentManager with the tag
                    // "retroactive_sign".
                    mSignDialog.show(getSupportFragmentManager(), "retroactive_sign");
                    break;
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        mBookId = intent.getStringExtra("book");
        mBookName = intent.getStringExtra("v_book");
    }

    @Override
    public void initNavigation() {
        new TitleBar.Builder(this, (ViewGroup) this.findViewById(R.id.root_view))
                .setBackgroundColor(R.color.transparent)
                .setShowDivider(false)
                .setTitle(mBookName)
                .setTitleColor(R.color.white)
                .setLeftIcon(R.drawable.ic_back_white)
                .setLeftClickListener(view -> ActivityNavigator.finishCurrentActivity())
                .build();
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // The first load and pull-to-refresh use the same path.
        refreshData(pullToRefresh);
    }

    @Override
    public void refreshData(boolean pullToRefresh) {
        super.refreshData(pullToRefresh);
        // Each refresh sends the stored book id to the presenter, and the result arrives back
        // through bindData.
        getPresenter().loadTaskCenter(mBookId);
    }

    @Override
    public void bindData(BookTaskCenterBean bookTaskCenterBean) {
        fillWithData(bookTaskCenterBean);
    }

    @NonNull
    @Override
    public BookTaskCenterPresenter createPresenter() {
        return new BookTaskCenterPresenter(this);
    }

    private void fillWithData(BookTaskCenterBean bookTaskCenterBean) {
        ImageLoader2.loadImage(mAvatarIv, bookTaskCenterBean.getUser_avatar());
        mNameTv.setText(bookTaskCenterBean.getV_user());
        SpannableString ss = new SpannableString(getString(R.string.string_book_activity_value, bookTaskCenterBean.getDaily_activity()));
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.white_alpha_80));
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.white));
        AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(ScreenUtils.spToPx(12));
        AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(ScreenUtils.spToPx(16));
        ss.setSpan(colorSpan1, 0, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The full string first gets 80% white at 12sp. The characters from index 3 up to 3 plus
        // the value's length then get white at 16sp, which assumes the formatted value starts at
        // index 3. For a daily activity of "120", the range is characters 3 to 6.
        ss.setSpan(colorSpan2, 3, bookTaskCenterBean.getDaily_activity().length() + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(sizeSpan1, 0, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(sizeSpan2, 3, bookTaskCenterBean.getDaily_activity().length() + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mActivityTv.setText(ss);
        // The same activity level picks the badge background and is shown as the badge text.
        mLevelTv.setBackgroundResource(LevelResources.getActivityLevelIcon(bookTaskCenterBean.getActivity_level()));
        mLevelTv.setText(bookTaskCenterBean.getActivity_level() + "");
        mProgressbar.setProgress(bookTaskCenterBean.getProgress_activity());

        List<BookTaskSectionBean> mList = new ArrayList<>();
        // A header row comes before each group. For example, 3 daily tasks and 2 "first" tasks
        // give 7 rows: header, 3 daily rows, header, 2 "first" rows.
        mList.add(new BookTaskSectionBean(true, "日常任务"));
        for (BookTaskCenterBean.TaskBean taskBean : bookTaskCenterBean.getTask_list()) {
            mList.add(new BookTaskSectionBean(BookTaskSectionBean.DAILY, taskBean));
        }
        mList.add(new BookTaskSectionBean(true, "抢第一"));
        for (BookTaskCenterBean.TaskBean taskBean : bookTaskCenterBean.getFirst_task_list()) {
            mList.add(new BookTaskSectionBean(BookTaskSectionBean.FIRST, taskBean));
        }
        // The continuous sign-in day count is set before replaceData, so the rows rebuilt by that
        // call can use the new value.
        mAdapter.setContinueSignDay(bookTaskCenterBean.getContinue_sign_days());
        mAdapter.replaceData(mList);
        // Ends the refresh indicator that autoRefresh or a pull started.
        finishRefresh();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Only runs when a dialog exists, it still holds a Dialog, and a sign-in has succeeded
        // since it opened.
        if (mSignDialog != null && mSignDialog.getDialog() != null && isSignSuccess) {
            // Waits 500 ms, switches threads through RxUtils.singleIoToMain, and keeps the
            // subscription with addDisposable.
            addDisposable(Single
                    .just(1).delay(500, TimeUnit.MILLISECONDS).compose(RxUtils::singleIoToMain)
                    .subscribe(integer -> {
                        mSignDialog.dismiss();
                        isSignSuccess = false;
                        // Clearing the field means the next tap on the sign button creates a new
                        // dialog.
                        mSignDialog = null;
                    }));
        }
    }

    /**
     * Opens the same activeness screen as the sign-in task, but on tab position 0.
     */
    @OnClick(R.id.btn_ranking_detail)
    public void onViewClicked() {
        //跳转至活跃榜。
        Intent intent = new Intent(this, BookActivenessActivity.class);
        intent.putExtra("book", mBookId);
        intent.putExtra("v_book", mBookName);
        intent.putExtra("position", 0);
        ActivityNavigator.startActivity(this, intent);
    }
}
