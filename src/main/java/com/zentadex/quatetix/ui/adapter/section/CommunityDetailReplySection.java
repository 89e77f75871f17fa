/*
 * Shows the first-level replies to a community review as one section of a sectioned RecyclerView,
 * using a row layout and an empty layout. onBindItemViewHolder fills a CommunityReplyHolder from
 * the ReplyBodyBean at each position and attaches click handlers. Row, like, option and
 * nested-reply clicks go to the ReplyListener given through setListener. Each of these first
 * checks login and opens LoginActivity instead when the user is logged out. Avatar and name clicks
 * open the poster's profile, and the "more" text opens the full nested-reply screen for the review
 * id passed to the constructor.
 */
package com.zentadex.quatetix.ui.adapter.section;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.CommunityDetailBean;
import com.zentadex.quatetix.model.manager.UserManager;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.activity.community.CommunityReplyMoreActivity;
import com.zentadex.quatetix.ui.activity.login.LoginActivity;
import com.zentadex.quatetix.ui.activity.look.ProfileInfoActivity;
import com.zentadex.quatetix.ui.adapter.CommunityDetailBookAdapter;
import com.zentadex.quatetix.ui.adapter.CommunityReplyAdapter;
import com.zentadex.quatetix.ui.adapter.EmptyViewHolder;
import com.zentadex.quatetix.ui.adapter.PicturesAdapter;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.utils.DensityUtils;
import com.zentadex.quatetix.view.AutoHeightGridView;
import com.zentadex.quatetix.view.AutoHeightListView;
import com.zentadex.quatetix.widget.CircleImageView;
import com.zentadex.quatetix.widget.sectioned.Section;
import com.zentadex.quatetix.widget.sectioned.SectionConfig;

import java.util.List;

public class CommunityDetailReplySection extends Section {

    /**
     * Used for Glide loads, colours, screen sizes and the intents that start activities.
     */
    private Context context;
    /**
     * Held by reference, not copied, so changes a caller makes through getReplies change the item
     * count. It must not be null, because getItemCount reads its size.
     */
    private List<CommunityDetailBean.ReplyBodyBean> replies;
    /**
     * Null until setListener is called; each listener-based click handler returns early while it
     * is null.
     */
    private ReplyListener listener;
    /**
     * Used only as the "review" extra when opening the more-replies screen.
     */
    private String reviewId;

    public CommunityDetailReplySection(Context context, String reviewId, List<CommunityDetailBean.ReplyBodyBean> replies) {
        super(new SectionConfig.Builder(R.layout.item_community_detail_reply)
                .setEmptyLayout(R.layout.layout_empty).build());

        this.context = context;
        this.replies = replies;
        this.reviewId = reviewId;
    }

    @Override
    public int getItemCount() {
        return replies.size();
    }

