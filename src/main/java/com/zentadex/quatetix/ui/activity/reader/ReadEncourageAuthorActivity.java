/*
 * Shows a screen at the end of a book that lists recommended books and lets the reader buy a
 * "guard" for the current book. On start it loads the recommendations and, when the user is logged
 * in, the user's coin balance; the guard button only acts once that balance string has arrived. If
 * the balance is below the guard price, a channel-choice dialog leads to a server order that
 * PayManager then pays. Otherwise a confirm dialog buys the guard directly from the balance. The
 * chosen channel is kept in a field between order creation and payment.
 */
package com.zentadex.quatetix.ui.activity.reader;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookBean;
import com.zentadex.quatetix.model.bean.ConfigInfoBean;
import com.zentadex.quatetix.model.MineModel;
import com.zentadex.quatetix.model.ConsumeProductModel;
import com.zentadex.quatetix.model.ReadModel;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.activity.SchemeActivity;
import com.zentadex.quatetix.ui.activity.look.BookDetailNewActivity;
import com.zentadex.quatetix.ui.adapter.FollowRecommendAdapter;
import com.zentadex.quatetix.ui.base.BaseActivity;
import com.zentadex.quatetix.ui.dialog.ConsumCenterDialogFragment;
import com.zentadex.quatetix.ui.dialog.MessageDialogFragment;
import com.zentadex.quatetix.utils.StatusBarUtils;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.utils.ToastUtils;
import com.zentadex.quatetix.utils.OneClickLoginHelper;
import com.google.gson.JsonObject;
import com.quatetix.payframework.config.ConanPayChannel;
import com.umeng.analytics.MobclickAgent;

import app.result.PayCallback;
import app.session.AppConfigManager;
import app.session.UserSession;
import pay.PayManager;

import java.util.ArrayList;
import java.util.List;

public class ReadEncourageAuthorActivity extends BaseActivity {

    @BindView(R.id.gv_tuijian)
    GridView mRecommendGv;
    /**
     * Starts with an empty list and is filled later by getReadRecomendBooks.
     */
    private FollowRecommendAdapter mRecommendAdapter;
    @BindView(R.id.tv_guard_price)
    TextView mGuardPriceTv;
    @BindView(R.id.tv_prompt)
    TextView mPromptTv;
    private ReadModel mReadBookModel;
    private String mBookId;
    private MineModel mMineModel;
    private ConsumeProductModel mGuardProductModel;
    /**
     * Balance as returned by the server; it stays null when the user is logged out or the request
     * fails, and the guard click then does nothing.
     */
    private String mMyKubiString;
    private ConfigInfoBean mConfigInfoBean;
    private ConsumCenterDialogFragment mConsumCenterDialogFragment;
    /**
     * Written in onPayChannelSelected and read later in payOrder, so it must be set before an
     * order is paid.
     */
    private String mChannel;

    @Override
    protected String getPageName() {
        return "\u9f13\u52b1\u4f5c\u8005";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_read_encourage;
    }

