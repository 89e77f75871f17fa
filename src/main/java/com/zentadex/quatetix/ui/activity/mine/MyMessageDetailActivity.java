/*
 * Shows the entries of one message category as a paged list. The category arrives in the intent as
 * a parcelable under "message". The user can reply to an entry through an emoticon keyboard bar,
 * or agree to or decline a request entry in a dialog. A refresh sets the page counter to 1 and
 * load-more increments it, and bindData uses the counter to choose between replacing and appending
 * rows. A tapped entry becomes the reply target that onSendBtnClick reads to build type-specific
 * parameters. A PanelSwitchHelper made in onStart coordinates the keyboard with the emotion panel.
 */
package com.zentadex.quatetix.ui.activity.mine;

import app.contract.MessageDetailView;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zentadex.adapter.recyclerview.MultiItemTypeAdapter;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.MyMessageBean;
import com.zentadex.quatetix.model.bean.MyMessageDetailBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.ReplyPresenter;
import com.zentadex.quatetix.rx.RxBus;
import com.zentadex.quatetix.ui.activity.look.FanCoilAuthorAnswerActivity;
import com.zentadex.quatetix.ui.adapter.MyMessageDetailAdapter;
import com.zentadex.quatetix.ui.base.BaseRefreshLceActivity;
import com.zentadex.quatetix.ui.dialog.BindPhoneNumberTipDialog;
import com.zentadex.quatetix.utils.KeyboardUtils;
import com.zentadex.quatetix.utils.OneClickLoginHelper;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.utils.ToastUtils;
import com.zentadex.quatetix.widget.AutoHidePanelRecyclerView;
import com.effective.android.panel.view.panel.IPanelView;
import com.effective.android.panel.view.panel.PanelView;
import com.quatetix.emoticonskeyboard.utils.EmoticonUtils;
import com.quatetix.emoticonskeyboard.widget.EmotionPanelView;
import com.quatetix.emoticonskeyboard.widget.EmotionsKeyBoard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.effective.android.panel.PanelSwitchHelper;

import com.effective.android.panel.interfaces.listener.PanelSwitchListener;

import app.session.UserSession;

import com.zentadex.quatetix.widget.titlebar.TitleBar;

