/*
 * Shows the user's avatar with a decoration preview and lets them pick, wear or delete
 * decorations. The presenter's loadAvatar result arrives in bindData, which keeps the whole bean
 * in mAvatarDressBean and rebuilds two AvatarDressFragment tabs, one for all dresses and one for
 * the user's own. Choosing a dress in either tab stores it in mSelectedDressBean and redraws the
 * preview and the set button. That button asks the presenter to wear the dress, but for a type 2
 * dress and a non-member it opens a membership dialog instead. Wear and delete results update the
 * owned-dresses tab at index 1 of fragments.
 */
package com.zentadex.quatetix.ui.activity.mine;

import app.contract.AvatarDressView;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.AvatarDressBean;
import com.zentadex.quatetix.model.bean.UserBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.AvatarDressPresenter;
import com.zentadex.quatetix.ui.adapter.CommonFragmentPagerAdapter;
import com.zentadex.quatetix.ui.base.BaseMvpLceActivity;
import com.zentadex.quatetix.ui.base.dialog.BaseCommonDialogFragment;
import com.zentadex.quatetix.ui.dialog.AlertDialogFragment;
import com.zentadex.quatetix.ui.dialog.VipDialogFragment;
import com.zentadex.quatetix.ui.fragment.AvatarDressFragment;
import com.zentadex.quatetix.utils.ImageLoader2;
import com.zentadex.quatetix.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import com.zentadex.quatetix.widget.titlebar.TitleBar;

import app.session.UserSession;

