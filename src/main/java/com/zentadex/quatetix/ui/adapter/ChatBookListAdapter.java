/*
 * Binds a mixed list of book cards and banner cards, choosing each card's layout by its item type.
 * Every card loads its cover through ImageLoader2 with a listener that resizes the cover to the
 * image's aspect ratio once the image arrives. Every card also gets rounded, shadowed content.
 * Book cards show an intro and open ReadStoryActivity with the book. Banner cards open
 * SchemeActivity with their link.
 */
package com.zentadex.quatetix.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.activity.SchemeActivity;
import com.zentadex.quatetix.ui.activity.reader.ReadStoryActivity;
import com.zentadex.quatetix.utils.ImageLoader2;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

import java.util.List;

/**
 * 闲聊的书籍列表
 */
public class ChatBookListAdapter extends BaseMultiItemQuickAdapter<BookBean, BaseViewHolder> {
    /**
     * Registers the two item types. Both layouts must contain iv_bookcover and ll_content, since
     * convert looks up both views for every item.
     */
    public ChatBookListAdapter(Context context, @Nullable List<BookBean> data) {
        super(data);

        addItemType(BookBean.BANNER, R.layout.item_story_waterfall_tips);
        addItemType(BookBean.BOOK, R.layout.item_story_waterfall);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookBean bean) {
        final SimpleDraweeView cover = helper.getView(R.id.iv_bookcover);
        ControllerListener listener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
                // 宽度撑满，按图片宽高比显示
                ViewGroup.LayoutParams layoutParams = cover.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                // The ratio is width over height. A 600x900 image gives about 0.667, and the
                // drawee's height becomes its width divided by that, which is 1.5 times the width.
                cover.setAspectRatio((float) imageInfo.getWidth() / imageInfo.getHeight());
            }
        };
        ImageLoader2.loadImageWithListener(cover, bean.getCover(), listener);

        QMUILinearLayout ll_content = helper.getView(R.id.ll_content);
        // Sets a 4dp corner radius, an 8dp shadow elevation and a shadow alpha of 0.3, with the dp
        // values converted to pixels.
        ll_content.setRadiusAndShadow(ScreenUtils.dpToPx(4), ScreenUtils.dpToPx(8), 0.3F);
        // Item types other than BOOK and BANNER get no text and no click listener.
        switch (bean.getItemType()) {
            case BookBean.BOOK:
                helper.setText(R.id.item_txt_intro, bean.getIntro());
                helper.itemView.setOnClickListener(view -> {
                    Intent intent = new Intent(mContext, ReadStoryActivity.class);
                    intent.putExtra("book", bean.getBook());
                    ActivityNavigator.startActivity(mContext, intent);
                });
                break;
            case BookBean.BANNER:
                helper.itemView.setOnClickListener(view -> {
                    Intent intent = new Intent(mContext, SchemeActivity.class);
                    intent.putExtra("uri", bean.getBanner_link());
                    intent.putExtra("extra_params", "from=home");
                    ActivityNavigator.startActivity(mContext, intent);
                });

                break;
        }

    }
}
