/*
 * Shows a work's publication and signing status and lets the author request either one. initData
 * reads the book id and three status flags from intent extras, and initContentView turns the flags
 * into button labels. Clicks send publish or sign requests through WorkModel, and each
 * subscription is registered with addDisposable. Signing first collects a value from a reused
 * WorkSignDialogFragment. The click handler makes the pressed button unclickable, and only a
 * failed request's error callback makes it clickable again.
 */
package com.zentadex.quatetix.ui.activity.author;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.WorkModel;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.base.BaseActivity;
import com.zentadex.quatetix.ui.dialog.WorkSignDialogFragment;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.utils.ToastUtils;

import com.zentadex.quatetix.widget.titlebar.TitleBar;

public class WorkPropertyActivity extends BaseActivity {
    public static final int WOKR_PROPERTY = 107;

    @BindView(R.ViewIds.tv_pub)
    TextView mPubTv;

    @BindView(R.ViewIds.tv_sign)
    TextView mSignTv;

    private String mBookId;
    private WorkModel mWorkModel;
    /**
     * Each status flag is read from an intent extra and is false when its extra is absent.
     */
    private boolean mIsPublic;
    private boolean mIsSign;
    private boolean mIsPublicApproving;
    private WorkSignDialogFragment mWorkSignDialogFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_property;
    }

    @Override
    protected String getPageName() {
        return getString(R.string.work_property);
    }

    @Override
    public void initContentView() {
        mPubTv.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.shape_round_rect_solid_darkgray, null));
        mPubTv.setClickable(false);

        // Published takes priority over approving. With is_public and is_public_approving both
        // true, the label reads as published.
        if (mIsPublic) {
            mPubTv.setText(R.string.work_status_publiced);
        } else if (mIsPublicApproving) {
            mPubTv.setText(R.string.work_status_approving);
        } else {
            mPubTv.setText(R.string.work_status_not_publiced);
        }

        mSignTv.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.shape_round_rect_solid_darkgray, null));
        if (mIsSign) {
            mSignTv.setText(R.string.work_status_signed);
        } else {
            mSignTv.setText(R.string.work_status_not_signed);
        }

        mSignTv.setClickable(false);
    }

    @Override
    public void initData() {
        super.initData();
        mWorkModel = new WorkModel();

        Intent intent = getIntent();
        // mBookId is passed unchanged to both publicWork and signWork.
        mBookId = intent.getStringExtra("book");
        mIsSign = intent.getBooleanExtra("is_sign", false);
        mIsPublic = intent.getBooleanExtra("is_public", false);
        mIsPublicApproving = intent.getBooleanExtra("is_public_approving", false);
    }

    @Override
    public void initNavigation() {
        new TitleBar.Builder(this, (ViewGroup) findViewById(R.ViewIds.root_view))
                .setLeftIcon(R.drawable.ic_back_black)
                .setLeftClickListener(v -> ActivityNavigator.finishCurrentActivity())
                .setTitle(getString(R.string.work_property))
                .build();
    }

    @OnClick({R.ViewIds.tv_pub, R.ViewIds.tv_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The button is disabled right after the request is subscribed, and its error callback
            // re-enables it.
            case R.ViewIds.tv_pub: {
                publicWork();
                mPubTv.setClickable(false);
            }
            break;
            case R.ViewIds.tv_sign: {
                mSignTv.setClickable(false);
                // If the work is already signed, the button stays disabled and nothing is sent. If
                // it is unsigned but unpublished, only a toast is shown and the button stays
                // disabled.
                if (!mIsSign) {
                    if (mIsPublic) {
                        showSignDialog();
                    } else {
                        ToastUtils.showToast(getString(R.string.toast_only_public_work_can_apply_for_sign));
                    }
                }
            }
            break;
            default: {

            }
        }
    }

    private void publicWork() {
        // On success the button stays disabled and gets the dark-gray background again. On failure
        // the error message is toasted and the button becomes clickable.
        addDisposable(mWorkModel.publicWork(mBookId)
                .subscribe(
                        object -> {
                            ToastUtils.showToast(getString(R.string.toast_commit_apply_success));
                            mPubTv.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_round_rect_solid_darkgray));
                        },
                        throwable -> {
                            ToastUtils.showToast(throwable.getMessage());
                            mPubTv.setClickable(true);
                        }));
    }

    private void showSignDialog() {
        // The dialog fragment and its listener are created once and reused for later shows under
        // the tag work_sign.
        if (null == mWorkSignDialogFragment) {
            mWorkSignDialogFragment = new WorkSignDialogFragment();
            // Any value that StringUtils.isEmpty reports as empty is replaced by an empty string
            // before signWork is called.
            mWorkSignDialogFragment.setSignClickListener(s ->
                    signWork(StringUtils.isEmpty(s) ? "" : s)
            );
        }

        mWorkSignDialogFragment.showDialog(getSupportFragmentManager(), "work_sign");
    }

    private void signWork(String sect) {
        // Uses the same callback pattern as publicWork, applied to the sign button. The request is
        // built from the book id and the dialog's value.
        addDisposable(mWorkModel.signWork(mBookId, sect)
                .subscribe(
                        object -> {
                            ToastUtils.showToast(getString(R.string.toast_commit_apply_success));
                            mSignTv.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_round_rect_solid_darkgray));
                        },
                        throwable -> {
                            ToastUtils.showToast(throwable.getMessage());
                            mSignTv.setClickable(true);
                        }
                )
        );
    }
}
