/*
 * Renders a section header cell on a Tangram-built page: a title styled from the cell's extras,
 * and a "more" link that opens the ranking detail screen. Every constructor inflates the layout
 * and binds the views, so both text views exist before Tangram calls cellInited. cellInited reads
 * the cell's style and extras to set margins, font size, text and link visibility. It then parses
 * the detail object once into a BookSectionBean, which the click handler later passes to
 * openRankingDetail.
 */
package com.zentadex.quatetix.ui.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookSectionBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.activity.look.BookRankingDetailActivity;
import com.zentadex.quatetix.utils.JsonUtils;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.CellRender;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class CommonHeaderView extends FrameLayout {
    @BindView(R.id.tv_class_name)
    TextView mClassNameTv;
    @BindView(R.id.tv_more)
    TextView mMoreTv;

    public CommonHeaderView(@NonNull Context context) {
        super(context);
        init();
    }

    public CommonHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CommonHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.header_common, this);
        ButterKnife.bind(this);
    }

    @CellRender
    public void cellInited(BaseCell cell) throws JSONException {
        // The cast assumes the title's parent in header_common is a ConstraintLayout; any other
        // parent throws ClassCastException. The left margin is the cell style's padding index 3,
        // the left side in Tangram's top, right, bottom, left order. The top margin is a fixed
        // 10dp.
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) mClassNameTv.getLayoutParams();
        layoutParams.setMargins(cell.style.padding[3], ScreenUtils.dpToPx(10), 0, 0);
        // Each read has its own catch, so a missing or non-integer fontSize does not affect
        // mMoreTv's visibility.
        try {
            mClassNameTv.setTextSize(cell.extras.getInt("fontSize"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            mMoreTv.setVisibility(cell.extras.getBoolean("has_more") ? VISIBLE : GONE);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Unlike the two reads above, text and detail are not caught, so a missing key throws
        // JSONException out of cellInited before the click listener is replaced.
        mClassNameTv.setText(cell.extras.getString("text"));
        BookSectionBean bookSection = JsonUtils.parseObject(cell.extras.getJSONObject("detail").toString(), BookSectionBean.class);
        // The listener captures the section parsed in this call, so a recycled view opens the
        // section of the cell it was last initialised with.
        mMoreTv.setOnClickListener(v -> {
            openRankingDetail(bookSection, v);
        });
    }

    /**
     * Both remaining render hooks are empty; nothing is set up or torn down on bind or unbind.
     */
    @CellRender
    public void postUnBindView(BaseCell cell) {
    }

    @CellRender
    public void postBindView(BaseCell cell) {
    }

    /**
     * Only a section with exactly that title sends the analytics event. Every section then opens
     * BookRankingDetailActivity with the bean under the book_section extra.
     */
    private void openRankingDetail(BookSectionBean bookSection, View v) {
        if ("恶魔果实榜".equals(bookSection.getTitle())) {
            Map<String, String> arg = new HashMap<>();
            arg.put("site_id", "恶魔果实榜");
            MobclickAgent.onEvent(getContext(), "chick_book_ranking", arg);
        }
        Intent intent = new Intent(getContext(), BookRankingDetailActivity.class);
        intent.putExtra("book_section", bookSection);
        ActivityNavigator.startActivityWithIntent(BookRankingDetailActivity.class, intent);
    }
}
