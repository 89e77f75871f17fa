/*
 * Lets the user choose a reading channel (male, female or both) and a list of hobby categories,
 * then saves both through the presenter. On start the grid holds only an "add" tile. The activity
 * then asks the presenter for the default hobby lists and for the user's saved preference, and the
 * results come back through the view callbacks. Toggling the gender buttons sets the channel and
 * replaces the grid with that channel's default list. Each list change made here is also written
 * to the "READ_PREFERENCE_CLASSIFY" string in PreferenceHelper, and the add dialog's callback
 * rebuilds the grid from that string.
 */
package com.zentadex.quatetix.ui.activity.readPreference;

import app.contract.ReadPreferenceView;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.ReadPreferenceBean;
import com.zentadex.quatetix.model.bean.UserReadPreferenceBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.ReadPreferencePresenter;
import com.zentadex.quatetix.rx.RxEvent;
import com.zentadex.quatetix.rx.RxBus;
import com.zentadex.quatetix.ui.adapter.ReadPreferenceClassifySetAdapter;
import com.zentadex.quatetix.ui.base.BaseMvpActivity;
import com.zentadex.quatetix.ui.dialog.ReadPreferenceClassifyDialogFragment;
import com.zentadex.quatetix.utils.PreferenceHelper;
import com.zentadex.quatetix.utils.CollectionUtils;
import com.zentadex.quatetix.utils.ScreenUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import com.zentadex.quatetix.widget.titlebar.TitleBar;

/**
 * 阅读偏好选择修改界面
 */
