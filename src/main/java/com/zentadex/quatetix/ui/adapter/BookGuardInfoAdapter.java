/*
 * Renders a book's guard ranking. Each row loads the user's avatar, shows the name, and picks a
 * tier badge and a coloured avatar border from the guard code. The avatar is then drawn as a
 * circle.
 */
package com.zentadex.quatetix.ui.adapter;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.zentadex.adapter.recyclerview.CommonAdapter;
import com.zentadex.adapter.recyclerview.ViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookGuardInfoBean;
import com.zentadex.quatetix.utils.ImageLoader2;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class BookGuardInfoAdapter extends CommonAdapter<BookGuardInfoBean.BookGuardsBean> {

    /**
     * The raw List goes straight to the base adapter, and convert treats its elements as
     * BookGuardsBean.
     */
    public BookGuardInfoAdapter(Context context, List datas) {
        super(context, R.layout.item_book_guard, datas);
    }

    @Override
    protected void convert(ViewHolder holder, BookGuardInfoBean.BookGuardsBean item, int position) {
        SimpleDraweeView imgHead = (SimpleDraweeView) holder.getView(R.id.iv_rank_head);
        ImageLoader2.displayAvatar(imgHead,item.getUser_avatar());

        // A new RoundingParams on every bind means a border from a recycled row never carries over
        // to a row whose code sets none.
        RoundingParams roundingParams = RoundingParams.fromCornersRadius(5f);

        holder.setText(R.id.tv_name,item.getUser_name());
        // Converts 2 dp to pixels, so the border width scales with screen density.
        float borderWidth = ScreenUtils.dpToPx(2);
        // Only GP01, GP02 and GP03 set a badge and border; any other code gets neither.
        if("GP01".equals(item.getCode())){
            holder.setImageDrawable(R.id.item_img_type, ContextCompat.getDrawable(mContext,R.mipmap.icon_guard_gold));
            roundingParams.setBorder(Color.parseColor("#fd5c08"), borderWidth);
        }else if("GP02".equals(item.getCode())){
            holder.setImageDrawable(R.id.item_img_type, ContextCompat.getDrawable(mContext,R.mipmap.icon_guard_silver));
            roundingParams.setBorder(Color.parseColor("#1591d3"), borderWidth);
        }else if("GP03".equals(item.getCode())){
            holder.setImageDrawable(R.id.item_img_type,ContextCompat.getDrawable(mContext,R.mipmap.icon_guard_bronze));
            roundingParams.setBorder(Color.parseColor("#71c3af"), borderWidth);
        }else{
            // Clears the badge so a recycled row does not keep an earlier tier's icon.
            holder.setImageDrawable(R.id.item_img_type,null);
        }

        //添加圆角
        roundingParams.setRoundAsCircle(true);
        // Applied once, after the border and circle settings are both in place, so the hierarchy
        // receives them together.
        imgHead.getHierarchy().setRoundingParams(roundingParams);
    }
}
