/*
 * Shows a paged private-message thread with one sender, whose id and name come from the intent
 * extras sender and sender_name. initContentView starts an auto refresh. refreshData resets to
 * page 1 and loadMoreData advances the page before asking LetterMessagePresenter, and bindData
 * uses the page to choose between replacing and appending. The send button requires login and a
 * bound phone before a reply goes out through the presenter. onStart builds a PanelSwitchHelper
 * once and gives it to the list, so switches between keyboard and emotion panel update the bar's
 * selection state.
 */
package com.zentadex.quatetix.ui.activity.mine;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mvp.DataView;

import butterknife.BindView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.LetterMessageBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.LetterMessagePresenter;
import com.zentadex.quatetix.ui.adapter.LetterDetailAdapter;
import com.zentadex.quatetix.ui.base.BaseRefreshLceActivity;
import com.zentadex.quatetix.ui.dialog.BindPhoneNumberTipDialog;
import com.zentadex.quatetix.utils.KeyboardUtils;
import com.zentadex.quatetix.utils.OneClickLoginHelper;
import com.zentadex.quatetix.widget.AutoHidePanelRecyclerView;
import com.effective.android.panel.view.panel.PanelView;
import com.quatetix.emoticonskeyboard.widget.EmotionPanelView;
import com.quatetix.emoticonskeyboard.widget.EmotionsKeyBoard;

import java.util.ArrayList;
import java.util.List;

import com.zentadex.quatetix.widget.titlebar.TitleBar;

import com.effective.android.panel.PanelSwitchHelper;
import com.effective.android.panel.interfaces.listener.PanelSwitchListener;

import app.session.UserSession;

