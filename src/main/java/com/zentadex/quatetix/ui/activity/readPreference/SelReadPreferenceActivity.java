/*
 * Runs a three-step onboarding flow in which the user picks a channel, categories and an age. Each
 * step is a fragment, all placed in one container, and only the current step's fragment is
 * visible. Skip turns off the preference prompt and goes straight to IndexMainActivity. Next
 * advances selIndex until the last step, then reads the three stored values from PreferenceHelper
 * and hands them to the presenter before leaving. The fields selIndex, mFragments and the three
 * dot views are shared by the Next handler, setFragments and setPointSel, so the step index, the
 * visible fragment and the selected dot always change together.
 */
package com.zentadex.quatetix.ui.activity.readPreference;

import app.contract.ReadPreferenceView;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.zentadex.quatetix.IndexMainActivity;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.ReadPreferenceBean;
import com.zentadex.quatetix.model.bean.UserReadPreferenceBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.ReadPreferencePresenter;
import com.zentadex.quatetix.ui.base.BaseMvpActivity;
import com.zentadex.quatetix.ui.fragment.SelAgeFragment;
import com.zentadex.quatetix.ui.fragment.SelClassifyFragment;
import com.zentadex.quatetix.ui.fragment.SelGenderFragment;
import com.zentadex.quatetix.utils.PreferenceHelper;
import com.zentadex.quatetix.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.session.AppConfigManager;

/**
 * 阅读偏好选择
 */

