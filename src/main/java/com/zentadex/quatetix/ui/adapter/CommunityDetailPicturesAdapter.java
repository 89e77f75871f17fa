/*
 * Binds each picture URL of a community post to a row image. A tap opens ImageGalleryActivity with
 * the whole URL list and the tapped row's index.
 */
package com.zentadex.quatetix.ui.adapter;

import android.content.Context;
import android.content.Intent;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zentadex.adapter.abslistview.CommonAdapter;
import com.zentadex.adapter.abslistview.ViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.activity.image.ImageGalleryActivity;
import com.zentadex.quatetix.utils.ImageLoader2;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A community post's pictures, one under the other; the post's screen adds each row itself. Tapping
 * a picture opens the gallery at it.
 */
public class CommunityDetailPicturesAdapter extends CommonAdapter<String> {

    public CommunityDetailPicturesAdapter(Context context, String[] images) {
        super(context, R.layout.item_community_detail_pics, new ArrayList<>(Arrays.asList(images)));
    }

    @Override
    protected void convert(ViewHolder holder, String item, int position) {
        ImageLoader2.loadImage((SimpleDraweeView) holder.getView(R.id.iv_content), item);
        // The listener is set again on every bind, so a reused row carries its current position.
        // For example, tapping the third picture sends index 2.
        holder.getConvertView().setOnClickListener(v -> {
            Intent intent = new Intent(mContext, ImageGalleryActivity.class);
            intent.putExtra("index", position);
            // The gallery receives the full list, so it can page from the tapped picture to the
            // others.
            intent.putStringArrayListExtra("images", (ArrayList<String>) mDatas);
            ActivityNavigator.startActivity(mContext, intent);
        });
    }
}
