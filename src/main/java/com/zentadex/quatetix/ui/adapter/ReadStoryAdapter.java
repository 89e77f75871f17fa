/*
 * Renders a story as a multi-type list: convert binds each row by item type and forwards content,
 * reward and comment clicks to a StoryClickListener and seat taps to an UnsealListener. Seal and
 * VIP rows go through initUnsealView, which fills five seat slots from the chapter's unseal list
 * and starts a once-per-second countdown on TimerHandler. Each tick lowers mLeftMillis, rewrites
 * the timer text and reschedules itself until under a second remains, then reports
 * onCountdownFinished.
 */
package com.zentadex.quatetix.ui.adapter;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.session.AppConfigManager;
import app.session.UserSession;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zentadex.adapter.recyclerview.MultiItemTypeAdapter;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.StoryCommentBean;
import com.zentadex.quatetix.model.bean.StoryMessageBean;
import com.zentadex.quatetix.model.bean.UnsealBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.activity.mine.MemberActivity;
import com.zentadex.quatetix.utils.ImageLoader2;
import com.zentadex.quatetix.utils.OneClickLoginHelper;
import com.zentadex.quatetix.utils.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Chat-style story reader. Item types: 0 left bubble, 2 right bubble, 1 centred narration, 3 next,
 * 4 empty, 7 comment footer, 5 VIP wall, 6 seal wall. All seal rows share one countdown
 * (mLeftMillis, mTimerTv, mHandler), so only the most recently bound seal row ticks.
 */
public class ReadStoryAdapter extends BaseMultiItemQuickAdapter<StoryMessageBean, BaseViewHolder> {
    private boolean isNight;
    /**
     * Milliseconds left: left_seconds "90" is stored as 90000.
     */
    private long mLeftMillis;
    /**
     * May stay null; every use checks it when a click happens, so it can be set after rows are
     * bound.
     */
    private StoryClickListener mOnContentClickListener;
    private UnsealListener mOnUnsealListener;
    /**
     * Created with the no-argument Handler constructor during field initialisation, so the adapter
     * must be constructed on a thread with a Looper, normally the main thread.
     */
    private Handler mHandler = new TimerHandler(this);
    /**
     * Timer text view of the last seal row bound; TimerHandler writes each tick here.
     */
    private TextView mTimerTv;

