/*
 * A Tangram header cell. It shows a title from "text" in the font applied by FontUtils, and shows
 * the rule icon and the "more" link according to the cell's has_rule and has_more flags. Tapping
 * the rule icon opens RecommendRuleActivity with the title and "rule_content". Tapping "more"
 * opens SchemeActivity with the cell's "action" passed as the "uri" extra. Each constructor
 * inflates header_common_v2 and binds the three views.
 */
package com.zentadex.quatetix.ui.view.channel;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.activity.SchemeActivity;
import com.zentadex.quatetix.ui.activity.look.RecommendRuleActivity;
import com.zentadex.quatetix.utils.FontUtils;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.CellRender;

import org.json.JSONException;

public class CommonHeaderViewV2 extends FrameLayout {

    @BindView(R.id.tv_class_name)
    TextView mClassNameTv;
    @BindView(R.id.iv_rule)
    ImageView mIvRule;
    @BindView(R.id.tv_more)
    TextView mMoreTv;

    public CommonHeaderViewV2(@NonNull Context context) {
        super(context);
        initView();
    }

    public CommonHeaderViewV2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CommonHeaderViewV2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.header_common_v2, this);
        ButterKnife.bind(this);
    }

    /**
     * "action" is read when the link is tapped, not at init. If it is missing, scheme stays null
     * and SchemeActivity is still started with a null "uri" extra.
     */
    private void openAction(BaseCell cell, View v) {
        String scheme = null;
        try {
            scheme = cell.extras.getString("action");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(getContext(), SchemeActivity.class);
        intent.putExtra("uri", scheme);
        ActivityNavigator.startActivity(getContext(), intent);
    }

    @CellRender
    public void cellInited(BaseCell cell) throws JSONException {
        // A missing "fontSize" only skips the size update; the two visibility reads share one try.
        try {
            // TextView.setTextSize(float) reads the value as scaled pixels (sp).
            mClassNameTv.setTextSize(cell.extras.getInt("fontSize"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // Because the two reads share one try, a missing "has_rule" also skips the has_more
            // read. Both views then keep their previous visibility.
            mIvRule.setVisibility(cell.extras.getBoolean("has_rule") ? VISIBLE : GONE);
            mMoreTv.setVisibility(cell.extras.getBoolean("has_more") ? VISIBLE : GONE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This read is outside any try, so a missing "text" throws out of cellInited. The size and
        // visibility are already applied by then, but neither click listener is set.
        final String title = cell.extras.getString("text");
        FontUtils.applyFont(mClassNameTv);
        mClassNameTv.setText(title);
        mClassNameTv.setIncludeFontPadding(false);
        mIvRule.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = null;
                try {
                    // Read on each tap. A missing key still opens the rule screen, with a null
                    // "content" extra.
                    content = cell.extras.getString("rule_content");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Intent intent1 = new Intent(getContext(), RecommendRuleActivity.class);
                intent1.putExtra("title", title);
                intent1.putExtra("content", content);
                ActivityNavigator.startActivityWithIntent(RecommendRuleActivity.class, intent1);
            }
        });
        mMoreTv.setOnClickListener(v -> openAction(cell, v));
    }

    @CellRender
    public void postBindView(BaseCell cell) {
    }

    @CellRender
    public void postUnBindView(BaseCell cell) {

    }
}
