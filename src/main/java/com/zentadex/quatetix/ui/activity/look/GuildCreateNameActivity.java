package com.zentadex.quatetix.ui.activity.look;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.CreateGuildPresenter;
import com.zentadex.quatetix.presenter.view.CreateGuildView;
import com.zentadex.quatetix.ui.base.BaseMvpActivity;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.utils.ToastUtils;
import com.zentadex.quatetix.widget.titlebar.TitleBar;
import com.quatetix.mvp.MvpPresenter;

import java.util.Map;

/**
 * First step of creating a guild: takes the name, asks the presenter to create the guild, and
 * moves on to the intro screen only when goToIntro is called back.
 */
public class GuildCreateNameActivity extends BaseMvpActivity implements CreateGuildView {


    @BindView(R.id.et_name)
    EditText mNameEt;
    private String book;

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    public CreateGuildPresenter newPresenter() {
        return new CreateGuildPresenter(this);
    }
    @Override
    public void initTitleBar() {
        new TitleBar.TitleBarBuilder(this, (ViewGroup) findViewById(R.id.root_view))
                .setLeftIcon(R.drawable.ic_back_black).setLeftClickListener(v -> ActivityNavigator.finishCurrentActivity())
                .setRightText("下一步").setRightClickListener(v->{
            // An empty name is rejected here and no request is sent.
            if (StringUtils.isEmpty(mNameEt.getText().toString())){
                ToastUtils.showToast("请填写公会名称");
                return;
            }
            ((CreateGuildPresenter)getPresenter()).createGuild(book,mNameEt.getText().toString());
        }).setTitle("公会").build();
    }

    @Override
    public void initData() {
        super.initData();
        // May be null if the caller set no "book" extra. It is passed unchanged to both the
        // presenter and the intro screen.
        book = getIntent().getStringExtra("book");
    }

    @Override
    public void goToIntro() {
        Intent intent = new Intent(this,GuildCreateIntroActivity.class);
        intent.putExtra("book",book);
        intent.putExtra("guild_name",mNameEt.getText().toString());
        ActivityNavigator.startActivityWithIntent(GuildCreateIntroActivity.class,intent);
    }

    @Override
    protected String getTitleText() {
        return "创建公会";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guild_name;
    }

    /**
     * These data callbacks are left empty; this screen reacts only to goToIntro.
     */
    @Override
    public void onEmpty() {

    }

    @Override
    public void onDataLoaded(Map map) {

    }

    @Override
    public void onPostLoad() {

    }
}
