/*
 * Shows a full-screen, bottom-anchored dialog where a reader sends gift rewards for a book, sees
 * who rewarded it, and pays when the balance runs short. onCreate reads the book id, cover and
 * extra parameters from the arguments. initData and loadData then request the rank users and the
 * product list, and onResume requests the balance; the results arrive through bindData,
 * bindKubiData and bindRankUserData. Taps on a send button add to sendCount and restart a
 * one-second timer on RewardHandler, and message 1 sends the whole burst as one request. Message 2
 * cycles the recent-rewarder banner every 1.5 seconds, and result code 3 leads through a consume
 * dialog and an order request to PayManager.
 */
package com.zentadex.quatetix.ui.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.adapter.recyclerview.MultiItemTypeAdapter;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookRankUserBean;
import com.zentadex.quatetix.model.bean.HttpResult;
import com.zentadex.quatetix.model.bean.RewardProductBean;
import com.zentadex.quatetix.model.manager.AppDataManager;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import app.contract.RewardView;
import com.zentadex.quatetix.presenter.dialog.RewardPresenter;
import com.zentadex.quatetix.ui.activity.EasyWebActivity;
import com.zentadex.quatetix.ui.activity.mine.ChargeActivity;
import com.zentadex.quatetix.ui.adapter.RewardProductAdapter;
import com.zentadex.quatetix.ui.adapter.BookRankTopThreeAdapter;
import com.zentadex.quatetix.ui.base.dialog.BaseMvpLceDialogFragment;
import com.zentadex.quatetix.utils.DensityUtils;
import com.zentadex.quatetix.utils.WindowUtils;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.utils.ToastUtils;
import com.zentadex.quatetix.view.AutoHeightGridView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonObject;
import com.quatetix.payframework.config.ConanPayChannel;
import pay.PayManager;
import app.result.PayCallback;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

public class BookRewardDialogFragment extends BaseMvpLceDialogFragment<List<RewardProductBean>, RewardView, RewardPresenter> implements RewardView {

    @BindView(R.id.rl_rewarder)
    View mRankBottomView;
    @BindView(R.id.recycler_reward)
    RecyclerView mTopRecyclerView;
    @BindView(R.id.ll_reward_top_lable)
    View mRankTopView;

    @BindView(R.id.tv_name)
    TextView mNameTv;
    @BindView(R.id.tv_castcount)
    TextView mCastCountTv;
    @BindView(R.id.tv_gift)
    TextView mGiftTv;
    @BindView(R.id.iv_gift)
    SimpleDraweeView mGiftIv;
    @BindView(R.id.iv_head)
    SimpleDraweeView mHeadIv;
    @BindView(R.id.tv_total_reward)
    TextView mTotalRewardTv;
    @BindView(R.id.tv_ticket)
    TextView mTicketTv;

    @BindView(R.id.tv_go_reward)
    TextView mGorewardBtn;
    @BindView(R.id.tv_lianfa)
    TextView mLianfaBtn;
    @BindView(R.id.ll_nums)
    LinearLayout mNumsLl;
    @BindView(R.id.iv_background)
    SimpleDraweeView mCoverBgIv;
    @BindView(R.id.gv_reward)
    AutoHeightGridView mRewardProductGv;
    @BindView(R.id.tv_lianfa_info)
    TextView mLianfaInfoTv;
    @BindView(R.id.rl_lianfa_info)
    View mLianfaInfoView;
    @BindView(R.id.iv_lianfa)
    SimpleDraweeView mLianfaGiftIv;
    @BindView(R.id.rl_dialog_bg)
    View mContentView;


    private RewardProductAdapter rewardAdapter;
    /**
     * Taps counted since the last send; message 1 sends this number in one request and
     * resetSendState sets it back to zero.
     */
    private int sendCount = 0;
    private RewardProductBean selectedProduct;
    /**
     * Balance as the raw string from bindKubiData; each send tap parses it with Integer.parseInt,
     * so it must hold integer text.
     */
    private String ticketNum;

    /**
     * Set when a channel is picked in the consume dialog and read later in onGetOrderSuccess, so
     * it must outlive the order request.
     */
    private String payChannel;
    private List<BookRankUserBean.New20Bean> rankList;
    /**
     * Position of the next recent rewarder that message 2 shows; updateRank and show reset it to
     * 0.
     */
    private int rankIndex ;
    /**
     * Holds the fragment only weakly, so queued delayed messages do not keep a dismissed dialog in
     * memory.
     */
    private RewardHandler uiHandler = new RewardHandler(this);
    private String bookId;
    private String coverUrl;
    private int[] numberResIds;
    /**
     * Kept in a field so the pay listener, created in the same call, can dismiss the dialog.
     */
    private ConsumCenterDialogFragment consumDialog;
    private String extraParams;


