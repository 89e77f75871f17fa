/*
 * Shows a single work notice. The notice id arrives as an intent extra and is handed to the
 * presenter to load, and a loaded bean fills the title and content views. The title bar offers
 * back navigation and a shortcut to the list of all notices.
 */
package com.zentadex.quatetix.ui.activity.author;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.mvp.DataView;

import butterknife.BindView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.WorkNoticeBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.WorkNoticePresenter;
import com.zentadex.quatetix.ui.base.BaseMvpLceActivity;

import com.zentadex.quatetix.widget.titlebar.TitleBar;

public class WorkNoticeDetailActivity
        extends BaseMvpLceActivity<WorkNoticeBean, DataView<WorkNoticeBean>, WorkNoticePresenter>
        implements DataView<WorkNoticeBean> {
    private String mNoticeId;

    @BindView(R.ViewIds.tv_title)
    TextView mTitleTv;

    @BindView(R.ViewIds.tv_content)
    TextView mContentTv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_notice_detail;
    }

    @Override
    protected String getPageName() {
        return "公告详情";
    }

    @Override
    public void initContentView() {

    }

    @Override
    public void initData() {
        super.initData();

        // When the extra is absent this is null, and it is passed to the presenter unchanged.
        mNoticeId = getIntent().getStringExtra("notice_id");

        // createPresenter builds the presenter with this activity as its view.
        getPresenter().loadNotice(mNoticeId);
    }

    @Override
    public void initNavigation() {
        // Back finishes the current activity, and the right-hand text opens
        // WorkNoticeListActivity.
        new TitleBar.Builder(this, (ViewGroup) findViewById(R.ViewIds.root_view))
                .setLeftIcon(R.drawable.ic_back_black)
                .setLeftClickListener(v -> ActivityNavigator.finishCurrentActivity())
                .setRightText(getString(R.string.string_all_notice))
                .setRightClickListener(v -> ActivityNavigator.startActivityByClass(WorkNoticeListActivity.class))
                .setTitle(getString(R.string.work_noitce_detail))
                .build();
    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @NonNull
    @Override
    public WorkNoticePresenter createPresenter() {
        return new WorkNoticePresenter(this);
    }

    @Override
    public void bindData(WorkNoticeBean data) {
        // A null result leaves whatever text the views already show.
        if (data == null) return;
        mTitleTv.setText(data.getTitle());
        mContentTv.setText(data.getContent());
    }
}
