/*
 * Lets an author mark a book as finished or not finished. initData reads the book id and starting
 * state from the launching intent. initContentView shows mIsFinish by selecting one of two rows,
 * and clicking a row changes only that local flag. The title bar's commit button sends the current
 * flag through WorkModel.
 */
package com.zentadex.quatetix.ui.activity.author;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.WorkModel;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.base.BaseActivity;
import com.zentadex.quatetix.utils.ToastUtils;

import com.zentadex.quatetix.widget.titlebar.TitleBar;

public class WorkStatusActivity extends BaseActivity {

    @BindView(R.id.tv_pub)
    ImageView tvPub;
    @BindView(R.id.rl_no_end)
    RelativeLayout mNoEndView;
    @BindView(R.id.rl_end)
    RelativeLayout mEndView;

    private boolean mIsFinish;
    private String mBookId;
    private WorkModel mWorkModel;

    public static final int WOKR_STATUS = 108;

    /**
     * Chooses the endpoint at commit time from mIsFinish, so only the last row chosen before
     * commit is sent. Row clicks alone make no request.
     */
    private void setWorkStatus() {
        String url;
        if (mIsFinish)
            url = "manage/set_book_finish";
        else
            url = "manage/cancel_book_finish";

        // The subscription is passed to addDisposable. Success shows a toast and leaves the screen
        // open. Failure shows the throwable's message.
        addDisposable(mWorkModel.setWorkStatus(url, mBookId).subscribe(result -> {
            ToastUtils.show(getString(R.string.toast_set_success));
        }, throwable -> {
            ToastUtils.show(throwable.getMessage());
        }));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_status;
    }

    @Override
    protected String getPageName() {
        return getString(R.string.work_status);
    }

    @Override
    public void initContentView() {

        // Exactly one of the two rows is selected, matching the row click handler below.
        if (mIsFinish) {
            mNoEndView.setSelected(false);
            mEndView.setSelected(true);

        } else {
            mNoEndView.setSelected(true);
            mEndView.setSelected(false);
        }
    }

    @Override
    public void initData() {
        super.initData();

        mWorkModel = new WorkModel();

        Intent intent = getIntent();
        mBookId = intent.getStringExtra("book");
        // The starting state comes from the "is_finish" extra and defaults to false, so the
        // not-finished row is preselected when the extra is absent.
        mIsFinish = intent.getBooleanExtra("is_finish", false);
    }

    @Override
    public void initNavigation() {
        // The left button closes the screen without sending anything. The right commit button is
        // the only path to setWorkStatus.
        new TitleBar.Builder(this, (ViewGroup) findViewById(R.id.root_view))
                .setLeftIcon(R.drawable.ic_back_black)
                .setLeftClickListener(v -> ActivityNavigator.finishCurrentActivity())
                .setRightText(getString(R.string.commit))
                .setRightClickListener(v -> setWorkStatus())
                .setTitle(getString(R.string.work_status))
                .create();
    }


    /**
     * Both rows share this handler. Each branch sets the flag and swaps the selection so the
     * screen stays in step with mIsFinish.
     */
    @OnClick({R.id.rl_end, R.id.rl_no_end})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_end:
                mIsFinish = true;
                mNoEndView.setSelected(false);
                mEndView.setSelected(true);
                break;
            case R.id.rl_no_end:
                mIsFinish = false;
                mNoEndView.setSelected(true);
                mEndView.setSelected(false);
                break;
        }
    }
}
