/*
 * Shows a rule page: a fixed local image above the text passed in the "content" extra, under a
 * title bar titled from the "title" extra. The title bar's back icon finishes the activity.
 */
package com.zentadex.quatetix.ui.activity.look;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.base.BaseActivity;

import com.zentadex.quatetix.widget.titlebar.TitleBar;

public class RecommendRuleActivity extends BaseActivity {
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.tv_rule)
    TextView tv_rule;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recommend_rule;
    }

    @Override
    protected String getPageName() {
        return "主编力荐";
    }

    @Override
    public void initContentView() {
        String content = getIntent().getStringExtra("content");
        // Glide loads the bundled drawable rather than a remote image, using the image view's own
        // context.
        Glide.with(iv_img.getContext()).load(R.drawable.bg_recommend_rule).into(iv_img);
        // A missing "content" extra gives null, which TextView displays as empty text.
        tv_rule.setText(content);
    }

    @Override
    public void initNavigation() {
        String title = getIntent().getStringExtra("title");
        // The title bar is built inside root_view; a missing "title" extra leaves the title null.
        new TitleBar.Builder(this, (ViewGroup) findViewById(R.id.root_view))
                .setLeftIcon(R.drawable.ic_back_black)
                .setLeftClickListener(view -> ActivityNavigator.finishCurrentActivity())
                .setTitle(title)
                .build();
    }
}
