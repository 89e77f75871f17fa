/*
 * Membership purchase screen: it shows the current user's avatar, name and membership status and
 * lists plans loaded by MemberPresenter. A plan's buy action works only after the agreement
 * checkbox is selected. initData reads the launch source and extra parameters from the Intent and
 * requests the plans, which arrive in bindMemberData; mPrice tracks the selected plan's price.
 * purchaseMember either buys directly through the presenter or opens a payment-channel dialog that
 * creates an order. onGetOrderSuccess then hands that order to PayManager with the channel saved
 * in mChannel. PayManager is released in onDestroy, and membership state is refreshed on every
 * onResume.
 */
package com.zentadex.quatetix.ui.activity.mine;

import app.contract.MemberBannerView;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BannerBean;
import com.zentadex.quatetix.model.bean.MemberBean;
import com.zentadex.quatetix.model.bean.UserBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.MemberPresenter;
import com.zentadex.quatetix.ui.activity.EasyWebActivity;
import com.zentadex.quatetix.ui.adapter.MemberAdapter;
import com.zentadex.quatetix.ui.base.BaseMvpActivity;
import com.zentadex.quatetix.ui.dialog.ConsumCenterDialogFragment;
import com.zentadex.quatetix.utils.ImageLoader2;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.utils.ToastUtils;
import com.zentadex.quatetix.view.AutoHeightListView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonObject;
import com.quatetix.payframework.config.ConanPayChannel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.zentadex.quatetix.widget.titlebar.TitleBar;

import app.session.UserSession;

import pay.PayManager;

import app.result.PayCallback;

public class MemberActivity extends BaseMvpActivity<MemberBannerView, MemberPresenter> implements MemberBannerView {
    public static final int REQUEST_CODE_MEMBER = 301;
    /**
     * Values for the page_from extra. The chosen value is sent as text to purchase and
     * createOrder, for example "3" for FROM_READ.
     */
    public static final int FROM_USERCENTER = 1;
    public static final int FROM_DOWNLOAD = 2;
    public static final int FROM_READ = 3;
    public static final int FROM_READ_VIP = 4;
    public static final int FROM_VIP_ICON = 5;
    public static final int FROM_WEB = 6;
    public static final int FROM_TOTAL_PAY = 7;
    @BindView(R.id.iv_user_head)
    SimpleDraweeView mHeadIv;
    @BindView(R.id.iv_memeber)
    ImageView mMemberIv;
    @BindView(R.id.tv_name)
    TextView mNameTv;
    @BindView(R.id.tv_vip_date)
    TextView mMemberDateTv;
    @BindView(R.id.lv_member)
    AutoHeightListView mMemberLv;
    private MemberAdapter mMemberAdapter;
    @BindView(R.id.tv_charge_tip)
    TextView mChargeTip;
    @BindView(R.id.iv_login_privacy)
    ImageView ivCheckBox;
    private ConsumCenterDialogFragment mConsumCenterDialogFragment;
    /**
     * Price of the selected plan. It is set from the first row when the plans load and from any
     * row the user taps.
     */
    private String mPrice;
    private int mPageFrom;
    private String mExtraParam;
    /**
     * Order-creation endpoints, chosen in onPayChannelSelected by the channel's numeric value of
     * 1, 2 or 3.
     */
    private static final String ALIPAY_METHOD = "user/buy_member_by_alipay";
    private static final String WXPAY_METHOD = "user/buy_member_by_weixin";
    private static final String QQPAY_METHOD = "user/buy_member_by_qpay";
    /**
     * Saved when the order is requested and reused by onGetOrderSuccess, which receives only the
     * order JSON.
     */
    private String mChannel;

    @Override
    public void bindBannerData(List<BannerBean> banners) {

    }

