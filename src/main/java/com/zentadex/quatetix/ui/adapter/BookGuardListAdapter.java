/*
 * Lists a book's guard users with their avatar, name, guard time and duration in months. Each row
 * also shows a tier icon chosen from the guard code.
 */
package com.zentadex.quatetix.ui.adapter;

import android.content.Context;

import com.zentadex.adapter.recyclerview.CommonAdapter;
import com.zentadex.adapter.recyclerview.ViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookGuardUserBean;
import com.zentadex.quatetix.utils.ImageLoader2;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class BookGuardListAdapter extends CommonAdapter<BookGuardUserBean> {

    public BookGuardListAdapter(Context context, List<BookGuardUserBean> datas) {
        super(context, R.layout.item_book_guard_list, datas);
    }

    @Override
    protected void convert(ViewHolder holder, BookGuardUserBean item, int position) {
        // The cast is unchecked, so item_book_guard_list must have a SimpleDraweeView at
        // iv_rank_head.
        SimpleDraweeView imgHead = (SimpleDraweeView) holder.getView(R.id.iv_rank_head);
        ImageLoader2.displayAvatar(imgHead,item.getUser_avatar());

        holder.setText(R.id.tv_name,item.getUser_name());
        holder.setText(R.id.tv_time,item.getGuard_time());
        // The month count gets the 个月 suffix, so 3 shows as "3个月".
        holder.setText(R.id.item_txt_month,item.getMonth()+"个月");

        // Only codes GP01 to GP03 set an icon; any other code clears item_img_guardtype.
        if("GP01".equals(item.getCode())){
            holder.setImageResource(R.id.item_img_guardtype,R.mipmap.icon_guard_gold);
        }else if("GP02".equals(item.getCode())){
            holder.setImageResource(R.id.item_img_guardtype,R.mipmap.icon_guard_silver);
        }else if("GP03".equals(item.getCode())){
            holder.setImageResource(R.id.item_img_guardtype,R.mipmap.icon_guard_bronze);
        }else{
            // Clearing with a null drawable stops a recycled row from keeping the previous user's
            // tier icon.
            holder.setImageDrawable(R.id.item_img_guardtype,null);
        }
    }
}
