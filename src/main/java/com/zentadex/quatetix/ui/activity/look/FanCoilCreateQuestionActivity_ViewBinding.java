/*
 * Connects the create-question screen's layout views to the activity's fields and sends clicks on
 * the submit view to onViewClicked. The constructor binds seven fields and keeps the clickable
 * view so unbind can detach its listener. unbind clears all of them and may run only once.
 */
package com.zentadex.quatetix.ui.activity.look;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class FanCoilCreateQuestionActivity_ViewBinding implements Unbinder {
  private FanCoilCreateQuestionActivity target;

  private View questionView;

  @UiThread
  public FanCoilCreateQuestionActivity_ViewBinding(FanCoilCreateQuestionActivity target) {
    // With no explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FanCoilCreateQuestionActivity_ViewBinding(final FanCoilCreateQuestionActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // the wrong type.
    target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mAvatarIv'", SimpleDraweeView.class);
    target.mAuthorTv = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'mAuthorTv'", TextView.class);
    target.mQuestionEt = Utils.findRequiredViewAsType(source, R.id.et_question, "field 'mQuestionEt'", EditText.class);
    target.mAddMoneyEt = Utils.findRequiredViewAsType(source, R.id.et_add_money, "field 'mAddMoneyEt'", EditText.class);
    target.mMoneyTv = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mMoneyTv'", TextView.class);
    target.mTextCountTv = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTextCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_question, "field 'mQuestionTv' and method 'onViewClicked'");
    target.mQuestionTv = Utils.castView(view, R.id.tv_question, "field 'mQuestionTv'", TextView.class);
    questionView = view;
    // The debouncing listener ignores rapid repeat taps, so one burst of taps calls askQuestion at
    // most once through onViewClicked.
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
    FanCoilCreateQuestionActivity target = this.target;
    // The target is nulled on the first unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatarIv = null;
    target.mAuthorTv = null;
    target.mQuestionEt = null;
    target.mAddMoneyEt = null;
    target.mMoneyTv = null;
    target.mTextCountTv = null;
    target.mQuestionTv = null;

    // The listener is removed so the view stops pointing back into the released activity.
    questionView.setOnClickListener(null);
    questionView = null;
  }
}
