/*
 * Shows the signed-in user's profile header on the "mine" tab and routes its many tiles to other
 * screens. The header is filled from the cached session user in initData, then refreshed by
 * UserInfoPresenter2 callbacks. Those callbacks are triggered on every onResume and on each
 * LoginSuccessEvent. Two of them, the official-message time and the unread count, each update
 * their own view and then report the combined "anything new" state through OnNewMessageListener.
 * An RxBus event with code 29 resets the header to its logged-out look. initContentView must run
 * before onResume and onPause, because it captures the member-icon animation that those two start
 * and stop.
 */
package com.zentadex.quatetix.ui.fragment;

import app.contract.MessageCenterView;
import app.event.LoginSuccessEvent;
import app.session.AppConfigManager;
import app.session.UserSession;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.ConfigInfoBean;
import com.zentadex.quatetix.model.bean.UserBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.UserInfoPresenter2;
import com.zentadex.quatetix.rx.RxBus;
import com.zentadex.quatetix.rx.RxEvent;
import com.zentadex.quatetix.ui.activity.author.AuthorIndexActivity;
import com.zentadex.quatetix.ui.activity.mine.AvatarDressActivity;
import com.zentadex.quatetix.ui.activity.mine.BookDecorateActivity;
import com.zentadex.quatetix.ui.activity.mine.DailySignActivity;
import com.zentadex.quatetix.ui.activity.mine.EditUserInfoActivity;
import com.zentadex.quatetix.ui.activity.mine.JoyBeanActivity;
import com.zentadex.quatetix.ui.activity.mine.MemberActivity;
import com.zentadex.quatetix.ui.activity.mine.MyDownloadActivity;
import com.zentadex.quatetix.ui.activity.mine.MyFanCoilActivity;
import com.zentadex.quatetix.ui.activity.mine.MyKubiActivity;
import com.zentadex.quatetix.ui.activity.mine.MyMessageActivity;
import com.zentadex.quatetix.ui.activity.mine.MyPrizeActivity;
import com.zentadex.quatetix.ui.activity.mine.OfficialMessageActivity;
import com.zentadex.quatetix.ui.activity.mine.ReadHistroyActivity;
import com.zentadex.quatetix.ui.activity.readPreference.SelReadPreferenceModifyActivity;
import com.zentadex.quatetix.ui.activity.setting.SettingActivity;
import com.zentadex.quatetix.ui.base.BaseMvpFragment;
import com.zentadex.quatetix.utils.FontUtils;
import com.zentadex.quatetix.utils.ImageLoader2;
import com.zentadex.quatetix.utils.LevelResources;
import com.zentadex.quatetix.utils.LogUtils;
import com.zentadex.quatetix.utils.OneClickLoginHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

/**
 * @Description:主页面我的
 */
public class MineFragment extends BaseMvpFragment<MessageCenterView, UserInfoPresenter2> implements MessageCenterView {

    /**
     * These views are assigned by MineFragment_ViewBinding and set back to null by its unbind, so
     * they may only be touched while the fragment's view exists.
     */
    @BindView(R.id.iv_user_head)
    SimpleDraweeView userHeadIv;
    @BindView(R.id.iv_dress)
    SimpleDraweeView dressIv;
    @BindView(R.id.iv_paylevel)
    ImageView payLevelIv;
    @BindView(R.id.iv_vip)
    ImageView vipIv;
    @BindView(R.id.tv_name)
    TextView nameTv;   //用户昵称
    @BindView(R.id.tv_user_id)
    TextView mUserIdTv;     //用户id
    @BindView(R.id.tv_money)
    TextView moneyTv;   //酷币
    @BindView(R.id.tv_bean_num)
    TextView beanNumTv;  //酷豆


    @BindView(R.id.tv_msg_num)
    TextView mMsgTv;    // 消息条数
    @BindView(R.id.view_badge)
    View mBadgeView;            //红点
    /**
     * initContentView casts this image's drawable to AnimationDrawable, so the layout must give it
     * an animation-list drawable or that cast throws ClassCastException.
     */
    @BindView(R.id.iv_memeber)
    ImageView mMemberIv;
    @BindView(R.id.iv_floating)
    SimpleDraweeView mFloatingIv;
    @BindView(R.id.btn_close)
    ImageButton mCloseBtn;

    /**
     * Filled from the me_list string array in initContentView, and left null when no activity was
     * attached at that point.
     */
    private String[] dataList;
    /**
     * Optional: while null, the message callbacks only update the badge and count views.
     */
    private OnNewMessageListener mOnNewMessageListener;
    /**
     * Captured once from mMemberIv's drawable; started in onResume and stopped in onPause.
     */
    private AnimationDrawable mAnimationDrawable;



