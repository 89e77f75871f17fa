/*
 * Topic cell showing a single rounded image for a book entry. Tangram calls cellInited to make the
 * cell the tap handler, then postBindView, which parses the extras into a BookBean, loads its
 * image and records an exposure. No other views are bound.
 */
package com.zentadex.quatetix.ui.view.channel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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

public class BookTopicView extends BaseChannelView {
    @BindView(R.id.iv_cover)
    ImageView iv_cover;

    public BookTopicView(@NonNull Context context) {
        super(context);
    }

    @Override
    public void cellInited(BaseCell cell) {
        // BaseCell implements the click listener, so the tap goes to the cell.
        setOnClickListener(cell);
    }

    @Override
    public void postBindView(BaseCell cell) {
        // A null parse returns early, so the previous image stays and no exposure is logged.
        BookBean bookBean = JsonUtils.parseObject(cell.extras.toString(), BookBean.class);
        if (bookBean == null)
            return;
        // Loads the image URL field rather than the cover field used by the other book cells, then
        // applies CenterCrop and 8dp corners.
        Glide.with(iv_cover.getContext())
                .load(bookBean.getImg_url())
                .transform(new CenterCrop(), new RoundedCorners(ScreenUtils.dpToPx(8)))
                .into(iv_cover);
        // Runs once per successful bind, so a recycled view logs an exposure on each rebind.
        SensorsUtils.trackNovelExposure(bookBean);
    }

    @Override
    public void postUnBindView(BaseCell cell) {
    }

    @Override
    int getLayoutId() {
        return R.layout.channel_book_topic_view;
    }


    public BookTopicView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BookTopicView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
