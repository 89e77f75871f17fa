/*
 * Shows the paywall panel for one chapter of a book and handles buying it. setChapterBean is the
 * entry point: it stores the chapter, picks whole-book or per-chapter mode and computes the
 * displayed price. It then calls loadBalance, which fetches the auto-buy flag and the balance
 * together and may switch the main button to a recharge label. Clicks route through onClick to
 * buying, recharging, the membership page or the auto-buy toggle, each behind a login check. The
 * price and balance fields are shared by setChapterBean, loadBalance and onOperateClick, so
 * setChapterBean must run before any click acts on the chapter.
 */
package com.zentadex.quatetix.ui.activity.reader.reader.bookcover;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.MineModel;
import com.zentadex.quatetix.model.ReadModel;
import com.zentadex.quatetix.model.bean.ChapterBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.rx.RxBus;
import com.zentadex.quatetix.rx.RxEvent;
import com.zentadex.quatetix.ui.activity.mine.ChargeActivity;
import com.zentadex.quatetix.ui.activity.mine.MemberActivity;
import com.zentadex.quatetix.ui.activity.reader.reader.providers.ReaderSettings;
import com.zentadex.quatetix.utils.OneClickLoginHelper;
import com.zentadex.quatetix.utils.RxUtils;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.zentadex.quatetix.utils.StatusBarUtils;
import com.zentadex.quatetix.utils.ToastUtils;

import app.session.UserSession;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * Panel shown in place of a paid chapter. It offers chapter or whole-book subscription, a recharge
 * shortcut, a membership link and an auto-buy toggle. Every request goes into disposables, which
 * release() clears.
 */
public class ReadSubscribeLayout extends RelativeLayout implements View.OnClickListener {

    /**
     * Created lazily by addDisposable and null until the first request.
     */
    protected CompositeDisposable disposables;
    private ImageView tipsImage;
    private TextView chapterTitleView;
    private TextView contentView;
    private TextView operateButton;
    private TextView openMemberButton;
    private TextView priceView;
    private TextView balanceView;
    private ImageButton autoSubscribeButton;
    private TextView subscribeLabel;

    private ChapterBean chapterBean;
    /**
     * Price for the current mode, set by setChapterBean and compared with balance to choose
     * between buying and recharging.
     */
    private int price;
    /**
     * Balance from the last loadBalance response. It stays 0 until one arrives, so with a price of
     * 0 a logged-in reader can buy before it loads.
     */
    private long balance;

    private ReadModel subscribeApi;
    private MineModel balanceApi;
    private String bookId;

    public ReadSubscribeLayout(Context context, String bookId) {
        super(context);
        // initView runs before bookId is assigned; it only builds the views and models and does
        // not read the id.
        initView(context);
        this.bookId = bookId;
    }

    private void initView(Context context) {
        subscribeApi = new ReadModel();
        balanceApi = new MineModel();
        LayoutInflater.from(context).inflate(R.layout.view_read_subscribe_layout, this);
        chapterTitleView = findViewById(R.id.tv_chapter_title);
        contentView = findViewById(R.id.tv_content);
        operateButton = findViewById(R.id.btn_operate);
        tipsImage = findViewById(R.id.iv_tips);
        openMemberButton = findViewById(R.id.btn_open_member);
        priceView = findViewById(R.id.tv_price);
        balanceView = findViewById(R.id.tv_balance);
        autoSubscribeButton = findViewById(R.id.btn_auto_subscribe);
        subscribeLabel = findViewById(R.id.tv_subscribe_label);

        operateButton.setOnClickListener(this);
        openMemberButton.setOnClickListener(this);
        autoSubscribeButton.setOnClickListener(this);

        // The cast requires the title's parent in view_read_subscribe_layout to be a
        // ConstraintLayout. The margin clears the status bar plus 40dp; for example, a 48px bar
        // plus 80px (40dp at density 2) gives 128px.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) chapterTitleView.getLayoutParams();
        layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(getContext()) + ScreenUtils.dpToPx(40);


    }

