/*
 * Binds the story fragment's top bar to a view found in the source layout, after the parent
 * binding has bound its own views. Unbind clears that field, then lets the parent clear its part.
 */
package com.zentadex.quatetix.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.ui.base.BaseMvpLceFragment_ViewBinding;

public class StoryFragment_ViewBinding extends BaseMvpLceFragment_ViewBinding {
  private StoryFragment storyFragment;

  @UiThread
  public StoryFragment_ViewBinding(StoryFragment storyFragment, View source) {
    super(storyFragment, source);
    this.storyFragment = storyFragment;

    storyFragment.mTopBar = Utils.findRequiredView(source, R.ViewIds.top_bar, "field 'mTopBar'");
  }

  @Override
  public void unbind() {
    StoryFragment storyFragment = this.storyFragment;
    // A null reference means unbind already ran, so a second call fails.
    if (storyFragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.storyFragment = null;

    storyFragment.mTopBar = null;

    super.unbind();
  }
}
