/*
 * Renders a list of book reviews as one section of a sectioned RecyclerView adapter. Each item
 * shows the author with badges, a relative time, text with clickable links, pictures and a few
 * replies. onBindItemViewHolder fills a ViewHolder from the review at its position and attaches
 * click handlers. Navigation clicks start activities directly through ActivityNavigator, while
 * like, reply, option and comment clicks go to the ReplyListener from setListener and are ignored
 * while none is set. Several handlers require a logged-in session and open one-click login
 * otherwise.
 */
package com.zentadex.quatetix.ui.adapter.section;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookCommentBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.navigation.ActivityStack;
import com.zentadex.quatetix.ui.activity.EasyWebActivity;
import com.zentadex.quatetix.ui.activity.look.BookActivenessActivity;
import com.zentadex.quatetix.ui.activity.look.BookAllContriActivity;
import com.zentadex.quatetix.ui.activity.look.BookCommentMoreActivity;
import com.zentadex.quatetix.ui.activity.look.ProfileInfoActivity;
import com.zentadex.quatetix.ui.activity.mine.MemberActivity;
import com.zentadex.quatetix.ui.adapter.ReplyAdapter;
import com.zentadex.quatetix.ui.adapter.PicturesAdapter;
import com.zentadex.quatetix.ui.dialog.BindPhoneNumberTipDialog;
import com.zentadex.quatetix.utils.ImageLoader2;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.utils.OneClickLoginHelper;
import com.zentadex.quatetix.utils.DateUtils;
import com.zentadex.quatetix.utils.LevelResources;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.zentadex.quatetix.view.AutoHeightGridView;
import com.zentadex.quatetix.view.AutoHeightListView;
import com.facebook.drawee.view.SimpleDraweeView;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

import java.util.List;

import app.session.UserSession;

public class BookCommentItemSection extends Section {

    /**
     * Used for colours, drawables and intents, and in onReplyTopItemClick as the FragmentActivity
     * hosting the phone-binding dialog.
     */
    private Context context;
    /**
     * The same list is returned by getReviews. Its size is the item count and position indexes
     * into it, so outside edits need an adapter refresh to show.
     */
    private List<BookCommentBean.ReviewsBean> reviews;
    /**
     * superManager is only forwarded to BookCommentMoreActivity. showAllReplies swaps the
     * top-three reply list for the full one and hides the more-replies label.
     */
    private boolean superManager, showAllReplies;
    /**
     * Sent as the book extra to the activeness and more-comments screens.
     */
    private String bookId;
    /**
     * Receives like, reply, option and comment events. While it is null those clicks are ignored.
     */
    private ReplyListener listener;

    public BookCommentItemSection(Context context, String bookId, boolean superManager,boolean showAllReplies, List<BookCommentBean.ReviewsBean> reviews) {
        // Only an item layout is given, so the section has no header or footer views.
        super(SectionParameters.builder()
                .itemResourceId(R.layout.item_book_comment)
                .build());
        this.context = context;
        this.bookId = bookId;
        this.superManager = superManager;
        this.showAllReplies = showAllReplies;
        this.reviews = reviews;
    }

    public List<BookCommentBean.ReviewsBean> getReviews() {
        return reviews;
    }

    public void setListener(ReplyListener replyListener) {
        this.listener = replyListener;
    }