    private void loadBalance() {
        // Without a session there is no auth code, so balance keeps its previous value and the
        // button keeps its label.
        if (!UserSession.getInstance().isLoggedIn()) {
            return;
        }
        String authcode = UserSession.getInstance().getAuthCode();
        // Both requests run together, and zip emits once both succeed, packing the flag and the
        // balance into a map under the keys read below. If either fails, the empty error consumer
        // runs and the panel stays as setChapterBean left it.
        addDisposable(Single.zip(subscribeApi.isAutoSubscribe(bookId), balanceApi.getMyKubi(authcode),
                (aBoolean, result) -> {
                    Map map = new HashMap();
                    map.put("boolean", aBoolean);
                    map.put("result", result);
                    return map;
                })
                .compose(RxUtils::singleIoToMain)
                .subscribe(resultData -> {
                    if (autoSubscribeButton != null) {
                        autoSubscribeButton.setSelected((Boolean) resultData.get("boolean"));
                    }
                    if (balanceView == null) {
                        return;
                    }
                    // The balance is parsed from its string form. For example, a balance of 20
                    // against a price of 30 switches the button to the recharge label, and
                    // onOperateClick then opens the charge screen.
                    balance = Long.parseLong("" + resultData.get("result"));
                    balanceView.setText("余额：" + resultData.get("result")
                            + "酷币");
                    if (balance < price) {
                        if (operateButton != null) {
                            operateButton.setText(R.string.read_charge_label);
                        }
                    }
                }, throwable -> {

                }));
    }

    /**
     * Called from onClick after the selection has already been flipped, so isSelected() here is
     * the state the reader asked for.
     */
    private void toggleAutoSubscribe() {
        if (!UserSession.getInstance().isLoggedIn()) {
            // When logged out, this undoes onClick's flip so the toggle shows the unchanged
            // setting, then starts login.
            autoSubscribeButton.setSelected(!autoSubscribeButton.isSelected());
            OneClickLoginHelper.getInstance().oneClickLogin(false);
            return;
        }
        // 1 turns auto-buy on and 0 turns it off, matching the selected state.
        int isAutoBuy = autoSubscribeButton.isSelected() ? 1 : 0;
        addDisposable(subscribeApi.setAutoSubscribe(bookId, isAutoBuy)
                .subscribe(aBoolean -> {

                }, throwable -> {
                    // On failure the previous state is restored: if the request was to switch off
                    // (0), the button goes back to selected. Posting applies the change through
                    // the view's message queue.
                    autoSubscribeButton.post(() -> autoSubscribeButton.setSelected(isAutoBuy == 0));
                    ToastUtils.showToast(throwable.getMessage());
                }));
    }


    /**
     * Buys the whole book. On success it posts an event with code 22 and the current chapter
     * number as text, the same event subscribeChapter posts.
     */
    private void subscribeAll() {
        addDisposable(subscribeApi.subscribeBook(bookId)
                .subscribe(aBoolean -> {
                    RxBus.getInstance().post(new RxEvent(22, "" + chapterBean.getChapter()));
                }, throwable -> {
                    ToastUtils.showToast(throwable.getMessage());
                }));
    }

    /**
     * Buys only the current chapter. It needs setChapterBean to have run, since chapterBean
     * supplies the chapter number.
     */
    private void subscribeChapter() {

        addDisposable(subscribeApi.subscribeChapter(bookId, chapterBean.getChapter())
                .subscribe(aBoolean -> {
                    RxBus.getInstance().post(new RxEvent(22, "" + chapterBean.getChapter()));
                }, throwable -> {
                    ToastUtils.showToast(throwable.getMessage());
                }));
    }


    /**
     * Cancels every pending request. The composite stays usable, so any later loadBalance or
     * subscribe request still runs.
     */
    public void release() {
        if (disposables != null) {
            disposables.clear();
        }
    }

    /**
     * Creates the composite on first use; later requests join the same one.
     */
    protected void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    /**
     * The order matters: login comes first, then balance against price, and only then the purchase
     * mode from the chapter's subscribe type.
     */
    private void onOperateClick() {
        if (!UserSession.getInstance().isLoggedIn()) {
            OneClickLoginHelper.getInstance().oneClickLogin(false);
            return;
        }
        // Recharging is chosen only when balance is strictly below price; with equal values, such
        // as 30 and 30, the purchase goes ahead.
        if (balance < price) {
            // 充值
            Intent intent = new Intent(getContext(), ChargeActivity.class);
            ActivityNavigator.startActivity(getContext(), intent);
            return;
        }
        if (chapterBean.getSubscribeType() == 4) {
            // 订阅全本
            subscribeAll();
        } else {
            // 订阅章节
            subscribeChapter();
        }
    }