public class MyMessageDetailActivity extends BaseRefreshLceActivity<List<MyMessageDetailBean>,
        MessageDetailView, ReplyPresenter>
        implements MessageDetailView {

    /**
     * The category shown. bindAdapter, initNavigation, the click listeners and the page loads all
     * read it without a null check.
     */
    private MyMessageBean mMyMessageBean;

    @BindView(R.id.root_view)
    ViewGroup mRootView;
    @BindView(R.id.emoticons_keyboard)
    EmotionsKeyBoard mEmoticonKeyBoard;
    @BindView(R.id.emotion_pannel)
    EmotionPanelView mEmotionPanelView;

    /**
     * Null until the first onStart, which is why every use checks it first.
     */
    PanelSwitchHelper mHelper;

    private MyMessageDetailAdapter mAdapter;
    /**
     * Entry being replied to or acted on, set by the reply and item click listeners;
     * onSendBtnClick sends nothing while it is null.
     */
    private MyMessageDetailBean mMyMessageDetailBean;
    /**
     * 1 after refreshData, then plus one per loadMoreData; bindData compares it with 1.
     */
    private int mPage;


    /**
     * Connects the emotion panel so that a picked emoticon goes into the chat field. The send
     * button submits the text, then clears the field and closes the keyboard. The field is cleared
     * even when onSendBtnClick sends nothing, for example when there is no reply target.
     */
    private void initEmoticonsKeyBoardBar() {
        EmoticonUtils.initEmoticonsEditText(mEmoticonKeyBoard.getEtChat());
        mEmotionPanelView.setAdapter(EmoticonUtils.getEmotionPanelAdapter(this, EmoticonUtils.getEmoticonClickListener(mEmoticonKeyBoard.getEtChat())));

        mEmoticonKeyBoard.getBtnSend().setOnClickListener(v -> {
            onSendBtnClick(mEmoticonKeyBoard.getEtChat().getText().toString());
            mEmoticonKeyBoard.getEtChat().setText("");
            KeyboardUtils.closeSoftKeyboard(mEmoticonKeyBoard.getEtChat());
        });
    }

    /**
     * Returns without a request when the text is empty or no entry has been chosen; otherwise the
     * keys depend on the category type.
     */
    private void onSendBtnClick(String msg) {

        if (!TextUtils.isEmpty(msg)) {
            if (mMyMessageDetailBean == null)return;
            String type = mMyMessageBean.getType();
            HashMap params = new HashMap<>();
            params.put("content", msg);
            params.put("auth_code", UserSession.getInstance().getAuthCode());
            // For example, a "reply" entry sends book, review, the entry's sender as by_reply_user
            // and its msg_id as old_reply, while "review" sends only book and review.
            if ("reply".equals(type)) {
                params.put("book", mMyMessageDetailBean.getBook());
                params.put("review", mMyMessageDetailBean.getReview());
                params.put("by_reply_user", mMyMessageDetailBean.getSender());
                params.put("old_reply", mMyMessageDetailBean.getMsg_id());
            } else if ("review".equals(type)) {
                params.put("book", mMyMessageDetailBean.getBook());
                params.put("review", mMyMessageDetailBean.getReview());
            } else if ("community".equals(type)) {
                params.put("review", mMyMessageDetailBean.getReview());
                params.put("reply_one", mMyMessageDetailBean.getReply());
                params.put("reply_user", mMyMessageDetailBean.getSender());

            } else if ("group_answer".equals(type)) {
                // Concatenating with an empty string turns the question id into a String value.
                params.put("question_id", "" + mMyMessageDetailBean.getQuestion_id());
            } else if("group_comment".equals(type)){
                params.put("review_id", mMyMessageDetailBean.getReview());
                params.put("at_user_id", mMyMessageDetailBean.getSender());
            }else {
                params.put("mid", mMyMessageDetailBean.getMsg_id());
                params.put("book", mMyMessageDetailBean.getBook());
                params.put("reward_content", mMyMessageDetailBean.getReward_content() + "@" + mMyMessageDetailBean.getV_sender());
                params.put("by_reply_user", mMyMessageDetailBean.getSender());
                params.put("old_content", mMyMessageDetailBean.getOld_content());
                // guild_id is added only when the entry carries a guild.
                if (!StringUtils.isEmpty(mMyMessageDetailBean.getGuild())) {
                    params.put("guild_id", mMyMessageDetailBean.getGuild());
                }
            }
            getPresenter().addReply(type, params);

            // Closes the panel and keyboard once the reply has been handed to the presenter.
            if (mHelper != null) {
                mHelper.hidePanelAndKeyboard();
            }
        }
    }

    /**
     * Asks whether to agree to a request. Both buttons submit the same map, with option set to
     * agree or disagree, and dismissing the dialog any other way submits nothing. The map is
     * created for each dialog, so one dialog's choices never reach another.
     */
    private void showDialog(String guild, String msg_id, String receiver, String type) {
        HashMap params = new HashMap<>();
        params.put("guild", guild);
        params.put("msg_id", msg_id);
        params.put("receiver", receiver);
        params.put("type", type);
        params.put("auth_code", UserSession.getInstance().getAuthCode());
        DialogInterface.OnClickListener listener = (dialog, which) -> {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    params.put("option", "agree");
                    getPresenter().submitGuildOperation(params);
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    params.put("option", "disagree");
                    getPresenter().submitGuildOperation(params);
                    break;
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("是否同意申请?");
        builder.setPositiveButton("同意", listener);
        builder.setNegativeButton("不同意", listener);
        builder.create().show();
    }

    @Override
    public RecyclerView.Adapter bindAdapter() {
        // Reads mMyMessageBean, so it fails if the intent had no "message" extra.
        return new MyMessageDetailAdapter(this, mMyMessageBean.getType(),new ArrayList<>());
    }

    @Override
    public RecyclerView.LayoutManager bindLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected String getPageName() {
        return "消息详情";
    }

    @Override
    public void guildOperationSuccess() {
        ToastUtils.showToast("操作成功");
    }

    @Override
    public void initContentView() {
        // Assigned before super.initContentView, since the base setup may build the adapter, and
        // bindAdapter needs the type.
        mMyMessageBean = getIntent().getParcelableExtra("message");
        super.initContentView();
        initEmoticonsKeyBoardBar();
        // The first load comes from this automatic refresh, because loadData does nothing.
        getRefreshLayout().autoRefresh();
        mAdapter = (MyMessageDetailAdapter) getRecyclerAdapter();
        // Letter entries open a letter chat with the sender, and group_ask entries open the answer
        // screen; neither needs login. Any other type requires login and then a bound phone number
        // before the reply bar opens with this entry as the target.
        mAdapter.setOnMessageReplyClickListener(myMessageDetailBean -> {
            if("letter".equals(mMyMessageBean.getType())){
                Intent intent = new Intent(this, MyLetterDetailActivity.class);
                intent.putExtra("sender", myMessageDetailBean.getSender());
                intent.putExtra("sender_name", myMessageDetailBean.getV_sender());
                ActivityNavigator.startActivity(this,intent);
                return;
            }
            if("group_ask".equals(mMyMessageBean.getType())){
                Intent intent = new Intent(this, FanCoilAuthorAnswerActivity.class);
                intent.putExtra("group_id", myMessageDetailBean.getGroup_id());
                intent.putExtra("question_id", myMessageDetailBean.getQuestion_id());
                ActivityNavigator.startActivity(this,intent);
                return;
            }
            if(!UserSession.getInstance().isLoggedIn()){
                OneClickLoginHelper.getInstance().oneClickLogin(false);
                return;
            }
            if(!UserSession.getInstance().isPhoneBound()){
                BindPhoneNumberTipDialog.Companion.newInstance().showDialog(getSupportFragmentManager(),"");
                return;
            }
            mEmoticonKeyBoard.setVisibility(View.VISIBLE);
            // Stored so that onSendBtnClick knows which entry the reply belongs to.
            mMyMessageDetailBean = myMessageDetailBean;
            KeyboardUtils.openSoftKeyboard(mEmoticonKeyBoard.getEtChat());
            // The hint names the person being answered, for example the reply label followed by
            // the entry's v_sender.
            mEmoticonKeyBoard.getEtChat().setHint(getString(R.string.relpy) + myMessageDetailBean.getV_sender());
            mEmoticonKeyBoard.getEtChat().requestFocus();

        });
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The row's entry is looked up by adapter position. Only entries in the "sys"
                // category that carry their own type open the agree dialog; taps on other entries
                // do nothing.
                MyMessageDetailBean myMessageDetailBean = mAdapter.getDatas().get(position);
                if (myMessageDetailBean == null) return;
                if ("sys".equals(mMyMessageBean.getType()) &&  !StringUtils.isEmpty(myMessageDetailBean.getType())) {
                    mMyMessageDetailBean = myMessageDetailBean;
                    showDialog(myMessageDetailBean.getGuild(),
                            myMessageDetailBean.getMsg_id(),
                            myMessageDetailBean.getReceiver(),
                            myMessageDetailBean.getType());
                }
            }
        });
       // Every RxBus event with code 16 reloads the list from page 1. The subscription is
       // registered through addDisposable.
       addDisposable(RxBus.getDefault().toObservable(16).subscribe(rxMsg->{
           getRefreshLayout().autoRefresh();
       }));
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initNavigation() {
        new TitleBar.Builder(this, (ViewGroup) findViewById(R.id.root_view))
                .setLeftIcon(R.drawable.ic_back_black).setLeftClickListener(v -> ActivityNavigator.finishCurrentActivity())
                .setTitle(mMyMessageBean.getName())
                .build();
    }

    /**
     * Left empty on purpose: loading is driven by refreshData and loadMoreData through the refresh
     * layout.
     */
    @Override
    public void loadData(boolean isRefresh) {
    }

    @Override
    public void loadMoreData() {
        super.loadMoreData();
        // The counter goes up before the request, so bindData sees a page above 1 and appends the
        // rows.
        mPage++;
        getPresenter().loadReplies(mMyMessageBean.getType(), mPage);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press always clears and hides the reply bar. If the helper actually closed a
        // panel or keyboard, the method returns without calling super, so this press only closes
        // the panel and the activity stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            mEmoticonKeyBoard.getEtChat().setText("");
            mEmoticonKeyBoard.getEtChat().setHint("");
            mEmoticonKeyBoard.setVisibility(View.GONE);
            if (mHelper !=null && mHelper.hidePanelAndKeyboard()) {
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Built once, since onStart runs again each time the activity returns to the foreground.
        if(mHelper==null){
            mHelper = new PanelSwitchHelper.PanelSwitchHelperBuilder(this)
                    .addPanelChangeListener(new PanelSwitchListener() {
                        @Override
                        public void onPanel(@Nullable IPanelView panel) {
                            // The emoticon button is shown selected only while the emotion panel
                            // is the open panel.
                            if(panel instanceof PanelView){
                                mEmoticonKeyBoard.getBtnEmoticon().setSelected(((PanelView) panel).getId() == R.id.panel_emotion);
                            }

                        }

                        @Override
                        public void onNone() {
                            // Once both the keyboard and the panels are closed, the reply bar is
                            // hidden as well.
                            mEmoticonKeyBoard.getBtnEmoticon().setSelected(false);
                            mEmoticonKeyBoard.setVisibility(View.GONE);
                        }

                        @Override
                        public void onPanelSizeChange(@Nullable IPanelView panel, boolean show, int h, int w, int oh, int ow) {

                        }

                        @Override
                        public void onKeyboard() {
                            mEmoticonKeyBoard.setSelected(false);
                        }
                    })
                    .logTrack(false)
                    .contentCanScrollOutside(true)
                    .build();
            ((AutoHidePanelRecyclerView)recyclerView).setPanelSwitchHelper(mHelper);
        }
    }

    @Override
    public void refreshData(boolean isPullToRefresh) {
        super.refreshData(isPullToRefresh);
        // Going back to page 1 before the request makes bindData replace the rows instead of
        // appending them.
        mPage = 1;
        getPresenter().loadReplies(mMyMessageBean.getType(), mPage);
    }

    @Override
    public void bindData(List<MyMessageDetailBean> data) {
        // After a refresh, mPage is 1 and the rows are replaced. After two load-mores it is 3, and
        // that page's rows are appended.
        if (mPage == 1) {
            mAdapter.refreshItems(data);
            finishRefresh();
        } else {
            mAdapter.loadMoreItems(data);
            finishLoadMore();
            // A page with fewer than 20 rows, say 12, gets the extra finishLoadMore(true) call; a
            // full page of 20 does not.
            if(data.size()<20){
                finishLoadMore(true);
            }
        }

    }

    @Override
    public ReplyPresenter createPresenter() {
        return new ReplyPresenter(this);
    }
}