    @Override
    public void bindMemberData(List<MemberBean> memberList) {
        String name;
        // Orders the plans as monthly, yearly, super, then quarterly.
        MemberBean[] nodes = new MemberBean[memberList.size()];
        // Each plan goes into a fixed slot chosen by a substring of its name. A plan that matches
        // none of the four is dropped, and when two plans match the same slot only the later one
        // is kept. The array is sized by the input count.
        for (MemberBean member : memberList) {
            name = member.getName();
            if (name.contains("\u4e00\u4e2a\u6708\u4f1a\u5458")) {
                nodes[0] = member;
            } else if (name.contains("\u5e74\u4f1a\u5458")) {
                nodes[1] = member;
            } else if (name.contains("\u8d85\u7ea7\u4f1a\u5458")) {
                nodes[2] = member;
            } else if (name.contains("\u4e09\u4e2a\u6708\u4f1a\u5458")) {
                nodes[3] = member;
            }
        }
        // Copied into an ArrayList because Arrays.asList returns a fixed-size list.
        List<MemberBean> list = new ArrayList<>(Arrays.asList(nodes));
        mMemberAdapter.setData(list);
        // mPrice starts as the first row's price until the user taps another row.
        if (mMemberAdapter.getCount() > 0) {
            mPrice = mMemberAdapter.getItem(0).getPrice();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_member;
    }

    @Override
    protected String getPageName() {
        return "\u5f00\u901a\u4f1a\u5458";
    }

    @Override
    public void initContentView() {
        // Builds the agreement line. The whole string gets the primary text color, and from
        // character 7 to the end it gets the accent color plus a click span that opens the
        // agreement page in EasyWebActivity.
        String mChargAgreement = "\u8bf7\u60a8\u67e5\u770b\u5e76\u540c\u610f<<\u4f1a\u5458\u670d\u52a1\u534f\u8bae>>";
        SpannableString foreSpan = new SpannableString(mChargAgreement);
        ForegroundColorSpan disableStyle = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_text_primary));
        foreSpan.setSpan(disableStyle, 0, foreSpan.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        foreSpan.setSpan(disableStyle, 0, foreSpan.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan enableStyle = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent));
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent(MemberActivity.this, EasyWebActivity.class);
                intent.putExtra("url", "https://m.novelapp.example/book/vip");
                ActivityNavigator.startActivity(MemberActivity.this, intent);
            }
        };
        foreSpan.setSpan(enableStyle, 7, foreSpan.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        foreSpan.setSpan(span, 7, foreSpan.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, the ClickableSpan would not receive taps.
        mChargeTip.setMovementMethod(LinkMovementMethod.getInstance());
        mChargeTip.setText(foreSpan);
        // This image view acts as a checkbox through its selected state, and the buy listener
        // below refuses to proceed until it is selected.
        ivCheckBox.setOnClickListener((v) -> {
            ivCheckBox.setSelected(!ivCheckBox.isSelected());
        });
        mMemberAdapter = new MemberAdapter(this, new ArrayList<>());
        mMemberAdapter.setOnBuyListener(member -> {
            if (!ivCheckBox.isSelected()) {
                ToastUtils.showToast("\u8bf7\u60a8\u9605\u8bfb\u5e76\u540c\u610f<<\u4f1a\u5458\u670d\u52a1\u534f\u8bae>>");
                return;
            }
            purchaseMember(member);
        });
        mMemberLv.setAdapter(mMemberAdapter);
        // Tapping a row moves the highlighted selection and updates mPrice. The buy callback
        // receives its plan directly, not from this selection.
        mMemberLv.setOnItemClickListener((parent, view, position, id) -> {
            mMemberAdapter.setSelectedPosition(position);
            mMemberAdapter.notifyDataSetChanged();
            mPrice = mMemberAdapter.getItem(position).getPrice();
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Falls back to FROM_USERCENTER when the launching Intent has no page_from.
        mPageFrom = getIntent().getIntExtra("page_from", FROM_USERCENTER);
        mExtraParam = getIntent().getStringExtra("extra_params");
        UserBean user = UserSession.getInstance().getUser();
        ImageLoader2.loadImage(mHeadIv, user.getAvatar());
        mNameTv.setText(user.getV_user());
        // Only an is_member value of 1 shows the active icon and end date. Any other value shows
        // the disabled icon and leaves the date text unchanged.
        if (user.getIs_member() == 1) {
            mMemberIv.setImageResource(R.mipmap.ic_me_member);
            mMemberDateTv.setText(user.getMember_end_date() + "\u5230\u671f");
        } else {
            mMemberIv.setImageResource(R.mipmap.ic_me_member_disable);
        }
        // mExtraParam is null when the Intent lacks extra_params, and it is passed on unchanged.
        getPresenter().loadMemberProducts(mExtraParam);
    }

    @Override
    public void initNavigation() {
        new TitleBar.Builder(this, (ViewGroup) findViewById(R.id.root_view))
                .setLeftIcon(R.drawable.ic_back_black)
                .setLeftClickListener(v -> ActivityNavigator.finishCurrentActivity())
                .setTitle(getString(R.string.member_title))
                .build();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared PayManager that onGetOrderSuccess uses.
        PayManager.getInstance().release();
    }

    @Override
    public MemberPresenter createPresenter() {
        return new MemberPresenter(this);
    }

    private void purchaseMember(MemberBean member) {
        // Compares a number parsed from getOrderNo with the plan price. When it is zero, missing
        // or below the price, for example 30 against 50, the channel dialog is shown; otherwise
        // the presenter buys directly. Non-numeric text makes parseInt throw
        // NumberFormatException.
        String orderNo = getPresenter().getOrderNo();
        int amount = 0;
        if (!StringUtils.isEmpty(orderNo)) {
            amount = Integer.parseInt(orderNo);
        }
        // An empty price counts as 0.
        int price = Integer.parseInt(StringUtils.isEmpty(member.getPrice()) ? "0" : member.getPrice());
        if (amount <= 0 || amount < price) {
            mConsumCenterDialogFragment = ConsumCenterDialogFragment.newInstance(member.getPrice(), ConsumCenterDialogFragment.ConsumType.ConsumTypeMember);
            mConsumCenterDialogFragment.showDialog(getSupportFragmentManager(), "member");
            mConsumCenterDialogFragment.setOnPayClicked(new ConsumCenterDialogFragment.OnPayClickedListener() {
                @Override
                public void onCloseRequested() {

                }

                @Override
                public void onPayChannelSelected(ConanPayChannel payChannel) {
                    // A channel value other than 1, 2 or 3 leaves method empty, and the order is
                    // still requested.
                    String method = "";
                    if (payChannel.getValue() == 1) {
                        method = MemberActivity.ALIPAY_METHOD;
                    } else if (payChannel.getValue() == 2) {
                        method = MemberActivity.WXPAY_METHOD;
                    } else if (payChannel.getValue() == 3) {
                        method = MemberActivity.QQPAY_METHOD;
                    }
                    // Stored before the order request so the later pay call uses this channel.
                    mChannel = payChannel.getChannel();
                    mConsumCenterDialogFragment.dismiss();
                    getPresenter().createOrder(method, member.getType(), "" + mPageFrom);
                }
            });
        } else {
            getPresenter().purchase(member.getType(), "" + mPageFrom);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first start.
        getPresenter().refreshMemberState();
    }

    @Override
    public void onGetOrderSuccess(JsonObject result) {
        // On failure a toast appears only when a message is given. Success shows a fixed toast and
        // does not reload the screen here.
        PayManager.getInstance().pay(this, mChannel, result, new PayCallback() {
            @Override
            public void onSuccess(Object result) {
                ToastUtils.showToast("\u652f\u4ed8\u6210\u529f");
            }

            @Override
            public void onFailure(String msg) {
                if (!StringUtils.isEmpty(msg)) {
                    ToastUtils.showToast(msg);
                }
            }
        });
    }
}
