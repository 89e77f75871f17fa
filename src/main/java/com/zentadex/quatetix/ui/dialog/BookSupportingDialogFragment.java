/*
 * Shows a full-screen, bottom-anchored dialog with three pager pages: recommendation tickets,
 * reward products and a fruit-casting page. configureViewPager inflates and wires each page, and
 * every page change stores the index in mSelectedPos and calls loadData, which picks the presenter
 * requests for that index. The presenter answers through the RewardEmgView callbacks (bind*,
 * show*, bindData), which fill the labels, grids and rank rows. The bottom rank row cycles through
 * the latest entries using RankHandler messages with what 2, posted 1500 ms apart, and each entry
 * is animated by rankAnim. A reward answered with result 3 opens a payment-channel dialog and
 * requests an order, and onGetOrderSuccess passes that order to PayManager with the chosen
 * channel.
 */
package com.zentadex.quatetix.ui.dialog;

import app.contract.RewardEmgView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.adapter.recyclerview.MultiItemTypeAdapter;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookEmgUserBean;
import com.zentadex.quatetix.model.bean.BookRankUserBean;
import com.zentadex.quatetix.model.bean.HttpResult;
import com.zentadex.quatetix.model.bean.RewardProductBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.dialog.RewardDialogPresenter;
import com.zentadex.quatetix.ui.activity.EasyWebActivity;
import com.zentadex.quatetix.ui.activity.mine.ChargeActivity;
import com.zentadex.quatetix.ui.activity.mine.JoyBeanActivity;
import com.zentadex.quatetix.ui.adapter.BookEmgAdapter;
import com.zentadex.quatetix.ui.adapter.BookRankTopThreeAdapter;
import com.zentadex.quatetix.ui.adapter.BookRecommendAdapter;
import com.zentadex.quatetix.adapter.ReadAdapter;
import com.zentadex.quatetix.ui.adapter.RewardProductAdapter;
import com.zentadex.quatetix.ui.base.dialog.BaseMvpLceDialogFragment;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.zentadex.quatetix.utils.StatusBarUtils;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.utils.ToastUtils;
import com.zentadex.quatetix.view.AutoHeightGridView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonObject;
import com.quatetix.payframework.config.ConanPayChannel;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;

import app.result.PayCallback;
import app.session.AppConfigManager;
import pay.PayManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * The LCE data type is the reward product list, delivered through bindData; the other pages
 * receive their data through the extra RewardEmgView callbacks.
 */