    /**
     * Called both with the cached session user (initData) and with freshly loaded data
     * (onGetUserInfoSuccess), so every header field must be written here, not only the changed
     * ones.
     */
    private void fillWithUser(UserBean mUserBean) {
        ImageLoader2.loadAvatar(userHeadIv, mUserBean.getAvatar());// 用户头像
        ImageLoader2.loadDress(dressIv, mUserBean.getAvatar_dress());
        // For example, a user value of 123 is shown as "ID:123".
        mUserIdTv.setText(String.format(Locale.getDefault(), "ID:%s", mUserBean.getUser()));// 用户id
        nameTv.setText(mUserBean.getV_user());// 用户昵称
        moneyTv.setText(mUserBean.getAmount());// 用户余额
        beanNumTv.setText(mUserBean.getBean());// 用户酷豆
        //是否是vip
        if (mUserBean.getMember_type() == 2) {
            // Drawable lookup needs a context, so when the fragment is detached the previous icon
            // is kept.
            if (getActivity() != null) {
                vipIv.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_vip_frever));
            }
        } else {
            if (getActivity() != null) {
                vipIv.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_vip));

            }
        }
        // An is_member of 0 hides the VIP icon whatever the member type; any other value shows it.
        if (mUserBean.getIs_member() == 0) {
            vipIv.setVisibility(View.GONE);
        } else {
            vipIv.setVisibility(View.VISIBLE);
        }
        // 支出等级
        int paylevel = mUserBean.getPay_level();
        //剔除 28级以后
        if (paylevel >= 28) {
            // Levels above 28 reuse the level-28 icon: a pay level of 35 is shown as 28, while 28
            // itself passes through unchanged.
            paylevel = 28;
        }
        // Zero or negative levels hide the icon; a level of 5 shows LevelResources' contribution
        // icon for 5 as the background.
        if (paylevel > 0) {
            payLevelIv.setVisibility(View.VISIBLE);
            if (getActivity() != null) {
                payLevelIv.setBackground(ContextCompat.getDrawable(getActivity(), LevelResources.getContributionIcon(paylevel)));
            }
        } else {
            payLevelIv.setVisibility(View.GONE);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }


    @Override
    protected String getPageName() {
        return getString(R.string.tab_mine);
    }

    @Override
    public void initContentView(View contentView) {
        // Both balance numbers use the same bundled DIN-Bold font file from assets.
        FontUtils.setFont(moneyTv, "fonts/DIN-Bold.otf");
        FontUtils.setFont(beanNumTv, "fonts/DIN-Bold.otf");
        //用于获取包名.R文件下数组中的所有数据
        if (getActivity() != null) {
            // Copies every string of the array, then recycle() releases the TypedArray; the whole
            // step is skipped when there is no host activity.
            TypedArray resValue = getActivity().getResources().obtainTypedArray(R.array.me_list);
            int length = resValue.length();
            dataList = new String[length];
            for (int i = 0; i < length; i++) {
                dataList[i] = resValue.getString(i);
            }
            resValue.recycle();
        }
        // Stored here so onResume and onPause can start and stop the same instance without looking
        // it up again.
        mAnimationDrawable = (AnimationDrawable) mMemberIv.getDrawable();
    }

    @NotNull
    @Override
    public UserInfoPresenter2 createPresenter() {
        // The presenter is built with the host activity as its context.
        return new UserInfoPresenter2(getActivity());
    }



    @Override
    public void initData() {
        super.initData();
        // The cached user is shown right away so the header is not blank while the network loads
        // run; when logged out, the layout's defaults remain.
        if (UserSession.getInstance().isLoggedIn()) {
            fillWithUser(UserSession.getInstance().getUser());
        }
        //监听用户登录注册完成事件
        addDisposable(RxBus.getInstance().observe(LoginSuccessEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loginSuccessEvent -> {
                    // After a login, all three loads are re-requested; observeOn delivers the
                    // event on the main thread, so the callbacks that follow may touch views.
                    getPresenter().loadUserInfo();
                    getPresenter().loadOfficialMessageTime();
                    getPresenter().loadUnreadMessageCount();
                })
        );
        //收到事件 29 时重置用户数据显示
        addDisposable(RxBus.getInstance().observeEventCode(29).subscribe((RxEvent rxEvent) -> {
            // Sets the avatar, name and ID lines, balances and both level icons to their
            // logged-out state. The dress image, the red badge and the unread count are not reset
            // here.
            userHeadIv.setActualImageResource(R.mipmap.img_avatar_default);
            nameTv.setText(getString(R.string.user_login_label));
            mUserIdTv.setText(getString(R.string.login_slogon));
            vipIv.setVisibility(View.GONE);
            moneyTv.setText("0");
            beanNumTv.setText("0");
            payLevelIv.setVisibility(View.GONE);
        }));
    }

    @OnClick({R.id.iv_floating, R.id.btn_close})
    public void onFloatingViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_floating:
                try {
                    // Opens the link of the configured floating entry with ACTION_VIEW and does
                    // nothing when the config or its floating entry is null. Any exception, for
                    // example ActivityNotFoundException when no app handles the URI, is printed
                    // and swallowed, so a bad link never crashes the tab.
                    ConfigInfoBean configInfoBean = AppConfigManager.getInstance().getGlobalConfig();
                    if (configInfoBean != null && configInfoBean.getMy_floating() != null) {
                        Uri uri = Uri.parse(configInfoBean.getMy_floating().getPic_link());
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btn_close:
                // The image and its close button are hidden together, and nothing in this class
                // shows them again.
                mFloatingIv.setVisibility(View.GONE);
                mCloseBtn.setVisibility(View.GONE);
                break;

            default:
                break;
        }
    }


    @Override
    public void onGetOfficialMessageTimeSuccess(long returnTime) {
        boolean haveNew = false;
        // A badge needs a stored last-read time, a returned time and a newer return. For example,
        // read 1000 and returned 1500 shows it, while a read time of 0 keeps it hidden whatever
        // the server returns.
        long readTime = AppConfigManager.getInstance().getOfficialMessageTime();
        if (readTime > 0 && returnTime > 0 && returnTime > readTime) {
            haveNew = true;
        }
        mBadgeView.setVisibility(haveNew ? View.VISIBLE : View.GONE);
        // Without a listener only the red badge view changes.
        if (mOnNewMessageListener == null)
            return;
        // This and the unread-count callback report through the same listener method, so each
        // reports the combined state of the badge and the unread count.
        mOnNewMessageListener.onBadgeVisibilityChanged(haveNew || mMsgTv.getVisibility() == View.VISIBLE);

    }

    @Override
    public void onGetUnreadMessageCountSuccess(int count) {
        // The unread count and the official badge are merged: count 0 while the badge is visible
        // still reports true, and count 3 shows "3" and reports true.
        boolean haveNew = count > 0 || mBadgeView.getVisibility() == View.VISIBLE;
        mMsgTv.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        // The text is written even for 0, while the view itself is hidden.
        mMsgTv.setText(String.format(Locale.getDefault(), "%d", count));
        if (mOnNewMessageListener == null)
            return;
        mOnNewMessageListener.onBadgeVisibilityChanged(haveNew);
    }

    @Override
    public void onGetUserInfoSuccess(UserBean userBean) {
        fillWithUser(userBean);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The animation runs only while the fragment is resumed.
        mAnimationDrawable.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.error("aaa", "onResume: ");
        // All three loads are re-requested on every resume, so changes made on other screens
        // appear on return. The two message results may arrive in either order, since each one
        // merges with the other's current view state.
        getPresenter().loadUserInfo();
        getPresenter().loadOfficialMessageTime();
        getPresenter().loadUnreadMessageCount();
        mAnimationDrawable.start();
    }

    @OnClick({R.id.iv_user_head, R.id.rl_kubi, R.id.rl_beanstore, R.id.iv_memeber, R.id.rl_setting})
    public void onViewClicked(View view) {
        // Settings is checked before the login gate, so it opens without an account.
        if (view.getId() == R.id.rl_setting) {
            reportUserInfoClickEvent("设置");
            ActivityNavigator.startActivityByClass(SettingActivity.class);
            return;
        }
        // Every other target needs a session; when logged out, the one-click login flow starts and
        // this click is dropped, so the user must tap again afterwards.
        if (!UserSession.getInstance().isLoggedIn()) {
            showOneKeyClickLogin();
            return;
        }

        // Of these targets only the member icon sends analytics; the head, balance and bean tiles
        // open their screens without an event.
        switch (view.getId()) {
            case R.id.iv_user_head:  //用户头像
                ActivityNavigator.startActivityByClass(EditUserInfoActivity.class);
                break;
            case R.id.rl_kubi: //酷币
                ActivityNavigator.startActivityByClass(MyKubiActivity.class);
                break;
            case R.id.rl_beanstore: //酷豆
                ActivityNavigator.startActivityByClass(JoyBeanActivity.class);
                break;
            case R.id.iv_memeber: { //会员
                // Sends two events, chick_vip_button with site_id "我的" and chick_user_info with
                // "会员中心". It then opens MemberActivity, passing FROM_USERCENTER as page_from and
                // "from=mine" as extra_params.
                if (getActivity() != null) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("site_id", "我的");
                    MobclickAgent.onEvent(getContext(), "chick_vip_button", map);  //统计会员按钮点击
                    reportUserInfoClickEvent("会员中心");
                    Intent intent = new Intent(getActivity(), MemberActivity.class);
                    intent.putExtra("page_from", MemberActivity.FROM_USERCENTER);
                    intent.putExtra("extra_params", "from=" + "mine");
                    ActivityNavigator.startActivity(getActivity(), intent);
                }
                break;
            }

            default:
                break;
        }
    }

    private void showOneKeyClickLogin() {
        OneClickLoginHelper.getInstance().oneClickLogin(false);
    }

    @OnClick({R.id.rl_set_read_preference, R.id.rl_message, R.id.ll_history, R.id.ll_fan_coil,
            R.id.iv_task, R.id.ll_download, R.id.rl_prize, R.id.rl_dressup, R.id.rl_author,
            R.id.rl_bookdecorate, R.id.rl_official})
    public void onUserViewClicked(View view) {
        // Read preference is the only target in this handler that skips the login check, and its
        // return keeps it out of the second switch.
        switch (view.getId()) {
            case R.id.rl_set_read_preference://设置阅读偏好
                reportUserInfoClickEvent("设置阅读偏好");
                ActivityNavigator.startActivityByClass(SelReadPreferenceModifyActivity.class);
                return;
        }
        if (!UserSession.getInstance().isLoggedIn()) {
            showOneKeyClickLogin();
            return;
        }
        // Each remaining target first reports its label through reportUserInfoClickEvent and then
        // opens its activity.
        switch (view.getId()) {
            case R.id.rl_message://消息
                reportUserInfoClickEvent("消息中心");
                ActivityNavigator.startActivityByClass(MyMessageActivity.class);
                break;
            case R.id.ll_history://历史
                reportUserInfoClickEvent("历史");
                ActivityNavigator.startActivityByClass(ReadHistroyActivity.class);
                break;
            case R.id.ll_fan_coil://圈子
                reportUserInfoClickEvent("圈子");
                ActivityNavigator.startActivityByClass(MyFanCoilActivity.class);
                break;
            case R.id.iv_task: //福利
                reportUserInfoClickEvent("福利");
                ActivityNavigator.startActivityByClass(DailySignActivity.class);
                break;
            case R.id.ll_download://下载
                reportUserInfoClickEvent("下载");
                ActivityNavigator.startActivityByClass(MyDownloadActivity.class);
                break;
            case R.id.rl_prize://奖品
                reportUserInfoClickEvent("奖品");
                ActivityNavigator.startActivityByClass(MyPrizeActivity.class);
                break;
            case R.id.rl_dressup://个性
                reportUserInfoClickEvent("个性");
                ActivityNavigator.startActivityByClass(AvatarDressActivity.class);
                break;
            case R.id.rl_author://作者
                reportUserInfoClickEvent("作者");
                ActivityNavigator.startActivityByClass(AuthorIndexActivity.class);
                break;
            case R.id.rl_bookdecorate://作品装扮
                reportUserInfoClickEvent("作品装扮");
                ActivityNavigator.startActivityByClass(BookDecorateActivity.class);
                break;
            case R.id.rl_official: //推送
                reportUserInfoClickEvent("推送");
                ActivityNavigator.startActivityByClass(OfficialMessageActivity.class);
                break;

            default:
                break;
        }
    }

    /**
     * Sends one MobclickAgent event named chick_user_info with a single site_id parameter set to
     * the given label, such as "历史".
     */
    public void reportUserInfoClickEvent(String siteId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("site_id", siteId);
        MobclickAgent.onEvent(getActivity(), "chick_user_info", map);
    }
    /**
     * Replaces any earlier listener; passing null stops the notifications.
     */
    public void setOnNewMessageListener(OnNewMessageListener onNewMessageListener) {
        mOnNewMessageListener = onNewMessageListener;
    }

    /**
     * The callback receives true when either the official-message badge or the unread count is
     * showing, and false only when both are hidden.
     */
    public interface OnNewMessageListener {

        void onBadgeVisibilityChanged(boolean visibility);
    }
}
