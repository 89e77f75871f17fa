/*
 * Renders a book row in a Tangram layout from the cell's extras JSON. The row shows a cover, an
 * optional dress overlay, the name, the author, a plain-text intro, a formatted size count and at
 * most one guard badge. Constructors inflate item_book_horizontal and bind the views. cellInited
 * makes the cell the click handler, and postBindView refills the views every time the cell is
 * bound.
 */
package com.zentadex.quatetix.ui.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookBean;
import com.zentadex.quatetix.utils.ImageLoader2;
import com.zentadex.quatetix.utils.JsonUtils;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.widget.ShadowDraweeView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public class BookHorizontalView extends FrameLayout implements ITangramViewLifeCycle {

    @BindView(R.id.iv_bookcover)
    ShadowDraweeView mBookcoverIv;
    @BindView(R.id.tv_bookname)
    TextView mBooknameTv;
    @BindView(R.id.iv_guard)
    ImageView mGuardIv;
    @BindView(R.id.tv_intro)
    TextView mIntroTv;
    @BindView(R.id.tv_author)
    TextView mAuthorTv;
    @BindView(R.id.tv_booknum)
    TextView mBooknumTv;
    @BindView(R.id.iv_guard_dress)
    SimpleDraweeView mGuardDressIv;

    public BookHorizontalView(Context context) {
        super(context);
        init();
    }

    public BookHorizontalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BookHorizontalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.item_book_horizontal, this);
        ButterKnife.bind(this);
    }

    @Override
    public void cellInited(BaseCell cell) {
        // Tapping the row is delivered to the Tangram cell.
        setOnClickListener(cell);
    }

    @Override
    public void postBindView(BaseCell cell) {
        BookBean bean = JsonUtils.fromJson(cell.extras.toString(), BookBean.class);
        // A null parse result leaves every view as it was last bound, including its visibility.
        if (bean == null) return;
        //图片封面
        ImageLoader2.loadImage(mBookcoverIv,bean.getCover());
        // The overlay is hidden in the else branch, so a recycled view does not keep an earlier
        // book's dress.
        if (!StringUtils.isEmpty(bean.getDress_url())) {
            mGuardDressIv.setImageURI(bean.getDress_url());
            mGuardDressIv.setVisibility(VISIBLE);
        } else {
            mGuardDressIv.setVisibility(GONE);
        }
        mBooknameTv.setText(bean.getV_book());
        mAuthorTv.setText(bean.getPenname());
        // Html.fromHtml strips markup, and concatenating an empty string turns the styled result
        // into plain text, dropping any spans.
        mIntroTv.setText(Html.fromHtml(bean.getIntro()) + "");
        mBooknumTv.setText(StringUtils.formatWanNumber(bean.getPublic_size()));
        // The badge is hidden first, so it stays gone when no guard count is positive.
        mGuardIv.setVisibility(GONE);
        // Checks run in the order gold, silver, bronze and stop at the first positive count. For
        // example, gp01 = 0, gp02 = 3 and gp03 = 5 shows the silver icon.
        if (bean.getGuard_gp01() > 0) {
            mGuardIv.setVisibility(VISIBLE);
            mGuardIv.setImageResource(R.mipmap.icon_guard_gold);
        } else if (bean.getGuard_gp02() > 0) {
            mGuardIv.setVisibility(VISIBLE);
            mGuardIv.setImageResource(R.mipmap.icon_guard_silver);
        } else if (bean.getGuard_gp03() > 0) {
            mGuardIv.setVisibility(VISIBLE);
            mGuardIv.setImageResource(R.mipmap.icon_guard_bronze);
        }

    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }

}
