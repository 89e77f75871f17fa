/*
 * A Tangram footer cell that shows the cell's "text" and, when tapped, opens
 * BookRankingDetailActivity with the section parsed from the cell's "detail" object. Each
 * constructor inflates footer_common_v2 into this FrameLayout and binds mTextTv. Because of this,
 * the text view exists before cellInited can run.
 */
package com.zentadex.quatetix.ui.view.channel;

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

public class CommonFooterViewV2 extends FrameLayout {

    @BindView(R.id.tv_text)
    TextView mTextTv;

    public CommonFooterViewV2(@NonNull Context context) {
        super(context);
        initView();
    }

    public CommonFooterViewV2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CommonFooterViewV2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.footer_common_v2, this);
        ButterKnife.bind(this);
    }

    /**
     * The parsed section is passed under the "book_section" extra, and the launch goes through
     * ActivityNavigator with the target class and the prepared intent.
     */
    private void openRankingDetail(BookSectionBean sectionBean, View v) {
        Intent intent = new Intent(getContext(), BookRankingDetailActivity.class);
        intent.putExtra("book_section", sectionBean);
        ActivityNavigator.startActivityWithIntent(BookRankingDetailActivity.class, intent);
    }

    @CellRender
    public void cellInited(BaseCell cell) throws JSONException {
        mTextTv.setText(cell.extras.getString("text"));
        BookSectionBean detail = JsonUtils.parseObject(cell.extras.getJSONObject("detail").toString(), BookSectionBean.class);
        mTextTv.setOnClickListener(v -> openRankingDetail(detail, v));
    }

    @CellRender
    public void postBindView(BaseCell cell) {
    }

    @CellRender
    public void postUnBindView(BaseCell cell) {

    }
}
