/*
 * Collects a guild name for the book passed in the "book" extra and asks the presenter to create
 * the guild with that book and name. The book is read once in initData and shared by the request
 * and by the hand-off to GuildCreateIntroActivity. Nothing moves forward until the presenter calls
 * createSuccess.
 */
package com.zentadex.quatetix.ui.activity.look;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.GuildCreatePresenter;
import com.zentadex.quatetix.presenter.contract.IGuildCreate;
import com.zentadex.quatetix.ui.base.BaseMvpActivity;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.utils.ToastUtils;
import com.zentadex.quatetix.widget.titlebar.TitleBar;
import com.quatetix.mvp.MvpPresenter;

import java.util.Map;

/**
 * First step of creating a guild: takes the name, asks the presenter to create the guild, and
 * moves on to the intro screen only when createSuccess is called back.
 */
public class GuildCreateNameActivity extends BaseMvpActivity<IGuildCreate, GuildCreatePresenter> implements IGuildCreate {


    @BindView(R.id.et_name)
    EditText mNameEt;
    /**
     * Null if the launching intent carries no "book" extra. It is passed unchanged to both
     * createGuildName and the next screen.
     */
    private String book;

    @Override
    public GuildCreatePresenter createPresenter() {
        return newPresenter();
    }

    public GuildCreatePresenter newPresenter() {
        return new GuildCreatePresenter(this);
    }
    @Override
    public void initNavigation() {
        new TitleBar.TitleBarBuilder(this, (ViewGroup) findViewById(R.id.root_view))
                .setLeftIcon(R.drawable.ic_back_black).setLeftClickListener(v -> ActivityNavigator.finishCurrentActivity())
                .setRightText("下一步").setRightClickListener(v->{
            // An empty field only shows a toast and returns, so no request reaches the presenter.
            if (StringUtils.isEmpty(mNameEt.getText().toString())){
                ToastUtils.showToast("请填写公会名称");
                return;
            }
            getPresenter().createGuildName(book,mNameEt.getText().toString());
        }).setTitle("公会").build();
    }

    @Override
    public void initData() {
        super.initData();
        book = getIntent().getStringExtra("book");
    }

    @Override
    public void createSuccess() {
        Intent intent = new Intent(this,GuildCreateIntroActivity.class);
        intent.putExtra("book",book);
        // The name is read again from the field when the callback arrives, not saved from the
        // request, so any edit made in between is what gets forwarded.
        intent.putExtra("guild_name",mNameEt.getText().toString());
        ActivityNavigator.startActivityWithIntent(GuildCreateIntroActivity.class,intent);
    }

    @Override
    protected String getPageName() {
        return "创建公会";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guild_name;
    }

    /**
     * These data callbacks are left empty; this screen reacts only to createSuccess.
     */
    @Override
    public void uploadFailure() {

    }

    @Override
    public void uploadSuccess(Map map) {

    }

    public void initContentView() {

    }
}
