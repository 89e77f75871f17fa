/*
 * Binds the main-character screen's five character-name edit fields into the activity and clears
 * them on unbind. Every lookup is required and typed, so a missing id or a view that is not an
 * EditText throws while binding.
 */
package com.zentadex.quatetix.ui.activity.author;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public final class MainCharacterActivity_ViewBinding implements Unbinder {
  private MainCharacterActivity target;

  @UiThread
  public MainCharacterActivity_ViewBinding(MainCharacterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainCharacterActivity_ViewBinding(MainCharacterActivity target, View source) {
    this.target = target;

    // The fields map one to one, in order, onto the ids et_main_character1 through
    // et_main_character5.
    target.mainCharacterEt1 = Utils.findRequiredViewAsType(source, R.id.et_main_character1, "field 'mainCharacterEt1'", EditText.class);
    target.mainCharacterEt2 = Utils.findRequiredViewAsType(source, R.id.et_main_character2, "field 'mainCharacterEt2'", EditText.class);
    target.mainCharacterEt3 = Utils.findRequiredViewAsType(source, R.id.et_main_character3, "field 'mainCharacterEt3'", EditText.class);
    target.mainCharacterEt4 = Utils.findRequiredViewAsType(source, R.id.et_main_character4, "field 'mainCharacterEt4'", EditText.class);
    target.mainCharacterEt5 = Utils.findRequiredViewAsType(source, R.id.et_main_character5, "field 'mainCharacterEt5'", EditText.class);
  }

  @Override
  public void unbind() {
    MainCharacterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so that a repeated unbind fails on the null check instead of running
    // twice.
    this.target = null;

    target.mainCharacterEt1 = null;
    target.mainCharacterEt2 = null;
    target.mainCharacterEt3 = null;
    target.mainCharacterEt4 = null;
    target.mainCharacterEt5 = null;
  }
}
