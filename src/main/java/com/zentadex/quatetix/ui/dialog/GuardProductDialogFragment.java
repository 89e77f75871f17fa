/*
 * Shows a full-screen, bottom-anchored dialog that sells guard products in three tiers, picked
 * with the rl_gold, rl_sliver and rl_bronze tabs, with three options per tier. The presenter loads
 * a nine-item list for the book into bindData. fillWithData maps the selected tier to items 0–2,
 * 3–5 or 6–8 and restyles the backgrounds and text colours to match. Tapping an option selects the
 * product at the same offset in the current tier and asks for confirmation. buyGuard then either
 * pays from the cached balance through the presenter, or opens a charge dialog whose chosen
 * channel drives requestOrder, onGetOrderSuccess and PayManager. A successful payment reaches the
 * listener through onBuyGuardSuccess.
 */
package com.zentadex.quatetix.ui.dialog;

import app.contract.GuardProductView;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import pay.PayManager;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.GuardProductBean;
import com.zentadex.quatetix.presenter.dialog.GuardPresenter;
import com.zentadex.quatetix.ui.base.dialog.BaseMvpLceDialogFragment;
import com.zentadex.quatetix.utils.StatusBarUtils;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.utils.ToastUtils;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.google.gson.JsonObject;
import com.quatetix.payframework.config.ConanPayChannel;

import app.result.PayCallback;

import java.util.List;

