/*
 * Looks up the EditTexts et_intro and et_car in the given root, which is the decor view by
 * default, and assigns them to ChapterPsActivity's mIntroEt and mCarEt. unbind clears both fields
 * and throws if called a second time.
 */
package com.zentadex.quatetix.ui.activity.author;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public final class ChapterPsActivity_ViewBinding implements Unbinder {
  private ChapterPsActivity target;

  @UiThread
  public ChapterPsActivity_ViewBinding(ChapterPsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChapterPsActivity_ViewBinding(ChapterPsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the layout, rather than leaving the
    // field null.
    target.mIntroEt = Utils.findRequiredViewAsType(source, R.id.et_intro, "field 'mIntroEt'", EditText.class);
    target.mCarEt = Utils.findRequiredViewAsType(source, R.id.et_car, "field 'mCarEt'", EditText.class);
  }

  @Override
  public void unbind() {
    ChapterPsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIntroEt = null;
    target.mCarEt = null;
  }
}
