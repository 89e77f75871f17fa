/*
 * Shows one page of community posts as a section of a sectioned RecyclerView: an optional header
 * of class tabs, then one row per post in the CommunityBean list. The constructor,
 * getHeaderViewHolder and onBindHeaderViewHolder all use the same type > 1 test, which keeps the
 * header layout, the holder class and the cast in step. Tab taps and not-look taps are passed out
 * through two listeners set after construction, while row taps open CommunityDetailActivity
 * directly.
 */
package com.zentadex.quatetix.ui.adapter.section;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.CommunityBean;
import com.zentadex.quatetix.model.bean.TabEntity;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.activity.community.CommunityDetailActivity;
import com.zentadex.quatetix.ui.adapter.EmptyViewHolder;
import com.zentadex.quatetix.ui.adapter.PicturesAdapter;
import com.zentadex.quatetix.utils.ImageLoader2;
import com.zentadex.quatetix.utils.LevelResources;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.zentadex.quatetix.utils.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

import java.util.ArrayList;

public class CommunityIndexSection extends Section {

    private Context context;
    private CommunityBean data;
    /**
     * Above 1, the section has a layout_empty header and no tabs. At 1 or less, it shows the class
     * tab strip.
     */
    private int type;
    /**
     * Index into the filtered tab list to highlight when the header binds, ignored unless it is
     * below the tab count.
     */
    private int selectedTab;
    private TabSelectListener tabListener;
    /**
     * Compared with each post's getUser() to decide whether the not-look icon shows.
     */
    private String userId;
    private NotLookListener notLookListener;

    public CommunityIndexSection(Context context, CommunityBean data, int type, int selectedTab, String userId) {
        super(SectionParameters.builder()
                .itemResourceId(R.layout.item_community_index)
                .headerResourceId(type > 1 ? R.layout.layout_empty : R.layout.header_community_classes)
                .build());
        this.context = context;
        this.data = data;
        this.type = type;
        this.selectedTab = selectedTab;
        this.userId = userId;
    }

    public CommunityBean getData() {
        return data;
    }

    /**
     * Must be set before a tab is tapped, because the header's listener calls it directly.
     */
    public void setTabListener(TabSelectListener tabListener) {
        this.tabListener = tabListener;
    }

    /**
     * Optional: if it is null at bind time, rows get no click handler on the not-look icon.
     */
    public void setNotLookListener(NotLookListener notLookListener) {
        this.notLookListener = notLookListener;
    }

    @Override
    public int getContentItemsTotal() {
        // data and its list must not be null, and positions passed to onBindItemViewHolder index
        // this list directly.
        return data.getList().size();
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        // Must match the header layout chosen in the constructor, because onBindHeaderViewHolder
        // casts on the same test.
        return type > 1 ? new EmptyViewHolder(view) : new CommunityHeaderViewHoleder(view);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new CommunityItemViewHoleder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        // EmptyViewHolder has nothing to fill, and casting it to CommunityHeaderViewHoleder would
        // throw.
        if (type > 1) {
            return;
        }
        CommunityHeaderViewHoleder headerViewHoleder = (CommunityHeaderViewHoleder) holder;
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        String name;
        for (CommunityBean.ClassesBean bean : data.getClasses()) {
            name = bean.getName();
            // Classes with an empty name get no tab, so tab positions count only the named ones.
            // For example, names "All", "", "Art" give tabs 0 and 1, and tapping "Art" reports 1,
            // not 2. Each name must be non-null because length() is called on it.
            if (name.length() > 0) {
                tabEntities.add(new TabEntity(name, 0, 0));
            }
        }
        headerViewHoleder.menuTabView.setTabData(tabEntities);
        // Keeps setCurrentTab from getting an index past the last tab. For example, selectedTab 3
        // with two tabs leaves the strip's own default selection.
        if (selectedTab < tabEntities.size()) {
            headerViewHoleder.menuTabView.setCurrentTab(selectedTab);
        }
        // Each bind replaces the previous listener, so selections go to the current tabListener,
        // and reselecting a tab does nothing.
        headerViewHoleder.menuTabView.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                tabListener.onTabSelected(position);
            }

