/*
 * Manages the reader's preferred categories, kept as one string under READ_PREFERENCE_CLASSIFY.
 * The grid always starts with a title-less entry marked selected, which acts as the add entry, and
 * every later entry holds one stored title. Each time the fragment becomes visible it reloads
 * preference data. showReadPreferenceList then picks the hobby list that matches
 * READ_PREFERENCE_GENDER, stores it and redraws the grid. Deleting a row removes its title from
 * the stored string, and closing the add dialog rebuilds the grid from that string.
 */
package com.zentadex.quatetix.ui.fragment;

import app.contract.ReadPreferenceView;

import android.text.TextUtils;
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
import com.zentadex.quatetix.ui.adapter.ReadPreferenceClassifySetAdapter;
import com.zentadex.quatetix.ui.base.BaseMvpFragment;
import com.zentadex.quatetix.ui.dialog.ReadPreferenceClassifyDialogFragment;
import com.zentadex.quatetix.utils.CollectionUtils;
import com.zentadex.quatetix.utils.LogUtils;
import com.zentadex.quatetix.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择分类 Fragment
 */

public class SelClassifyFragment extends BaseMvpFragment<ReadPreferenceView, ReadPreferencePresenter> implements ReadPreferenceView, BaseQuickAdapter.OnItemChildClickListener {

  @BindView(R.id.rv_reader_classify)
  RecyclerView rvReaderClassify;

  private ReadPreferenceClassifySetAdapter mAdapter;

  public static SelClassifyFragment newInstance() {
    return new SelClassifyFragment();
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_sel_classify;
  }

  @Override
  protected String getPageName() {
    return "";
  }

  @Override
  public void initContentView(View parentView) {
    rvReaderClassify.setLayoutManager(new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false));
    rvReaderClassify.setOverScrollMode(View.OVER_SCROLL_NEVER);
    rvReaderClassify.setHasFixedSize(true);
    mAdapter = new ReadPreferenceClassifySetAdapter();
    mAdapter.setOnItemChildClickListener(this);
    rvReaderClassify.setAdapter(mAdapter);

    // Until data arrives, the grid holds only the add entry, the same shape getHobbyList gives for
    // an empty list.
    List<ReadPreferenceBean.HobbyBean> defaultHobbyList = new ArrayList<>();
    ReadPreferenceBean.HobbyBean defaultHobbyBean = new ReadPreferenceBean.HobbyBean();
    defaultHobbyBean.setSel(Boolean.TRUE);
    defaultHobbyList.add(defaultHobbyBean);
    mAdapter.setNewData(defaultHobbyList);
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // Loading is tied to becoming visible rather than to view creation, so a gender value changed
    // on SelGenderFragment is picked up each time this page is shown again.
    if (!hidden) {
      getPresenter().loadReadPreference();
    }
  }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    if (adapter != null && adapter.getData().size() > position) {
      int id = view.getId();
      if (id == R.id.cl_add) {
        ReadPreferenceClassifyDialogFragment fragment = ReadPreferenceClassifyDialogFragment.newInstance();
        // When the dialog reports back, the grid is rebuilt from the stored string and not from
        // data held by the dialog. The adapter check covers a callback that arrives before the
        // adapter exists.
        fragment.setOnDialogListener(() -> {
          LogUtils.error("aaa", "onItemChildClick:  dis ");
          if (mAdapter != null) {
            mAdapter.replaceData(getHobbyList(getLocalReadPreference()));
          }
        });
        fragment.showDialog(getChildFragmentManager(), "READ_PREFERENCE_CLASSIFY");
      } else if (id == R.id.iv_del) {
        ReadPreferenceBean.HobbyBean delHobbyBean = (ReadPreferenceBean.HobbyBean) adapter.getData().get(position);
        if (delHobbyBean != null) {
          List<String> delHobbyStrList = getLocalReadPreference();
          // remove(Object) drops only the first matching title. For example, stored titles A, B, C
          // with B deleted leave A and C to be written back.
          delHobbyStrList.remove(delHobbyBean.getTitle());
          LogUtils.error("aaa", "onItemChildClick: " + delHobbyStrList.size());
          String delHobbyStr = CollectionUtils.joinListWithComma(delHobbyStrList);
          PreferenceHelper.getInstance().putString("READ_PREFERENCE_CLASSIFY", delHobbyStr);

        }
        // The row leaves the grid whether or not a bean was found at that position.
        if (mAdapter != null) {
          mAdapter.remove(position);
        }

      }
    }
  }

  @Override
  public void showReadPreferenceList(ReadPreferenceBean readPreferenceBean) {
    String preferenceStr = PreferenceHelper.getInstance().getString("READ_PREFERENCE_GENDER", "");
    List<String> hobbyList = new ArrayList<>();
    LogUtils.error("aaa", "showReadPreferenceList: --->" + preferenceStr);
    // The gender value that SelGenderFragment writes picks the list: 1 gives the male hobbies, 2
    // the female ones and 3 getHobby. Any other value, including the empty default, yields an
    // empty list.
    if ("1".equals(preferenceStr)) {
      if (readPreferenceBean.getMaleHobby() != null) {
        hobbyList.addAll(readPreferenceBean.getMaleHobby());
      }
    } else if ("2".equals(preferenceStr)) {
      if (readPreferenceBean.getFemaleHobby() != null) {
        hobbyList.addAll(readPreferenceBean.getFemaleHobby());
      }
    } else if ("3".equals(preferenceStr)) {
      if (readPreferenceBean.getHobby() != null) {
        hobbyList.addAll(readPreferenceBean.getHobby());
      }
    }
    // With an empty result nothing is stored or redrawn, so earlier choices stay. Otherwise the
    // full list overwrites the stored string, which drops any titles deleted before.
    if (hobbyList.size() > 0) {
      List<String> localTempList = new ArrayList<>(hobbyList);
      String hobbyStr = CollectionUtils.joinListWithComma(localTempList);
      PreferenceHelper.getInstance().putString("READ_PREFERENCE_CLASSIFY", hobbyStr);
      mAdapter.replaceData(getHobbyList(localTempList));
    }

  }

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


  /**
   * Returns a new mutable list, empty when the stored value is missing or empty, so callers may
   * remove entries from it.
   */
  private List<String> getLocalReadPreference() {
    List<String> localList = new ArrayList<String>();
    String tempList = PreferenceHelper.getInstance().getString("READ_PREFERENCE_CLASSIFY", "");
    if (!TextUtils.isEmpty(tempList)) {
      localList.addAll(CollectionUtils.splitComma(tempList));
    }
    return localList;
  }

  /**
   * Index 0 is always the add entry. For example, titles A and B give three beans, add, A and B,
   * and only the add entry is marked selected.
   */
  private List<ReadPreferenceBean.HobbyBean> getHobbyList(List<String> stringList) {
    List<ReadPreferenceBean.HobbyBean> hobbyBeanList = new ArrayList<>();
    //添加【添加】按钮
    ReadPreferenceBean.HobbyBean defaultHobbyBean = new ReadPreferenceBean.HobbyBean();
    defaultHobbyBean.setSel(Boolean.TRUE);
    hobbyBeanList.add(defaultHobbyBean);
    //数据转换
    for (String str : stringList) {
      ReadPreferenceBean.HobbyBean hobbyBean = new ReadPreferenceBean.HobbyBean();
      hobbyBean.setSel(Boolean.FALSE);
      hobbyBean.setTitle(str);
      hobbyBeanList.add(hobbyBean);
    }
    return hobbyBeanList;
  }

}
