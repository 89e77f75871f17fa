/*
 * Lets the reader toggle the male and female choices independently and stores the combination
 * under READ_PREFERENCE_GENDER after every tap. Both choices are sized from the screen width.
 * SelClassifyFragment later reads the stored value to pick its category list.
 */
package com.zentadex.quatetix.ui.fragment;

import app.contract.ReadPreferenceView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.presenter.ReadPreferencePresenter;
import com.zentadex.quatetix.ui.base.BaseMvpFragment;
import com.zentadex.quatetix.utils.PreferenceHelper;
import com.zentadex.quatetix.utils.ScreenUtils;

/**
 * 选择性别 Fragment
 */

public class SelGenderFragment extends BaseMvpFragment<ReadPreferenceView, ReadPreferencePresenter> {

  @BindView(R.id.rb_man)
  TextView rbMan;
  @BindView(R.id.rb_woman)
  TextView rbWoman;

  public static SelGenderFragment newInstance() {
    return new SelGenderFragment();
  }


  @Override
  public int getLayoutId() {
    return R.layout.fragment_sel_gender;
  }

  @Override
  protected String getPageName() {
    return null;
  }

  @Override
  public void initContentView(View parentView) {
    int spacing = ScreenUtils.dpToPx(60);
    int width = (ScreenUtils.getScreenWidth() - (spacing * 2));
    // Keeps a 265 by 121 proportion. For example, on a 1080 px screen where 60 dp is 180 px, the
    // width is 720 and the height is 720 * 121 / 265 = 328 after integer division.
    int height = width * 121 / 265;

    ViewGroup.LayoutParams layoutParams = rbMan.getLayoutParams();
    layoutParams.width = width;
    layoutParams.height = height;
    rbMan.setLayoutParams(layoutParams);
    // Both views share the same params object, so they always get the same size.
    rbWoman.setLayoutParams(layoutParams);
    rbMan.setOnClickListener(v -> {
      rbMan.setSelected(!rbMan.isSelected());
      btnIsChecked();
    });
    rbWoman.setOnClickListener(v -> {
      rbWoman.setSelected(!rbWoman.isSelected());
      btnIsChecked();
    });
  }

  @NonNull
  @Override
  public ReadPreferencePresenter createPresenter() {
    return new ReadPreferencePresenter(getContext());
  }


  private void btnIsChecked() {
    // Both selected give 3, only male gives 1, only female gives 2, and neither gives the empty
    // string, which is stored as well.
    String result = "";
    if (rbMan.isSelected() && rbWoman.isSelected()) {
      result = "3";
    } else if (rbMan.isSelected()) {
      result = "1";
    } else if (rbWoman.isSelected()) {
      result = "2";
    }

    PreferenceHelper.getInstance().putString("READ_PREFERENCE_GENDER", result);
  }

}