            @Override
            public void onTabReselect(int position) {

            }

        });
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommunityItemViewHoleder myHolder= (CommunityItemViewHoleder) holder;
        //the picture grid itself takes no touches
        myHolder.picsGv.setEnabled(false);
        myHolder.picsGv.setClickable(false);
        myHolder.picsGv.setPressed(false);
        final CommunityBean.ListBean item = data.getList().get(position);

        //bind头像
        ImageLoader2.loadAvatar(myHolder.headerIv, item.getImg_url());
        ImageLoader2.loadImage(myHolder.dressIv, item.getAvatar_dress());
        myHolder.nameTv.setText(item.getV_user());
        myHolder.titleTv.setText(item.getTitle());
        myHolder.timeTv.setText(item.getTime());
        myHolder.newTv.setVisibility(item.isIs_new() ? View.VISIBLE : View.GONE);
        // The content is parsed as HTML first, then StringUtils.replaceEmojiSpanned works on the
        // resulting Spanned for this TextView.
        myHolder.contentTv.setText(StringUtils.replaceEmojiSpanned(context, myHolder.contentTv, Html.fromHtml(item.getContent())));
        myHolder.lookTimeTv.setText(item.getVisit_num());
        // Adding "" turns the count into a String, because an int passed to setText would be read
        // as a string resource id.
        myHolder.commentTv.setText(item.getReply_num() + "");
        // Both branches set the name colour, and the else branch also hides the VIP icon, so a
        // recycled row drops the previous post's member styling.
        if (item.isIs_member()) {
            myHolder.vipTv.setVisibility(View.VISIBLE);
            myHolder.nameTv.setTextColor(ContextCompat.getColor(context, R.color.color_text_DC0B0B));
            // member_type 2 picks icon_vip_frever, and any other value for a member picks
            // icon_vip.
            if (item.getMember_type() == 2) {
                myHolder.vipTv.setImageResource(R.mipmap.icon_vip_frever);
            } else {
                myHolder.vipTv.setImageResource(R.mipmap.icon_vip);
            }
        } else {
            myHolder.nameTv.setTextColor(ContextCompat.getColor(context, R.color.color_text_23A3C4));
            myHolder.vipTv.setVisibility(View.GONE);
        }
        int lv = item.getPay_level();
        // The level is capped at 28 before the icon lookup, so 35 becomes 28, while 0 or less
        // hides the icon.
        if (lv > 28) {
            lv = 28;
        }
        if (lv > 0) {
            myHolder.payLevelIv.setVisibility(View.VISIBLE);
            myHolder.payLevelIv.setBackground(ContextCompat.getDrawable(context, LevelResources.getContributionIcon(lv)));
        } else {
            myHolder.payLevelIv.setVisibility(View.GONE);
        }
        if (item.getImgs() != null) {
            // Each grid cell gets a third of the screen width minus 40dp. For example, (1080 -
            // 120) / 3 = 320 px if dpToPx(40) returns 120. A new PicturesAdapter is built from
            // getImgUrls on every bind.
            int width = (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(40)) / 3;
            PicturesAdapter picturesAdapter = new PicturesAdapter(context, item.getImgUrls(), width);
            myHolder.picsGv.setAdapter(picturesAdapter);
            myHolder.picsGv.setVisibility(View.VISIBLE);
        } else {
            myHolder.picsGv.setVisibility(View.GONE);
        }

        // The intent is built with the section's context and carries the post's getReview() and
        // getUser() values as "review" and "review_user".
        myHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CommunityDetailActivity.class);
                intent.putExtra("review", item.getReview());
                intent.putExtra("review_user", item.getUser());
                ActivityNavigator.startActivityWithIntent(CommunityDetailActivity.class,intent);
            }
        });

        // Shown only on posts whose getUser() differs from userId, and getUser() must be non-null
        // here.
        myHolder.ic_not_look.setVisibility(item.getUser().equals(userId) ? View.GONE : View.VISIBLE);

        if (notLookListener!=null){
            // position is the section-relative index captured at this bind, handed to onNotLook
            // through onNotLookClick.
            myHolder.ic_not_look.setOnClickListener(v -> onNotLookClick(position,v));
        }
    }

    static class CommunityHeaderViewHoleder extends RecyclerView.ViewHolder {
        @BindView(R.id.sliding_tab_menu)
        CommonTabLayout menuTabView;

        public CommunityHeaderViewHoleder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class CommunityItemViewHoleder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_root_view)
        View rootView;
        @BindView(R.id.iv_head)
        SimpleDraweeView headerIv;
        @BindView(R.id.iv_dress)
        SimpleDraweeView dressIv;
        @BindView(R.id.iv_pay_level)
        ImageView payLevelIv;
        @BindView(R.id.iv_vip)
        ImageView vipTv;
        @BindView(R.id.tv_name)
        TextView nameTv;
        @BindView(R.id.tv_time)
        TextView timeTv;
        @BindView(R.id.tv_title)
        TextView titleTv;
        @BindView(R.id.tv_content)
        TextView contentTv;
        @BindView(R.id.tv_new)
        TextView newTv;
        @BindView(R.id.tv_look)
        TextView lookTimeTv;
        @BindView(R.id.tv_comment)
        TextView commentTv;
        @BindView(R.id.tv_like)
        TextView likeTv;
        @BindView(R.id.gv_pic)
        GridView picsGv;
        @BindView(R.id.ic_not_look)
        ImageView ic_not_look;

        public CommunityItemViewHoleder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }



    private void onNotLookClick(int position, View v) {
        notLookListener.onNotLook(position);
    }

    /**
     * Receives the tapped tab's index within the filtered tab list, not within data.getClasses().
     */
    public interface TabSelectListener {
        void onTabSelected(int position);
    }

    /**
     * Receives the row's position within this section's post list.
     */
    public interface NotLookListener {
        void onNotLook(int position);
    }


}
