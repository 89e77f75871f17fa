/*
 * Collects the guild intro text. It then forwards it, along with the book and guild name received
 * from the previous screen, to GuildCreateCompleteActivity. initData reads the incoming extras,
 * and the title bar's next button checks the text and starts the following screen.
 */
package com.zentadex.quatetix.ui.activity.look;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.base.BaseActivity;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.utils.ToastUtils;
import com.zentadex.quatetix.widget.titlebar.TitleBar;

public class GuildCreateIntroActivity extends BaseActivity {

    @BindView(R.id.et_info)
    EditText mInfoEt;

    private String book;
    private String guildName;

    @Override
    public void initNavigation() {
        new TitleBar.TitleBarBuilder(this, (ViewGroup) findViewById(R.id.root_view))
                .setLeftIcon(R.drawable.ic_back_black)
                .setLeftClickListener(v -> ActivityNavigator.finishCurrentActivity())
                .setRightText("下一步")
                .setRightClickListener(v -> {
                    // The text is rejected only when StringUtils.isEmpty judges it empty. No other
                    // validation is applied before moving on.
                    if (StringUtils.isEmpty(mInfoEt.getText().toString())) {
                        ToastUtils.show("请填写公会简介");
                        return;
                    }
                    // The book and guild name are forwarded exactly as received, possibly null,
                    // under the same keys the next screen reads.
                    Intent intent = new Intent(this, GuildCreateCompleteActivity.class);
                    intent.putExtra("book", book);
                    intent.putExtra("guild_name", guildName);
                    intent.putExtra("intro", mInfoEt.getText().toString());
                    ActivityNavigator.startActivityWithIntent(GuildCreateCompleteActivity.class, intent);
                })
                .setTitle("公会简介")
                .build();
    }

    @Override
    protected String getPageName() {
        return "创建公会简介";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guild_intro;
    }

    @Override
    public void initContentView() {

    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        // These are read when initData runs and are sent on only when the next button is tapped.
        book = intent.getStringExtra("book");
        guildName = intent.getStringExtra("guild_name");
    }


}
