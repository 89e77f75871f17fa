/*
 * Horizontal book cell like the _88 variant, adding a chapter count for listenable books, a tag
 * taken from the bean and exposure tracking. cellInited hands taps to the cell. postBindView
 * parses the cell's extras into a BookBean, loads the cover, sets the title, intro and tag,
 * records the exposure, then shows or hides the chapter label. Nothing is reset in postUnBindView,
 * so each bind must overwrite every view it uses.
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
import com.zentadex.quatetix.utils.SensorsUtils;
import com.zentadex.quatetix.utils.StringUtils;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public class BookHorizontalViewV2_99 extends BaseChannelView implements ITangramViewLifeCycle {
    @BindView(R.id.iv_cover)
    ImageView iv_cover;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_intro)
    TextView tv_intro;

    @BindView(R.id.tv_tag)
    TextView tv_tag;


    @BindView(R.id.tv_chapter)
    TextView tv_chapter;

    public BookHorizontalViewV2_99(@NonNull Context context) {
        super(context);
    }

    @Override
    public void cellInited(BaseCell cell) {
        // The cell is the OnClickListener, so taps reach the cell's own handling.
        setOnClickListener(cell);
    }

    @Override
    public void postBindView(BaseCell cell) {
        // A null parse returns early, skipping the exposure event and the chapter visibility
        // update alike.
        BookBean bookBean = JsonUtils.parseObject(cell.extras.toString(), BookBean.class);
        if (bookBean == null)
            return;
        // Only the 8dp RoundedCorners transform is applied, with no crop before it.
        Glide.with(iv_cover.getContext())
                .load(bookBean.getCover())
                .transform(new RoundedCorners(ScreenUtils.dpToPx(8)))
                .into(iv_cover);
        tv_title.setText(bookBean.getV_book());
        tv_intro.setText(bookBean.getIntro());
        StringUtils.formatWanNumber(bookBean.getPublic_size());
        // The tag text is whatever string the bean carries in show_string, shown as is.
        tv_tag.setText(bookBean.getShow_string());
        // Exposure is recorded before the chapter label is set, so the event is sent even if a
        // later step throws.
        SensorsUtils.trackNovelExposure(bookBean);

        // Visibility is set both ways because the view is recycled. For example, a listenable book
        // with 40 chapters shows "40集", and any other book hides the label.
        if (bookBean.isListen()) {
            tv_chapter.setVisibility(VISIBLE);
            tv_chapter.setText(bookBean.getChapterCount() + "集");
        } else {
            tv_chapter.setVisibility(GONE);
        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {
    }

    @Override
    int getLayoutId() {
        return R.layout.channel_horizonta_view_v2_99;
    }


    public BookHorizontalViewV2_99(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BookHorizontalViewV2_99(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
