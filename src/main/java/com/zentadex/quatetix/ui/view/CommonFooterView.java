/*
 * Footer cell showing a text line that, when tapped, opens the ranking detail screen for a section
 * described in the cell's extras. cellInited sets the text and parses the detail object into a
 * BookSectionBean, which the click listener captures. The post-bind hooks do nothing.
 */
package com.zentadex.quatetix.ui.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookSectionBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.activity.look.BookRankingDetailActivity;
import com.zentadex.quatetix.utils.JsonUtils;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.CellRender;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonFooterView extends FrameLayout {

    @BindView(R.ViewIds.tv_text)
    TextView mTextTv;

    public CommonFooterView(@NonNull Context context) {
        super(context);
        initView();
    }

    public CommonFooterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CommonFooterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.footer_common, this);
        ButterKnife.bind(this);
    }

    private void openRankingDetail(BookSectionBean bookSectionBean, View view) {
        // Sends the section as the book_section extra to the ranking detail screen through the
        // navigator.
        Intent intent = new Intent(getContext(), BookRankingDetailActivity.class);
        intent.putExtra("book_section", bookSectionBean);
        ActivityNavigator.startActivityWithIntent(BookRankingDetailActivity.class, intent);
    }

    @CellRender
    public void cellInited(BaseCell cell) throws JSONException {
        mTextTv.setText(cell.extras.getString("text"));
        JSONObject detail = cell.extras.getJSONObject("detail");
        BookSectionBean bookSectionBean = JsonUtils.fromJson(detail.toString(), BookSectionBean.class);
        // Each bind replaces the listener, so a reused footer opens the section of its latest
        // cell.
        mTextTv.setOnClickListener((v) -> openRankingDetail(bookSectionBean, v));
    }

    @CellRender
    public void postBindView(BaseCell cell) {

    }

    @CellRender
    public void postUnBindView(BaseCell cell) {

    }


}
