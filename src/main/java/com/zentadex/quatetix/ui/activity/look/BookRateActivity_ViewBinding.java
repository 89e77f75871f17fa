/*
 * Fills BookRateActivity's view fields from a source view and sends clicks on the five rating
 * steps to its onViewClicked. The one-argument constructor uses the window's decor view as the
 * source. unbind undoes this: it nulls every field it set, removes the five click listeners, then
 * lets the parent unbind. A second call throws IllegalStateException.
 */
package com.zentadex.quatetix.ui.activity.look;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.widget.TagCloudLayout;
import com.quatetix.emoticonskeyboard.widget.EmotionPanelView;
import com.quatetix.emoticonskeyboard.widget.EmotionsKeyBoard;

public class BookRateActivity_ViewBinding extends com.zentadex.quatetix.ui.base.BaseMvpLceActivity_ViewBinding {
  /**
   * Kept so unbind can clear the activity's fields. Null after unbind marks the bindings as
   * cleared.
   */
  private BookRateActivity target;

  /**
   * The rating views are kept here as well, because unbind nulls the activity's copies before
   * removing these listeners.
   */
  private View viewRate1;

  private View viewRate2;

  private View viewRate3;

  private View viewRate4;

  private View viewRate5;

  @UiThread
  public BookRateActivity_ViewBinding(BookRateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookRateActivity_ViewBinding(final BookRateActivity target, View source) {
    // The parent binds its own views from the same source first.
    super(target, source);

    this.target = target;

    // A missing view or a view of the wrong type fails here, at bind time. The description string
    // names the field in the error message.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", ViewGroup.class);
    target.mTagCloudLayout = Utils.findRequiredViewAsType(source, R.id.layout_tag, "field 'mTagCloudLayout'", TagCloudLayout.class);
    View view;
    // Each rating step is both a field and a click source. It is found once, cast, stored, then
    // given a listener that passes the clicked view, so onViewClicked can tell the steps apart by
    // id.
    view = Utils.findRequiredView(source, R.id.ll_rate1, "field 'mRateView1' and method 'onViewClicked'");
    target.mRateView1 = Utils.castView(view, R.id.ll_rate1, "field 'mRateView1'", LinearLayout.class);
    viewRate1 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rate2, "field 'mRateView2' and method 'onViewClicked'");
    target.mRateView2 = Utils.castView(view, R.id.ll_rate2, "field 'mRateView2'", LinearLayout.class);
    viewRate2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rate3, "field 'mRateView3' and method 'onViewClicked'");
    target.mRateView3 = Utils.castView(view, R.id.ll_rate3, "field 'mRateView3'", LinearLayout.class);
    viewRate3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rate4, "field 'mRateView4' and method 'onViewClicked'");
    target.mRateView4 = Utils.castView(view, R.id.ll_rate4, "field 'mRateView4'", LinearLayout.class);
    viewRate4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rate5, "field 'mRateView5' and method 'onViewClicked'");
    target.mRateView5 = Utils.castView(view, R.id.ll_rate5, "field 'mRateView5'", LinearLayout.class);
    viewRate5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAnimTv1 = Utils.findRequiredViewAsType(source, R.id.tv_anim1, "field 'mAnimTv1'", TextView.class);
    target.mAnimTv2 = Utils.findRequiredViewAsType(source, R.id.tv_anim2, "field 'mAnimTv2'", TextView.class);
    target.mAnimTv3 = Utils.findRequiredViewAsType(source, R.id.tv_anim3, "field 'mAnimTv3'", TextView.class);
    target.mAnimTv4 = Utils.findRequiredViewAsType(source, R.id.tv_anim4, "field 'mAnimTv4'", TextView.class);
    target.mAnimTv5 = Utils.findRequiredViewAsType(source, R.id.tv_anim5, "field 'mAnimTv5'", TextView.class);
    target.mEmoticonKeyBoard = Utils.findRequiredViewAsType(source, R.id.emoticons_keyboard, "field 'mEmoticonKeyBoard'", EmotionsKeyBoard.class);
    target.mEmotionPanelView = Utils.findRequiredViewAsType(source, R.id.emotion_pannel, "field 'mEmotionPanelView'", EmotionPanelView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_chat, "field 'mEditText'", EditText.class);
  }

  @Override
  public void unbind() {
    BookRateActivity target = this.target;
    // Calling unbind twice fails here instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mTagCloudLayout = null;
    target.mRateView1 = null;
    target.mRateView2 = null;
    target.mRateView3 = null;
    target.mRateView4 = null;
    target.mRateView5 = null;
    target.mAnimTv1 = null;
    target.mAnimTv2 = null;
    target.mAnimTv3 = null;
    target.mAnimTv4 = null;
    target.mAnimTv5 = null;
    target.mEmoticonKeyBoard = null;
    target.mEmotionPanelView = null;
    target.mEditText = null;

    // Listeners are removed so the rating views no longer call into the activity.
    viewRate1.setOnClickListener(null);
    viewRate1 = null;
    viewRate2.setOnClickListener(null);
    viewRate2 = null;
    viewRate3.setOnClickListener(null);
    viewRate3 = null;
    viewRate4.setOnClickListener(null);
    viewRate4 = null;
    viewRate5.setOnClickListener(null);
    viewRate5 = null;

    // The parent's bindings are cleared last.
    super.unbind();
  }
}