    @Override
    public void initContentView() {
        mRecommendAdapter = new FollowRecommendAdapter(this,new ArrayList<>());
        mRecommendGv.setAdapter(mRecommendAdapter);
        // Each tapped item is routed by the first matching branch: ad items open their URI in an
        // outside viewer, items with a URI go through SchemeActivity, and any other item opens its
        // detail page.
        mRecommendGv.setOnItemClickListener((parent, view, position, id) -> {
            BookBean bookBean = mRecommendAdapter.getItem(position);
            if (bookBean.isIs_ad()) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(bookBean.getUri());
                intent.setData(content_url);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                return;
            }
            if (bookBean.getUri() != null) {
                Intent intent = new Intent(this,SchemeActivity.class);
                intent.putExtra("uri", bookBean.getUri());
                // Tags the visit as coming from the end of reading and records the book the user
                // came from.
                intent.putExtra("extra_params", "from=read-end&from_book="+mBookId);
                ActivityNavigator.startActivity(this, intent);
                return;
            }
            Intent intent = new Intent(this, BookDetailNewActivity.class);
            intent.putExtra("book", bookBean.getBook());
            intent.putExtra("extra_params", "from=read-end&from_book="+mBookId);
            ActivityNavigator.startActivityWithIntent(BookDetailNewActivity.class, intent);
        });
    }

    @Override
    public void initData() {
        super.initData();
        mReadBookModel = new ReadModel();
        mMineModel = new MineModel();
        mGuardProductModel = new ConsumeProductModel();
        // The book id from the launching intent is used by the recommendation request and by both
        // guard purchase paths.
        mBookId = getIntent().getStringExtra("book");
        mConfigInfoBean = AppConfigManager.getInstance().getGlobalConfig();
        // Both requests run in parallel; neither depends on the other.
        getReadRecomendBooks();
        getMyKubi();
    }
    @Override
    public void initNavigation() {
        StatusBarUtils.enableCutoutMode(this);
    }
    private void getMyKubi() {
        if (!UserSession.getInstance().isLoggedIn()) {
            return;
        }

        String userId = UserSession.getInstance().getAuthCode();
        // Errors are swallowed, leaving mMyKubiString unchanged.
        addDisposable(mMineModel.getMyKubi(userId)
                .subscribe(kubi -> mMyKubiString = kubi,
                        throwable -> {
                        }));
    }

    private void getReadRecomendBooks() {
        addDisposable(mReadBookModel.getReadRecommendBooks(mBookId, AppConfigManager.getInstance().getSubSuite())
                .subscribe(readRecommendBean -> {
                    mPromptTv.setText(readRecommendBean.getTitle());
                    // instanceof is false for null, so a response without a book list leaves the
                    // grid as it was while the title is still shown.
                    if (readRecommendBean.getBooks() instanceof List) {
                        if (mRecommendAdapter != null){
                            mRecommendAdapter.setData(readRecommendBean.getBooks());
                        }
                    }
                }, throwable -> {
                }));

    }

    @OnClick({R.id.tv_guard_close, R.id.tv_guard})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_guard_close:
                ActivityNavigator.finishCurrentActivity();
                break;
            case R.id.tv_guard:
                // 点击守护
                if (!UserSession.getInstance().isLoggedIn()) {
                    OneClickLoginHelper.getInstance().oneClickLogin(false);
                    return;
                }
                MobclickAgent.onEvent(this, "guard_button_click_lastread");
                // Without a loaded balance or global config the button quietly ignores the tap.
                if (StringUtils.isEmpty(mMyKubiString) || mConfigInfoBean == null) {
                    return;
                }

                ConfigInfoBean.PayReminderBean.OptionsBean optionsBean = null;
                // Picks the first pay-reminder option whose type is "guard"; later matches are
                // ignored.
                for (ConfigInfoBean.PayReminderBean.OptionsBean ba : mConfigInfoBean.getPay_reminder().getOptions()) {
                    if ("guard".equals(ba.getType())) {
                        optionsBean = ba;
                        break;
                    }
                }

                if (optionsBean == null) {
                    return;
                }

                // The balance string is assumed to hold a plain integer.
                int myKubi = Integer.parseInt(mMyKubiString);

                // Price is the option total times 100; for a total of 5 the threshold is 500, and
                // a balance of 499 opens the pay dialog while 500 or more opens the confirm
                // dialog.
                if (myKubi < optionsBean.getTotal() * 100) {
                    // Appending "00" to the total gives the same figure as total times 100, for
                    // example 5 becomes "500".
                    mConsumCenterDialogFragment = ConsumCenterDialogFragment.newInstance(optionsBean.getTotal() + "00", ConsumCenterDialogFragment.ConsumType.ConsumTypeGuard);
                    mConsumCenterDialogFragment.showDialog(getSupportFragmentManager(),"member");
                    // A final copy lets the anonymous listener below use the chosen option.
                    final ConfigInfoBean.PayReminderBean.OptionsBean optionsBean1 = optionsBean;
                    mConsumCenterDialogFragment.setOnPayClicked(new ConsumCenterDialogFragment.OnPayClickedListener() {
                        @Override
                        public void onPayChannelSelected(ConanPayChannel channel) {
                            mChannel = channel.getChannel();
                            mConsumCenterDialogFragment.dismiss();
                            // Passes "2" as the way the guard is obtained on this pay path, while
                            // purchaseGuard passes "3".
                            getGuardOrder(mBookId,
                                    optionsBean1.getCode(),
                                    optionsBean1.getCount(),
                                    mChannel,
                                    "2");
                        }

                        @Override
                        public void onCloseRequested() {

                        }
                    });

                } else {
                    showMessageDialog(optionsBean);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the guard type and its price in coins as HTML text, and buys the guard only when the
     * user confirms; closing does nothing.
     */
    private void showMessageDialog(final ConfigInfoBean.PayReminderBean.OptionsBean optionsBean) {
        final MessageDialogFragment dialogFragment = MessageDialogFragment.newInstance("",
                "守护类型：<font color='#f75b47'>青铜守护1个月</font><br>价格：<font color='#f75b47'>" + optionsBean.getTotal() + "00" + "酷币</font>", false, true);
        dialogFragment.showDialog(getSupportFragmentManager(), "message");
        dialogFragment.setOnBtnClickListener(new MessageDialogFragment.MessageClickListener() {
            @Override
            public void onConfirm() {
                dialogFragment.dismiss();
                MobclickAgent.onEvent(ReadEncourageAuthorActivity.this, "guard_confirm_lastread");
                // Purchases through purchaseGuard, which takes the price from the balance and does
                // not call PayManager.
                purchaseGuard(optionsBean);
            }

            @Override
            public void onClose() {

            }
        });
    }

    /**
     * Creates a server order for the guard and hands the returned JSON to payOrder; on error the
     * throwable's message is shown as a toast.
     */
    private void getGuardOrder(String bookId, String code, int count, String channel, String guardGetWay) {
        addDisposable(mGuardProductModel.getGuardOrder(bookId, code, count + "", channel, guardGetWay)
                .subscribe(jsonObject -> payOrder(jsonObject),
                        throwable -> ToastUtils.show(throwable.getMessage())));
    }

    private void payOrder(JsonObject jsonObject) {
        // Uses the channel stored in mChannel, which pairs this payment with the channel chosen in
        // the dialog.
        PayManager.getInstance().pay(this, mChannel, jsonObject, new PayCallback() {
            @Override
            public void onFailure(String error) {

                // An empty failure message shows no toast at all.
                if (!StringUtils.isEmpty(error)) {
                    ToastUtils.show(error);
                }

            }

            @Override
            public void onSuccess(Object result) {
                ToastUtils.show("\u652f\u4ed8\u6210\u529f");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared PayManager when this screen closes, after the base class has
        // finished its own teardown.
        PayManager.getInstance().release();
    }

    private void purchaseGuard(ConfigInfoBean.PayReminderBean.OptionsBean option) {
        // Count is sent as a string, and "3" marks a purchase paid from the existing balance; on
        // success an analytics event is logged and a toast is shown.
        addDisposable(mGuardProductModel.buyGuard(mBookId, option.getCode(), option.getCount() + "", "3")
                .subscribe(o -> {
                    MobclickAgent.onEvent(ReadEncourageAuthorActivity.this, "guard_success_lastread");
                    ToastUtils.show("\u8d2d\u4e70\u6210\u529f\uff01");
                }, throwable -> ToastUtils.show(throwable.getMessage())));
    }
}
