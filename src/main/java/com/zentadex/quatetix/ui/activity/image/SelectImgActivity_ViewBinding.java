/*
 * Binds SelectImgActivity's back button, album title, album backdrop, image grid and album list.
 * It routes taps on the first three to the one onViewClicked(View), which tells them apart by id.
 * The one-argument constructor looks views up from the window's decor view. unbind may run only
 * once: it nulls every field and removes the three listeners.
 */
package com.zentadex.quatetix.ui.activity.image;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class SelectImgActivity_ViewBinding implements Unbinder {
  private SelectImgActivity target;

  private View backView;

  private View albumTextView;

  private View albumBgView;

  @UiThread
  public SelectImgActivity_ViewBinding(SelectImgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectImgActivity_ViewBinding(final SelectImgActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is looked up once, cast for the field, saved for unbind, and given a
    // debouncing listener that filters rapid repeated taps.
    view = Utils.findRequiredView(source, R.ViewIds.iv_back, "field 'mBackIv' and method 'onViewClicked'");
    target.mBackIv = Utils.castView(view, R.ViewIds.iv_back, "field 'mBackIv'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.ViewIds.tv_choose_album, "field 'mAlbumTv' and method 'onViewClicked'");
    target.mAlbumTv = Utils.castView(view, R.ViewIds.tv_choose_album, "field 'mAlbumTv'", TextView.class);
    albumTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.ViewIds.rl_album_bg, "field 'mAlbumBg' and method 'onViewClicked'");
    // The backdrop is stored as a plain View, so no cast is needed.
    target.mAlbumBg = view;
    albumBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The grid and list are bound without listeners; SelectImgActivity sets their item click
    // handlers itself in initContentView.
    target.mImgGv = Utils.findRequiredViewAsType(source, R.ViewIds.gv_img, "field 'mImgGv'", GridView.class);
    target.mAlbumLv = Utils.findRequiredViewAsType(source, R.ViewIds.lv_album, "field 'mAlbumLv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectImgActivity target = this.target;
    // A second unbind fails here before touching any cleared field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mAlbumTv = null;
    target.mAlbumBg = null;
    target.mImgGv = null;
    target.mAlbumLv = null;

    // Listeners are removed through the saved views, because the activity's fields were nulled
    // just above.
    backView.setOnClickListener(null);
    backView = null;
    albumTextView.setOnClickListener(null);
    albumTextView = null;
    albumBgView.setOnClickListener(null);
    albumBgView = null;
  }
}