public class BookSupportingDialogFragment extends BaseMvpLceDialogFragment<List<RewardProductBean>, RewardEmgView, RewardDialogPresenter>
        implements RewardEmgView {
    /**
     * Payment channel id picked in the payment dialog; it is stored before requestOrder so that
     * onGetOrderSuccess pays through the same channel.
     */
    private String mChannel;

    /**
     * 用户与恶魔果实部分
     */
    @BindView(R.id.ll_top_label)
    View mRankTopView;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tab_layout)
    SlidingTabLayout slidingTabLayout;
    /**
     * Tab titles, in the order the pages are added in configureViewPager: index 0 recommendation,
     * 1 reward, 2 the fruit page.
     */
    private String[] titles = new String[]{"推荐票", "打赏", "恶魔果实"};
    @BindView(R.id.recycler_top_three)
    RecyclerView mTopThreeRecyclerView;
    @BindView(R.id.rl_rewarder)
    View mRankBottomView;
    @BindView(R.id.tv_castcount)
    TextView mCastCountTv;
    @BindView(R.id.tv_gift)
    TextView mGiftTv;
    @BindView(R.id.iv_head)
    SimpleDraweeView mHeadIv;
    @BindView(R.id.iv_gift)
    SimpleDraweeView mGiftIv;
    @BindView(R.id.tv_name)
    TextView mNameTv;
    /**
     * Latest-entry list from the rank data. RankHandler reads it by mRankIndex, so it must be
     * assigned before message 2 is sent, which fillWithData does.
     */
    private List<BookRankUserBean.New20Bean> mRankBottomData;
    /**
     * Last enter animator started by rankAnim, cancelled on page change and on dismiss; the exit
     * animator created in its end listener is not kept.
     */
    private ObjectAnimator mObjectAnimator;
    /**
     * Uses the Looper of the thread that constructs the fragment, so messages run on that thread.
     */
    private RankHandler mHandler = new RankHandler(this);
    /**
     * Index into mRankBottomData of the next entry to show; fillWithData resets it to 0.
     */
    private int mRankIndex = 0;


    /**
     * 推荐票设置部分
     */
    private TextView mRecommendTicketTv;
    private QMUIPopup mRecommendTipPopup;
    private AutoHeightGridView mRecommendProductGv;
    private BookRecommendAdapter mRecommendAdapter;


    /**
     * 打赏部分
     */
    private AutoHeightGridView mRewardProductGv;
    private RewardProductAdapter mRewardAdapter;
    private TextView mTicketTv;
    private RewardProductBean mSelectedRewardProductBean;

    private String mBookId;
    /**
     * Current page index, read from the arguments and then updated on each page selection;
     * loadData, initData, onResume and the top-three click all branch on it.
     */
    private int mSelectedPos;
    private String mExtraParams;

    /**
     * 恶魔果实部分设置
     */
    private TextView mEmgTicketTv;
    /**
     * Starts at 1 to match the first fruit option.
     */
    private int mCastCount = 1;
    /**
     * True while the last option is selected. The count is then parsed again from the ticket label
     * at cast time, so a balance updated after selection is used.
     */
    private boolean mCastAll;
    private AutoHeightGridView mEmgProductGv;
    private BookEmgAdapter mEmgAdapter;
    private CastEmgListener mOnCastEmgListenr;
    private QMUIPopup mEmgTipPopup;

    /**
     * Balance shown on the reward page; bindKubiData sets it and a reward click lowers it locally.
     */
    private int mMykubi;

    /**
     * Holds the fragment weakly, so queued delayed messages do not keep it reachable.
     */
    private static class RankHandler extends Handler {

        private WeakReference fragmentRef;

        public RankHandler(BookSupportingDialogFragment emgDialogFragment) {
            fragmentRef = new WeakReference(emgDialogFragment);
        }


        @Override
        public void handleMessage(Message msg) {
            // Null once the fragment has been collected; only case 2 checks this.
            BookSupportingDialogFragment fragment = (BookSupportingDialogFragment) fragmentRef.get();
            switch (msg.what) {
                case 1:
                    TranslateAnimation translateAnimation1 = new TranslateAnimation(0, 800, 0, 0);
                    translateAnimation1.setDuration(500);
                    translateAnimation1.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                    break;
                // Shows entry mRankIndex, then schedules the next one. Example with 3 entries:
                // messages at 0, 1500 and 3000 ms show entries 0, 1 and 2; after the third the
                // index becomes 3 and no further message is posted.
                case 2:
                    if (fragment == null) {
                        return;
                    }
                    if (fragment.mRankIndex < fragment.mRankBottomData.size()) {
                        // Views are null once unbound; returning here also ends the cycle, because
                        // no next message is posted.
                        if (fragment.mNameTv == null) {
                            return;
                        }
                        fragment.mNameTv.setText(fragment.mRankBottomData.get(fragment.mRankIndex).getV_user());
                        fragment.mCastCountTv.setText("x" + fragment.mRankBottomData.get(fragment.mRankIndex).getCount());
                        // Entries without a product name or image fall back to the fruit text and
                        // the fruit mipmap.
                        if (fragment.mRankBottomData.get(fragment.mRankIndex).getProduct_name() == null) {
                            fragment.mGiftTv.setText("送了恶魔果实");
                        } else {
                            fragment.mGiftTv.setText("送了" + fragment.mRankBottomData.get(fragment.mRankIndex).getProduct_name());
                        }
                        if (fragment.mRankBottomData.get(fragment.mRankIndex).getProduct_img() == null) {
                            fragment.mGiftIv.setActualImageResource(R.mipmap.img_demonicfruit);
                        } else {
                            fragment.mGiftIv.setImageURI(fragment.mRankBottomData.get(fragment.mRankIndex).getProduct_img());
                        }
                        fragment.mHeadIv.setImageURI(fragment.mRankBottomData.get(fragment.mRankIndex).getUser_img_url());
                        fragment.rankAnim();
                    }
                    fragment.mRankIndex++;
                    if (fragment.mRankIndex < fragment.mRankBottomData.size()) {
                        fragment.mHandler.sendEmptyMessageDelayed(2, 1500);
                    } else {
                        // Also drops any second queued message, so at most one chain stays
                        // pending.
                        fragment.mHandler.removeMessages(2);
                    }
                    break;
            }
        }
    }

    /**
     * Fills the fruit grid with six fixed options, whose positions map to counts in the item
     * listener. The present button sends mCastCount through the presenter, and the outcome returns
     * in showCastEmgResult.
     */
    private void configureEmgView(View contentView) {
        mEmgProductGv = contentView.findViewById(R.id.gv_emg);
        // Each page layout has its own tv_ticket; looking it up on the page's view keeps the three
        // labels separate.
        mEmgTicketTv = contentView.findViewById(R.id.tv_ticket);
        String[] emgTickets = {"1个果实", "5个果实", "10个果实", "20个果实", "100个果实", "全部果实"};
        List<String> data = new ArrayList<>();
        for (int i = 0; i < emgTickets.length; i++) {
            data.add(emgTickets[i]);
        }
        mEmgAdapter = new BookEmgAdapter(getActivity(), data);
        mEmgProductGv.setAdapter(mEmgAdapter);
        contentView.findViewById(R.id.iv_devil_tip).setOnClickListener(v -> {
            initEmgTipPopupIfNeed();
            mEmgTipPopup.animStyle(3);
            mEmgTipPopup.preferredDirection(0);
            mEmgTipPopup.show(v);
        });

        contentView.findViewById(R.id.tv_present).setOnClickListener(v -> {
            if (mCastAll) {
                // For the last option, the label text written by bindEmgUserData is parsed at
                // click time. The label must hold a plain integer, or parseInt throws.
                mCastCount = Integer.parseInt(mEmgTicketTv.getText().toString());
            }
            // The presenter receives the count as a string.
            getPresenter().castEmgTicket(mBookId, "" + mCastCount);
        });

        mEmgProductGv.setOnItemClickListener((parent, view, position, id) -> {
            mEmgAdapter.setSelectedPosition(position);
            mEmgAdapter.notifyDataSetChanged();
            // Positions 0 to 4 map to 1, 5, 10, 20 and 100, in the same order as emgTickets;
            // position 5 takes the whole balance.
            mCastAll = position == 5;
            switch (position) {
                case 0:
                    mCastCount = 1;
                    break;
                case 1:
                    mCastCount = 5;
                    break;
                case 2:
                    mCastCount = 10;
                    break;
                case 3:
                    mCastCount = 20;
                    break;
                case 4:
                    mCastCount = 100;
                    break;
                case 5:
                    // Balance at selection time; while mCastAll holds, it is read again at click
                    // time.
                    mCastCount = Integer.parseInt(mEmgTicketTv.getText().toString());
                    break;
                default:
                    mCastCount = 1;
                    break;
            }
        });
    }

    /**
     * Sets up a single fixed option of one ticket. Presenting calls rewardAndRefresh for the book,
     * the exchange link opens JoyBeanActivity, and the tip icon shows a popup that is built once.
     */
    private void configureRecommendView(View contentView) {
        mRecommendProductGv = contentView.findViewById(R.id.gv_recommend);
        mRecommendTicketTv = contentView.findViewById(R.id.tv_ticket);
        String[] recommendTickets = {"1张"};
        ArrayList<String> data = new ArrayList<>();
        data.add(recommendTickets[0]);
        mRecommendAdapter = new BookRecommendAdapter(getActivity(), data);
        mRecommendProductGv.setAdapter(mRecommendAdapter);
        contentView.findViewById(R.id.tv_exchange).setOnClickListener(v -> {
            ActivityNavigator.startActivityByClass(JoyBeanActivity.class);
        });
        contentView.findViewById(R.id.tv_present).setOnClickListener(v -> {
            getPresenter().rewardAndRefresh(mBookId);
        });
        contentView.findViewById(R.id.iv_tip).setOnClickListener(v -> {
            // The popup is built on first use and reused; style and direction are applied on every
            // show.
            initRecommendTipPopupIfNeed();
            mRecommendTipPopup.animStyle(3);
            mRecommendTipPopup.preferredDirection(0);
            mRecommendTipPopup.show(v);
        });
    }

    /**
     * The item listener keeps mSelectedRewardProductBean in step with the grid highlight, and the
     * reward button sends one unit of that product.
     */
    private void configureRewardView(View contentView) {
        mRewardProductGv = contentView.findViewById(R.id.gv_reward);
        mTicketTv = contentView.findViewById(R.id.tv_ticket);
        contentView.findViewById(R.id.tv_recharge).setOnClickListener(v -> {
            ActivityNavigator.startActivityByClass(ChargeActivity.class);
        });
        contentView.findViewById(R.id.tv_go_reward).setOnClickListener(v -> {
            // mSelectedRewardProductBean is set by bindData to item 0 and then by grid taps, so
            // the button needs bindData to have run first.
            getPresenter().goReward(mBookId, mSelectedRewardProductBean.getType(), "1");
            // Deducts locally without waiting for the server. Example: a balance of 100 and a
            // price of 30 shows 70; a price of 120 gives -20, so the label keeps 100.
            int leftKubi = mMykubi - mSelectedRewardProductBean.getPrice();
            if (leftKubi < 0) {
                return;
            } else {
                mMykubi = leftKubi;
                mTicketTv.setText("" + mMykubi);
            }
        });
        mRewardProductGv.setOnItemClickListener((parent, view1, position, id) -> {
            mRewardAdapter.setSelectedPosition(position);
            mRewardAdapter.notifyDataSetChanged();
            mSelectedRewardProductBean = mRewardAdapter.getItem(position);
        });
    }

    /**
     * Builds the three pages, binds them to the pager and the tab strip, and registers the page
     * listener before setting the start page. A start page other than 0 therefore also passes
     * through onPageSelected.
     */
    private void configureViewPager() {
        LayoutInflater inflater = getLayoutInflater();
        // Inflated without a parent because ReadAdapter attaches them to the pager.
        View recommendView = inflater.inflate(R.layout.layout_book_recommend, null);
        View rewardView = inflater.inflate(R.layout.layout_book_reward, null);
        View emgView = inflater.inflate(R.layout.layout_book_emg, null);
        configureRecommendView(recommendView);
        configureRewardView(rewardView);
        configureEmgView(emgView);
        List<View> viewList = new ArrayList<>();
        viewList.add(recommendView);
        viewList.add(rewardView);
        viewList.add(emgView);

        ReadAdapter mPagerAdapter = new ReadAdapter(viewList);
        mViewPager.setAdapter(mPagerAdapter);
        slidingTabLayout.setViewPager(mViewPager, titles);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (mObjectAnimator != null) {
                    // Animator.cancel also calls onAnimationEnd, so the exit slide-and-fade in
                    // rankAnim still starts for the row that is showing.
                    mObjectAnimator.cancel();
                }
                // The top-three row is hidden on page 0 and shown on the other pages; fillWithData
                // can hide it again when no top-three data arrives.
                mRankTopView.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                // Stops the previous page's rank cycle before the new page loads; fillWithData may
                // restart it when rank data returns.
                mHandler.removeMessages(2);
                mSelectedPos = position;
                loadData(false);
            }
        });
        mViewPager.setCurrentItem(mSelectedPos);
        slidingTabLayout.setCurrentTab(mSelectedPos);
        mRankTopView.setVisibility(mSelectedPos == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Shows the top-three row when data.getTop3() is non-empty, and restarts the bottom rank cycle
     * when the latest-entry list is non-empty. getTop3 must not be null.
     */
    private void fillWithData(BookRankUserBean data) {

        if (data.getTop3().size() > 0) {
            mRankTopView.setVisibility(View.VISIBLE);
            MultiItemTypeAdapter<BookRankUserBean.Top3Bean> adapter = new BookRankTopThreeAdapter(getActivity(), data.getTop3());
            mTopThreeRecyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    Intent intent = new Intent(getActivity(), EasyWebActivity.class);
                    // A tap opens a web page whose target depends on the page: the reward list on
                    // page 1, and the fruit list otherwise.
                    if (mSelectedPos == 1) {
                        intent.putExtra("url", "https://m.bookapp.example/app/land?target=reward&book=" + mBookId + "&type=q&subsite=" + AppConfigManager.getInstance().getSubSuite());
                    } else {
                        intent.putExtra("url", "https://m.bookapp.example/app/land?target=devlist&book=" + mBookId + "&type=q&subsite=" + AppConfigManager.getInstance().getSubSuite());
                    }
                    ActivityNavigator.startActivityWithIntent(EasyWebActivity.class, intent);
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
        } else {
            mRankTopView.setVisibility(View.GONE);
        }
        // A null or empty list leaves the bottom row's visibility and any running cycle unchanged.
        mRankBottomData = data.getNew20();
        if (mRankBottomData != null && mRankBottomData.size() > 0) {
            mRankIndex = 0;
            // Removing queued messages before restarting at index 0 keeps a single chain running
            // when rank data arrives twice.
            mHandler.removeMessages(2);
            mHandler.sendEmptyMessage(2);
            mRankBottomView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the fruit tip popup on first use. The message is black overall, its first 9
     * characters are pink, and all of it is 12sp.
     */
    private void initEmgTipPopupIfNeed() {
        if (mEmgTipPopup == null) {
            mEmgTipPopup = new QMUIPopup(getContext(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            TextView msgTv = new TextView(getContext());
            msgTv.setLineSpacing(ScreenUtils.dpToPx(4), 1);
            SpannableString msgSpan = new SpannableString(getString(R.string.string_emg_tip));
            ForegroundColorSpan blackSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.black_primary));
            ForegroundColorSpan pinkSpan = new ForegroundColorSpan(Color.parseColor("#b02c8f"));
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(ScreenUtils.spToPx(12));
            msgSpan.setSpan(blackSpan, 0, msgSpan.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // The pink span is added after the black one, so it wins over the overlap. The string
            // resource needs at least 9 characters, or setSpan throws.
            msgSpan.setSpan(pinkSpan, 0, 9, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            msgSpan.setSpan(absoluteSizeSpan, 0, msgSpan.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            msgTv.setPadding(ScreenUtils.spToPx(15), ScreenUtils.spToPx(15), ScreenUtils.spToPx(15), ScreenUtils.spToPx(15));
            msgTv.setText(msgSpan);
            mEmgTipPopup.view(msgTv);
        }
    }

    /**
     * Same pattern as the fruit tip, but with 5 pink characters and with dp sizes from
     * QMUIDisplayHelper. The resource needs at least 5 characters.
     */
    private void initRecommendTipPopupIfNeed() {
        if (mRecommendTipPopup == null) {
            mRecommendTipPopup = new QMUIPopup(getContext(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            TextView tipTv = new TextView(getContext());
            tipTv.setLineSpacing(QMUIDisplayHelper.dp2px(getContext(), 4), 1);
            SpannableString span = new SpannableString(getString(R.string.string_recommend_tip));
            ForegroundColorSpan blackSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.black_primary));
            ForegroundColorSpan pinkSpan = new ForegroundColorSpan(Color.parseColor("#b02c8f"));
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(ScreenUtils.spToPx(12));
            span.setSpan(blackSpan, 0, span.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            span.setSpan(pinkSpan, 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            span.setSpan(absoluteSizeSpan, 0, span.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tipTv.setPadding(QMUIDisplayHelper.dp2px(getContext(), 15), QMUIDisplayHelper.dp2px(getContext(), 15), QMUIDisplayHelper.dp2px(getContext(), 15), QMUIDisplayHelper.dp2px(getContext(), 15));
            tipTv.setText(span);
            mRecommendTipPopup.view(tipTv);
        }
    }

    /**
     * Packs the book id, start page and extra parameters under the keys that onCreate reads back.
     */
    public static final BookSupportingDialogFragment newInstance(String bookId, int selectedPos, String extraParams) {
        BookSupportingDialogFragment dialogFragment = new BookSupportingDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("book", bookId);
        bundle.putInt("selectedPos", selectedPos);
        bundle.putString("extra_params", extraParams);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    /**
     * Runs a two-stage animation. First a 700 ms slide up from 30 px below, with alpha held at 1;
     * then, from the end listener, a 500 ms slide up by the view's height while fading to 0. The
     * 1200 ms total fits inside the 1500 ms message spacing, so each entry leaves before the next
     * one arrives.
     */
    private void rankAnim() {
        if (mRankBottomView == null) {
            return;
        }
        PropertyValuesHolder propertyValuesHolderTY3 = PropertyValuesHolder.ofFloat("translationY", 30, 0);
        PropertyValuesHolder propertyValuesHolderAlpha3 = PropertyValuesHolder.ofFloat("alpha", 1.0f, 1.0f);
        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(mRankBottomView, propertyValuesHolderTY3, propertyValuesHolderAlpha3);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                if (mRankBottomView == null) {
                    return;
                }
                // The height is read when the first stage ends, so the exit distance matches the
                // laid-out row.
                PropertyValuesHolder propertyValuesHolderTY3 = PropertyValuesHolder.ofFloat("translationY", 0, -(mRankBottomView.getHeight()));
                PropertyValuesHolder propertyValuesHolderAlpha3 = PropertyValuesHolder.ofFloat("alpha", 1.0f, 0.0f);
                ObjectAnimator.ofPropertyValuesHolder(mRankBottomView, propertyValuesHolderTY3, propertyValuesHolderAlpha3).setDuration(500).start();
            }
        });
        anim.setDuration(700).start();
        mObjectAnimator = anim;
    }

    @Override
    public void bindEmgUserData(@NotNull BookEmgUserBean bean) {
        // This label text is what the last fruit option parses when casting.
        mEmgTicketTv.setText("" + bean.getTicket_count());
    }

    @Override
    public void bindKubiData(@NotNull String quantity) {
        // quantity must be an integer string. The parsed value is the base for the local deduction
        // on reward clicks.
        mMykubi = Integer.parseInt(quantity);
        mTicketTv.setText(quantity);
    }

    @Override
    public void bindRankUserData(@NotNull BookRankUserBean bean) {
        fillWithData(bean);
    }

    @Override
    public void bindReommendData(String recommendTicketNum) {
        mRecommendTicketTv.setText(recommendTicketNum);
    }

    /**
     * Cancels only the enter animator; messages already queued on mHandler are not removed here.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (mObjectAnimator == null) {
            return;
        }
        mObjectAnimator.cancel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_book_supporting;
    }

    @Override
    protected void initContentView(View contentView) {
        // The layout manager is set before fillWithData can assign the top-three adapter.
        mTopThreeRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        configureViewPager();
    }

    @Override
    protected void initData() {
        super.initData();
        // Only the reward page loads here; page 0 is loaded in onResume.
        if (mSelectedPos == 1) {
            loadData(false);
        }
    }

    /**
     * Index 0 requests recommendation data; index 1 requests rank users, reward products and the
     * balance; any other index requests the fruit rank and the user's fruit count.
     */
    @Override
    public void loadData(boolean pullToRefresh) {
        super.loadData(pullToRefresh);
        if (mSelectedPos == 0) {
            getPresenter().loadRecommend(mBookId);
        } else if (mSelectedPos == 1) {
            getPresenter().loadRankUserList(mBookId);
            getPresenter().loadRewardProducts(mBookId, mExtraParams);
            getPresenter().loadKubi();
        } else {
            getPresenter().loadBookRankUser(mBookId);
            getPresenter().loadEmgUser(mBookId);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be non-null, so the fragment should be created through newInstance; a
        // missing selectedPos falls back to page 0.
        setStyle(STYLE_NO_TITLE, R.style.CommonDialog);
        mBookId = getArguments().getString("book");
        mSelectedPos = getArguments().getInt("selectedPos", 0);
        mExtraParams = getArguments().getString("extra_params");
    }

    /**
     * Pays with mChannel, set in onPayChannelSelected before the order request. A failure shows a
     * toast only when the message is non-empty.
     */
    @Override
    public void onGetOrderSuccess(@NotNull JsonObject result) {
        PayManager.getInstance()
                .pay(getActivity(), mChannel, result, new PayCallback() {
                    @Override
                    public void onFailure(String s) {
                        if (!StringUtils.isEmpty(s))
                            ToastUtils.show(s);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        ToastUtils.show("支付成功");
                    }
                });
    }

    @Override
    public void onResume() {
        // Refreshes balances each time the fragment resumes, including after returning from
        // ChargeActivity or JoyBeanActivity opened from the pages; page 2 is not refreshed here.
        super.onResume();
        if (mSelectedPos == 0) {
            getPresenter().loadRecommend(mBookId);
        } else if (mSelectedPos == 1) {
            getPresenter().loadKubi();
        }
    }

    @OnClick(R.id.ll_info)
    public void onViewClicked(View view) {
        // Dismisses first, then passes getDialog() to the separately held listener.
        if (view.getId() == R.id.ll_info) {
            dismiss();
            if (onDismissListener != null) {
                onDismissListener.onDismiss(getDialog());
            }
        }
    }

    /**
     * Held apart from the DialogFragment's own onDismiss, and called only from the ll_info click.
     */
    protected DialogInterface.OnDismissListener onDismissListener;

    /**
     * The listener is called only after a successful cast.
     */
    public void setOnCastEmgListenr(CastEmgListener listenr) {
        mOnCastEmgListenr = listenr;
    }

    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        onDismissListener = listener;
    }

    @Override
    protected void setUpWindow() {
        super.setUpWindow();
        // Fills the whole window, with a translucent status bar and zero decor padding, and
        // anchors it to the bottom.
        Window window = getDialog().getWindow();
        StatusBarUtils.setDefaultTranslucentStatusBar(window);
        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER_VERTICAL | Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    public void showCastEmgResult(boolean result) {
        // On success, reloads the fruit count so that the label, and the count the last option
        // parses, reflect the new balance.
        if (result) {
            getPresenter().loadEmgUser(mBookId);
            if (mOnCastEmgListenr != null) {
                mOnCastEmgListenr.onCastEmg();
            }
            ToastUtils.show("投放成功！");
        } else {
            ToastUtils.show("投放失败！");
        }
    }

    @Override
    public void showGoRewardResult(@NotNull Object result) {
        // Result 0 is success. Result 3 carries left_quantity in a map body. Any other code shows
        // the server's message.
        HttpResult httpResult = (HttpResult) result;
        if (httpResult.getHeader().getResult() == 0) {
            ToastUtils.show("打赏成功！");
        } else if (httpResult.getHeader().getResult() == 3) {
            Map _body = (Map) httpResult.getBody();
            if (_body instanceof Map) {
                // Gson parses an untyped JSON number as Double, hence the cast and intValue.
                final int leftQuantity = ((Double) _body.get("left_quantity")).intValue();
                // The amount is price times leftQuantity. For example, a price of 50 with a
                // left_quantity of 2 gives "100".
                mConsumCenterDialogFragment = ConsumCenterDialogFragment.newInstance("" + (long) (mSelectedRewardProductBean.getPrice() * leftQuantity), ConsumCenterDialogFragment.ConsumType.ConsumTypeReward);
                mConsumCenterDialogFragment.showDialog(getActivity().getSupportFragmentManager(), "reward");
                mConsumCenterDialogFragment.setOnPayClicked(new ConsumCenterDialogFragment.OnPayClickedListener() {
                    @Override
                    public void onPayChannelSelected(ConanPayChannel channel) {
                        mConsumCenterDialogFragment.dismiss();
                        mChannel = channel.getChannel();
                        // Orders leftQuantity units of the selected product type; mChannel is kept
                        // for onGetOrderSuccess.
                        getPresenter().requestOrder(mBookId, mSelectedRewardProductBean.getType(), leftQuantity, mChannel, "1");
                    }

                    @Override
                    public void onCloseRequested() {

                    }
                });
            }
        } else {
            ToastUtils.show(httpResult.getHeader().getMessage());
        }
    }

    /**
     * Kept in a field so that the channel listener can dismiss the dialog it belongs to.
     */
    private ConsumCenterDialogFragment mConsumCenterDialogFragment;

    /**
     * The first call builds the adapter and preselects item 0, so that list must be non-empty.
     * Later calls only replace the adapter's data and leave mSelectedRewardProductBean unchanged.
     */
    @Override
    public void bindData(List<RewardProductBean> rewardProductBeans) {
        if (mRewardAdapter == null) {
            mRewardAdapter = new RewardProductAdapter(getActivity(), rewardProductBeans);
            mRewardProductGv.setAdapter(mRewardAdapter);
            mSelectedRewardProductBean = mRewardAdapter.getItem(0);
        } else {
            mRewardAdapter.setData(rewardProductBeans);
        }
    }

    @NonNull
    @Override
    public RewardDialogPresenter createPresenter() {
        return new RewardDialogPresenter(getActivity());
    }


    /**
     * Callback fired after a successful cast, set through setOnCastEmgListenr.
     */
    public interface CastEmgListener {
        void onCastEmg();
    }
}
