/*
 * Author hub page. initData asks AuthorCheckPresenter whether the user is an author, and the
 * answer comes back through onGetAuthorResult, which stores it and relabels the my-work entry for
 * non-authors. Taps on the four entries are handled in one switch on the view id. My-work leads to
 * the works list or to verification, depending on the stored answer, and the other three entries
 * open EasyWebActivity with a URL extra.
 */
package com.zentadex.quatetix.ui.activity.author;

import app.contract.AuthorResultView;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.AuthorCheckPresenter;
import com.zentadex.quatetix.ui.activity.EasyWebActivity;
import com.zentadex.quatetix.ui.base.BaseMvpActivity;

import com.zentadex.quatetix.widget.titlebar.TitleBar;

import app.session.AppConfigManager;

public class AuthorIndexActivity extends BaseMvpActivity<AuthorResultView, AuthorCheckPresenter> implements AuthorResultView {

    @BindView(R.id.tv_mywork)
    TextView mMyworkTv;
    /**
     * False until onGetAuthorResult runs, so a my-work tap before the presenter answers takes the
     * non-author path.
     */
    private boolean isAuthor;

    @Override
    public int getLayoutId() {
        return R.layout.activity_author;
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
        // The check starts as soon as data is initialised; the page shows its default labels until
        // the result arrives.
        getPresenter().checkAuthor();
    }

    @Override
    public void initNavigation() {
        new TitleBar.Builder(this, (ViewGroup) findViewById(R.id.root_view))
                .setLeftIcon(R.drawable.ic_back_black)
                .setLeftClickListener(view -> ActivityNavigator.finishCurrentActivity())
                .setTitle(getString(R.string.author))
                .build();
    }

    @Override
    public void onGetAuthorResult(boolean isAuthor) {
        this.isAuthor = isAuthor;
        // Only non-authors get the relabel; a true result keeps the layout's own text.
        if (!isAuthor) {
            mMyworkTv.setText(getString(R.string.author_create_title));
        }
    }

    @OnClick({R.id.tv_mywork, R.id.tv_mymoney, R.id.tv_mail_welfare, R.id.tv_femail_welfare})
    public void onViewClicked(View view) {
        Intent intent;

        switch (view.getId()) {
            case R.id.tv_mywork:
                if (isAuthor) {
                    ActivityNavigator.startActivityByClass(MyWorksActivity.class);
                }
                else {
                    // Non-authors leave this page and continue in the verification screen.
                    ActivityNavigator.finishCurrentActivity();
                    ActivityNavigator.startActivityByClass(AuthorVerifyActivity.class);
                }
                break;

            case R.id.tv_mymoney:
                // 作家收入
                intent = new Intent(AuthorIndexActivity.this, EasyWebActivity.class);
                // The income page URL carries the current subsite from AppConfigManager, read
                // fresh on each tap.
                intent.putExtra("url", "https://m.novelsite.example/app/land?target=sellbill&subsite=" + AppConfigManager.getInstance()
                        .getSubSuite());
                ActivityNavigator.startActivityWithIntent(EasyWebActivity.class, intent);
                break;

            case R.id.tv_mail_welfare:
                // 男频福利
                intent = new Intent(AuthorIndexActivity.this, EasyWebActivity.class);
                // The two welfare entries use fixed URLs with no per-user parameters.
                intent.putExtra("url", "https://m.novelsite.example/book/welfare");
                ActivityNavigator.startActivityWithIntent(EasyWebActivity.class, intent);
                break;

            case R.id.tv_femail_welfare:
                // 女频福利
                intent = new Intent(AuthorIndexActivity.this, EasyWebActivity.class);
                intent.putExtra("url", "https://m.novelsite.example/book/welfare_female");
                ActivityNavigator.startActivityWithIntent(EasyWebActivity.class, intent);
                break;
        }
    }

    @Override
    public AuthorCheckPresenter createPresenter() {
        // The presenter gets this activity as its view, which is how onGetAuthorResult is reached.
        return new AuthorCheckPresenter(this);
    }
}