    @Override
    public RewardPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void bindData(List<RewardProductBean> model) {
        showRewardList(model);
    }

    /**
     * The bundle keys written here must match the ones onCreate reads back.
     */
    public static final BookRewardDialogFragment newInstance(String bookId, String coverUrl, String extParams){
        BookRewardDialogFragment dialogFragment = new BookRewardDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("book", bookId);
        bundle.putString("cover", coverUrl);
        bundle.putString("extra_params", extParams);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    public RewardPresenter newPresenter() {
        return new RewardPresenter(getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, so it belongs in onCreate and not in
        // the view setup.
        setStyle(STYLE_NO_TITLE, R.style.CommonDialog);
        bookId = getArguments().getString("book");
        coverUrl = getArguments().getString("cover");
        extraParams = getArguments().getString("extra_params");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_book_reward;
    }

    @Override
    protected void setUpWindow() {
        Window mWindow = getDialog().getWindow();
        WindowUtils.setFullScreen(mWindow);
        mWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        mWindow.setAttributes(lp);
    }

    @Override
    protected void initContentView(View view) {
        // Because the window covers the full screen, a bottom margin equal to the navigation bar
        // height keeps the panel from sitting under that bar.
        ViewGroup.MarginLayoutParams clp = (ViewGroup.MarginLayoutParams) mContentView.getLayoutParams();
        clp.bottomMargin = DensityUtils.getNavBarHeight();
        mContentView.setLayoutParams(clp);

        mTopRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mTopRecyclerView.setLayoutManager(layoutManager);

        mRewardProductGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Moves the highlight to the tapped product and points the info strip at it. The grid
            // is disabled during a tap burst, so the product cannot change while taps are being
            // counted.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                rewardAdapter.setSelectedPosition(position);
                rewardAdapter.notifyDataSetChanged();
                selectedProduct = rewardAdapter.getItem(position);
                if(selectedProduct==null) return;
                mLianfaInfoTv.setText("送出" + selectedProduct.getName());
                mLianfaGiftIv.setImageURI(selectedProduct.getImage());
            }
        });
        if(!StringUtils.isEmpty(coverUrl))
            mCoverBgIv.setImageURI(coverUrl);
    }

    @Override
    protected void initData() {
        super.initData();
        loadData(false);

        // The array index equals the digit it draws (index 3 draws a 3); showSendCountDigits looks
        // images up this way, so the array needs an entry for every digit 0 to 9.
        TypedArray numberIds = getActivity().getResources().obtainTypedArray(R.array.lianfa_nums);
        int length = numberIds.length();
        numberResIds= new int[length];
        for (int i = 0; i < length; i++) {
            numberResIds[i] = numberIds.getResourceId(i, 0);
        }
        numberIds.recycle();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the balance refreshes after the user comes back from
        // ChargeActivity.
        getPresenter().loadKubi();
    }

    @Override
    public void loadData(boolean isPullFresh) {
        super.loadData(isPullFresh);
        getPresenter().loadRankUser(bookId);
        getPresenter().loadBookList(bookId, extraParams);
    }

    /**
     * The first list creates the adapter and preselects item 0 for the info strip. Later lists
     * only swap the data, so the current selection stays as it is.
     */
    public void showRewardList(List<RewardProductBean> rewardProducts){
        if(rewardAdapter==null) {
            rewardAdapter = new RewardProductAdapter(getActivity(), rewardProducts);
            mRewardProductGv.setAdapter(rewardAdapter);
            selectedProduct = rewardAdapter.getItem(0);
            if(selectedProduct==null) return;
            mLianfaInfoTv.setText("送出" + selectedProduct.getName());
            mLianfaGiftIv.setImageURI(selectedProduct.getImage());
        }else{
            rewardAdapter.setData(rewardProducts);
        }
    }

    @Override
    public void bindKubiData(String ticket) {
        ticketNum = ticket;
        mTicketTv.setText(ticket);
    }

    @Override
    public void bindRankUserData(BookRankUserBean rankUserBean) {
        updateRank(rankUserBean);
    }

    /**
     * Code 0 means the reward went through, and code 3 means the balance fell short, with the
     * unpaid count in the body. Any other code shows the server's message.
     */
    @Override
    public void showGoRewardResult(Object result) {
        HttpResult httpResult = (HttpResult)result;
        int currentCode = httpResult.getHeader().getResult();
        // 打赏成功
        if(currentCode == 0){
            ToastUtils.showToast("打赏成功！");
        }else if(currentCode==3){
            // 需要发起支付
            Map orderBody = (Map) httpResult.getBody();
            if(orderBody instanceof Map){
                // Gson turns untyped JSON numbers into Double, so the count is cast through Double
                // before taking its int value.
                final int leftQuantity = ((Double)orderBody.get("left_quantity")).intValue();
                // Only the unpaid part is charged; for example, price 100 with left_quantity 3
                // gives 300, which goes to the consume dialog as the string "300".
                long amount = (long) (selectedProduct.getPrice()*leftQuantity);
                consumDialog = ConsumCenterDialogFragment.newInstance("" + amount, ConsumCenterDialogFragment.ConsumType.ConsumTypeReward);
                consumDialog.showDialog(getActivity().getSupportFragmentManager(), "reward");
                consumDialog.setOnPayClicked(new ConsumCenterDialogFragment.OnPayClickedListener() {
                    @Override
                    public void onPayChannelSelected(ConanPayChannel channel) {
                        consumDialog.dismiss();
                        payChannel = channel.getChannel();
                        // Orders just the remaining quantity of the selected product, through the
                        // channel the user chose.
                        getPresenter().loadOrder(bookId,selectedProduct.getType(),
                                leftQuantity,payChannel,"1");
                    }

                    @Override
                    public void onCloseRequested() {
                    }
                });

            }
        }else{
            ToastUtils.showToast(httpResult.getHeader().getMessage());
        }
    }

    @Override
    public void onGetOrderSuccess(JsonObject result) {
        PayManager.getInstance().pay(getActivity(), payChannel, result,new PayCallback() {
            @Override
            public void onSuccess(Object data) {
                ToastUtils.showToast("支付成功");
            }
            @Override
            public void onFailure(String error) {
                if (!StringUtils.isEmpty(error)) {
                    ToastUtils.showToast(error);
                }
            }
        });
    }

    @OnClick({2131297455, 2131297494, 2131297591, 2131297063, 2131296859})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_dialog_bg:
                dismiss();
                break;
            case R.id.tv_go_reward:
            case R.id.tv_lianfa:
                mLianfaBtn.setVisibility(View.VISIBLE);
                mGorewardBtn.setVisibility(View.INVISIBLE);
                mLianfaInfoView.setVisibility(View.VISIBLE);
                // The button swap happens even when no ticket value or product is available yet;
                // the count rises only after the guard below, so such taps send nothing later.
                if(StringUtils.isEmpty(ticketNum) || selectedProduct==null) return;
                // Each tap drops any pending message 1 and posts a new one a second later, so a
                // burst goes out as one request. For example, three taps half a second apart send
                // a count of 3 about one second after the last tap.
                sendCount++;
                mRewardProductGv.setEnabled(false);
                showSendCountDigits();
                uiHandler.removeMessages(1);
                uiHandler.sendEmptyMessageDelayed(1,1000);

                // The label shows the balance as if the burst were already paid; with 500 tickets,
                // price 100 and sendCount 2 it reads 300. When that would fall below zero, the
                // label keeps its last value.
                int ticketInt = Integer.parseInt(ticketNum);
                if(ticketInt - selectedProduct.getPrice()*sendCount >= 0)
                    mTicketTv.setText(""+(ticketInt - selectedProduct.getPrice()*sendCount));
                else  return;
                break;
            case R.id.tv_recharge:
                ActivityNavigator.startActivityByClass(ChargeActivity.class);
                break;
        }
    }

    /**
     * The top-three strip appears only when that list has entries, and a tap on any entry opens
     * this book's reward page for the current subsite in EasyWebActivity. A non-empty recent list
     * restarts the banner cycle at its first entry.
     */
    private void updateRank(BookRankUserBean rankUserBean) {
        if(rankUserBean.getTop3().size()>0) {
            mRankTopView.setVisibility(View.VISIBLE);
            mTotalRewardTv.setText(""+rankUserBean.getCount());

            BookRankTopThreeAdapter rankUserAdapter = new BookRankTopThreeAdapter(getActivity(), rankUserBean.getTop3());
            mTopRecyclerView.setAdapter(rankUserAdapter);
            rankUserAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, RecyclerView.ViewHolder holder, int position) {
                    Intent intent = new Intent(getActivity(), EasyWebActivity.class);
                    String url = "https://m.novelsite.example/app/land?target=reward&book=" + bookId + "&type=q&subsite="+AppDataManager.getInstance().getSubsite();
                    intent.putExtra("url", url);
                    ActivityNavigator.startActivityWithIntent(EasyWebActivity.class, intent);
                }

                @Override
                public boolean onItemLongClick(View v, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
        }else{
            mRankTopView.setVisibility(View.GONE);
        }

        rankList = rankUserBean.getNew20();
        if (rankList!=null && rankList.size()>0 ){
            rankIndex = 0;
            uiHandler.sendEmptyMessage(2);
            mRankBottomView.setVisibility(View.VISIBLE);
        }

    }
    /**
     * Slides the banner up 30 px into place over 700 ms, then moves it up by its own height and
     * fades it out over 500 ms. The 1200 ms total fits inside the 1500 ms spacing of message 2, so
     * each entry finishes before the next one starts.
     */
    private void animateRankBottom() {
        if(mRankBottomView==null) return;
        PropertyValuesHolder translateYHolder = PropertyValuesHolder.ofFloat("translationY", 30.0f, 0.0F);
        PropertyValuesHolder alahaHolder = PropertyValuesHolder.ofFloat("alpha", 1.0f, 1.0F);
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(mRankBottomView, translateYHolder, alahaHolder);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Checked again because the banner view can be gone by the time the first
                // animation ends.
                if(mRankBottomView==null) return;
                PropertyValuesHolder translateYHolderOut = PropertyValuesHolder.ofFloat("translationY", 0.0f, -mRankBottomView.getHeight());
                PropertyValuesHolder alahaHolderOut = PropertyValuesHolder.ofFloat("alpha", 1.0f, 0.0F);
                ObjectAnimator objectAnimatorOut = ObjectAnimator.ofPropertyValuesHolder(mRankBottomView, translateYHolderOut, alahaHolderOut);
                objectAnimatorOut.setDuration(500).start();
            }
        });
        objectAnimator.setDuration(700).start();
    }

    /**
     * Draws sendCount as one image per decimal digit; 12 becomes the images at numberResIds[1] and
     * numberResIds[2], added left to right.
     */
    private void showSendCountDigits(){
        mNumsLl.removeAllViews();
        char[] charArray = ("" + sendCount).toCharArray();
        for (char c :  charArray){
            ImageView imageView = new ImageView(getActivity());
            imageView.setImageDrawable(getActivity().getResources().getDrawable(numberResIds[Integer.parseInt(String.valueOf(c))]));
            mNumsLl.addView(imageView);
        }
    }

    /**
     * Brings the send controls back to idle and enables the grid again. The info strip is left
     * alone here; the slide-out animation and onDestroyView hide it.
     */
    private void resetSendState(){
        this.sendCount = 0;
        mRewardProductGv.setEnabled(true);
        mLianfaBtn.setVisibility(View.GONE);
        mGorewardBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onDestroyView() {
        // Removes every pending message, so no queued send or banner step runs once the views are
        // gone. A burst that has not been sent yet is dropped.
        resetSendState();
        mLianfaInfoView.setVisibility(View.GONE);
        uiHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        if(rankList==null) return;
        rankIndex = 0;
        uiHandler.sendEmptyMessage(2);
    }

    private static class RewardHandler extends Handler{
        private WeakReference fragmentRef;

        public RewardHandler(BookRewardDialogFragment dialogFragment) {
            fragmentRef = new WeakReference(dialogFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            final BookRewardDialogFragment fragment = (BookRewardDialogFragment)fragmentRef.get();
            switch (msg.what) {
                case 1:
                    // Slides the info strip 800 px to the right over 500 ms and hides it at the
                    // end. The send goes out before resetSendState, because the reset sets the
                    // count to zero.
                    TranslateAnimation translateAnimation = new TranslateAnimation(0f, 800, 0f, 0f);
                    translateAnimation.setDuration(500);
                    translateAnimation.setAnimationListener(new Animation.AnimationListener() {

                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            fragment.mLianfaInfoView.setVisibility(View.GONE);
                        }
                    });
                    fragment.mLianfaInfoView.setAnimation(translateAnimation);
                    if(fragment.sendCount>0)
                        fragment.getPresenter().sendReward(fragment.bookId, fragment.selectedProduct.getType(), ""+fragment.sendCount);
                    fragment.resetSendState();
                    break;
                case 2:
                    // Shows the entry at rankIndex, then queues the next step 1500 ms later until
                    // the list runs out; with three entries they appear at about 0, 1.5 and 3
                    // seconds, and then the cycle stops.
                    if(fragment.rankIndex < fragment.rankList.size()) {
                        fragment.mNameTv.setText(fragment.rankList.get(fragment.rankIndex).getV_user());
                        fragment.mCastCountTv.setText("x" + fragment.rankList.get(fragment.rankIndex).getCount());
                        fragment.mGiftTv.setText("送了" + fragment.rankList.get(fragment.rankIndex).getProduct_name());
                        fragment.mGiftIv.setImageURI(fragment.rankList.get(fragment.rankIndex).getProduct_img());
                        fragment.mHeadIv.setImageURI(fragment.rankList.get(fragment.rankIndex).getUser_img_url());
                        fragment.animateRankBottom();
                    }
                    fragment.rankIndex ++;

                    if(fragment.rankIndex < fragment.rankList.size())
                        fragment.uiHandler.sendEmptyMessageDelayed(2,1500);
                    else
                        fragment.uiHandler.removeMessages(2);

                    break;
            }
        }
    }

}