    @Override
    public RecyclerView.ViewHolder getEmptyViewHolder(View view) {
        return new EmptyViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new CommunityReplyHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast relies on item holders coming from getItemViewHolder, which always builds a
        // CommunityReplyHolder.
        final CommunityReplyHolder replyHolder = (CommunityReplyHolder) holder;
        // The bean and position are captured at bind time, so each click lambda acts on this row's
        // reply.
        final CommunityDetailBean.ReplyBodyBean replyBody = replies.get(position);
        Glide.with(context).load(replyBody.getUser_avatar()).into(replyHolder.headIv);
        Glide.with(context).load(replyBody.getAvatar_dress()).into(replyHolder.dressIv);
        replyHolder.nameTv.setText(replyBody.getV_user());
        // Members get a red name; all other users get gray.
        replyHolder.nameTv.setTextColor(replyBody.isIs_member() ? Color.parseColor("#e86255") : Color.parseColor("#666666"));
        replyHolder.hostTv.setVisibility(replyBody.isIs_host() ? View.VISIBLE : View.GONE);

        // The floor text is set unconditionally, but the view is hidden when the floor number is
        // null.
        replyHolder.floorTv.setText(replyBody.getFloor_num() + "楼");
        replyHolder.floorTv.setVisibility(replyBody.getFloor_num() != null ? View.VISIBLE : View.GONE);

        replyHolder.timeTv.setText(replyBody.getTime());
        replyHolder.contentTv.setText(StringUtils.replaceEmojiSpanned(context, replyHolder.contentTv, Html.fromHtml(replyBody.getContent())));
        // The "more" link appears only above 3 nested replies and counts those beyond 3; for
        // example, 5 nested replies reads as 2 more.
        replyHolder.moreReplyTv.setVisibility(replyBody.getReplytwo_count() > 3 ? View.VISIBLE : View.GONE);
        replyHolder.moreReplyTv.setText("更多" + (replyBody.getReplytwo_count() - 3) + "条萌回...");
        // The last row hides its divider, so no line follows the final reply.
        replyHolder.divideView.setVisibility(position == replies.size() - 1 ? View.GONE : View.VISIBLE);

        // Recycled holders keep the previous row's adapter and visibility, so both branches set
        // visibility and a fresh adapter is built on every bind.
        if (replyBody.getBooks() != null) {
            CommunityDetailBookAdapter adapter = new CommunityDetailBookAdapter(context, replyBody.getBooks());
            replyHolder.bookLv.setAdapter(adapter);
            replyHolder.bookLv.setVisibility(View.VISIBLE);
        } else {
            replyHolder.bookLv.setVisibility(View.GONE);
        }

        if(replyBody.getImg_url() != null) {
            // Thumbnail width for three columns
            int width = (DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 66.0F)) / 3;
            // The grid is shown when getImg_url is non-null, and its pictures come from
            // getImgUrls.
            PicturesAdapter imageGridAdapter = new PicturesAdapter(context, replyBody.getImgUrls(), width);
            replyHolder.picsGv.setAdapter(imageGridAdapter);
            replyHolder.picsGv.setVisibility(View.VISIBLE);
        } else {
            replyHolder.picsGv.setVisibility(View.GONE);
        }

        if (replyBody.getReplytwo_list() != null) {
            replyHolder.replyLv.setVisibility(View.VISIBLE);
            CommunityReplyAdapter adapter = new CommunityReplyAdapter(context, replyBody.getReplytwo_list());
            replyHolder.replyLv.setAdapter(adapter);
        } else {
            replyHolder.replyLv.setVisibility(View.GONE);
        }

        // The manage icon appears only when the bean allows this user to manage the reply.
        replyHolder.optionIv.setVisibility(replyBody.isIs_can_manage_reply_one() ? View.VISIBLE : View.GONE);

        // A liked reply shows the icon as selected and disabled, so the icon cannot send a second
        // like, and its count turns the primary colour.
        replyHolder.likeIv.setSelected(replyBody.isIs_zan());
        replyHolder.likeIv.setEnabled(!replyBody.isIs_zan());
        replyHolder.likeCountTv.setText(replyBody.getZan_num());
        replyHolder.likeCountTv.setTextColor(replyBody.isIs_zan() ? ContextCompat.getColor(context, R.color.colorPrimary) :
                ContextCompat.getColor(context, R.color.gray_normal));

        // position1 indexes the nested reply list, while position is this row's place in the
        // section.
        replyHolder.replyLv.setOnItemClickListener((parent, view, position1, id) -> {
            if (listener == null) return;

            if (!UserManager.getInstance().isLogin()) {
                ActivityNavigator.startActivityByClass(LoginActivity.class);
                return;
            }
            listener.onReplyClick(CommunityDetailReplySection.this, replyBody, position,
                    replyBody.getReplytwo_list().get(position1));
        });

        // A tap anywhere else on the row goes to onItemClick after the login check.
        replyHolder.itemView.setOnClickListener(view -> {
            if (listener == null) return;

            if (!UserManager.getInstance().isLogin()) {
                ActivityNavigator.startActivityByClass(LoginActivity.class);
                return;
            }

            listener.onItemClick(CommunityDetailReplySection.this, replyBody, position);
        });

