/*
 * Shows book categories as an image and a name. A tap logs an analytics event and then opens the
 * category detail screen.
 */
package com.zentadex.quatetix.ui.adapter;

import android.content.Context;
import android.content.Intent;

import com.zentadex.adapter.recyclerview.CommonAdapter;
import com.zentadex.adapter.recyclerview.ViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookClassBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.activity.look.BookClassDetailActivity;
import com.zentadex.quatetix.utils.ImageLoader2;
import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

public class BookClassAdapter extends CommonAdapter<BookClassBean> {

    public BookClassAdapter(Context context, List<BookClassBean> list) {
        super(context, R.layout.item_book_class, list);
    }


    @Override
    protected void convert(ViewHolder holder, BookClassBean item, int position) {
        SimpleDraweeView class_image = (SimpleDraweeView) holder.getView(R.id.iv_class);
        ImageLoader2.displayImage(class_image,item.getImgs());
        holder.setText(R.id.tv_class_name,item.getClassName());
        // The listener is set again on every bind and captures this item, so a recycled row always
        // opens its current category.
        holder.itemView.setOnClickListener(view -> {
            HashMap<String, String> map = new HashMap<>();
            // The category name is sent under the key site_id in the chick_book_type event.
            map.put("site_id", item.getClassName());
            MobclickAgent.onEvent(holder.getContext(), "chick_book_type", map);

            // The intent carries the category name as title and its code as code.
            // ActivityNavigator is given both the target class and this intent.
            Intent intent = new Intent(mContext, BookClassDetailActivity.class);
            intent.putExtra("title", item.getClassName());
            intent.putExtra("code", item.getCode());
            ActivityNavigator.startActivityWithIntent(BookClassDetailActivity.class,intent);
        });
    }
}