public class SelReadPreferenceActivity extends BaseMvpActivity<ReadPreferenceView,
        ReadPreferencePresenter> implements ReadPreferenceView {

    @BindView(R.id.tv_skip)
    TextView tvSkip;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.point1)
    TextView tvPoint1;
    @BindView(R.id.point2)
    TextView tvPoint2;
    @BindView(R.id.point3)
    TextView tvPoint3;

    /**
     * Index into mFragments of the visible step, running from 0 to mFragments.size() - 1.
     */
    private int selIndex = 0;
    private FragmentManager mFragmentManager;
    private final List<Fragment> mFragments = new ArrayList<>();

    /**
     * channel 1 男生 2 女生 3 都可以
     */
    public static final String READ_PREFERENCE_GENDER = "READ_PREFERENCE_GENDER";
    /**
     * 喜欢阅读的类型
     */
    public static final String READ_PREFERENCE_CLASSIFY = "READ_PREFERENCE_CLASSIFY";
    /**
     * 年龄，默认0
     */
    public static final String READ_PREFERENCE_AGE = "READ_PREFERENCE_AGE";
    /**
     * interval time 2s
     */
    public static final long INTERVAL_TIME = 2000;
    /**
     * 上一次点击的时间
     */
    private long lastTime = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sel_read_preference;
    }

    @Override
    protected String getPageName() {
        return "阅读偏好选择";
    }

    @Override
    public void initContentView() {
        // Stores "3" as the gender preference up front, so saveReadPreference sends "3" unless
        // that value is overwritten before saving.
        PreferenceHelper.getInstance().putString(READ_PREFERENCE_GENDER, CHANNEL_ALL);
        initFragments();
        tvSkip.setOnClickListener(v -> {
            AppConfigManager.getInstance().setShowReadPreference(false);
            jumpToMain();
        });

        tvNext.setOnClickListener(v -> {
            long currentTime = System.currentTimeMillis();
            // Throttles Next: a click at 1000 ms followed by one at 2500 ms is rejected because
            // 1500 < 2000. The rejected click also moves lastTime to 2500, so the next click is
            // accepted only from 4500 ms onward.
            if (currentTime - lastTime < INTERVAL_TIME) {
                ToastUtils.showToast("点击过快");
                lastTime = currentTime;
                return;
            }
            lastTime = currentTime;

            // With three fragments maxSize is 2, so accepted clicks move the step from 0 to 1 to
            // 2, relabel the button at step 2, and the next accepted click saves and leaves.
            int maxSize = mFragments.size() - 1;
            if (selIndex < maxSize) {
                selIndex++;
                setFragments(selIndex);
                if (selIndex == maxSize) {
                    tvNext.setText("开启阅读");
                }
            } else if (selIndex == maxSize) {
                saveReadPreference();
                AppConfigManager.getInstance().setShowReadPreference(false);
                jumpToMain();
            }
        });
    }

    private void initFragments() {
        mFragmentManager = getSupportFragmentManager();
        // Removes any fragments the manager already holds, so rebuilding the list does not stack
        // duplicate steps in frame_content.
        List<Fragment> fs = mFragmentManager.getFragments();
        for (Fragment f : fs) {
            mFragmentManager.beginTransaction().remove(f).commit();
        }
        mFragments.clear();
        mFragments.add(SelGenderFragment.newInstance());
        mFragments.add(SelClassifyFragment.newInstance());
        mFragments.add(SelAgeFragment.newInstance());

        // Each step is added hidden, and setFragments then shows only the current one.
        // commitAllowingStateLoss does not throw after state is saved, but the transaction may
        // then be lost.
        for (Fragment fragment : mFragments) {
            mFragmentManager
                    .beginTransaction()
                    .add(R.id.frame_content, fragment)
                    .hide(fragment)
                    .commitAllowingStateLoss();
        }
        setFragments(selIndex);
    }

    /**
     * channel 1 男频 2 女频 3 都可以
     */
    public static final String CHANNEL_MALE = "1";
    public static final String CHANNEL_FEMALE = "2";
    public static final String CHANNEL_ALL = "3";
    public static final int DEFAULT_SIZE = 0;

    private void jumpToMain() {
        // The step list is emptied before leaving this screen.
        mFragments.clear();
        Intent intent = new Intent(this, IndexMainActivity.class);
        // Forwards whatever extras launched this screen, so IndexMainActivity receives them.
        if (getIntent() != null && getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);
        ActivityNavigator.finishCurrentActivity();
    }

    private void saveReadPreference() {
        // When nothing has been stored, channel and hobby are sent as empty strings and age is
        // sent as "0".
        String channel = PreferenceHelper.getInstance().getString(READ_PREFERENCE_GENDER, "");
        String hobby = PreferenceHelper.getInstance().getString(READ_PREFERENCE_CLASSIFY, "");
        String age = PreferenceHelper.getInstance().getString(READ_PREFERENCE_AGE, "0");

        // The keys channel, hobby and age are the map the presenter receives for saving.
        Map<String, String> map = new HashMap<>(3);
        map.put("channel", channel);
        map.put("hobby", hobby);
        map.put("age", age);

        getPresenter().saveReadPreference(map);
    }

    private void setFragments(int position) {
        // Commits one transaction per fragment: the fragment at position is shown and every other
        // one is hidden.
        for (int i = 0; i < mFragments.size(); i++) {
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            Fragment fragment = mFragments.get(i);
            if (i == position) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
            transaction.commitAllowingStateLoss();
        }
        setPointSel(position);
    }

    /**
     * Exactly one dot is selected for positions 0 to 2; any other position leaves all three
     * unselected.
     */
    private void setPointSel(int position) {
        tvPoint1.setSelected(position == 0);
        tvPoint2.setSelected(1 == position);
        tvPoint3.setSelected(2 == position);
    }

    @NonNull
    @Override
    public ReadPreferencePresenter createPresenter() {
        return new ReadPreferencePresenter(this);
    }

    @Override
    public void initNavigation() {

    }

    @Override
    public void onSaveSuccess() {
    }

    @Override
    public void showReadPreferenceList(ReadPreferenceBean readPreferenceBean) {
    }

    @Override
    public void showUserReadPreferenceList(UserReadPreferenceBean userReadPreferenceBean) {
    }
}
