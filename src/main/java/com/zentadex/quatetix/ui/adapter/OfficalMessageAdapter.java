/*
 * Shows official announcements as rounded, shadowed cards carrying the time, title, memo and
 * picture of each item. A tap on a card opens a community post, a book page or a web page, chosen
 * by the item's type. The item's url field is the only payload, placed under a different intent
 * extra for each target.
 */
package com.zentadex.quatetix.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zentadex.adapter.recyclerview.CommonAdapter;
import com.zentadex.adapter.recyclerview.ViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.OfficialMessageBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.activity.EasyWebActivity;
import com.zentadex.quatetix.ui.activity.community.CommunityDetailActivity;
import com.zentadex.quatetix.ui.activity.look.BookDetailNewActivity;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.zentadex.quatetix.widget.WrapContentDraweeView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

import java.util.List;

public class OfficalMessageAdapter extends CommonAdapter<OfficialMessageBean.OfficlasBean>{
    public OfficalMessageAdapter(Context context, List<OfficialMessageBean.OfficlasBean> data) {
        super(context, R.layout.item_offical_message, data);
    }

    @Override
    protected void convert(ViewHolder holder, final OfficialMessageBean.OfficlasBean officlasBean, int index) {
        holder.setText(R.id.tv_time,officlasBean.getCreate_at());
        holder.setText(R.id.tv_title,officlasBean.getTitle());
        holder.setText(R.id.tv_intro,officlasBean.getMemo());
        QMUILinearLayout linearLayout = (QMUILinearLayout) holder.getView(R.id.ll_content);
        // Rounds the card corners by 4 dp and gives it an 8 dp shadow at 0.3 alpha, converted to
        // pixels for the current screen.
        int radius = ScreenUtils.dpToPx(4);
        linearLayout.setRadiusAndShadow(radius,ScreenUtils.dpToPx(8),0.3f);
        WrapContentDraweeView simpleDraweeView = holder.getView(R.id.iv_brief);
        simpleDraweeView.setImageURI(officlasBean.getPic());

        holder.itemView.setOnClickListener(view -> {
            // For community items the url value is passed under the review extra, the same key the
            // message adapters use for post ids.
            if("community".equals(officlasBean.getType())){
                Intent intent = new Intent(mContext, CommunityDetailActivity.class);
                intent.putExtra("review", officlasBean.getUrl());
                ActivityNavigator.startActivityWithIntent(CommunityDetailActivity.class, intent);
            }else if("book".equals(officlasBean.getType())) {
                Intent intent = new Intent(mContext, BookDetailNewActivity.class);
                intent.putExtra("book",officlasBean.getUrl());
                ActivityNavigator.startActivityWithIntent(BookDetailNewActivity.class,intent);
            }else{
                Intent intent = new Intent(mContext, EasyWebActivity.class);
                intent.putExtra("url",officlasBean.getUrl());
                ActivityNavigator.startActivityWithIntent(EasyWebActivity.class,intent);
            }
        });
    }
}
