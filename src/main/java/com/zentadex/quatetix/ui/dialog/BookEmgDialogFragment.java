/*
 * Shows a bottom-anchored, full-screen dialog where the user picks how many of their held items to
 * give to one book, sends them, and sees a ranking of givers. On creation it reads the book id and
 * cover URL from its arguments. Data reaches it through presenter callbacks: the user's item count
 * fills mTicketTv, the top-three list fills the horizontal RecyclerView, and the recent-givers
 * list drives a Handler loop. That loop reuses one bottom row, swapping in a new giver every 1.5
 * seconds and sliding it past. A send click passes the chosen amount to the presenter, and
 * showEmgStatus either dismisses the dialog or shows a toast.
 */
package com.zentadex.quatetix.ui.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zentadex.adapter.recyclerview.MultiItemTypeAdapter;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookEmgUserBean;
import com.zentadex.quatetix.model.bean.BookRankUserBean;
import com.zentadex.quatetix.model.local.AppDataManager;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import app.contract.BookEmgUserView;
import com.zentadex.quatetix.presenter.dialog.EmgUserPresenter;
import com.zentadex.quatetix.ui.activity.EasyWebActivity;
import com.zentadex.quatetix.ui.adapter.BookEmgAdapter;
import com.zentadex.quatetix.ui.adapter.BookRankTopThreeAdapter;
import com.zentadex.quatetix.ui.base.dialog.BaseMvpLceDialogFragment;
import com.zentadex.quatetix.utils.DensityUtils;
import com.zentadex.quatetix.utils.WindowUtils;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.utils.ToastUtils;
import com.zentadex.quatetix.view.AutoHeightGridView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BookEmgDialogFragment extends BaseMvpLceDialogFragment<BookEmgUserBean, BookEmgUserView, EmgUserPresenter> implements BookEmgUserView {

    //控件
    @BindView(R.id.rl_dialog_bg)
    View mContentView;
    @BindView(R.id.tv_ticket)
    TextView mTicketTv;
    @BindView(R.id.iv_head)
    SimpleDraweeView mHeadIv;
    @BindView(R.id.tv_name)
    TextView mNameTv;
    @BindView(R.id.tv_gift)
    TextView mGiftTv;
    @BindView(R.id.tv_castcount)
    TextView mCastCountTv;
    @BindView(R.id.iv_gift)
    SimpleDraweeView mGiftIv;
    @BindView(R.id.tv_total_reward)
    TextView mTotalRewardTv;
    @BindView(R.id.gv_reward)
    AutoHeightGridView mRewardProductGv;
    @BindView(R.id.tv_godevil)
    TextView mGoRewardTv;
    @BindView(R.id.iv_background)
    ImageView mCoverBgIv;
    @BindView(R.id.recycler_top)
    RecyclerView mTopRecyclerView;
    @BindView(R.id.ll_reward_top_lable)
    View mRankTopView;
    @BindView(R.id.rl_rewarder)
    View mRankBottomView;
    @BindView(R.id.ll_tip)
    View mTipView;

    private BookEmgAdapter rewardProductAdapter;//礼品适配器
    private ObjectAnimator animator;//动画
    private List<BookRankUserBean.New20Bean> new20List;//飞弹信息
    //数据
    private String[] rewardNames = {"1个果实", "5个果实", "10个果实", "20个果实", "100个果实", "全部果实"};
    private String bookId;
    /**
     * Amount sent on the next send click. It starts at 1, matching grid position 0 before any tap,
     * and is replaced by each grid selection.
     */
    private int rewardCount = 1;
    private int currentIndex;//记录循环到第几个
    private String coverUrl;
    /**
     * Created in a field initializer, so it posts to the looper of the thread that constructs the
     * fragment. It reaches back into this fragment's fields to show one recent giver per tick.
     */
    private RewardHandler handler = new RewardHandler(this);
    /**
     * Optional, so it may be null. It is called only from showEmgStatus, and only on success.
     */
    private OnRewardSentListener rewardSentListener;

    @Override
    public EmgUserPresenter createPresenter() {
        return createRewardPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_book_emg;
    }
    @Override
    public void bindData(BookEmgUserBean data) {
        this.showBookEmgUser(data);
    }
    public void setRewardSentListener(OnRewardSentListener rewardSentListener) {
        this.rewardSentListener = rewardSentListener;
    }

    public interface OnRewardSentListener {
        void onRewardSent();
    }

    /**
     * The keys "book" and "cover" must match the ones onCreate reads. Passing the values as
     * arguments lets them be read again when the fragment is recreated from its arguments.
     */
    public static final BookEmgDialogFragment newInstance(String bookId, String coverUrl) {
        BookEmgDialogFragment dialogFragment = new BookEmgDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("book", bookId);
        bundle.putString("cover", coverUrl);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    public EmgUserPresenter createRewardPresenter() {
        return new EmgUserPresenter(getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CommonDialog);

        // This requires the fragment to have been created through newInstance; without arguments,
        // args is null and the next line throws.
        Bundle args = getArguments();
        bookId = args.getString("book");
        coverUrl = args.getString("cover");
    }

    @Override
    protected void setUpWindow() {
        Window window = getDialog().getWindow();
        WindowUtils.fitWindow(window);
        // Clears the default decor padding, so the match-parent size below really reaches the
        // screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    @Override
    protected void initContentView(View view) {
        // Lifts the dialog content by the navigation bar height, so it is not drawn under the bar
        // in the full-screen window.
        ViewGroup.MarginLayoutParams rlp = (ViewGroup.MarginLayoutParams) mContentView.getLayoutParams();
        rlp.bottomMargin = DensityUtils.getNavigationBarHeight();
        mContentView.setLayoutParams(rlp);
        mTopRecyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mTopRecyclerView.setLayoutManager(layoutManager);

        // Copies the fixed label array into a list for the grid adapter. The order here must stay
        // in step with the position-to-amount switch below.
        ArrayList<String> items = new ArrayList<>();
        for (String a : rewardNames) {
            items.add(a);
        }
        rewardProductAdapter = new BookEmgAdapter(getActivity(), items);
        mRewardProductGv.setAdapter(rewardProductAdapter);
        // Marks the tapped cell as selected and hides the tip. It then maps the grid position to
        // an amount: positions 0 to 4 give 1, 5, 10, 20 and 100.
        mRewardProductGv.setOnItemClickListener((parent, view1, position, id) -> {
            rewardProductAdapter.setSelectedPosition(position);
            rewardProductAdapter.notifyDataSetChanged();
            mTipView.setVisibility(View.GONE);
            switch (position) {
                case 0:
                    rewardCount = 1;
                    break;
                case 1:
                    rewardCount = 5;
                    break;
                case 2:
                    rewardCount = 10;
                    break;
                case 3:
                    rewardCount = 20;
                    break;
                case 4:
                    rewardCount = 100;
                    break;
                case 5:
                    // The last cell sends everything the user holds, read back from the text
                    // showEmgUser put in mTicketTv. For example, if it shows "37", rewardCount
                    // becomes 37. If it shows "0", the send click below does nothing.
                    rewardCount = Integer.parseInt(mTicketTv.getText().toString());
                    break;
                default:
                    break;
            }
        });
        // With an empty cover URL, no image is loaded and the background keeps its layout default.
        if (!StringUtils.isEmpty(coverUrl)) {
            Glide.with(getActivity()).load(coverUrl).into(mCoverBgIv);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Starts the ranking request once when the data phase begins. The holdings request runs
        // separately in onResume.
        loadData(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests the holdings again each time the dialog resumes, so the count is up to date
        // when the dialog is shown again.
        getPresenter().loadEmgUserInfo(bookId);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        super.loadData(pullToRefresh);
        //发射的飞弹信息
        getPresenter().loadRankUser(bookId);
    }

    //显示用户持有的果实数
    public void showBookEmgUser(BookEmgUserBean userBean) {
        // A null bean leaves the previously shown count in place.
        if (userBean == null) return;
        mTicketTv.setText(userBean.getTicket_count() + "");
    }

    @Override
    public void bindRankUserData(BookRankUserBean rankUserBean) {
        setupRankUser(rankUserBean);
    }

    @Override
    public void showEmgStatus(Boolean result) {
        // The dialog closes on success; the listener is told when one is set.
        if (result) {
            // The listener is told before dismiss, so it runs while the dialog is still attached.
            if (rewardSentListener != null) {
                rewardSentListener.onRewardSent();
            }
            dismiss();
        } else {
            ToastUtils.showToast("投放失败！");
        }
    }

    @OnClick({R.id.tv_godevil, R.id.iv_devil_tip, R.id.rl_dialog_bg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_godevil://立即打赏
                // Sends nothing for a zero amount, which only the "all" option can produce.
                if (rewardCount == 0) {
                    return;
                }
                // The amount goes to the presenter as a decimal string. The outcome comes back
                // through showEmgStatus.
                getPresenter().checkEmgStatus(bookId, rewardCount + "");
                break;
            case R.id.iv_devil_tip://tip
                if (mTipView.isShown()) {
                    mTipView.setVisibility(View.GONE);
                } else {
                    mTipView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl_dialog_bg://关闭
                // Tapping the content background closes the dialog and also hides the tip, so it
                // starts hidden the next time.
                dismiss();
                mTipView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    //设置前3名和最近发射的用户
    private void setupRankUser(BookRankUserBean d) {
        // The top-three section and the total count are shown only when at least one ranked user
        // exists. Otherwise the section is hidden.
        if (d.getTop3().size() > 0) {
            mTotalRewardTv.setText(d.getCount() + "");
            BookRankTopThreeAdapter rankUserAdapter = new BookRankTopThreeAdapter(getActivity(), d.getTop3());
            mTopRecyclerView.setAdapter(rankUserAdapter);
            mRankTopView.setVisibility(View.VISIBLE);
            rankUserAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public boolean onItemLongClick(View v, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }

                @Override
                public void onItemClick(View v, RecyclerView.ViewHolder holder, int position) {
                    Intent intent = new Intent(getActivity(), EasyWebActivity.class);
                    // Any top-three item opens one web page built from this book id and the
                    // current user id; the tapped position is not used.
                    intent.putExtra("url", "https://m.reader.example/app/land?target=devlist&book=" + bookId + "&type=q&subsite=" + AppDataManager.getInstance().getUserId());
                    ActivityNavigator.startActivityWithIntent(EasyWebActivity.class, intent);
                }
            });
        } else {
            mRankTopView.setVisibility(View.GONE);
        }

        new20List = d.getNew20();
        if (new20List != null && new20List.size() > 0) {
            // Restarts the giver loop from the first entry. Removing pending messages first keeps
            // a second delayed chain from running alongside the new one.
            currentIndex = 0;
            handler.removeMessages(2);
            handler.sendEmptyMessage(2);
            mRankBottomView.setVisibility(View.VISIBLE);
        }
    }

    private void animateRankBottom() {
        // The view can be null when a tick arrives after the views are released, so there is
        // nothing to animate.
        if (mRankBottomView == null) {
            return;
        }
        // The first phase slides the row 30px up into place over 700 ms. When it ends, a second
        // phase moves it up by its own height while fading it to 0 over 500 ms. Both phases
        // together take 1200 ms, which fits inside the 1500 ms between ticks.
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("translationY", 30, 0);
        PropertyValuesHolder pvhA = PropertyValuesHolder.ofFloat("alpha", 1f, 1f);
        animator = ObjectAnimator.ofPropertyValuesHolder(mRankBottomView, pvhY, pvhA);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mRankBottomView == null) {
                    return;
                }
                PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("translationY", 0, -mRankBottomView.getHeight());
                PropertyValuesHolder pvhA = PropertyValuesHolder.ofFloat("alpha", 1f, 0f);
                ObjectAnimator.ofPropertyValuesHolder(mRankBottomView, pvhY, pvhA).setDuration(500).start();
            }
        });
        animator.setDuration(700).start();
    }

    @Override
    public void show(FragmentManager fm, String tag) {
        super.show(fm, tag);
        // If ranking data is already loaded when the dialog is shown again, the giver loop
        // restarts from the first entry.
        if (new20List == null) {
            return;
        }
        currentIndex = 0;
        handler.removeMessages(2);
        handler.sendEmptyMessage(2);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops every pending tick, so the loop stops once the view is torn down.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Holds the fragment weakly, so delayed messages in the queue do not keep a closed dialog
     * reachable. Only messages with what == 2 are handled.
     */
    private static class RewardHandler extends Handler {
        private WeakReference fragmentRef;

        public RewardHandler(BookEmgDialogFragment fragment) {
            fragmentRef = new WeakReference(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            BookEmgDialogFragment fragment = (BookEmgDialogFragment) fragmentRef.get();
            if (fragment == null || fragment.new20List == null) {
                return;
            }
            if (msg.what == 2) {
                // Each tick fills the bottom row with the giver at currentIndex and animates it.
                // Then it schedules the next tick only while entries remain. For example, with 3
                // entries, they show at 0, 1500 and 3000 ms, and the loop then stops with
                // currentIndex at 3.
                if (fragment.currentIndex < fragment.new20List.size()) {
                    fragment.mNameTv.setText(fragment.new20List.get(fragment.currentIndex).getV_user());
                    fragment.mCastCountTv.setText("x" + fragment.new20List.get(fragment.currentIndex).getCount());
                    fragment.mHeadIv.setImageURI(fragment.new20List.get(fragment.currentIndex).getUser_img_url());
                    //底部恩人一晃而过
                    fragment.animateRankBottom();
                }
                fragment.currentIndex++;
                if (fragment.currentIndex < fragment.new20List.size()) {
                    fragment.handler.sendEmptyMessageDelayed(2, 1500);
                } else {
                    // The loop ends after the last entry. A new rank result or show() starts it
                    // again from 0.
                    fragment.handler.removeMessages(2);
                }
            }
        }
    }
}
