/*
 * Shows community topics as rows of a sectioned RecyclerView, one row per ToppicBean in the list
 * given at construction. The adapter asks getContentItemsTotal for the row count and builds a
 * TopicViewHolder per row view through getItemViewHolder. It then calls onBindItemViewHolder with
 * a position inside this section to fill the row. Tapping a row opens CommunityDetailActivity with
 * that topic's review and user.
 */
package com.zentadex.quatetix.ui.adapter.section;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.CommunityBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.activity.community.CommunityDetailActivity;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

import java.util.List;

public class CommuntiyTopicSection extends Section {

    private Context context;
    /**
     * The section keeps the caller's list and reads it on every count and bind, so later changes
     * show only after the adapter refreshes. A null list fails in getContentItemsTotal.
     */
    private List<CommunityBean.ToppicBean> topics;

    public CommuntiyTopicSection(Context context, List<CommunityBean.ToppicBean> topics) {
        // No header resource is set, so this section has item rows only.
        super(SectionParameters.builder()
                .itemResourceId(R.layout.item_community_topics)
                .build());

        this.context = context;
        this.topics = topics;
    }

    @Override
    public int getContentItemsTotal() {
        return topics.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new TopicViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        final TopicViewHolder sHolder = (TopicViewHolder) holder;
        // position counts from 0 within this section, not within the whole adapter.
        final CommunityBean.ToppicBean topic = topics.get(position);

        // Both badges are set in both directions on every bind because holders are recycled.
        // Setting only VISIBLE would leave a badge from an earlier topic on a reused row.
        sHolder.topTv.setVisibility(topic.isIs_top() ? View.VISIBLE : View.GONE);
        sHolder.newTv.setVisibility(topic.isIs_new() ? View.VISIBLE : View.GONE);

        // The title is parsed as HTML, so markup in it is rendered rather than shown as text.
        sHolder.contentTv.setText(Html.fromHtml(topic.getTitle()));

        // Each bind replaces the listener, so a recycled row always opens the topic it currently
        // shows.
        sHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, CommunityDetailActivity.class);
                intent.putExtra("review", topic.getReview());
                intent.putExtra("review_user", topic.getUser());
                ActivityNavigator.startActivityWithIntent(CommunityDetailActivity.class, intent);
            }
        });

    }

    /**
     * The fields are package-private so the binding class in this package can assign them during
     * ButterKnife.bind.
     */
    static class TopicViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.ViewIds.item_root_view)
        View rootView;
        @BindView(R.ViewIds.tv_top)
        TextView topTv;
        @BindView(R.ViewIds.tv_new)
        TextView newTv;
        @BindView(R.ViewIds.tv_content)
        TextView contentTv;

        public TopicViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
