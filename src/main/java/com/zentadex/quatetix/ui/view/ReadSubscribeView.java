/*
 * Shows the paywall for a locked chapter and turns taps on it into purchases. setChapterBean fills
 * in price, labels and visibility from a ChapterBean, then loads the auto-subscribe flag and the
 * coin balance together from the server. The balance decides whether the main button buys or opens
 * the charge screen. onTouchEvent hit-tests the buttons itself and routes releases to login, the
 * member page, charging, a book or chapter purchase, or auto-subscribe toggling. Results go back
 * through SubscribeLoadedListener, and every request is held in one CompositeDisposable that
 * dispose() cancels; setChapterBean must run before the main button is tapped, since that path
 * reads mChapter and mPrice.
 */
package com.zentadex.quatetix.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.MineModel;
import com.zentadex.quatetix.model.ReadModel;
import com.zentadex.quatetix.model.bean.ChapterBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.activity.mine.ChargeActivity;
import com.zentadex.quatetix.ui.activity.mine.MemberActivity;
import com.zentadex.quatetix.ui.component.readview.page.PageMode;
import com.zentadex.quatetix.utils.OneClickLoginHelper;
import com.zentadex.quatetix.utils.RxUtils;
import com.zentadex.quatetix.utils.ToastUtils;

import app.session.ReadSettings;
import app.session.UserSession;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class ReadSubscribeView extends RelativeLayout {
    private ReadModel mReadModel;
    private String mBookId;
    private MineModel mMineModel;
    protected CompositeDisposable mCompositeDisposable;
    private SubscribeLoadedListener mListener;
    private ChapterBean mChapter;
    private TextView mBtnOperate;
    private TextView mBtnOpenMember;
    private TextView mTvBalance;
    private ImageButton mBtnAutoSubscribe;
    private ImageView mIvTips;
    /**
     * Price of the current chapter or book in coins, or the member price when the chapter marks
     * the user as a member; compared against sbalance to choose between buying and charging.
     */
    private int mPrice;
    private TextView mTvPrice;
    private TextView mTvSubscribeLabel;
    /**
     * Last balance read from the server; it stays 0 until a balance load succeeds, because
     * failures of that load are ignored.
     */
    private long sbalance;

    /**
     * onLoaded fires after a purchase attempt ends (chapter success, book success or book
     * failure); onAutoBuyChanged reports the auto-subscribe state after a load or toggle, and
     * false for a logged-out user.
     */
    public interface SubscribeLoadedListener {
        void onLoaded();

        void onAutoBuyChanged(boolean z);
    }

    /**
     * Views are inflated before mBookId is set, so initViews must not use the book id.
     */
    public ReadSubscribeView(Context context, String bookId) {
        super(context);
        initViews(context);
        this.mBookId = bookId;
    }

    /**
     * Buys only mChapter's chapter; on failure it only shows a toast, so the listener is not told
     * and the paywall stays.
     */
    private void subscribeChapter() {
        addDisposable(this.mReadModel.subscribeChapter(this.mBookId, this.mChapter.getChapter())
                .subscribe(this::onSubscribeChapterSuccess, ReadSubscribeView::onSubscribeChapterError));
    }

    private void initViews(Context context) {
        this.mReadModel = new ReadModel();
        this.mMineModel = new MineModel();
        LayoutInflater.from(context).inflate(R.layout.view_read_subscribe, this);
        this.mBtnOperate = (TextView) findViewById(R.id.btn_operate);
        this.mIvTips = (ImageView) findViewById(R.id.iv_tips);
        this.mBtnOpenMember = (TextView) findViewById(R.id.btn_open_member);
        this.mTvPrice = (TextView) findViewById(R.id.tv_price);
        this.mTvBalance = (TextView) findViewById(R.id.tv_balance);
        this.mBtnAutoSubscribe = (ImageButton) findViewById(R.id.btn_auto_subscribe);
        this.mTvSubscribeLabel = (TextView) findViewById(R.id.tv_subscribe_label);
    }

    // Whether the point (f, f2) lies within the view's bounds
    private boolean isInView(View view, float f, float f2) {
        if (view == null) {
            return false;
        }
        int top = view.getTop();
        int left = view.getLeft();
        int right = view.getRight();
        int bottom = view.getBottom();
        // Bounds are inclusive and come from getLeft/getTop, which are in the parent's
        // coordinates, while event coordinates are relative to this layout, so the test lines up
        // when the button is a direct child; e.g. a button with left 100 and right 300 is hit at x
        // 300.
        if (f >= left && f <= right && f2 >= top && f2 <= bottom) {
            return true;
        }
        return false;
    }

    // Joins the auto-subscribe state and the balance into one result
    private static Map combine(Object obj, String str) throws Exception {
        HashMap hashMap = new HashMap();
        // These keys must match the ones read back in onAutoSubscribeLoaded.
        hashMap.put("boolean", obj);
        hashMap.put("result", str);
        return hashMap;
    }

    private void onAutoSubscribeLoaded(Map map) throws Exception {
        View view = this.mBtnAutoSubscribe;
        if (view != null) {
            view.setSelected(((Boolean) map.get("boolean")).booleanValue());
        }
        if (this.mTvBalance == null) {
            return;
        }
        // The value is turned into text and parsed as a long, so the balance may arrive as a
        // number or as a numeric string.
        this.sbalance = Long.parseLong(map.get("result") + "");
        TextView textView = this.mTvBalance;
        textView.setText("余额：" + map.get("result") + "酷币");
        // E.g. balance 30 and price 50 swaps in the charge label; setChapterBean resets the label
        // before each load, so the swap only stands while the latest balance is short.
        if (this.sbalance < this.mPrice) {
            TextView textView2 = this.mBtnOperate;
            if (textView2 != null) {
                textView2.setText(R.string.read_charge_label);
            }
        }
        SubscribeLoadedListener subscribeLoadedListener = this.mListener;
        if (subscribeLoadedListener == null) {
            return;
        }
        // Reports the server's auto-buy state that was just applied to the button.
        subscribeLoadedListener.onAutoBuyChanged(this.mBtnAutoSubscribe.isSelected());
    }

    /**
     * Swallows failures of the combined load, leaving the button, the balance text and sbalance as
     * they were.
     */
    private static void ignoreError(Throwable th) throws Exception {
    }

    private void onAutoSubscribeSet(Object obj) throws Exception {
        SubscribeLoadedListener subscribeLoadedListener = this.mListener;
        if (subscribeLoadedListener == null) {
            return;
        }
        // The button already shows the new state here, since onTouchEvent flips it before calling
        // setAutoSubscribe.
        subscribeLoadedListener.onAutoBuyChanged(this.mBtnAutoSubscribe.isSelected());
    }

    private static void onAutoSubscribeError(Throwable th) throws Exception {
        ToastUtils.showToast(th.getMessage());
    }

    private void onSubscribeBookSuccess(Object obj) throws Exception {
        SubscribeLoadedListener subscribeLoadedListener = this.mListener;
        if (subscribeLoadedListener == null) {
            return;
        }
        subscribeLoadedListener.onLoaded();
    }

    /**
     * Unlike a failed chapter purchase, a failed book purchase still calls onLoaded after the
     * toast.
     */
    private void onSubscribeBookError(Throwable th) throws Exception {
        ToastUtils.showToast(th.getMessage());
        SubscribeLoadedListener subscribeLoadedListener = this.mListener;
        if (subscribeLoadedListener == null) {
            return;
        }
        subscribeLoadedListener.onLoaded();
    }

    private void onSubscribeChapterSuccess(Object obj) throws Exception {
        SubscribeLoadedListener subscribeLoadedListener = this.mListener;
        if (subscribeLoadedListener == null) {
            return;
        }
        subscribeLoadedListener.onLoaded();
    }

    private static void onSubscribeChapterError(Throwable th) throws Exception {
        ToastUtils.showToast(th.getMessage());
    }

    private void openMember() {
        // A logged-out user gets the login flow instead of the member page.
        if (!UserSession.getInstance().isLoggedIn()) {
            OneClickLoginHelper.getInstance().oneClickLogin(false);
            return;
        }
        Intent intent = new Intent(getContext(), MemberActivity.class);
        intent.putExtra("page_from", MemberActivity.FROM_READ_VIP);
        intent.putExtra("extra_params", "from=read-subscribe");
        ActivityNavigator.startActivityForResult(intent, MemberActivity.REQUEST_CODE_MEMBER);
    }

    private void loadAutoSubscribeAndBalance() {
        // mListener is used here without a null check, so setOnLoadedListener must be called
        // before setChapterBean when nobody is logged in.
        if (!UserSession.getInstance().isLoggedIn()) {
            this.mListener.onAutoBuyChanged(false);
            return;
        }
        String authCode = UserSession.getInstance().getAuthCode();
        // zip emits only when both the auto-subscribe query and the balance query succeed; if
        // either fails, neither result is applied.
        addDisposable(Single.zip(this.mReadModel.isAutoSubscribe(this.mBookId), this.mMineModel.getMyKubi(authCode), ReadSubscribeView::combine)
                .compose(RxUtils::singleIoToMain)
                .subscribe(this::onAutoSubscribeLoaded, ReadSubscribeView::ignoreError));
    }

    private void setAutoSubscribe() {
        // onTouchEvent has already flipped the button, so a logged-out tap flips it back before
        // asking the user to log in.
        if (!UserSession.getInstance().isLoggedIn()) {
            this.mBtnAutoSubscribe.setSelected(!this.mBtnAutoSubscribe.isSelected());
            OneClickLoginHelper.getInstance().oneClickLogin(false);
        } else {
            boolean selected = this.mBtnAutoSubscribe.isSelected();
            // Sends the new state as 1 or 0; on failure the button returns to its previous state,
            // e.g. off, tapped to on, sends 1, fails, back to off.
            addDisposable(this.mReadModel.setAutoSubscribe(this.mBookId, selected ? 1 : 0)
                    .subscribe(this::onAutoSubscribeSet, th -> {
                        this.mBtnAutoSubscribe.setSelected(!selected);
                        onAutoSubscribeError(th);
                    }));
        }
    }

    private void onOperateClick() {
        if (!UserSession.getInstance().isLoggedIn()) {
            OneClickLoginHelper.getInstance().oneClickLogin(false);
        } else if (this.sbalance < this.mPrice) {
            Intent intent = new Intent(getContext(), ChargeActivity.class);
            ActivityNavigator.startActivity(getContext(), intent);
        } else if (this.mChapter.getSubscribeType() == 4) {
            subscribeBook();
        } else {
            subscribeChapter();
        }
    }

    private void subscribeBook() {
        addDisposable(this.mReadModel.subscribeBook(this.mBookId)
                .subscribe(this::onSubscribeBookSuccess, this::onSubscribeBookError));
    }

    protected void addDisposable(Disposable disposable) {
        // The composite is created lazily on the first request; after dispose(), RxJava disposes
        // anything added to the same composite at once.
        if (this.mCompositeDisposable == null) {
            this.mCompositeDisposable = new CompositeDisposable();
        }
        this.mCompositeDisposable.add(disposable);
    }

    public void dispose() {
        CompositeDisposable compositeDisposable = this.mCompositeDisposable;
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            // Releases do the actual click and clear the pressed state set on the down.
            if (action == MotionEvent.ACTION_UP) {
                if (isInView(this.mBtnOperate, motionEvent.getX(), motionEvent.getY())) {
                    this.mBtnOperate.setPressed(false);
                    onOperateClick();
                    return true;
                } else if (isInView(this.mBtnOpenMember, motionEvent.getX(), motionEvent.getY())) {
                    this.mBtnOpenMember.setPressed(false);
                    openMember();
                    return true;
                } else if (this.mBtnAutoSubscribe.getVisibility() == View.VISIBLE && isInView(this.mBtnAutoSubscribe, motionEvent.getX(), motionEvent.getY())) {
                    ImageButton imageButton = this.mBtnAutoSubscribe;
                    imageButton.setSelected(!imageButton.isSelected());
                    setAutoSubscribe();
                    return true;
                }
            }
        } else if (ReadSettings.getInstance().getPageMode() != PageMode.SCROLL) {
            return false;
        } else {
            if (isInView(this.mBtnOperate, motionEvent.getX(), motionEvent.getY())) {
                this.mBtnOperate.setPressed(true);
                return true;
            } else if (isInView(this.mBtnOpenMember, motionEvent.getX(), motionEvent.getY())) {
                this.mBtnOpenMember.setPressed(true);
                return true;
            }
        }
        return false;
    }

    public void setChapterBean(ChapterBean chapterBean) {
        this.mChapter = chapterBean;
        // The context is cast to Activity below, so this view must be created with an activity
        // context; a finishing activity skips all setup.
        if (getContext() == null) {
            return;
        }
        if (((Activity) getContext()).isFinishing()) {
            return;
        }
        String str = "";
        // The price and the member button are reset on each call so nothing carries over from the
        // previous chapter.
        this.mPrice = 0;
        this.mBtnOpenMember.setVisibility(View.VISIBLE);
        // Type 4 shows the whole-book layout, priced with price or member_price and without
        // auto-subscribe controls; other types show the chapter layout, priced with chapter_price
        // or member_chapter_price.
        if (chapterBean.getSubscribeType() == 4) {
            this.mIvTips.setImageResource(R.mipmap.img_read_tips_subscribe_all);
            this.mBtnOperate.setText(R.string.subscribe_all);
            this.mBtnAutoSubscribe.setVisibility(View.GONE);
            this.mTvSubscribeLabel.setVisibility(View.GONE);
            String string = getContext().getString(R.string.read_member_subscribe_all_discount);
            this.mPrice = chapterBean.getPrice();
            // Members pay the member price and see no member button; non-members see the member
            // button with a discount text.
            if (chapterBean.getIs_member()) {
                this.mPrice = chapterBean.getMember_price();
                this.mBtnOpenMember.setVisibility(View.GONE);
            } else {
                str = string;
            }
        } else {
            // Type 5 gets the discount text; other chapter types get the member-free text.
            String string2 = chapterBean.getSubscribeType() == 5 ? getContext().getString(R.string.read_member_subscribe_discount) : getContext().getString(R.string.read_memeber_free);
            this.mPrice = chapterBean.getChapter_price();
            if (chapterBean.getIs_member()) {
                this.mPrice = chapterBean.getMember_chapter_price();
                this.mBtnOpenMember.setVisibility(View.GONE);
            } else {
                str = string2;
            }
            this.mBtnOperate.setText(R.string.subscribe_chapter);
            this.mIvTips.setImageResource(R.mipmap.img_read_tips_subscribe);
        }
        int color = ReadSettings.getInstance().isNightMode() ? ContextCompat.getColor(getContext(), R.color.read_text_color_night) : ContextCompat.getColor(getContext(), R.color.read_text_color_1);
        this.mTvPrice.setTextColor(color);
        this.mTvBalance.setTextColor(color);
        // Set from the chapter first; loadAutoSubscribeAndBalance then overwrites it with the
        // server's state if that load succeeds.
        this.mBtnAutoSubscribe.setSelected(chapterBean.getIs_auto_buy() == 1);
        this.mTvPrice.setText("价格：" + this.mPrice + "酷币");
        // Members get the same price text with an extra suffix.
        if (chapterBean.getIs_member()) {
            TextView textView = this.mTvPrice;
            textView.setText("价格：" + this.mPrice + "酷币(会员价)");
        }
        this.mBtnOpenMember.setText(str);
        // Runs last so that the balance comparison in onAutoSubscribeLoaded uses the price set
        // above.
        loadAutoSubscribeAndBalance();
    }

    public void setOnLoadedListener(SubscribeLoadedListener subscribeLoadedListener) {
        this.mListener = subscribeLoadedListener;
    }
}