public class MyLetterDetailActivity extends BaseRefreshLceActivity<List<LetterMessageBean>, DataView<List<LetterMessageBean>>, LetterMessagePresenter>
        implements DataView<List<LetterMessageBean>> {

    @BindView(R.id.et_chat)
    EditText mEditText;
    @BindView(R.id.emoticons_keyboard)
    EmotionsKeyBoard mEmoticonKeyBoard;
    @BindView(R.id.emotion_pannel)
    EmotionPanelView mEmotionPanelView;
    @BindView(R.id.root_view)
    ViewGroup mRootView;
    PanelSwitchHelper mHelper;

    private String mSender;
    private String mSenderName;
    /**
     * Page of the latest request; while it is 1, bindData replaces the list instead of appending.
     */
    private int mPage = 1;
    private LetterDetailAdapter mAdapter;

    private void initEmoticonsKeyBoardBar() {
        // Reads mSenderName, so the hint shows the name only if initData ran before
        // initContentView.
        mEmoticonKeyBoard.getEtChat().setHint("回复:" + mSenderName);
        // Checks login first, then phone binding; if either fails, the typed text stays in place
        // and nothing is sent.
        mEmoticonKeyBoard.getBtnSend().setOnClickListener(v -> {
            if(!UserSession.getInstance().isLoggedIn()){
                OneClickLoginHelper.getInstance().oneClickLogin(false);
                return;
            }

            if(!UserSession.getInstance().isPhoneBound()){
                BindPhoneNumberTipDialog.Companion.newInstance().showDialog(getSupportFragmentManager(),"");
                return;
            }
            // The input is cleared and the keyboard hidden after any send tap, even when the text
            // was empty and nothing was sent.
            onSendBtnClick(mEmoticonKeyBoard.getEtChat().getText().toString());
            mEmoticonKeyBoard.getEtChat().setText("");
            KeyboardUtils.hideKeyboard(mEmoticonKeyBoard.getEtChat());
        });
    }


    private void onSendBtnClick(String msg) {
        // Empty input is ignored without a message.
        if(!TextUtils.isEmpty(msg)){
            getPresenter().replyLetter(mSender, msg);
        }
    }

    @Override
    public RecyclerView.Adapter bindAdapter() {
        return new LetterDetailAdapter(this, new ArrayList<>());
    }

    @Override
    public RecyclerView.LayoutManager bindLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_letter_detail;
    }

    @Override
    protected String getPageName() {
        return "私信";
    }

    @Override
    public void initContentView() {
        super.initContentView();
        initEmoticonsKeyBoardBar();
        mAdapter = (LetterDetailAdapter) getRecyclerAdapter();
        // loadData does nothing here, so the first page comes from this refresh.
        getRefreshLayout().autoRefresh();

    }

    @Override
    public void initData() {
        super.initData();
        mSender = getIntent().getStringExtra("sender");
        mSenderName = getIntent().getStringExtra("sender_name");
    }

    @Override
    public void initNavigation() {
        new TitleBar.Builder(this, findViewById(R.id.root_view))
                .setLeftIcon(R.drawable.ic_back_black)
                .setLeftClickListener(v -> {
                    ActivityNavigator.finishCurrentActivity();
                })
                .setTitle(mSenderName)
                .build();
    }

    @Override
    public void loadData(boolean isRefresh) {

    }

    @Override
    public void loadMoreData() {
        super.loadMoreData();
        // Incremented before the request so bindData sees the new page; after page 1, a load-more
        // requests page 2 and appends it.
        mPage++;
        getPresenter().loadLetters(mSender, mPage);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Clears and hides the keyboard bar on the down event, then still passes the key to
            // super, so the default back handling also runs.
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                mEmoticonKeyBoard.getEtChat().setText("");
                mEmoticonKeyBoard.getEtChat().setHint("");
                mEmoticonKeyBoard.setVisibility(View.GONE);
            }
        }

        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Built only once; later onStart calls reuse the same helper.
        if (mHelper == null) {
            // Handing the helper to the list requires the layout's RecyclerView to be an
            // AutoHidePanelRecyclerView, or the cast fails.
            mHelper = new PanelSwitchHelper.PanelSwitchHelperBuilder(this)
                    .addPanelChangeListener(new PanelSwitchListener() {
                        @Override
                        public void onPanel(@Nullable com.effective.android.panel.view.panel.IPanelView panel) {
                            if (panel instanceof PanelView) {
                                // The emoticon button is selected only when the emotion panel is
                                // the one shown.
                                mEmoticonKeyBoard.getBtnEmoticon().setSelected(((PanelView) panel).getId() == R.id.panel_emotion);
                            }
                        }

                        @Override
                        public void onPanelSizeChange(@Nullable com.effective.android.panel.view.panel.IPanelView panel, boolean portrait, int oldWidth, int oldHeight, int width, int height) {

                        }

                        @Override
                        public void onNone() {
                            mEmoticonKeyBoard.setSelected(false);
                        }

                        @Override
                        public void onKeyboard() {
                            mEmoticonKeyBoard.setSelected(false);
                        }
                    })
                    .logTrack(false)
                    .contentCanScrollOutside(true)
                    .build();

            ((AutoHidePanelRecyclerView) recyclerView).setPanelSwitchHelper(mHelper);

        }
    }

    @Override
    public void refreshData(boolean isRefresh) {
        super.refreshData(isRefresh);
        // Reset before the request so bindData replaces the list rather than appending to it.
        mPage = 1;
        getPresenter().loadLetters(mSender, mPage);
    }

    @Override
    public void bindData(List<LetterMessageBean> list) {
        // Page 1 replaces the list and ends the refresh. It never gets the short-page call below,
        // even with fewer than 20 items.
        if (mPage == 1) {
            mAdapter.refreshItems(list);
            finishRefresh();
        } else {
            mAdapter.loadMoreItems(list);
            finishLoadMore();
            // A short page triggers the extra finishLoadMore(true). For example, 12 items on page
            // 3 trigger it, while a full 20 do not.
            if (list.size() < 20) {
                finishLoadMore(true);
            }
        }

    }

    @Override
    public LetterMessagePresenter createPresenter() {
        return new LetterMessagePresenter(this);
    }


}