        // The icon and count views are handed to the listener so it can update the like state in
        // place.
        replyHolder.likeIv.setOnClickListener(view -> {
            if (listener == null) return;

            if (!UserManager.getInstance().isLogin()) {
                ActivityNavigator.startActivityByClass(LoginActivity.class);
                return;
            }

            listener.onLikeClick(replyBody, replyHolder.likeIv, replyHolder.likeCountTv);
        });

        replyHolder.optionIv.setOnClickListener(view -> {
            if (listener == null) return;

            if (!UserManager.getInstance().isLogin()) {
                ActivityNavigator.startActivityByClass(LoginActivity.class);
                return;
            }

            listener.onOptionClick(CommunityDetailReplySection.this, replyBody, position);
        });

        // Profile opening needs neither a listener nor a login, and passes the reply's user as the
        // "user" extra.
        replyHolder.headIv.setOnClickListener(view -> {
            Intent intent = new Intent(context, ProfileInfoActivity.class);
            intent.putExtra("user", replyBody.getUser());
            ActivityNavigator.startActivity(context, intent);
        });

        replyHolder.nameTv.setOnClickListener(view -> {
            Intent intent = new Intent(context, ProfileInfoActivity.class);
            intent.putExtra("user", replyBody.getUser());
            ActivityNavigator.startActivity(context, intent);
        });

        // Opens the full nested-reply list for this first-level reply, identified by the review id
        // and the replyone value.
        replyHolder.moreReplyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, CommunityReplyMoreActivity.class);
                intent.putExtra("review", reviewId);
                intent.putExtra("replyone", replyBody.getReplyone());
                ActivityNavigator.startActivityWithIntent(CommunityReplyMoreActivity.class, intent);
            }
        });
    }

    /**
     * ButterKnife fills these fields in the constructor, so every listed id must exist in the row
     * layout.
     */
    static class CommunityReplyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        CircleImageView headIv;
        @BindView(R.id.iv_dress)
        ImageView dressIv;
        @BindView(R.id.tv_name)
        TextView nameTv;
        @BindView(R.id.tv_host)
        TextView hostTv;
        @BindView(R.id.tv_floor)
        TextView floorTv;
        @BindView(R.id.tv_time)
        TextView timeTv;
        @BindView(R.id.tv_content)
        TextView contentTv;
        @BindView(R.id.gv_pic)
        AutoHeightGridView picsGv;
        @BindView(R.id.lv_book)
        AutoHeightListView bookLv;
        @BindView(R.id.lv_reply)
        AutoHeightListView replyLv;
        @BindView(R.id.tv_more_reply)
        TextView moreReplyTv;
        @BindView(R.id.tv_like_count)
        TextView likeCountTv;
        @BindView(R.id.iv_like)
        ImageView likeIv;
        @BindView(R.id.iv_option)
        ImageView optionIv;
        @BindView(R.id.v_divide)
        View divideView;

        public CommunityReplyHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Returns the same list the section reads from, not a copy.
     */
    public List<CommunityDetailBean.ReplyBodyBean> getReplies() {
        return replies;
    }

    public void setListener(ReplyListener listener) {
        this.listener = listener;
    }

    /**
     * The section and position are passed so the handler can tell which row was hit and update
     * that section's data.
     */
    public interface ReplyListener {
        void onItemClick(CommunityDetailReplySection section, CommunityDetailBean.ReplyBodyBean replyBody, int position);

        void onLikeClick(CommunityDetailBean.ReplyBodyBean replyBody, ImageView likeIv, TextView likeCountTv);

        void onOptionClick(CommunityDetailReplySection section, CommunityDetailBean.ReplyBodyBean replyBody, int position);

        void onReplyClick(CommunityDetailReplySection section, CommunityDetailBean.ReplyBodyBean replyBody, int position,
                          CommunityDetailBean.ReplyBean item);
    }
}
