/*
 * Lets the reader pick one age group from a three-column grid filled through
 * ReadPreferencePresenter. initContentView sets up the adapter with this fragment as click
 * listener and asks the presenter for preference data right away, unlike SelClassifyFragment,
 * which waits until it is shown. The presenter answers through showReadPreferenceList, which hands
 * the age list to the adapter. A tap marks the tapped entry, clears the rest and stores the chosen
 * id through PreferenceHelper.
 */
package com.zentadex.quatetix.ui.fragment;

import app.contract.ReadPreferenceView;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.ReadPreferenceBean;
import com.zentadex.quatetix.model.bean.UserReadPreferenceBean;
import com.zentadex.quatetix.presenter.ReadPreferencePresenter;
import com.zentadex.quatetix.ui.adapter.ReadPreferenceAgeAdapter;
import com.zentadex.quatetix.ui.base.BaseMvpFragment;
import com.zentadex.quatetix.utils.PreferenceHelper;

import java.util.List;

/**
 * 选择年龄段 Fragment
 */

public class SelAgeFragment extends BaseMvpFragment<ReadPreferenceView, ReadPreferencePresenter> implements ReadPreferenceView, BaseQuickAdapter.OnItemClickListener {

  @BindView(R.id.rv_reader_age)
  RecyclerView rvReaderAge;

  private ReadPreferenceAgeAdapter mAdapter;

  public static SelAgeFragment newInstance() {
    return new SelAgeFragment();
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_sel_age;
  }

  @Override
  protected String getPageName() {
    return "";
  }

  @Override
  public void initContentView(View parentView) {
    rvReaderAge.setLayoutManager(new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false));
    rvReaderAge.setOverScrollMode(View.OVER_SCROLL_NEVER);
    rvReaderAge.setHasFixedSize(true);

    mAdapter = new ReadPreferenceAgeAdapter();
    mAdapter.setOnItemClickListener(this);
    rvReaderAge.setAdapter(mAdapter);
    getPresenter().loadReadPreference();
  }

  /**
   * Keeps exactly one age selected and stores its id under READ_PREFERENCE_AGE. If nothing was
   * selected before, oldSelectPosition stays -1.
   */
  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // A position outside the current data is ignored, so no preference is written for a row that
    // is no longer there.
    if (adapter.getData().size() > position) {
      List<ReadPreferenceBean.AgeBean> dataList = adapter.getData();
      int oldSelectPosition = -1;
      for (int i = 0; i < dataList.size(); i++) {
        ReadPreferenceBean.AgeBean ageBean = dataList.get(i);
        if (ageBean != null) {
          if (ageBean.isSel()) {
            oldSelectPosition = i;
          }
          // Null entries are skipped, and the id is written only for the tapped entry, as getId
          // turned into a string.
          ageBean.setSel(i == position);
          if (ageBean.isSel()) {
            PreferenceHelper.getInstance().putString("READ_PREFERENCE_AGE", "" + ageBean.getId());
          }

        }
      }
      // Only the previous and the tapped rows are redrawn. For example, with row 2 selected and
      // row 0 tapped, rows 2 and 0 are notified. Tapping the row that is already selected redraws
      // nothing, but its id is still stored again.
      if (oldSelectPosition != position) {
        if (oldSelectPosition >= 0) {
          adapter.notifyItemChanged(oldSelectPosition);
        }
        adapter.notifyItemChanged(position);
      }
    }
  }

  @Override
  public void showReadPreferenceList(ReadPreferenceBean readPreferenceBean) {
    List<ReadPreferenceBean.AgeBean> ageList = readPreferenceBean.getAge();
    // A null or empty age list, or an adapter that is not yet created, leaves the grid as it was.
    if (ageList != null && ageList.size() > 0 && mAdapter != null) {
      mAdapter.setNewData(ageList);
    }
  }

  /**
   * Left empty, like onSaveSuccess, because this screen acts only on the preference list.
   */
  @Override
  public void showUserReadPreferenceList(UserReadPreferenceBean readPreferenceBean) {

  }

  @Override
  public void onSaveSuccess() {

  }

  @NonNull
  @Override
  public ReadPreferencePresenter createPresenter() {
    return new ReadPreferencePresenter(getContext());
  }

}
