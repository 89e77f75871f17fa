/*
 * Home-page header cell with a rotating notification line and shortcut tiles for rankings, full
 * works, the class library and stories. cellInited reads the chain list from the cell extras and
 * shows its first title. postBindView starts a 3-second loop on NotificationHandler that slides
 * the line up, advances chainIndex and slides the next title in, and postUnBindView stops that
 * loop. chains and chainIndex are shared by the loop and by onViewClicked, so a tap on the line
 * opens the entry at chainIndex modulo the list size.
 */
package com.zentadex.quatetix.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookSectionBean;
import com.zentadex.quatetix.model.bean.ChainBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.activity.SchemeActivity;
import com.zentadex.quatetix.ui.activity.look.BookClassActivity;
import com.zentadex.quatetix.ui.activity.look.BookClassDetailActivity;
import com.zentadex.quatetix.ui.activity.look.BookRankingActivity;
import com.zentadex.quatetix.ui.activity.look.BookRankingDetailActivity;
import com.zentadex.quatetix.ui.activity.look.StoryActivity;
import com.zentadex.quatetix.utils.JsonUtils;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.CellRender;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ChannelChainView extends FrameLayout {

    @BindView(R.ViewIds.tv_notification)
    TextView mNotificationTv;

    @BindView(R.ViewIds.rl_chain)
    View chainView;

    @BindView(R.ViewIds.rl_ranking)
    View rankingView;

    @BindView(R.ViewIds.rl_class1)
    View class1View;

    @BindView(R.ViewIds.rl_all_class)
    View allclassView;

    @BindView(R.ViewIds.tv_class1)
    TextView class1Tv;

    /**
     * The handler holds the view only weakly, so a queued message doesn't keep a detached view
     * alive.
     */
    private Handler handler = new NotificationHandler(this);
    /**
     * Entries rotated in the notification line; null after a JSON error.
     */
    private List<ChainBean> chains;
    /**
     * Grows by one per tick and is never reset, not even by cellInited. Readers take it modulo the
     * list size, so it works as a position in the cycle.
     */
    private int chainIndex = 0;

    public ChannelChainView(@NonNull Context context) {
        super(context);
        initView();
    }

    public ChannelChainView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ChannelChainView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.header_look_chain_and_class, this);
        ButterKnife.bind(this);
    }

    @CellRender
    public void cellInited(BaseCell cell) {
        try {
            // A missing "chain" key throws JSONException, which is caught. chains is then cleared
            // and the row below is still made visible.
            JSONArray chainArray = cell.extras.getJSONArray("chain");
            if (chainArray == null) {
                return;
            }
            // The array is turned back into a string so JsonUtils can parse it into ChainBean
            // objects.
            chains = JsonUtils.fromJsonList(chainArray.toString(), ChainBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
            chains = null;
            mNotificationTv.setText("");
        }
        // The chain row is shown whether or not parsing succeeded. With an empty list the text is
        // left as it was, and after a JSON error it is blank.
        chainView.setVisibility(VISIBLE);
        if (chains != null && chains.size() > 0) {
            mNotificationTv.setText(chains.get(0).getTitle());
        }
    }

    @OnClick({R.ViewIds.rl_chain, R.ViewIds.rl_ranking, R.ViewIds.rl_class1, R.ViewIds.rl_all_class, R.ViewIds.rl_story})
    public void onViewClicked(View view) {
        // One map is built per tap and filled only by the tile branches, whose type_id label tells
        // the shared analytics event apart.
        HashMap<String, String> value = new HashMap<>();
        switch (view.getId()) {
            case R.ViewIds.rl_chain:
                if (chains == null) {
                    return;
                }
                if (chains.size() == 0) {
                    return;
                }
                MobclickAgent.onEvent(getContext(), "notification_click");
                // Example: with 3 entries and chainIndex 4, entry 1 is opened. The index is bumped
                // when the slide-out starts, so a tap during that 500 ms opens the incoming entry.
                ChainBean chainBean = chains.get(chainIndex % chains.size());
                // Ad entries open their action as a URI in whatever app handles VIEW; NEW_TASK
                // lets the start work from a view's context rather than an activity.
                if (chainBean.isIs_ad()) {
                    if (chainBean.getAction() == null) {
                        return;
                    }
                    Intent in1 = new Intent();
                    in1.setAction("android.intent.action.VIEW");
                    Uri uri = Uri.parse(chainBean.getAction());
                    in1.setData(uri);
                    in1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        getContext().startActivity(in1);
                    } catch (ActivityNotFoundException e) {
                        // No installed app handles this action.
                    }
                } else {
                    // Other entries go to SchemeActivity by way of the navigator, with their
                    // action string as the uri extra and a from=home tag.
                    Intent intent = new Intent(getContext(), SchemeActivity.class);
                    intent.putExtra("uri", chainBean.getAction());
                    intent.putExtra("extra_params", "from=home");
                    ActivityNavigator.startActivityWithIntent(BookClassDetailActivity.class, intent);
                }
                break;
            case R.ViewIds.rl_ranking:
                value.put("type_id", "排行");
                MobclickAgent.onEvent(getContext(), "type_chick_home", value);
                ActivityNavigator.startActivityByClass(BookRankingActivity.class);
                break;
            case R.ViewIds.rl_class1:
                value.put("type_id", "全本");
                MobclickAgent.onEvent(getContext(), "type_chick_home", value);
                // The full-works tile has no activity of its own; it opens the ranking detail
                // screen with a section built here from a fixed title and action URL.
                BookSectionBean bookSectionBean = new BookSectionBean();
                bookSectionBean.setTitle("全本作品");
                bookSectionBean.setAction_url("home/get_platinum_list");
                Intent intent = new Intent(getContext(), BookRankingDetailActivity.class);
                intent.putExtra("book_section", bookSectionBean);
                ActivityNavigator.startActivityWithIntent(BookRankingDetailActivity.class, intent);
                break;
            case R.ViewIds.rl_all_class:
                value.put("type_id", "书库");
                MobclickAgent.onEvent(getContext(), "type_chick_home", value);
                ActivityNavigator.startActivityByClass(BookClassActivity.class);
                break;
            case R.ViewIds.rl_story:
                value.put("type_id", "气泡");
                MobclickAgent.onEvent(getContext(), "type_chick_home", value);
                ActivityNavigator.startActivityByClass(StoryActivity.class);
                break;
        }
    }

    @CellRender
    public void postBindView(BaseCell cell) {
        // The loop starts only when there is something to rotate. Clearing pending messages first
        // keeps repeated binds from running two loops at once.
        if (chains != null && chains.size() > 0) {
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(1, 3000);
        }
    }

    @CellRender
    public void postUnBindView(BaseCell cell) {
        // Stops the rotation when the cell is unbound.
        handler.removeCallbacksAndMessages(null);
    }

    // Scrolls the notification text to the next chain entry every 3 seconds
    private static class NotificationHandler extends Handler {
        private WeakReference viewRef;

        public NotificationHandler(ChannelChainView view) {
            viewRef = new WeakReference(view);
        }

        @Override
        public void handleMessage(Message msg) {
            // Only message 1 drives the rotation. It returns without rescheduling once the view is
            // gone or chains is empty, which ends the loop.
            if (msg.what == 1) {
                final ChannelChainView view = (ChannelChainView) viewRef.get();
                if (view == null) return;
                if (view.chains == null || view.chains.isEmpty()) {
                    return;
                }
                // size is captured now, so the end callback uses the same modulus even if chains
                // is replaced before it runs.
                final int size = view.chains.size();
                view.chainIndex++;
                // The slide-out distance is 15 dp plus half the text height. For example, with
                // dpToPx(15) at 45 and a 60 px line, the text moves up 75 px over 500 ms, then the
                // new title comes in from 75 px below.
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(
                        view.mNotificationTv, "translationY", 0,
                        -ScreenUtils.dpToPx(15) - (view.mNotificationTv.getHeight()) / 2)
                        .setDuration(500);
                objectAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (view.chains == null || size == 0) {
                            return;
                        }
                        view.mNotificationTv.setText(view.chains.get(view.chainIndex % size).getTitle());
                        ObjectAnimator.ofFloat(view.mNotificationTv, "translationY", ScreenUtils.dpToPx(15) + (view.mNotificationTv.getHeight()) / 2, 0).setDuration(500).start();
                    }
                });
                objectAnimator.start();

                // The next tick is queued right away, not after the animations end, so ticks are 3
                // s apart from start to start.
                view.handler.sendEmptyMessageDelayed(1, 3000);
            }
        }
    }
}
