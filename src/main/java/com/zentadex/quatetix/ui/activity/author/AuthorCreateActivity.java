/*
 * Registers the current user as an author from a pen name, a QQ number and a phone number. A tap
 * on confirm runs createAuthor, which checks the fields, sends them through AuthorModel together
 * with the session's auth code, and on a true result closes this screen and opens
 * AuthorIndexActivity.
 */
package com.zentadex.quatetix.ui.activity.author;

import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.AuthorModel;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.base.BaseActivity;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.utils.ToastUtils;

import com.zentadex.quatetix.widget.titlebar.TitleBar;

import app.session.UserSession;

public class AuthorCreateActivity extends BaseActivity {

    @BindView(R.id.et_penname)
    EditText mPennameEt;
    @BindView(R.id.et_qq)
    EditText mQqEt;
    @BindView(R.id.et_phone)
    EditText mPhoneEt;
    private AuthorModel mAuthorModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_author_create;
    }

    @Override
    protected String getPageName() {
        return getString(R.string.author);
    }

    @Override
    public void initContentView() {

    }

    @Override
    public void initData() {
        super.initData();
        // Created in initData; createAuthor depends on it being set before any confirm tap.
        mAuthorModel = new AuthorModel();
    }

    @Override
    public void initNavigation() {
        new TitleBar.Builder(this, (ViewGroup) findViewById(R.id.root_view))
                .setLeftIcon(R.drawable.ic_back_black)
                .setLeftClickListener(view -> ActivityNavigator.finishCurrentActivity())
                .setTitle(getString(R.string.author_create_title))
                .build();
    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked() {
        createAuthor();
    }

    private void createAuthor() {
        // Fields are checked in the order pen name, QQ, phone, and only the first empty one gets a
        // toast; with both QQ and phone empty, only the QQ message appears.
        if (StringUtils.isEmpty(mPennameEt.getText()
                .toString())) {
            ToastUtils.show(getString(R.string.toast_name_cannot_be_empty));
            return;
        }

        if (StringUtils.isEmpty(mQqEt.getText()
                .toString())) {
            ToastUtils.show(getString(R.string.toast_qq_cannot_be_empty));
            return;
        }

        if (StringUtils.isEmpty(mPhoneEt.getText()
                .toString())) {
            ToastUtils.show(getString(R.string.toast_phone_cannot_be_empty));
            return;
        }

        // The auth code is read from UserSession at submit time, not cached on the activity.
        addDisposable(mAuthorModel.createAuthor(mPennameEt.getText()
                .toString(), mQqEt.getText()
                .toString(), mPhoneEt.getText()
                .toString(), UserSession.getInstance()
                .getAuthCode())
                .subscribe(aBoolean -> {
                    // A false result leaves the screen open with no message; only errors raised as
                    // throwables are shown.
                    if (aBoolean) {
                        ToastUtils.show(getString(R.string.create_success));
                        // This screen is closed first, then the author index page is started.
                        ActivityNavigator.finishCurrentActivity();
                        ActivityNavigator.startActivityByClass(AuthorIndexActivity.class);
                    }
                }, throwable -> {
                    ToastUtils.show(throwable.getMessage());
                }));
    }
}
