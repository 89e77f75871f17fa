/*
 * Finds each bound view of GuildDetailActivity inside the source view and assigns it to the
 * activity's field. Clicks on the join, rank-more and member-more views go to onViewClicked
 * through DebouncingOnClickListener, which ignores a click that comes right after one that was
 * just handled. The three clickable views are also kept here so unbind can remove their listeners
 * after nulling the activity's fields.
 */
package com.zentadex.quatetix.ui.activity.look;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.widget.ExpandableTextView;

public class GuildDetailActivity_ViewBinding implements Unbinder {
  private GuildDetailActivity target;

  /**
   * tv_rank_more and tv_member_more have no field in the activity, so these references are the
   * only way unbind can reach them to remove their listeners.
   */
  private View joinView;
  private View rankMoreView;
  private View memberMoreView;

  @UiThread
  public GuildDetailActivity_ViewBinding(GuildDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuildDetailActivity_ViewBinding(final GuildDetailActivity target, View source) {
    this.target = target;

    View view;
    // tv_join is both a field and a click target, so it is looked up once, cast for the field, and
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_join, "field 'mJoinIv' and method 'onViewClicked'");
    target.mJoinIv = Utils.castView(view, R.id.tv_join, "field 'mJoinIv'", TextView.class);
    joinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup throws if its id is missing from the layout or has a different view type, so any
    // layout change must keep these ids and types.
    target.mGuildIv = Utils.findRequiredViewAsType(source, R.id.iv_guild, "field 'mGuildIv'", ImageView.class);
    target.mGuildTv = Utils.findRequiredViewAsType(source, R.id.tv_guild, "field 'mGuildTv'", TextView.class);
    target.mCreatorTv = Utils.findRequiredViewAsType(source, R.id.tv_creator, "field 'mCreatorTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTimeTv'", TextView.class);
    target.mStarView = Utils.findRequiredViewAsType(source, R.id.ll_star, "field 'mStarView'", LinearLayout.class);
    target.mExpandableTv = Utils.findRequiredViewAsType(source, R.id.expand_text_view, "field 'mExpandableTv'", ExpandableTextView.class);
    target.mExpandableText = Utils.findRequiredViewAsType(source, R.id.expandable_text, "field 'mExpandableText'", TextView.class);
    target.mExpandCollapse = Utils.findRequiredViewAsType(source, R.id.expand_collapse, "field 'mExpandCollapse'", ImageButton.class);
    target.mRankTv = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'mRankTv'", TextView.class);
    target.mBookNameTv = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'mBookNameTv'", TextView.class);
    target.mMemberCountTv = Utils.findRequiredViewAsType(source, R.id.tv_member_count, "field 'mMemberCountTv'", TextView.class);
    target.mMemberListView = Utils.findRequiredViewAsType(source, R.id.lv_member_list, "field 'mMemberListView'", LinearLayout.class);
    // These two views are bound for clicks only and are not stored in the activity.
    view = Utils.findRequiredView(source, R.id.tv_rank_more, "method 'onViewClicked'");
    rankMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_member_more, "method 'onViewClicked'");
    memberMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuildDetailActivity target = this.target;
    // Unbinding twice fails here because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mJoinIv = null;
    target.mGuildIv = null;
    target.mGuildTv = null;
    target.mCreatorTv = null;
    target.mTimeTv = null;
    target.mStarView = null;
    target.mExpandableTv = null;
    target.mExpandableText = null;
    target.mExpandCollapse = null;
    target.mRankTv = null;
    target.mBookNameTv = null;
    target.mMemberCountTv = null;
    target.mMemberListView = null;

    // Removing the listeners stops these views from keeping a reference to the activity through
    // the anonymous listeners.
    joinView.setOnClickListener(null);
    joinView = null;
    rankMoreView.setOnClickListener(null);
    rankMoreView = null;
    memberMoreView.setOnClickListener(null);
    memberMoreView = null;
  }
}