public class SelReadPreferenceModifyActivity extends BaseMvpActivity<ReadPreferenceView, ReadPreferencePresenter> implements ReadPreferenceView, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.rb_man)
    TextView rbMan;
    @BindView(R.id.rb_woman)
    TextView rbWoman;
    @BindView(R.id.rg)
    LinearLayout rgGender;
    @BindView(R.id.rv_reader_classify)
    RecyclerView rvReaderClassify;
    private ReadPreferenceClassifySetAdapter mAdapter;

    /**
     * Channel codes sent in the save request and stored under "READ_PREFERENCE_GENDER"; ALL means
     * both gender buttons are selected.
     */
    public static final String MALE = "1";
    public static final String FEMALE = "2";
    public static final String ALL = "3";
    /**
     * Stays empty until the user's saved preference arrives or a gender button is toggled; if
     * neither happens, the save sends an empty channel.
     */
    private String channel = "";
    /**
     * Holds the default hobby lists per channel. It is null until showReadPreferenceList runs, so
     * toggles made before then change the channel but not the grid.
     */
    private ReadPreferenceBean preferenceBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sel_read_preference_modify;
    }

    @Override
    protected String getPageName() {
        return "阅读偏好修改";
    }

    @Override
    public void initContentView() {
        // The gender row is as tall as half the screen width, less 28dp margins on each side and a
        // 16dp gap; e.g. on a 360px screen at density 1: (360 - 56 - 16) / 2 = 144px.
        int width = (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(28) * 2 - ScreenUtils.dpToPx(16)) / 2;
        ViewGroup.LayoutParams params = rgGender.getLayoutParams();
        params.height = width;
        rgGender.setLayoutParams(params);

        // The two buttons are independent toggles, not a radio group, so both can be on; turning
        // both off leaves the channel at its last value.
        rbMan.setOnClickListener(v -> {
            rbMan.setSelected(!rbMan.isSelected());
            btnIsChecked();
        });
        rbWoman.setOnClickListener(v -> {
            rbWoman.setSelected(!rbWoman.isSelected());
            btnIsChecked();
        });

        rvReaderClassify.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        rvReaderClassify.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rvReaderClassify.setHasFixedSize(true);
        mAdapter = new ReadPreferenceClassifySetAdapter();
        mAdapter.setOnItemChildClickListener(this);
        rvReaderClassify.setAdapter(mAdapter);
        // An item with no title is the add tile at position 0; getHobbyString skips it because its
        // title is empty.
        List<ReadPreferenceBean.HobbyBean> hobbyBeans = new ArrayList<>();
        ReadPreferenceBean.HobbyBean bean = new ReadPreferenceBean.HobbyBean();
        bean.setSel(true);
        hobbyBeans.add(bean);
        mAdapter.setNewData(hobbyBeans);

        // Results arrive later through showReadPreferenceList and showUserReadPreferenceList.
        getPresenter().loadReadPreference();
        getPresenter().loadUserReadPreference();
    }

    @Override
    public void initNavigation() {
        new TitleBar.Builder(this, (ViewGroup) findViewById(R.id.root_view))
                .setLeftIcon(R.drawable.ic_back_black)
                .setLeftClickListener(v -> {
                    ActivityNavigator.finishCurrentActivity();
                })
                .setRightText(getString(R.string.save))
                .setRightTextColor(R.color.blue_primary)
                .setRightClickListener(v -> {
                    saveInfo();
                })
                .build();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Ignores positions beyond the adapter's data, which can happen after a row was just
        // removed.
        if (adapter == null || adapter.getData().size() <= position) {
            return;
        }
        int viewId = view.getId();
        if (viewId == R.id.cl_add) {//添加按钮
            ReadPreferenceClassifyDialogFragment fragment = ReadPreferenceClassifyDialogFragment.newInstance();
            // On close, the grid is rebuilt from the stored string, so it shows only categories
            // the dialog saved there.
            fragment.setOnDialogListener(() -> {
                if (mAdapter != null) {
                    mAdapter.replaceData(getHobbyList(getLocalReadPreference()));
                }
            });
            fragment.showDialog(getSupportFragmentManager(), "READ_PREFERENCE_CLASSIFY");
        } else if (viewId == R.id.iv_del) {//删除分类项
            ReadPreferenceBean.HobbyBean hobbyBean = (ReadPreferenceBean.HobbyBean) adapter.getData().get(position);
            if (hobbyBean != null) {
                List<String> localList = getLocalReadPreference();
                // List.remove(Object) drops only the first match, so with duplicate titles one
                // copy stays in storage.
                localList.remove(hobbyBean.getTitle());
                PreferenceHelper.getInstance().putString("READ_PREFERENCE_CLASSIFY", CollectionUtils.joinListWithComma(localList));

                if (mAdapter != null) {
                    // Removing by position keeps the grid in step with the stored list just
                    // written.
                    mAdapter.remove(position);
                }
            }
        }
    }

    /**
     * 保存成功后延迟一秒关闭页面
     */
    @Override
    public void onSaveSuccess() {
        // The one-second timer is registered with addDisposable; the isFinishing check skips
        // finish() if the page is already closing.
        addDisposable(Observable.timer(1000, TimeUnit.MILLISECONDS)
                .subscribe(aLong -> {
                            if (!isFinishing()) {
                                finish();
                            }
                        }
                        , Throwable::printStackTrace));
    }

    /**
     * 缓存阅读偏好数据
     */
    @Override
    public void showReadPreferenceList(ReadPreferenceBean bean) {
        preferenceBean = bean;
    }

    @Override
    public void showUserReadPreferenceList(UserReadPreferenceBean bean) {
        // A channel code other than the three constants is stored but selects neither button.
        if (bean == null) return;
        channel = bean.getChannel();
        if (ALL.equals(channel)) {
            rbMan.setSelected(true);
            rbWoman.setSelected(true);
        } else if (MALE.equals(channel)) {
            rbMan.setSelected(true);
        } else if (FEMALE.equals(channel)) {
            rbWoman.setSelected(true);
        }

        String hobby = bean.getHobby();
        if (TextUtils.isEmpty(hobby)) {
            return;
        }
        // The server list overwrites the local string, so later deletes and the add dialog start
        // from it.
        List<String> tagList = CollectionUtils.splitComma(hobby);
        if (tagList.size() > 0) {
            //保存本地sp
            PreferenceHelper.getInstance().putString("READ_PREFERENCE_CLASSIFY", CollectionUtils.joinListWithComma(tagList));
            mAdapter.replaceData(getHobbyList(tagList));
        }
    }

    @NonNull
    @Override
    public ReadPreferencePresenter createPresenter() {
        return new ReadPreferencePresenter(this);
    }

    /**
     * 根据性别选切换
     */
    private void btnIsChecked() {
        // The both-selected case must be tested first, otherwise it would fall into the MALE
        // branch.
        if (rbMan.isSelected() && rbWoman.isSelected()) {
            channel = ALL;
            if (preferenceBean != null) {
                setDefaultClassify(preferenceBean.getHobby());
            }
        } else if (rbMan.isSelected()) {
            channel = MALE;
            if (preferenceBean != null) {
                setDefaultClassify(preferenceBean.getMaleHobby());
            }
        } else if (rbWoman.isSelected()) {
            channel = FEMALE;
            if (preferenceBean != null) {
                setDefaultClassify(preferenceBean.getFemaleHobby());
            }
        }
        // Written even when neither button is selected, in which case the previous channel is
        // stored again.
        PreferenceHelper.getInstance().putString("READ_PREFERENCE_GENDER", channel);
    }

    /**
     * 保存信息
     */
    private void saveInfo() {
        // The event is posted before the adapter check, so it fires even when nothing is saved.
        RxBus.getDefault().post(new RxEvent(31, ""));
        if (mAdapter != null) {
            String hobby = getHobbyString(mAdapter.getData());
            Map<String, String> map = new HashMap<>(3);
            map.put("channel", channel);
            map.put("hobby", hobby);

            getPresenter().saveReadPreference(map);
        }
    }

    /**
     * The result always starts with an untitled add tile; e.g. ["A","B"] gives [add, A, B], and
     * every item is marked selected.
     */
    private List<ReadPreferenceBean.HobbyBean> getHobbyList(List<String> tagList) {
        List<ReadPreferenceBean.HobbyBean> hobbyBeans = new ArrayList<>();
        ReadPreferenceBean.HobbyBean bean = new ReadPreferenceBean.HobbyBean();
        bean.setSel(true);
        hobbyBeans.add(bean);
        for (String tag : tagList) {
            ReadPreferenceBean.HobbyBean hobbyBean = new ReadPreferenceBean.HobbyBean();
            hobbyBean.setSel(true);
            hobbyBean.setTitle(tag);
            hobbyBeans.add(hobbyBean);
        }
        return hobbyBeans;
    }

    /**
     * Keeps only titled items; e.g. [add, A, B] gives the titles A and B joined by
     * CollectionUtils, and an empty or null list gives the join of an empty list.
     */
    private String getHobbyString(List<ReadPreferenceBean.HobbyBean> list) {
        List<String> hobbyList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (ReadPreferenceBean.HobbyBean hobbyBean : list) {
                if (!TextUtils.isEmpty(hobbyBean.getTitle())) {
                    hobbyList.add(hobbyBean.getTitle());
                }
            }
        }

        return CollectionUtils.joinListWithComma(hobbyList);
    }

    /**
     * 获取本地偏好
     */
    private List<String> getLocalReadPreference() {
        List<String> tagList = new ArrayList<>();
        // A missing key gives an empty string and so an empty list, which callers can modify.
        String classify = PreferenceHelper.getInstance().getString("READ_PREFERENCE_CLASSIFY", "");
        if (!TextUtils.isEmpty(classify)) {
            tagList.addAll(CollectionUtils.splitComma(classify));

        }
        return tagList;
    }

    private void setDefaultClassify(List<String> list) {
        if (list != null && list.size() > 0) {
            // An empty or null default list leaves both the grid and the stored string unchanged.
            ArrayList<String> hobbies = new ArrayList<>(list);
            String string = CollectionUtils.joinListWithComma(hobbies);
            PreferenceHelper.getInstance().putString("READ_PREFERENCE_CLASSIFY", string);
            mAdapter.replaceData(getHobbyList(hobbies));
        }
    }
}