    @Override
    public int getContentItemsTotal() {
        return reviews.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because getItemViewHolder creates this ViewHolder for the single item
        // layout.
        ViewHolder viewHolder = (ViewHolder) holder;

        final BookCommentBean.ReviewsBean reviewsBean = reviews.get(position);

        // A null entry is still counted by getContentItemsTotal but is skipped here, leaving the
        // recycled views as they were.
        if (reviewsBean == null) return;

        ImageLoader2.loadAvatar(viewHolder.headIv, reviewsBean.getImg_url());

        ImageLoader2.loadImage(viewHolder.dressIv, reviewsBean.getAvatar_dress());
        viewHolder.nameTv.setText(reviewsBean.getV_user());
        viewHolder.nameTv.setTextColor(ContextCompat.getColor(context,reviewsBean.isIs_member() ? R.color.color_text_DC0B0B :R.color.color_text_23A3C4));
        //秒级时间戳补成毫秒后格式化
        String time = DateUtils.formatMillis(Long.valueOf(reviewsBean.getCreate_time() + "000"), "yyyy-MM-dd'T'HH:mm:ss");
        // The formatted string is parsed again with the same pattern, so the two patterns have to
        // stay identical.
        time = StringUtils.formatRelativeTime(time, "yyyy-MM-dd'T'HH:mm:ss");
        viewHolder.timeTv.setText(time);

        int signLevelResId = LevelResources.getSignIcon(reviewsBean.getSign_level());
        // A resource id of 0 from LevelResources means no icon for this sign level, so the badge
        // is hidden.
        if (signLevelResId == 0) {
            viewHolder.signLevelIv.setVisibility(View.GONE);
        } else {
            viewHolder.signLevelIv.setVisibility(View.VISIBLE);
            viewHolder.signLevelIv.setImageResource(signLevelResId);
        }
        int alevel = reviewsBean.getLevel();
        // Levels of 0 or less hide the badge. Otherwise the number is shown over a background
        // chosen by level, e.g. 7 shows "7".
        if (alevel > 0) {
            viewHolder.followLevel.setVisibility(View.VISIBLE);
            viewHolder.followLevel.setText("" + alevel);
            viewHolder.followLevel.setBackground(ContextCompat.getDrawable(context, LevelResources.getActivityLevelIcon(alevel)));
        } else {
            viewHolder.followLevel.setVisibility(View.GONE);
        }
        if (reviewsBean.isIs_member()) {
            viewHolder.vipIv.setVisibility(View.VISIBLE);
            // Member type 2 selects the icon_vip_frever image, and a member of any other type gets
            // icon_vip.
            if (reviewsBean.getMember_type() == 2) {
                viewHolder.vipIv.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.icon_vip_frever));
            } else {
                viewHolder.vipIv.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.icon_vip));
            }
        } else {
            viewHolder.vipIv.setVisibility(View.GONE);
        }
        int payLevel = reviewsBean.getPay_level();
        // Levels above 28 are clamped, e.g. 35 draws the icon for 28, so getContributionIcon is
        // only asked for 1 to 28.
        if (payLevel > 28) {
            payLevel = 28;
        }
        if (payLevel > 0) {
            viewHolder.payLevelIv.setVisibility(View.VISIBLE);
            viewHolder.payLevelIv.setBackground(ContextCompat.getDrawable(context, LevelResources.getContributionIcon(payLevel)));
        } else {
            viewHolder.payLevelIv.setVisibility(View.GONE);

        }
        String xiaoHao = "";

        // The flags are checked in this order so a pinned review wins: with both flags set to 1
        // the text starts with [置顶], not [活动].
        if (reviewsBean.getIs_activity_top() == 1) {
            xiaoHao = "[活动]";
        }
        if (reviewsBean.getOrder() == 1) {//置顶
            xiaoHao = "[置顶]";
        }

        // The prefix is put in front of the HTML content before parsing, so it becomes part of the
        // displayed text at offset 0.
        viewHolder.contentTv.setText(StringUtils.replaceEmojiSpanned(context, viewHolder.contentTv, Html.fromHtml(xiaoHao + reviewsBean.getContent())));
        //设置文章中的超链接可以跳转指定网页
        if (xiaoHao.length() > 0) {
            viewHolder.contentTv.setMovementMethod(LinkMovementMethod.getInstance());//很重要，点击跳转
            CharSequence text = viewHolder.contentTv.getText();
            // Link rewriting runs only for prefixed reviews. It copies the text, drops all spans,
            // then re-adds each URLSpan's range as a UrlClickSpan plus a blue_iron colour, so taps
            // open EasyWebActivity rather than going through the removed URLSpan.
            if (text instanceof Spannable) {
                int end = text.length();
                Spannable sp = (Spannable) viewHolder.contentTv.getText();
                // Span ranges are read from sp, because the builder loses them once cleared.
                URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
                SpannableStringBuilder style = new SpannableStringBuilder(text);
                style.clearSpans();//should clear old spans
                for (URLSpan url : urls) {
                    UrlClickSpan myURLSpan = new UrlClickSpan(url.getURL());
                    style.setSpan(myURLSpan, sp.getSpanStart(url), sp.getSpanEnd(url), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.blue_iron)), sp.getSpanStart(url), sp.getSpanEnd(url), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                if (!StringUtils.isEmpty(xiaoHao)) {
                    // The prefix covers offsets 0 to its length, e.g. 4 characters for [置顶], and
                    // is coloured red_dot.
                    style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.red_dot)), 0, xiaoHao.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                // Emoji replacement is applied again to the rebuilt text, since clearSpans removed
                // every span the displayed text carried.
                viewHolder.contentTv.setText(StringUtils.replaceEmojiSpanned(context, viewHolder.contentTv, style));
            }
        }

        String guild = reviewsBean.getV_guild();
        if (StringUtils.isEmpty(guild)) {
            viewHolder.fromTv.setVisibility(View.GONE);
        } else {
            viewHolder.fromTv.setVisibility(View.VISIBLE);
            // The guild name is wrapped in a font tag, so "来自" keeps the view colour and the name
            // renders in #999999.
            String from = "来自<font color='#999999'>" + guild + "</font>";
            viewHolder.fromTv.setText(Html.fromHtml(from));
        }

        if(showAllReplies){
            viewHolder.moreReplyTv.setVisibility(View.GONE);
        }else {
            // With more than three replies the label shows the remainder, e.g. a count of 5 shows
            // 更多2条萌回.... At 3 or fewer the label is hidden, though its text is still set.
            viewHolder.moreReplyTv.setVisibility(reviewsBean.getReply_count() > 3 ? View.VISIBLE : View.GONE);
            viewHolder.moreReplyTv.setText("更多" + (reviewsBean.getReply_count() - 3) + "条萌回...");
        }
        // The divider is hidden only on the last review, e.g. position 3 of four.
        viewHolder.divideView.setVisibility(position==reviews.size()-1?View.GONE:View.VISIBLE);
        viewHolder.bookLv.setVisibility(View.GONE);


        if (reviewsBean.getContent_img() != null) {
            // Three cells per row share the screen width less 66dp. For example, 1080px with 66dp
            // as 198px at density 3 gives (1080 - 198) / 3 = 294px per cell.
            int gridWidth = (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(66)) / 3;
            PicturesAdapter adapterGrid = new PicturesAdapter(context, reviewsBean.getImgUrls(), gridWidth);
            viewHolder.picsGv.setAdapter(adapterGrid);
            viewHolder.picsGv.setVisibility(View.VISIBLE);
        } else {//没图就隐藏
            viewHolder.picsGv.setVisibility(View.GONE);
        }
        // The top-three replies are bound first. When showAllReplies is set, the block below
        // replaces this adapter and click handler with the full reply list, or hides the list if
        // that is empty.
        if (reviewsBean.getReply_top3() != null && reviewsBean.getReply_top3().size() > 0) {
            viewHolder.replyLv.setVisibility(View.VISIBLE);
            ReplyAdapter adapterReply = new ReplyAdapter(context, reviewsBean.getReply_top3());
            viewHolder.replyLv.setAdapter(adapterReply);
            // The outer position is the review's index at bind time, while position1 indexes into
            // getReply_top3.
            viewHolder.replyLv.setOnItemClickListener((parent, view, position1, id) -> onReplyTopItemClick(reviewsBean, position, parent, view, position1, id));
        } else {
            viewHolder.replyLv.setVisibility(View.GONE);
        }
        if(showAllReplies){//是否展开全部萌回
            if (reviewsBean.getReplys() != null && reviewsBean.getReplys().size() > 0) {
                viewHolder.replyLv.setVisibility(View.VISIBLE);

                ReplyAdapter adapterReply = new ReplyAdapter(context, reviewsBean.getReplys());
                viewHolder.replyLv.setAdapter(adapterReply);
                viewHolder.replyLv.setOnItemClickListener((parent, view, position12, id) -> onReplyItemClick(reviewsBean, position, parent, view, position12, id));
            } else {
                viewHolder.replyLv.setVisibility(View.GONE);
            }
        }


        //按钮事件
        viewHolder.followLevel.setOnClickListener(this::openActiveTop);
        // An already-liked review shows a selected, disabled heart, so it cannot be liked again
        // from this item.
        viewHolder.likeIv.setSelected(reviewsBean.isIs_zan());
        viewHolder.likeIv.setEnabled(!reviewsBean.isIs_zan());
        viewHolder.likeCountTv.setText(reviewsBean.getZan_count());
        viewHolder.likeCountTv.setTextColor(reviewsBean.isIs_zan() ? ContextCompat.getColor(context,R.color.colorPrimary) : ContextCompat.getColor(context,R.color.gray_normal));
        // Handlers are reassigned on every bind because holders are recycled and each lambda
        // captures this review and position.
        viewHolder.likeIv.setOnClickListener(view -> onLikeClick(reviewsBean, viewHolder, view));

        viewHolder.signLevelIv.setOnClickListener(this::openSignActivity);
        viewHolder.vipIv.setOnClickListener(this::openMemberPage);
        viewHolder.payLevelIv.setOnClickListener(BookCommentItemSection::openContributors);
        viewHolder.headIv.setOnClickListener(view -> openProfile(reviewsBean, view));
        viewHolder.nameTv.setOnClickListener(view -> openProfileFromName(reviewsBean, view));

        viewHolder.optionIv.setOnClickListener(view -> onOptionClick(reviewsBean, position, view));

        viewHolder.itemView.setOnClickListener(view -> onCommentClick(reviewsBean, position, view));//点击整个item时，评论、萌回
        viewHolder.contentTv.setOnClickListener(view -> onContentClick(reviewsBean, position, view));//点击内容，评论、萌回
        viewHolder.moreReplyTv.setOnClickListener(view -> openMoreComments(reviewsBean, view));

    }

    /**
     * Opens the full reply thread for a review, passing the total reply count and superManager
     * along with the book and review ids.
     */
    private void openMoreComments(BookCommentBean.ReviewsBean reviewsBean, View v) {
        Intent intent = new Intent(context, BookCommentMoreActivity.class);
        intent.putExtra("book", bookId);
        intent.putExtra("review", reviewsBean.getReview());
        intent.putExtra("super_manager", superManager);
        intent.putExtra("total_reply_count", reviewsBean.getReply_count());
        ActivityNavigator.startActivity(context, intent);
    }

    /**
     * Opens BookActivenessActivity for this book with position extra 0. openSignActivity opens the
     * same screen with 2.
     */
    private void openActiveTop(View v) {
        Intent intent = new Intent(context, BookActivenessActivity.class);
        intent.putExtra("book", bookId);
        intent.putExtra("position", 0);
        ActivityNavigator.startActivity(context, intent);
    }

    /**
     * Needs a listener and a logged-in session. The holder's like views are passed so the listener
     * can update them.
     */
    private void onLikeClick(BookCommentBean.ReviewsBean reviewsBean, ViewHolder viewHolder, View v) {
        if (listener == null) return;
        if (!UserSession.getInstance().isLoggedIn()) {
            OneClickLoginHelper.getInstance().oneClickLogin(false);
            return;
        }
        listener.onLikeClick(reviewsBean, viewHolder.likeIv, viewHolder.likeCountTv);
    }

    private void openSignActivity(View v) {
        Intent intent = new Intent(context, BookActivenessActivity.class);
        intent.putExtra("book", bookId);
        intent.putExtra("position", 2);
        ActivityNavigator.startActivity(context, intent);
    }

    /**
     * Unlike the other navigation handlers here, the member page requires login first.
     */
    private void openMemberPage(View v) {
        if (!UserSession.getInstance().isLoggedIn()) {
            OneClickLoginHelper.getInstance().oneClickLogin(false);
            return;
        }
        Intent intent = new Intent(context, MemberActivity.class);
        intent.putExtra("page_from", MemberActivity.FROM_VIP_ICON);
        intent.putExtra("extra_params", "from=vipicon");
        ActivityNavigator.startActivity(context, intent);
    }

    /**
     * Static because it uses neither the book nor the context. It starts BookAllContriActivity by
     * class without extras.
     */
    private static void openContributors(View v) {
        ActivityNavigator.startActivityByClass(BookAllContriActivity.class);
    }

    /**
     * Opens the author's profile with the user extra. openProfileFromName does the same for taps
     * on the name.
     */
    private void openProfile(BookCommentBean.ReviewsBean reviewsBean, View v) {
        Intent intent = new Intent(context, ProfileInfoActivity.class);
        intent.putExtra("user", reviewsBean.getUser());
        ActivityNavigator.startActivity(context, intent);
    }

    private void openProfileFromName(BookCommentBean.ReviewsBean reviewsBean, View v) {
        Intent intent = new Intent(context, ProfileInfoActivity.class);
        intent.putExtra("user", reviewsBean.getUser());
        ActivityNavigator.startActivity(context, intent);
    }


    /**
     * Reply taps in the top-three list require a listener and login. Without a bound phone, the
     * binding dialog is shown when context is a FragmentActivity, and the listener is still called
     * afterwards with the tapped reply.
     */
    private void onReplyTopItemClick(BookCommentBean.ReviewsBean reviewsBean, int position, AdapterView<?> parent, View view, int position1, long id) {
        if (listener == null) return;
        if (!UserSession.getInstance().isLoggedIn()) {
            OneClickLoginHelper.getInstance().oneClickLogin(false);
            return;
        }
        if (!UserSession.getInstance().isPhoneBound()) {//未绑定手机
            //提示绑定
            if(context instanceof FragmentActivity){
                BindPhoneNumberTipDialog.Companion.newInstance().showDialog(((FragmentActivity) context).getSupportFragmentManager(), "");

            }
        }
        listener.onReplyClick(this, reviewsBean, position, reviewsBean.getReply_top3().get(position1));

    }

    /**
     * Used for the full reply list, with no login or phone check. position1 indexes into
     * getReplys.
     */
    private void onReplyItemClick(BookCommentBean.ReviewsBean reviewsBean, int position, AdapterView<?> parent, View view, int position1, long id) {
        if (listener == null) return;
        listener.onReplyClick(this, reviewsBean, position, reviewsBean.getReplys().get(position1));
    }

    /**
     * Taps on the item area go straight to the listener, while taps on the text go through
     * onContentClick's checks.
     */
    private void onCommentClick(BookCommentBean.ReviewsBean reviewsBean, int position, View v) {
        if (listener == null) return;
        listener.onCommentClick(this, reviewsBean, position);
    }

    /**
     * Commenting from the text needs login and a bound phone. Without a phone, the dialog is shown
     * on the top activity from ActivityStack, cast to AppCompatActivity, and the listener is not
     * called.
     */
    private void onContentClick(BookCommentBean.ReviewsBean reviewsBean, int position, View v) {
        if (listener == null) return;
        if (!UserSession.getInstance().isLoggedIn()) {
            OneClickLoginHelper.getInstance().oneClickLogin(false);
            return;
        }
        //判断手机号是否已经绑定，若绑定则可以评论
        if (!UserSession.getInstance().isPhoneBound()) {//未绑定手机
            //提示绑定
            AppCompatActivity appCompatActivity = (AppCompatActivity) ActivityStack.getTopActivity();
            BindPhoneNumberTipDialog.Companion.newInstance().showDialog(appCompatActivity.getSupportFragmentManager(), "");
            return;
        }

        listener.onCommentClick(this, reviewsBean, position);
    }

    //弹出更多
    private void onOptionClick(BookCommentBean.ReviewsBean reviewsBean, int position, View v) {
        if (listener == null) return;
        if (!UserSession.getInstance().isLoggedIn()) {
            OneClickLoginHelper.getInstance().oneClickLogin(false);
            return;
        }
        listener.onOptionClick(this, reviewsBean, position);
    }

    /**
     * 拦截URL要传过去 用的一个继承ClickableSpan类
     */
    private class UrlClickSpan extends ClickableSpan {
        private String url;

        UrlClickSpan(String url) {
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(context, EasyWebActivity.class);

            if (url.contains("target")) {
                intent.putExtra("url", url);
            } else {
                intent.putExtra("url", url);
            }
            ActivityNavigator.startActivity(context, intent);
        }
    }

    /**
     * Callbacks receive the section and the review's bind-time position, so one listener can tell
     * sections and items apart. onLikeClick receives the like views instead.
     */
    public interface ReplyListener {
        void onReplyClick(BookCommentItemSection section, BookCommentBean.ReviewsBean reviewsBean, int position, BookCommentBean.ReviewsBean.BookCommentReplyBean replyBean);

        void onOptionClick(BookCommentItemSection section, BookCommentBean.ReviewsBean reviewsBean, int position);

        void onLikeClick(BookCommentBean.ReviewsBean reviewsBean, ImageView likeIv, TextView likeCountTv);

        void onCommentClick(BookCommentItemSection section, BookCommentBean.ReviewsBean reviewsBean, int position);
    }

    /**
     * ButterKnife.bind fills the fields through BookCommentItemSection$ViewHolder_ViewBinding,
     * which requires every id to exist in the item layout.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_head)
        SimpleDraweeView headIv;
        @BindView(R.id.iv_dress)
        SimpleDraweeView dressIv;
        @BindView(R.id.tv_name)
        TextView nameTv;
        @BindView(R.id.tv_level)
        TextView followLevel;
        @BindView(R.id.iv_vip)
        ImageView vipIv;
        @BindView(R.id.iv_pay_level)
        ImageView payLevelIv;
        @BindView(R.id.iv_sign_level)
        ImageView signLevelIv;
        @BindView(R.id.tv_from)
        TextView fromTv;
        @BindView(R.id.tv_time)
        TextView timeTv;
        @BindView(R.id.tv_content)
        TextView contentTv;
        @BindView(R.id.gv_pic)
        AutoHeightGridView picsGv;
        /**
         * Bound here, but onBindItemViewHolder hides it on every bind.
         */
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

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