    /**
     * Opens the membership page for a result, with the request code MemberActivity defines. The
     * extra_params value marks this panel as the source, while the VIP panel sends from=read-vip.
     */
    private void openMemberPage() {
        if (!UserSession.getInstance().isLoggedIn()) {
            OneClickLoginHelper.getInstance().oneClickLogin(false);
            return;
        }
        Intent intent = new Intent(getContext(), MemberActivity.class);
        intent.putExtra("page_from", MemberActivity.FROM_READ_VIP);
        intent.putExtra("extra_params", "from=read-subscribe");
        ActivityNavigator.startActivityForResult(intent, MemberActivity.REQUEST_CODE_MEMBER);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_operate:
                onOperateClick();
                break;
            case R.id.btn_open_member:
                openMemberPage();
                break;
            case R.id.btn_auto_subscribe:
                // The selection is flipped first for immediate feedback; toggleAutoSubscribe reads
                // this new state and reverts it when login is missing or the request fails.
                autoSubscribeButton.setSelected(!autoSubscribeButton.isSelected());
                toggleAutoSubscribe();
            default:
                break;
        }
    }

    public void setChapterBean(ChapterBean chapterBean) {
        // The chapter is stored before the checks below, so clicks still find it even when the
        // views are not refreshed.
        this.chapterBean = chapterBean;
        if (getContext() == null) {
            return;
        }
        // The cast assumes the panel was created with an Activity context. A finishing activity
        // skips all view updates and the balance load.
        if (((Activity) getContext()).isFinishing()) {
            return;
        }
        // Text colours follow the reader's current page style.
        int color = ContextCompat.getColor(getContext(), ReaderSettings.getInstance().getPageStyle().getFontColor());
        chapterTitleView.setTextColor(color);
        contentView.setTextColor(color);
        priceView.setTextColor(color);
        balanceView.setTextColor(color);
        // Reset so a previous chapter's price never carries over; each branch below assigns the
        // new one.
        price = 0;
        chapterTitleView.setText(chapterBean.getV_chapter());
        contentView.setText(chapterBean.getShort_content());
        String tips = "";
        openMemberButton.setVisibility(VISIBLE);

        // Subscribe type 4 is the whole-book mode, which onOperateClick also uses to call
        // subscribeAll. The auto-buy toggle and its label are hidden in this mode.
        if (chapterBean.getSubscribeType() == 4) {
            // 全本订阅
            tipsImage.setImageResource(R.mipmap.img_read_tips_subscribe_all);
            operateButton.setText(R.string.subscribe_all);
            autoSubscribeButton.setVisibility(GONE);
            subscribeLabel.setVisibility(GONE);
            // 全集价格
            price = chapterBean.getPrice();
            // Members pay the member price and do not see the membership link; others see the
            // whole-book discount tip on it.
            if (chapterBean.getIs_member()) {
                // 会员价格
                price = chapterBean.getMember_price();
                openMemberButton.setVisibility(GONE);
            } else {
                // 开通会员
                tips = getContext().getString(R.string.read_member_subscribe_all_discount);
            }
        } else {
            String memberTips;
            // Type 5 shows the member discount tip; any other type shows the read_memeber_free
            // tip.
            if (chapterBean.getSubscribeType() == 5) {
                memberTips = getContext().getString(R.string.read_member_subscribe_discount);
            } else {
                memberTips = getContext().getString(R.string.read_memeber_free);
            }
            price = chapterBean.getChapter_price();
            // This follows the same member rule with per-chapter prices. For example, a chapter
            // price of 10 and a member chapter price of 5 gives 5 for a member.
            if (chapterBean.getIs_member()) {
                // 会员价格
                price = chapterBean.getMember_chapter_price();
                openMemberButton.setVisibility(GONE);
            } else {
                // 开通会员
                tips = memberTips;
            }
            operateButton.setText(R.string.subscribe_chapter);
            // 订阅章节
            tipsImage.setImageResource(R.mipmap.img_read_tips_subscribe);
        }
        // An auto-buy flag of 1 selects the toggle; loadBalance may later overwrite it with the
        // server's value.
        autoSubscribeButton.setSelected(chapterBean.getIs_auto_buy() == 1);
        priceView.setText("价格：" + price + "酷币");
        if (chapterBean.getIs_member()) {
            priceView.setText("价格：" + price + "酷币(会员价)");
        }
        // For members this is empty, since tips keeps its initial value, and the button is hidden
        // anyway.
        openMemberButton.setText(tips);
        // Runs last so the balance comparison uses the price set above.
        loadBalance();
    }

}
