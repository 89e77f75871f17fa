/*
 * Builds the book-store header: a notification line that cycles through chain titles, plus entry
 * points to the ranking, one tag's class detail and all classes. bindHeaderViewHolder fills the
 * views, wires the clicks and starts a ChainHandler loop. That loop holds the section weakly.
 * Every 3 s it bumps chainIndex, slides the notification text out, swaps in the next title and
 * slides it back. notificationTv, chainIndex and chains are shared by the binding, the click
 * handler and that loop.
 */
package com.zentadex.quatetix.ui.adapter.section;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.LookBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.activity.SchemeActivity;
import com.zentadex.quatetix.ui.activity.look.BookClassActivity;
import com.zentadex.quatetix.ui.activity.look.BookClassDetailActivity;
import com.zentadex.quatetix.ui.activity.look.BookRankingActivity;
import com.zentadex.quatetix.ui.adapter.EmptyViewHolder;
import com.zentadex.quatetix.utils.DensityUtils;
import com.zentadex.quatetix.widget.sectioned.Section;
import com.zentadex.quatetix.widget.sectioned.SectionConfig;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 书城头部的公告轮播及分类入口 Section。
 */
public class LookChainSection extends Section {

    private List<LookBean.TagsBean> tags;
    private List<LookBean.ChainBean> chains;
    private Context context;

    public LookChainSection(Context context, List<LookBean.TagsBean> tags, List<LookBean.ChainBean> chains) {
        super(new SectionConfig.Builder(R.layout.layout_empty)
                .header(R.layout.header_look_chain_and_class)
                .build()
        );
        this.context = context;
        this.tags = tags;
        this.chains = chains;
    }

    @Override
    public int getItemCount() {
        // A single placeholder row from layout_empty. All visible content lives in the header.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(View view) {
        return new EmptyViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder createHeaderViewHolder(View view) {
        return new ChainViewHolder(view);
    }

    @Override
    public void bindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        ChainViewHolder vh = (ChainViewHolder) holder;
        vh.chainView.setVisibility(View.VISIBLE);
        if (chains != null && chains.size() > 0) {
            notificationTv = vh.mNotificationTv;
            notificationTv.setText(chains.get(0).getTitle());
            // Drops any pending tick before scheduling a new one, so rebinding the header does not
            // start a second loop alongside the first.
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(1, 3000);
        }

        // tags must hold at least four entries by the time the header binds, because List.get
        // throws for a missing index. chains, in contrast, may be null or empty.
        LookBean.TagsBean tagsBean1 = tags.get(0);
        LookBean.TagsBean  tagsBean2 = tags.get(1);
        LookBean.TagsBean  tagsBean3 = tags.get(2);
        LookBean.TagsBean  tagsBean4 = tags.get(3);

        if (tagsBean1 != null) {
            vh.class1Tv.setText(tagsBean1.getTag_name());
        }
        vh.rankingView.setOnClickListener(v -> {// 排行榜
            ActivityNavigator.startActivityByClass(BookRankingActivity.class);
        });
        vh.class1View.setOnClickListener(v -> {

            if (tagsBean1 ==null){
                return;
            }
            Intent intent =  new Intent(context, BookClassDetailActivity.class);
            intent.putExtra("title", tagsBean1.getTag_name());
            intent.putExtra("code",tagsBean1.getCode());
             ActivityNavigator.startActivityWithIntent(BookClassDetailActivity.class , intent);

        });

        vh.allclassView.setOnClickListener(v -> {// 全部分类
            ActivityNavigator.startActivityByClass(BookClassActivity.class);
        });
        vh.mNotificationTv.setOnClickListener(v -> {
            MobclickAgent.onEvent(context, "notification_click");
            if (chains == null || chains.isEmpty()) {
                return;
            }
            Intent intent = new Intent(context, SchemeActivity.class);
            // chainIndex only grows, so the modulo maps it onto the list: with 3 chains and
            // chainIndex 4, the click uses chains.get(1). The index advances when the slide-out
            // starts, so during the 500 ms before the text changes it already points at the next
            // chain.
            intent.putExtra("uri", chains.get(chainIndex % chains.size()).getUri());
            intent.putExtra("extra_params", "from=chain");
            ActivityNavigator.startActivityWithIntent(BookClassDetailActivity.class, intent);
        });
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    static class ChainViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_chain)
        View chainView;
        @BindView(R.id.tv_notification)
        TextView mNotificationTv;
        @BindView(R.id.rl_ranking)
        View rankingView;
        @BindView(R.id.rl_class1)
        View class1View;
        @BindView(R.id.rl_all_class)
        View allclassView;
        @BindView(R.id.tv_class1)
        TextView class1Tv;

        ChainViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Created once per section, so every rebind reuses this handler and the removal in
     * bindHeaderViewHolder reaches ticks queued earlier.
     */
    private Handler handler = new ChainHandler(this);
    /**
     * Stored only when chains is non-empty at bind time. The loop animates whichever view was
     * stored here last.
     */
    private TextView notificationTv;
    /**
     * Counts ticks since creation rather than holding a list position, so every reader reduces it
     * modulo chains.size().
     */
    private int chainIndex = 0;

    private static class ChainHandler extends Handler {
        /**
         * Weak, so queued messages, which keep the handler reachable, do not also keep the section
         * and its context alive.
         */
        private WeakReference sectionRef;

        public ChainHandler(Section section) {
            this.sectionRef = new WeakReference(section);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                LookChainSection section = (LookChainSection) sectionRef.get();
                if (section == null) {
                    return;
                }
                section.chainIndex++;

                // Slides the text up by dipToPx(15) plus half its height over 500 ms. If dipToPx
                // returns 45 and the view is 41 px tall, the integer half is 20, so the text ends
                // at -65 px.
                ObjectAnimator animator = ObjectAnimator.ofFloat(
                        section.notificationTv,
                        "translationY",
                        0,
                        -DensityUtils.dipToPx(section.context, 15.0F) - section.notificationTv.getHeight() / 2)
                        .setDuration(500);

                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Runs after the slide-out. It shows the title for the new chainIndex,
                        // places the text the same distance below its rest position and animates
                        // it back to 0, so the new title rises into place.
                        section.notificationTv.setText(section.chains.get(section.chainIndex % section.chains.size()).getTitle());
                        ObjectAnimator.ofFloat(section.notificationTv,
                                "translationY",
                                DensityUtils.dipToPx(section.context, 15.0F)  + section.notificationTv.getHeight() / 2, 0)
                                .setDuration(500)
                                .start();
                    }
                });
                animator.start();

                // Rescheduling from inside the tick keeps the loop going until sectionRef yields
                // null. The 3000 ms count starts with the slide-out, so each title rests for about
                // 3000 - 500 - 500 = 2000 ms.
                section.handler.sendEmptyMessageDelayed(1, 3000);
            }
        }
    }
}
