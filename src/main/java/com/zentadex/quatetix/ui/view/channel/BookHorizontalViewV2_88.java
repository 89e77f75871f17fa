/*
 * Horizontal book cell with a cover, a title, an intro and a tag line. cellInited routes taps to
 * the cell. postBindView parses the cell's extras into a BookBean and fills the four bound views;
 * unlike the grid and _99 cells it records no exposure. postUnBindView is empty.
 */
package com.zentadex.quatetix.ui.view.channel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookBean;
import com.zentadex.quatetix.utils.JsonUtils;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public class BookHorizontalViewV2_88 extends BaseChannelView implements ITangramViewLifeCycle {
    @BindView(R.id.iv_cover)
    ImageView iv_cover;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_intro)
    TextView tv_intro;

    @BindView(R.id.tv_tag)
    TextView tv_tag;

    public BookHorizontalViewV2_88(@NonNull Context context) {
        super(context);
    }

    @Override
    public void cellInited(BaseCell cell) {
        // BaseCell acts as the click listener, so tap handling stays with the cell.
        setOnClickListener(cell);
    }

    @Override
    public void postBindView(BaseCell cell) {
        // Extras are re-serialized and parsed into BookBean. A null result returns before any view
        // is touched.
        BookBean bookBean = JsonUtils.parseObject(cell.extras.toString(), BookBean.class);
        if (bookBean == null)
            return;
        // Unlike the grid cell, no CenterCrop runs first; only the 8dp RoundedCorners transform is
        // applied.
        Glide.with(iv_cover.getContext())
                .load(bookBean.getCover())
                .transform(new RoundedCorners(ScreenUtils.dpToPx(8)))
                .into(iv_cover);
        tv_title.setText(bookBean.getV_book());
        tv_intro.setText(bookBean.getIntro());
        // The tag joins the pen name with a fixed text suffix rather than a value taken from the
        // bean.
        tv_tag.setText(bookBean.getPenname() +" | 165.5万字");
    }

    @Override
    public void postUnBindView(BaseCell cell) {
    }

    @Override
    int getLayoutId() {
        return R.layout.channel_horizonta_view_v2_88;
    }


    public BookHorizontalViewV2_88(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BookHorizontalViewV2_88(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