public class AvatarDressActivity extends BaseMvpLceActivity<AvatarDressBean, AvatarDressView,
        AvatarDressPresenter> implements AvatarDressView {

    @BindView(R.id.iv_user_head)
    SimpleDraweeView mUserHeadIv;
    @BindView(R.id.iv_dress)
    SimpleDraweeView mDressIv;
    @BindView(R.id.btn_set_now)
    Button mSetNowBtn;
    @BindView(R.id.tv_prompt)
    TextView mPromptTv;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Tab titles and pages, matched by index; both are cleared and refilled on each bindData so
     * repeated loads do not stack tabs.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Dress last chosen in either tab; null until the user picks one, and the set button ignores
     * taps while it is null.
     */
    private AvatarDressBean.DressesBean mSelectedDressBean;
    /**
     * Latest presenter result; its current dress decides the set button state, and its owned list
     * is edited in place after wearing.
     */
    private AvatarDressBean mAvatarDressBean;

    /**
     * User read once from UserSession in initData; its membership flag gates type 2 dresses.
     */
    private UserBean mUserBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_avatar_dress;
    }

    @Override
    protected String getPageName() {
        return "头像装饰";
    }

    @Override
    public void initContentView() {

        // Starts the avatar request once the content view is set up; loadData calls loadAvatar
        // whatever the flag.
        loadData(false);

    }

    @Override
    public void initData() {
        super.initData();
        mUserBean = UserSession.getInstance().getUser();
    }

    @Override
    public void initNavigation() {
        new TitleBar.Builder(this, (ViewGroup) findViewById(R.id.root_view))
                .setLeftIcon(R.drawable.ic_back_black)
                .setLeftClickListener(view -> ActivityNavigator.finishCurrentActivity())
                .setTitle("头像装饰")
                .build();
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        getPresenter().loadAvatar();
    }

    private void fillWithData(AvatarDressBean bean) {
        ImageLoader2.loadHeadImage(mUserHeadIv, bean.getMy_avatar());

        fillWithDressData(bean.getMy_current_dress());
        // Cleared before rebuilding because setPagerTitle appends titles, so a second load would
        // otherwise give four titles for two pages.
        titles.clear();
        fragments.clear();

        // All-dresses tab: selecting previews a dress, and its delete callback does nothing.
        AvatarDressFragment fragment = AvatarDressFragment.newInstance(bean.getDresses(),
                false);
        fragment.setOnAvatarClickListener(new AvatarDressFragment.OnAvatarClickListener() {
            @Override
            public void onSelect(AvatarDressBean.DressesBean t) {
                mSelectedDressBean = t;
                fillWithDressData(t);
            }

            @Override
            public void onDelete(AvatarDressBean.DressesBean t) {

            }
        });

        // Owned-dresses tab: delete first asks for confirmation and calls the presenter's
        // deleteDress only on confirm.
        AvatarDressFragment myDressFragment = AvatarDressFragment.newInstance(
                bean.getMy_dresses(), true);
        myDressFragment.setOnAvatarClickListener(new AvatarDressFragment.OnAvatarClickListener() {
            @Override
            public void onSelect(AvatarDressBean.DressesBean bean) {
                mSelectedDressBean = bean;
                fillWithDressData(bean);
            }

            @Override
            public void onDelete(AvatarDressBean.DressesBean bean) {
                AlertDialogFragment alertDialog = AlertDialogFragment.newInstance();
                alertDialog.setContentText("活动专属装扮删除后无法恢复，确认删除吗？");
                alertDialog.setOnBtnClickListener(new BaseCommonDialogFragment.OnDialogButtonClickListener() {
                    @Override
                    public void onConfirm() {
                        getPresenter().deleteDress(bean);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                alertDialog.show(getSupportFragmentManager(), "alert");
            }
        });

        // The owned tab must be added second, because the success callbacks fetch it with
        // fragments.get(1).
        fragments.add(fragment);
        fragments.add(myDressFragment);
        setPagerTitle();
    }

    /**
     * Redraws the preview and set button for a dress. When bean's id equals the id of
     * mAvatarDressBean's current dress, the button shows as already set: selected, grey text,
     * disabled. For example, with current dress id 12, picking id 12 disables the button, and
     * picking 30 enables it with golden text. A null bean hides the preview image and resets the
     * button to enabled with white text, leaving the prompt text unchanged.
     */
    private void fillWithDressData(AvatarDressBean.DressesBean bean) {
        if (bean != null) {
            mDressIv.setVisibility(View.VISIBLE);
            ImageLoader2.loadImage(mDressIv, bean.getDressUrl());
            mPromptTv.setText(bean.getIntro());

            // The null checks let this run before data is bound or when nothing is worn, and in
            // that case the button stays enabled.
            if (mAvatarDressBean != null && mAvatarDressBean.getMy_current_dress() != null
                    && mAvatarDressBean.getMy_current_dress().getId().equals(bean.getId())) {
                mSetNowBtn.setSelected(true);
                mSetNowBtn.setTextColor(ContextCompat.getColor(AvatarDressActivity.this, R.color.color_text_949aa9));
                mSetNowBtn.setText("已设置");
                mSetNowBtn.setEnabled(false);
                mSetNowBtn.setClickable(false);
            } else {
                mSetNowBtn.setSelected(false);
                mSetNowBtn.setTextColor(ContextCompat.getColor(AvatarDressActivity.this, R.color.golden));
                mSetNowBtn.setText("立即设置");
                mSetNowBtn.setEnabled(true);
                mSetNowBtn.setClickable(true);
            }

        } else {
            mDressIv.setVisibility(View.GONE);
            mSetNowBtn.setSelected(false);
            mSetNowBtn.setTextColor(ContextCompat.getColor(AvatarDressActivity.this, R.color.white));
            mSetNowBtn.setText("立即设置");
            mSetNowBtn.setEnabled(true);
            mSetNowBtn.setClickable(true);
        }
    }

    private void setPagerTitle() {
        titles.add("全部");
        titles.add("我的");

        CommonFragmentPagerAdapter adapter = new CommonFragmentPagerAdapter(getSupportFragmentManager( ), fragments, titles);
        mViewPager.setAdapter(adapter);
        // An offscreen limit equal to the tab count (2) keeps both pages alive, so the owned tab
        // can be updated while the other tab is showing.
        mViewPager.setOffscreenPageLimit(titles.size( ));
        mTabLayout.setViewPager(mViewPager);
        // Opens on the owned tab.
        mViewPager.setCurrentItem(1);
    }

    @OnClick({R.id.btn_set_now, R.id.tv_open_member})
    public void onViewClicked(View view) {
        int id = view.getId( );
        if (id == R.id.tv_open_member) {
            Intent intent = new Intent(this, MemberActivity.class);
            intent.putExtra("extra_params", "from=decoration");
            ActivityNavigator.startActivity(this, intent);
        } else if (id == R.id.btn_set_now) {
            if (mSelectedDressBean != null) {
                // Type 2 dresses need membership: with is_member 0 the VIP dialog opens instead of
                // the wear request. Any other type, or a member, goes straight to wearDress.
                if (mSelectedDressBean.getType() == 2 && mUserBean.getIs_member() == 0) {
                    showMessageDialog();
                } else {
                    getPresenter().wearDress(mSelectedDressBean);
                }
            }
        }
    }

    /**
     * Membership prompt whose button closes the dialog and opens MemberActivity with a page_from
     * marker and different extra_params from the plain member link.
     */
    private void showMessageDialog() {
        VipDialogFragment fragment = VipDialogFragment.newInstance("此装饰为会员专享，低至每月8元即可享受会员权益");
        fragment.showDialog(getSupportFragmentManager(), "message");
        fragment.setOnClickListener(() -> {
            fragment.dismiss();
            Intent intent = new Intent(AvatarDressActivity.this, MemberActivity.class);
            intent.putExtra("page_from", MemberActivity.FROM_VIP_ICON);
            intent.putExtra("extra_params", "from=decoration-vip");
            ActivityNavigator.startActivity(AvatarDressActivity.this, intent);
        });
    }

    @Override
    public AvatarDressPresenter createPresenter() {
        return new AvatarDressPresenter(this);
    }

    @Override
    public void bindData(AvatarDressBean bean) {
        // Stored before fillWithData so fillWithDressData compares against this result's current
        // dress; in the other order the first draw would use the previous bean or null.
        mAvatarDressBean = bean;
        fillWithData(bean);
    }

    @Override
    public void deleteAvatarDressSuccess(AvatarDressBean.DressesBean bean) {
        // Index 1 is the owned tab added second in fillWithData, and the deleted dress is handed
        // to its deleteAvatarDress.
        AvatarDressFragment fragment = (AvatarDressFragment) fragments.get(1);
        fragment.deleteAvatarDress(bean);
    }

    @Override
    public void dressMyAvatarSuccess(AvatarDressBean.DressesBean bean) {
        // Records the new dress as current before redrawing, so the preview shows it as already
        // set and the button is disabled.
        ToastUtils.showToast("装扮成功");
        mAvatarDressBean.setMy_current_dress(bean);
        fillWithDressData(mAvatarDressBean.getMy_current_dress());

        // Clears the current flag on every entry and sets it on the id match. If the worn dress is
        // not in the list yet, it is inserted at index 1 marked current, or at index 0 when the
        // list is empty.
        if (mAvatarDressBean != null && mAvatarDressBean.getMy_current_dress() != null
                && mAvatarDressBean.getMy_dresses() instanceof List) {
            boolean exist = false;
            for (AvatarDressBean.DressesBean dressesBean : mAvatarDressBean.getMy_dresses()) {
                dressesBean.setCurrent(false);
                if (dressesBean.getId().equals(mAvatarDressBean.getMy_current_dress().getId())) {
                    dressesBean.setCurrent(true);
                    exist = true;
                }
            }
            if (!exist) {
                bean.setCurrent(true);
                mAvatarDressBean.getMy_dresses().add(Math.min(1, mAvatarDressBean.getMy_dresses().size()), bean);
            }
        }

        // The owned tab is given the edited list, with its current flags updated.
        AvatarDressFragment fragment = (AvatarDressFragment) fragments.get(1);
        fragment.refreshData(mAvatarDressBean.getMy_dresses());
    }
}