    public ReadStoryAdapter(List<StoryMessageBean> pagerBeanList) {
        super(pagerBeanList);
        addItemType(StoryMessageBean.LEFT, R.layout.item_read_story_left);
        addItemType(StoryMessageBean.RIGHT, R.layout.item_read_story_right);
        addItemType(StoryMessageBean.CENTER, R.layout.item_read_story_center);
        addItemType(StoryMessageBean.NEXT, R.layout.item_read_story_next);
        addItemType(StoryMessageBean.EMPTY, R.layout.item_read_story_empty);

        addItemType(StoryMessageBean.FOOTER, R.layout.item_read_story_footer);

        addItemType(StoryMessageBean.VIP, R.layout.view_read_vip);
        addItemType(StoryMessageBean.UNSEAL, R.layout.view_read_seal);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoryMessageBean item) {
        switch (item.getItemType()) {
            // EMPTY and NEXT rows need no binding; their layouts are static.
            case StoryMessageBean.EMPTY: {
                break;
            }
            case StoryMessageBean.LEFT: {
                helper.setText(R.id.tv_name, item.getStoryRoleBean().getName());
                helper.setText(R.id.tv_content, item.getContent());
                // Hidden when the count is 0 or below; the text is set either way.
                helper.setVisible(R.id.tv_comment_count, item.getCommentCount() > 0);
                helper.setText(R.id.tv_comment_count, item.getCommentCount() + "");
                SimpleDraweeView ivAvatar = helper.getView(R.id.iv_avatar);
                ImageLoader2.loadImage(ivAvatar, item.getStoryRoleBean().getAvatar());
                // Registers tv_content for child clicks, which the listener installed at the end
                // of convert turns into onContentClick.
                helper.addOnClickListener(R.id.tv_content);

                helper.setTextColor(R.id.tv_name, isNight ? ContextCompat.getColor(mContext, R.color.white_story_name_text_night) : ContextCompat.getColor(mContext, R.color.light_gray_text));
                helper.setTextColor(R.id.tv_content, isNight ? ContextCompat.getColor(mContext, R.color.white_story_left_text_night) : ContextCompat.getColor(mContext, R.color.color_text_primary));
                helper.setTextColor(R.id.tv_comment_count, isNight ? ContextCompat.getColor(mContext, R.color.white_story_comment_text_night) : ContextCompat.getColor(mContext, R.color.light_gray_text));
                // The activated state carries night mode into the view, so any activated-state
                // drawables in the layout switch with it.
                helper.getView(R.id.tv_content).setActivated(isNight);
                helper.getView(R.id.tv_comment_count).setActivated(isNight);
                break;
            }
            case StoryMessageBean.RIGHT: {
                // Same binding as LEFT except the content text colour, which defaults to white for
                // the right bubble.
                helper.setText(R.id.tv_name, item.getStoryRoleBean().getName());
                helper.setText(R.id.tv_content, item.getContent());
                helper.setVisible(R.id.tv_comment_count, item.getCommentCount() > 0);
                helper.setText(R.id.tv_comment_count, item.getCommentCount() + "");
                SimpleDraweeView ivAvatar = helper.getView(R.id.iv_avatar);
                ImageLoader2.loadImage(ivAvatar, item.getStoryRoleBean().getAvatar());
                helper.addOnClickListener(R.id.tv_content);

                helper.setTextColor(R.id.tv_name, isNight ? ContextCompat.getColor(mContext, R.color.white_story_name_text_night) : ContextCompat.getColor(mContext, R.color.light_gray_text));
                helper.setTextColor(R.id.tv_content, isNight ? ContextCompat.getColor(mContext, R.color.white_story_right_text_night) : ContextCompat.getColor(mContext, R.color.white));
                helper.setTextColor(R.id.tv_comment_count, isNight ? ContextCompat.getColor(mContext, R.color.white_story_comment_text_night) : ContextCompat.getColor(mContext, R.color.light_gray_text));
                helper.getView(R.id.tv_content).setActivated(isNight);
                helper.getView(R.id.tv_comment_count).setActivated(isNight);
                break;
            }
            case StoryMessageBean.CENTER: {
                helper.setText(R.id.read_center_txv, item.getContent());
                helper.setBackgroundRes(R.id.read_center_txv, isNight ? R.drawable.shape_round_rect_solid_story_bg_night : R.drawable.shape_round_rect_solid_story_bg_light);
                helper.setTextColor(R.id.read_center_txv, isNight ? ContextCompat.getColor(mContext, R.color.white_story_center_text_night) : ContextCompat.getColor(mContext, R.color.black_normal));
                break;
            }
            case StoryMessageBean.NEXT: {
                break;
            }
            case StoryMessageBean.FOOTER: {
                // The footer gets a new layout manager and a comment adapter on each bind. The
                // divider decoration is added only once.
                RecyclerView recyclerView = helper.getView(R.id.recyclerView);
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                if (recyclerView.getItemDecorationCount() == 0) {
                    recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
                }
                MultiItemTypeAdapter<StoryCommentBean> adapter = new ReadStoryCommentAdapter(mContext, new ArrayList<StoryCommentBean>());
                recyclerView.setAdapter(adapter);
                TextView tvEmpty = helper.getView(R.id.tv_empty);
                Button btnMore = helper.getView(R.id.btn_comment_more);
                // instanceof is false for null, so this tests for a non-null list; an empty list
                // still hides tv_empty and shows no rows.
                if (item.getReviewsBeanList() instanceof List) {
                    tvEmpty.setVisibility(View.GONE);
                    // The more button appears only at exactly three reviews: 2 or 4 reviews both
                    // hide it.
                    if (item.getReviewsBeanList().size() == 3) {
                        btnMore.setVisibility(View.VISIBLE);
                    } else {
                        btnMore.setVisibility(View.GONE);
                    }
                    // The comment adapter was just created empty, so only this item's reviews
                    // appear.
                    adapter.refreshItems(item.getReviewsBeanList());
                } else {
                    tvEmpty.setVisibility(View.VISIBLE);
                    btnMore.setVisibility(View.GONE);
                }
                // These handlers are reattached on every bind and read mOnContentClickListener
                // only when tapped.
                helper.getView(R.id.tv_go_reward).setOnClickListener(v -> {
                    if (mOnContentClickListener == null) return;
                    mOnContentClickListener.onRewardClick();
                });
                helper.getView(R.id.tv_go_comment).setOnClickListener(v -> {
                    if (mOnContentClickListener == null) return;
                    mOnContentClickListener.onCommentClick();
                });
                btnMore.setOnClickListener(v -> {
                    if (mOnContentClickListener == null) return;
                    mOnContentClickListener.onMoreCommentsClick();
                });

                break;
            }
            case StoryMessageBean.VIP:
                helper.getView(R.id.btn_operate).setOnClickListener(v -> {
                    // Logged-out users are sent to one-click login instead of the member page.
                    if (!UserSession.getInstance().isLoggedIn()) {
                        OneClickLoginHelper.getInstance().oneClickLogin(false);
                        return;
                    }
                    Intent intent = new Intent(mContext, MemberActivity.class);
                    intent.putExtra("page_from", MemberActivity.FROM_READ);
                    intent.putExtra("extra_params", "from=read-vip");
                    ActivityNavigator.startActivity(mContext, intent);
                });
                // falls through to the seal view setup
            case StoryMessageBean.UNSEAL:
                // return, not break: a row without chapter data leaves convert before the child
                // click listener below is reinstalled.
                if (item.getChapterBean() == null) return;
                // VIP rows reach here too, so view_read_vip must contain every view id that
                // initUnsealView looks up.
                initUnsealView(helper, item);
                break;
        }
        // Installed on every bind, replacing the previous listener; the position the library
        // reports is used to fetch the bean from mData.
        setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_content) {
                if (mOnContentClickListener == null) return;
                mOnContentClickListener.onContentClick(mData.get(position), position);
            }
        });
    }

    private void initUnsealView(BaseViewHolder helper, StoryMessageBean item) {
        View illustration = helper.getView(R.id.ll_seal_bg);
        mTimerTv = helper.getView(R.id.tv_count_down);

        TextView tv_seal_tip = helper.getView(R.id.tv_seal_tip);

        ImageView mUnsealBtn = helper.getView(R.id.iv_seal_now);

        View rlSeat1 = helper.getView(R.id.rl_seat_1);
        View rlSeatM1 = helper.getView(R.id.rl_seat_m1);
        View rlSeatM2 = helper.getView(R.id.rl_seat_m2);
        View rlSeatS1 = helper.getView(R.id.rl_seat_s1);
        View rlSeatS2 = helper.getView(R.id.rl_seat_s2);


        // The main button sends the fixed code "0" rather than a seat's own code, whatever the
        // seat states are.
        mUnsealBtn.setOnClickListener(v -> {
            if (mOnUnsealListener != null) {
                // 立即解除
                mOnUnsealListener.onUnsealSeat("0");
            }
        });
        // Seat views map to indexes 0 to 4 of the unseal list, in the same order the loop below
        // fills them.
        rlSeat1.setOnClickListener(v -> {
            unsealChapter(0, item);
        });
        rlSeatM1.setOnClickListener(v -> {

            unsealChapter(1, item);
        });
        rlSeatM2.setOnClickListener(v -> {
            unsealChapter(2, item);
        });
        rlSeatS1.setOnClickListener(v -> {
            unsealChapter(3, item);
        });
        rlSeatS2.setOnClickListener(v -> {
            unsealChapter(4, item);
        });

        SimpleDraweeView mHead1 = helper.getView(R.id.iv_head_1);
        SimpleDraweeView mHeadM1 = helper.getView(R.id.iv_head_m1);
        SimpleDraweeView mHeadM2 = helper.getView(R.id.iv_head_m2);
        SimpleDraweeView mHeadS1 = helper.getView(R.id.iv_head_s1);
        SimpleDraweeView mHeadS2 = helper.getView(R.id.iv_head_s2);

        TextView mNickName1 = helper.getView(R.id.tv_name_1);
        TextView mNickNameM1 = helper.getView(R.id.tv_name_m1);
        TextView mNickNameM2 = helper.getView(R.id.tv_name_m2);
        TextView mNickNameS1 = helper.getView(R.id.tv_name_s1);
        TextView mNickNameS2 = helper.getView(R.id.tv_name_s2);

        // Sub-suite "c" selects the alternate background; any other value, including null, uses
        // the default one.
        if ("c".equals(AppConfigManager.getInstance().getSubSuite())) {
            illustration.setBackgroundResource(R.mipmap.img_group_seal_bg2);
        } else {
            illustration.setBackgroundResource(R.mipmap.img_group_seal_bg1);
        }

        helper.setText(R.id.tv_all_money, item.getChapterBean().getPrice() + "");
        // Long.parseLong throws on a null or non-numeric left_seconds, so the chapter must carry a
        // whole number of seconds; "3600" becomes 3600000.
        mLeftMillis = (Long.parseLong(item.getChapterBean().getLeft_seconds()) * 1000);
        // This first text shows the full time; later ticks rewrite it with a label chosen by sub
        // suite.
        mTimerTv.setText("解除封印倒计时" + StringUtils.formatDuration(mLeftMillis));

        // Clears ticks still queued from an earlier bind; without this each rebind would add
        // another chain and the countdown would run faster.
        mHandler.removeCallbacksAndMessages(null);
        // The first tick arrives one second after binding, then TimerHandler reschedules itself
        // every second.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(1);
            }
        }, 1000);

        List<UnsealBean> mChapterBeanList = item.getChapterBean().getUnsealBeanList();
        // A null list leaves all five slots untouched; entries past index 4 are ignored, and slots
        // without an entry keep whatever the recycled view showed.
        if (mChapterBeanList instanceof List) {
            for (int i = 0; i < mChapterBeanList.size(); i++) {
                UnsealBean bean = mChapterBeanList.get(i);

                // A positive user marks a taken seat, shown with its v_user name and avatar; an
                // open seat shows its price in the name view and its avatar is not reloaded.
                if (bean.getUser() > 0) {
                    //已解封
                    if (i == 0) {
                        mNickName1.setText(bean.getV_user());
                        ImageLoader2.loadImage(mHead1, bean.getAvatar());
                    } else if (i == 1) {
                        mNickNameM1.setText(bean.getV_user());
                        ImageLoader2.loadImage(mHeadM1, bean.getAvatar());
                    } else if (i == 2) {
                        mNickNameM2.setText(bean.getV_user());
                        ImageLoader2.loadImage(mHeadM2, bean.getAvatar());
                    } else if (i == 3) {
                        mNickNameS1.setText(bean.getV_user());
                        ImageLoader2.loadImage(mHeadS1, bean.getAvatar());
                    } else if (i == 4) {
                        mNickNameS2.setText(bean.getV_user());
                        ImageLoader2.loadImage(mHeadS2, bean.getAvatar());
                    }
                } else {
                    //未解封
                    if (i == 0) {
                        mNickName1.setText(bean.getPrice());
                    } else if (i == 1) {
                        mNickNameM1.setText(bean.getPrice());
                    } else if (i == 2) {
                        mNickNameM2.setText(bean.getPrice());
                    } else if (i == 3) {
                        mNickNameS1.setText(bean.getPrice());
                    } else if (i == 4) {
                        mNickNameS2.setText(bean.getPrice());
                    }
                }
            }
        }
    }

    /**
     * Forwards a seat tap only for an existing, untaken seat: with three entries, tapping the
     * fourth seat (index 3) does nothing, and a seat whose user is positive is ignored.
     */
    private void unsealChapter(int i, StoryMessageBean item) {
        if (item.getChapterBean().getUnsealBeanList() == null) {
            return;
        }
        if (i >= item.getChapterBean().getUnsealBeanList().size()) {
            return;
        }
        UnsealBean bean = item.getChapterBean().getUnsealBeanList().get(i);
        if (bean.getUser() > 0) {
            return;
        }
        if (mOnUnsealListener != null) {
            mOnUnsealListener.onUnsealSeat(bean.getSeat_code());
        }
    }

    /**
     * Only stores the flag; rows pick it up on their next convert, so the caller must refresh the
     * list to restyle visible rows.
     */
    public void setNightMode(boolean isNight) {
        this.isNight = isNight;
    }

    /**
     * Despite the name, this listener receives reward, comment, more-comments and content clicks.
     */
    public void setOnNextClickListener(StoryClickListener onContentClickListener) {
        mOnContentClickListener = onContentClickListener;
    }

    public void setOnUnsealListener(UnsealListener onUnsealListener) {
        mOnUnsealListener = onUnsealListener;
    }

    /**
     * onUnsealSeat gets a seat code from a seat tap; onCountdownFinished is called by TimerHandler
     * when the countdown runs out.
     */
    public interface UnsealListener {
        void onUnsealSeat(String code);

        // 倒计时结束
        void onCountdownFinished();
    }

    public interface StoryClickListener {
        void onRewardClick();

        void onCommentClick();

        void onMoreCommentsClick();

        void onContentClick(StoryMessageBean bean, int position);
    }

    /**
     * Static, with a WeakReference to the adapter, so queued messages do not hold the adapter;
     * once it is collected, ticks are dropped.
     */
    private static class TimerHandler extends Handler {
        private WeakReference adapterRef;

        public TimerHandler(ReadStoryAdapter adapter) {
            adapterRef = new WeakReference(adapter);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {

                ReadStoryAdapter adapter = (ReadStoryAdapter) adapterRef.get();
                if (adapter == null) {
                    return;
                }
                // Trace from 2500 ms: tick 1 leaves 1500, tick 2 leaves 500, and tick 3 finds
                // under 1000, reports finished and does not reschedule, so the chain stops.
                if (adapter.mLeftMillis >= 1000) {
                    adapter.mLeftMillis = adapter.mLeftMillis - 1000;
                    // Without a timer view the queue is cleared and the countdown stops without
                    // calling onCountdownFinished.
                    if (adapter.mTimerTv == null) {
                        adapter.mHandler.removeCallbacksAndMessages(null);
                        return;
                    }
                    // The tick label depends on sub suite "c", matching the background choice in
                    // initUnsealView.
                    if ("c".equals(AppConfigManager.getInstance().getSubSuite())) {
                        adapter.mTimerTv.setText("突破结界倒计时:" + StringUtils.formatDuration(adapter.mLeftMillis));
                    } else {
                        adapter.mTimerTv.setText("解封印倒计时:" + StringUtils.formatDuration(adapter.mLeftMillis));
                    }

                    adapter.mHandler.sendEmptyMessageDelayed(1, 1000);
                } else {
                    // 倒计时结束
                    if (adapter.mOnUnsealListener != null) {
                        adapter.mOnUnsealListener.onCountdownFinished();
                    }
                }
            }
        }
    }

}
