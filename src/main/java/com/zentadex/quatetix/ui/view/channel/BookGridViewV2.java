/*
 * Grid cell showing a book cover, a title and, for listenable books, a chapter count. Tangram
 * first calls cellInited, which makes the cell handle taps. It then calls postBindView on each
 * bind, which parses the cell's extras into a BookBean, fills the bound views and records an
 * exposure. postUnBindView does nothing, so views keep their content until the next bind.
 */
package com.zentadex.quatetix.ui.view.channel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookBean;
import com.zentadex.quatetix.utils.JsonUtils;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.zentadex.quatetix.utils.SensorsUtils;
import com.tmall.wireless.tangram.structure.BaseCell;

public class BookGridViewV2 extends BaseChannelView {
    @BindView(R.id.iv_cover)
    ImageView iv_cover;

    @BindView(R.id.tv_book_name)
    TextView book_name;

    @BindView(R.id.tv_chapter)
    TextView tv_chapter;

    public BookGridViewV2(Context context) {
        super(context);
    }

    @Override
    public void cellInited(BaseCell cell) {
        // This compiles because BaseCell is a View.OnClickListener, so the cell itself handles the
        // tap.
        setOnClickListener(cell);
    }

    @Override
    public void postBindView(BaseCell cell) {
        // The extras JSONObject goes through its string form to be mapped onto BookBean. On a null
        // result the method returns early, leaving the previous bind's content on screen.
        BookBean bookBean = JsonUtils.parseObject(cell.extras.toString(), BookBean.class);
        if (bookBean == null)
            return;
        // CenterCrop runs before RoundedCorners, so the 8dp corners are cut from the cropped image
        // that fills the view.
        Glide.with(iv_cover.getContext())
                .load(bookBean.getCover())
                .transform(new CenterCrop(), new RoundedCorners(ScreenUtils.dpToPx(8)))
                .into(iv_cover);
        book_name.setText(bookBean.getV_book());
        // Both branches set visibility because a recycled view keeps the last book's state. For
        // example, a listenable book with 12 chapters shows "12集".
        if (bookBean.isListen()) {
            tv_chapter.setVisibility(VISIBLE);
            tv_chapter.setText(bookBean.getChapterCount() + "集");
        } else {
            tv_chapter.setVisibility(GONE);
        }
        SensorsUtils.trackNovelExposure(bookBean);
    }

    @Override
    public void postUnBindView(BaseCell cell) {
    }

    @Override
    int getLayoutId() {
        return R.layout.channel_grid_view_v2;
    }

    public BookGridViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BookGridViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