public class GuardProductDialogFragment extends BaseMvpLceDialogFragment<List<GuardProductBean>, GuardProductView,
        GuardPresenter> implements GuardProductView {

    @BindView(R.id.rl_bg)
    View mGuardBgView;
    @BindView(R.id.ll_content)
    View mContentView;
    @BindView(R.id.tv_guard_time1)
    TextView mGuardTime1Tv;
    @BindView(R.id.tv_guard_price1)
    TextView mGuardPrice1Tv;
    @BindView(R.id.tv_guard_old_price1)
    TextView mGuardOldPrice1Tv;
    @BindView(R.id.rl_guard1)
    RelativeLayout mGuardView1;
    @BindView(R.id.tv_guard_time2)
    TextView mGuardTime2Tv;
    @BindView(R.id.tv_guard_price2)
    TextView mGuardPrice2Tv;
    @BindView(R.id.tv_guard_old_price2)
    TextView mGuardOldPrice2Tv;
    @BindView(R.id.rl_guard2)
    RelativeLayout mGuardView2;
    @BindView(R.id.tv_guard_time3)
    TextView mGuardTime3Tv;
    @BindView(R.id.tv_guard_price3)
    TextView mGuardPrice3Tv;
    @BindView(R.id.tv_guard_old_price3)
    TextView mGuardOldPrice3Tv;
    @BindView(R.id.rl_guard3)
    RelativeLayout mGuardView3;
    @BindView(R.id.rl_gold)
    RelativeLayout mGoldView;
    @BindView(R.id.rl_sliver)
    RelativeLayout mSliverView;
    @BindView(R.id.rl_bronze)
    RelativeLayout mBronzeView;

    /**
     * Read from the arguments in onCreate; mBook is passed to every presenter call, and mPageFrom
     * only to the balance purchase.
     */
    private String mBook;
    private String mPageFrom;
    private String mExtraParams;

    /**
     * Kept as a field so the anonymous pay listener can dismiss this same charge dialog after a
     * channel is picked.
     */
    private ConsumCenterDialogFragment mConsumCenterDialogFragment;
    /**
     * Null until bindData runs; the option click handlers act only when it holds exactly nine
     * entries.
     */
    private List<GuardProductBean> mProductBeanList;
    private BuyGuardListener onBuyGuardListener;
    /**
     * Set by onContentClicked before showMessageDialog. showMessageDialog, buyGuard and
     * onBuyGuardSuccess all dereference it without a null check, so they depend on a selection
     * having been made first.
     */
    private GuardProductBean mSelectedProduct;
    /**
     * Stored when a pay channel is chosen in the charge dialog, then read later in
     * onGetOrderSuccess, once the order request has returned.
     */
    private String mChannel;

    /**
     * Per-tier colour, drawable and mipmap ids; fillWithData applies one set of three depending on
     * which tab id it receives.
     */
    private int goldColorId = R.color.color_ad_button;
    private int sliverColorId = R.color.color_look_guard_sliver;
    private int bronzeColorId = R.color.color_look_guard_bronze;
    private int goldDrawableId = R.drawable.shape_round_rect_stroke_gold;
    private int sliverDrawableId = R.drawable.shape_round_rect_stroke_sliver;
    private int bronzeDrawableId = R.drawable.shape_round_rect_stroke_bronze;
    private int goldMipmapId = R.mipmap.img_guard_goldbg;
    private int sliverMipmapId = R.mipmap.img_guard_silverbg;
    private int bronzeMipmapId = R.mipmap.img_guard_bronzebg;

    /**
     * The bundle keys written here must match the keys onCreate reads back, or the fields there
     * come out null.
     */
    public static final GuardProductDialogFragment newInstance(String book,
                                                               String pageFrom,
                                                               String extraParams) {
        GuardProductDialogFragment fragment = new GuardProductDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("book", book);
        bundle.putString("pageFrom", pageFrom);
        bundle.putString("extra_params", extraParams);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Style is set in onCreate, before the dialog is built, so it takes effect on the created
        // window.
        setStyle(STYLE_NO_TITLE, R.style.CommonDialog);

        // getArguments() is dereferenced directly, so the fragment must be created through
        // newInstance, or another path that sets arguments.
        mBook = getArguments().getString("book");
        mPageFrom = getArguments().getString("pageFrom");
        mExtraParams = getArguments().getString("extra_params");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_book_guard;
    }

    @Override
    protected void initContentView(View view) {
        // The window is full-screen, so the content's bottom margin is set to the navigation bar
        // height to keep the options from sitting under that bar.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mContentView.getLayoutParams();
        params.bottomMargin = ScreenUtils.getNavigationBarHeight();
        mContentView.setLayoutParams(params);

        // Gold starts selected to match bindData's default fill with rl_gold; the option click
        // handlers read these selection states to choose a list index.
        mGoldView.setSelected(true);

        // The strike-through flag is ORed into the existing paint flags so other flags stay set;
        // the original prices therefore render crossed out.
        mGuardOldPrice1Tv.getPaint().setFlags(mGuardOldPrice1Tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        mGuardOldPrice2Tv.getPaint().setFlags(mGuardOldPrice2Tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        mGuardOldPrice3Tv.getPaint().setFlags(mGuardOldPrice3Tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    protected void initData() {
        super.initData();

        loadData(false);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        super.loadData(pullToRefresh);

        // Requests the guard list for this book; the result comes back through the view interface
        // into bindData.
        getPresenter().loadGuardList(mBook, mExtraParams);
    }

    @Override
    protected void setUpWindow() {
        super.setUpWindow();

        Window window = getDialog().getWindow();

        StatusBarUtils.setDefaultTranslucentStatusBar(window);

        // Clearing the decor padding lets the MATCH_PARENT size below truly fill the screen edge
        // to edge.
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    public void bindData(List<GuardProductBean> data) {
        // Kept so that switching tabs can refill the options from memory without another load.
        mProductBeanList = data;

        // 默认显示金卡
        fillWithData(data, R.id.rl_gold);
    }

    @Override
    public void onBuyGuardSuccess() {
        if (null == onBuyGuardListener) {
            return;
        }

        // Reports the selected product's prog code, so this must only run after a product was
        // chosen.
        onBuyGuardListener.onSuccess(mSelectedProduct.getProg_code());
    }

    @Override
    public void onGetOrderSuccess(JsonObject result) {
        // Hands the order JSON and the channel chosen earlier to PayManager. On success it shows a
        // toast and notifies the listener; on failure it shows the message only when that message
        // is non-empty.
        PayManager.getInstance().pay(getActivity(), mChannel, result, new PayCallback() {

            @Override
            public void onFailure(String msg) {
                if (!StringUtils.isEmpty(msg)) {
                    ToastUtils.show(msg);
                }
            }

            @Override
            public void onSuccess(Object t) {
                ToastUtils.show("支付成功");
                onBuyGuardSuccess();
            }
        });
    }

    @NonNull
    @Override
    public GuardPresenter createPresenter() {
        return new GuardPresenter(getActivity());
    }

    /**
     * A tap on rl_guardbg closes the dialog. ll_content has a listener but falls to the default
     * case, so taps on the content are consumed and do nothing.
     */
    @OnClick({R.id.rl_guardbg, R.id.ll_content, R.id.rl_guard1, R.id.rl_guard2, R.id.rl_guard3})
    void onContentClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_guardbg:
                dismiss();
                break;
            case R.id.rl_guard1:
                // Any size other than nine means the tier offsets cannot be trusted, so the tap is
                // ignored. For example, rl_guard2 with rl_sliver selected gives index 3 + 1 = 4.
                if (null == mProductBeanList || mProductBeanList.size() != 9) {
                    return;
                }

                if (mGoldView.isSelected()) {
                    mSelectedProduct = mProductBeanList.get(0);
                }

                if (mSliverView.isSelected()) {
                    mSelectedProduct = mProductBeanList.get(3);
                }

                if (mBronzeView.isSelected()) {
                    mSelectedProduct = mProductBeanList.get(6);
                }

                showMessageDialog();
                break;
            case R.id.rl_guard2:
                if (null == mProductBeanList || mProductBeanList.size() != 9) {
                    return;
                }

                if (mGoldView.isSelected()) {
                    mSelectedProduct = mProductBeanList.get(1);
                }

                if (mSliverView.isSelected()) {
                    mSelectedProduct = mProductBeanList.get(4);
                }

                if (mBronzeView.isSelected()) {
                    mSelectedProduct = mProductBeanList.get(7);
                }
                showMessageDialog();
                break;
            case R.id.rl_guard3:
                if (null == mProductBeanList || mProductBeanList.size() != 9) {
                    return;
                }

                if (mGoldView.isSelected()) {
                    mSelectedProduct = mProductBeanList.get(2);
                }

                if (mSliverView.isSelected()) {
                    mSelectedProduct = mProductBeanList.get(5);
                }

                if (mBronzeView.isSelected()) {
                    mSelectedProduct = mProductBeanList.get(8);
                }

                showMessageDialog();
                break;
            default:
                break;
        }

    }


    @OnClick({R.id.rl_gold, R.id.rl_sliver, R.id.rl_bronze})
    void onViewClicked(View view) {
        // All three tabs are cleared before the tapped one is set, so exactly one tier is selected
        // for the click handlers to read.
        mGoldView.setSelected(false);
        mSliverView.setSelected(false);
        mBronzeView.setSelected(false);
        view.setSelected(true);

        // Before the list has loaded, mProductBeanList is null and fillWithData returns without
        // changing anything.
        fillWithData(mProductBeanList, view.getId());
    }

    /**
     * The tier id picks a base index of 0, 3 or 6, and the three options take base, base+1 and
     * base+2. For example, rl_bronze reads items 6, 7 and 8. There is no size check here, so a
     * list shorter than the highest index read makes data.get throw.
     */
    private void fillWithData(List<GuardProductBean> data, int btnId) {
        if (null == data) {
            return;
        }

        GuardProductBean product1 = null, product2 = null, product3 = null;

        switch (btnId) {
            case R.id.rl_gold:
                product1 = data.get(0);
                product2 = data.get(1);
                product3 = data.get(2);

                // 更换背景
                mGuardBgView.setBackgroundResource(goldMipmapId);

                mGuardView1.setBackgroundResource(goldDrawableId);
                mGuardView2.setBackgroundResource(goldDrawableId);
                mGuardView3.setBackgroundResource(goldDrawableId);

                // Colours need a Context, so they are applied only while the fragment is attached;
                // the background changes above happen either way.
                if (null != getActivity()) {
                    int gold = ContextCompat.getColor(getActivity(), goldColorId);
                    mGuardTime1Tv.setTextColor(gold);
                    mGuardTime2Tv.setTextColor(gold);
                    mGuardTime3Tv.setTextColor(gold);
                    mGuardPrice1Tv.setTextColor(gold);
                    mGuardPrice2Tv.setTextColor(gold);
                    mGuardPrice3Tv.setTextColor(gold);
                }
                break;
            case R.id.rl_sliver:
                product1 = data.get(3);
                product2 = data.get(4);
                product3 = data.get(5);

                // 更换背景
                mGuardBgView.setBackgroundResource(sliverMipmapId);

                mGuardView1.setBackgroundResource(sliverDrawableId);
                mGuardView2.setBackgroundResource(sliverDrawableId);
                mGuardView3.setBackgroundResource(sliverDrawableId);

                if (null != getActivity()) {
                    int sliver = ContextCompat.getColor(getActivity(), sliverColorId);
                    mGuardTime1Tv.setTextColor(sliver);
                    mGuardTime2Tv.setTextColor(sliver);
                    mGuardTime3Tv.setTextColor(sliver);
                    mGuardPrice1Tv.setTextColor(sliver);
                    mGuardPrice2Tv.setTextColor(sliver);
                    mGuardPrice3Tv.setTextColor(sliver);
                }
                break;
            case R.id.rl_bronze:
                product1 = data.get(6);
                product2 = data.get(7);
                product3 = data.get(8);

                // 更换背景
                mGuardBgView.setBackgroundResource(bronzeMipmapId);

                mGuardView1.setBackgroundResource(bronzeDrawableId);
                mGuardView2.setBackgroundResource(bronzeDrawableId);
                mGuardView3.setBackgroundResource(bronzeDrawableId);

                if (null != getActivity()) {
                    int bronze = ContextCompat.getColor(getActivity(), bronzeColorId);
                    mGuardTime1Tv.setTextColor(bronze);
                    mGuardTime2Tv.setTextColor(bronze);
                    mGuardTime3Tv.setTextColor(bronze);
                    mGuardPrice1Tv.setTextColor(bronze);
                    mGuardPrice2Tv.setTextColor(bronze);
                    mGuardPrice3Tv.setTextColor(bronze);
                }
                break;
            // An unknown id leaves all three products null, so the text updates below are skipped.
            default:
                break;
        }

        if (null != product1) {
            mGuardTime1Tv.setText(product1.getLabel_name());
            // The current price gets a ￥ prefix, and the original price gets a 元 suffix and is
            // drawn struck through.
            mGuardPrice1Tv.setText("￥" + product1.getLabel_price());
            mGuardOldPrice1Tv.setText(product1.getLabel_original_price() + "元");
        }

        if (null != product2) {
            mGuardTime2Tv.setText(product2.getLabel_name());
            mGuardPrice2Tv.setText("￥" + product2.getLabel_price());
            mGuardOldPrice2Tv.setText(product2.getLabel_original_price() + "元");
        }

        if (null != product3) {
            mGuardTime3Tv.setText(product3.getLabel_name());
            mGuardPrice3Tv.setText("￥" + product3.getLabel_price());
            mGuardOldPrice3Tv.setText(product3.getLabel_original_price() + "元");
        }
    }

    /**
     * 购买守护
     */
    private void buyGuard() {
        // The cached balance string is parsed as an int, and an empty value counts as 0; a
        // non-numeric value would make parseInt throw.
        String account = getPresenter().getCachedAccount();
        int balance = 0;
        if (!StringUtils.isEmpty(account)) {
            balance = Integer.parseInt(account);
        }

        // The label price is scaled by appending "00" to its text, so "30" becomes "3000". This is
        // the same figure the confirmation dialog shows and the charge dialog receives.
        String price = mSelectedProduct.getLabel_price() + "00";
        long total = Integer.parseInt(price);

        // The charge flow is used when the balance is zero or less, or below the total. For
        // example, a balance of 2500 against a total of 3000 opens the charge dialog.
        if (balance <= 0 || balance < total) {
            // kb不够，弹出充值界面
            mConsumCenterDialogFragment = ConsumCenterDialogFragment.newInstance(price,
                    ConsumCenterDialogFragment.ConsumType.ConsumTypeGuard);
            mConsumCenterDialogFragment.showDialog(getActivity().getSupportFragmentManager(), "member");
            mConsumCenterDialogFragment.setOnPayClicked(new ConsumCenterDialogFragment.OnPayClickedListener() {
                @Override
                public void onPayChannelSelected(ConanPayChannel channel) {
                    // The channel is stored before the order request so that onGetOrderSuccess can
                    // pay with it when the order returns.
                    mChannel = channel.getChannel();

                    mConsumCenterDialogFragment.dismiss();

                    getPresenter().requestOrder(mBook, mSelectedProduct.getProg_code(),
                            mSelectedProduct.getProg_count(), mChannel, "1");
                }

                @Override
                public void onCloseRequested() {

                }
            });
        } else {
            // kb足够，直接使用余额购买
            getPresenter().buyGuard(mBook, mSelectedProduct.getProg_code(), mSelectedProduct.getProg_count(),
                    mPageFrom);
        }
    }

    private void showMessageDialog() {
        // Builds a markup string using font colour tags and a br line break; the price uses the
        // same "00" suffix as buyGuard, so the shown figure matches the one compared against the
        // balance.
        StringBuilder sb = new StringBuilder();
        sb.append("守护类型：")
                .append("<font color='#f75b47'>")
                .append(mSelectedProduct.getLabel_type())
                .append(mSelectedProduct.getLabel_month())
                .append("个月")
                .append("</font>")
                .append("<br>")
                .append("价格：")
                .append("<font color='#f75b47'>")
                .append(mSelectedProduct.getLabel_price() + "00")
                .append("酷币")
                .append("</font>");

        final MessageDialogFragment dialog = MessageDialogFragment.newInstance("", sb.toString(), false, true);
        dialog.showDialog(getActivity().getSupportFragmentManager(), "message");
        dialog.setOnBtnClickListener(new MessageDialogFragment.MessageClickListener() {
            @Override
            public void onConfirm() {
                // The confirmation is dismissed before buyGuard runs, so it does not stay open
                // under the charge dialog that buyGuard may show.
                dialog.dismiss();
                buyGuard();
            }

            @Override
            public void onClose() {

            }
        });
    }

    /**
     * The listener may be left unset; onBuyGuardSuccess then returns without doing anything.
     */
    public void setOnBuyGuardListener(BuyGuardListener listener) {
        onBuyGuardListener = listener;
    }

    public interface BuyGuardListener {
        void onSuccess(String bookCode);
    }
}
