/*
 * Shows one first-level reply as a list header, with its second-level replies paged beneath it,
 * and lets the user like, reply to, delete or mute from it. initContentView reads the comment id,
 * first-level reply id and total count from the Intent, inflates the header and starts a refresh.
 * Each refresh or load-more sends mPage to CommentPresenter.loadReplyDetail, and bindData receives
 * the ReplyBodyBean. On page 1 it rebuilds the header and replaces the list; later pages are
 * appended. mCurrentReplyBean is shared by the tap handlers, the send path and the delete
 * callbacks: it names the second-level reply being answered or deleted, and null means the
 * first-level reply itself.
 */
package com.zentadex.quatetix.ui.activity.community;

import app.contract.CommunityReplyView;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.CommunityDetailBean;
import com.zentadex.quatetix.model.bean.UserBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.CommentPresenter;
import com.zentadex.quatetix.ui.activity.look.BookAllContriActivity;
import com.zentadex.quatetix.ui.activity.look.ProfileInfoActivity;
import com.zentadex.quatetix.ui.activity.mine.MemberActivity;
import com.zentadex.quatetix.ui.adapter.CommunityDetailBookAdapter;
import com.zentadex.quatetix.ui.adapter.CommunityReplyMoreAdapter;
import com.zentadex.quatetix.ui.adapter.PicturesAdapter;
import com.zentadex.quatetix.ui.base.BaseRefreshLceActivity;
import com.zentadex.quatetix.ui.dialog.BindPhoneNumberTipDialog;
import com.zentadex.quatetix.ui.dialog.BlockCommunityUserDialogFragment;
import com.zentadex.quatetix.utils.ImageLoader2;
import com.zentadex.quatetix.utils.KeyboardUtils;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.utils.ToastUtils;
import com.zentadex.quatetix.utils.OneClickLoginHelper;
import com.zentadex.quatetix.utils.LevelResources;
import com.zentadex.quatetix.utils.RxUtils;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.zentadex.quatetix.view.AutoHeightGridView;
import com.zentadex.quatetix.view.AutoHeightListView;
import com.zentadex.quatetix.widget.AutoHidePanelRecyclerView;
import com.effective.android.panel.view.panel.PanelView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quatetix.emoticonskeyboard.utils.EmoticonUtils;
import com.quatetix.emoticonskeyboard.widget.EmotionPanelView;
import com.quatetix.emoticonskeyboard.widget.EmotionsKeyBoard;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import com.effective.android.panel.PanelSwitchHelper;

import com.effective.android.panel.interfaces.listener.PanelSwitchListener;

import app.session.UserSession;

import com.zentadex.quatetix.widget.titlebar.TitleBar;

/**
 * @ 类描述：评论回复列表
 */
public class CommunityReplyMoreActivity extends BaseRefreshLceActivity<CommunityDetailBean.ReplyBodyBean, CommunityReplyView, CommentPresenter> implements CommunityReplyView {

    /**
     * Same instance that bindAdapter creates, cast and stored in initContentView; it is null
     * before that runs.
     */
    private CommunityReplyMoreAdapter mAdapter;

    private LinearLayoutManager mLinearLayoutManager;

    /**
     * 1-based page number. refreshData resets it to 1 and loadMoreData advances it, and bindData
     * reads it to choose between replacing and appending.
     */
    private int mPage = 1;

    /**
     *  评论id
     */
    private String mReview;
    /**
     *  一级回复id
     */
    private String mReplyone;
    /**
     * 回复数量
     */
    private int mReplyCount;

    /**
     * Second-level reply last tapped in the list. A send adds its user as reply_user, and it is
     * the row removed by deleteReplySuccess. It is cleared after a successful post and when
     * iv_point is tapped.
     */
    private CommunityDetailBean.ReplyBean mCurrentReplyBean;
    /**
     * Body of the last page-1 response; bindData sets it only when mPage is 1. The header click
     * handlers and onSendBtnClick read it at the moment of use, so they see the data from the
     * latest page-1 load.
     */
    private CommunityDetailBean.ReplyBodyBean mCurrentReviewBean;

    /**
     * Reassigned each time a mute is chosen from either action sheet.
     */
    private BlockCommunityUserDialogFragment mBlockUserDialogFragment;
    /**
     * These header views are assigned in getHeaderView and written by fillWithData.
     */
    private SimpleDraweeView mHeadIv, mDressIv;
    private TextView mNameTv, mTimeTv, mContentTv, mLikeCountTv;
    private ImageView mVipIv, mPayLevelIv, mLikeIv, mOptionIv;
    private AutoHeightGridView mPicsGv;
    private AutoHeightListView mBookLv;
    private View mHeaderView;
    private TextView mReplyCountTv;
    @BindView(R.id.et_chat)
    EditText mEditText;
    @BindView(R.id.root_view)
    ViewGroup mRootView;
    @BindView(R.id.emoticons_keyboard)
    EmotionsKeyBoard mEmoticonKeyBoard;
    @BindView(R.id.emotion_pannel)
    EmotionPanelView mEmotionPanelView;
    /**
     * Built lazily in onStart and attached to the list, so panel and keyboard state follow list
     * scrolling; addReplySuccess resets it.
     */
    PanelSwitchHelper mHelper;
    @BindView(R.id.cl_post)
    View mPostView;

    /**
     * Writes the header from a page-1 body. A reply count of 0 or less leaves the count label as
     * the layout defines it, and every other view is set or hidden on each call, so a refresh
     * overwrites the previous state.
     */
    private void fillWithData(CommunityDetailBean.ReplyBodyBean bean) {
        if (mReplyCount > 0) {
            mReplyCountTv.setText(mReplyCount + "条回复");
        }
        //头像、name 等等
        ImageLoader2.loadAvatar(mHeadIv, bean.getUser_avatar());
        ImageLoader2.loadImage(mDressIv, bean.getAvatar_dress());
        mNameTv.setText(bean.getV_user());
        // Member and non-member names get different text colors, chosen by the same isIs_member
        // flag that controls the VIP icon below.
        mNameTv.setTextColor(bean.isIs_member() ? ContextCompat.getColor(this, R.color.color_text_DC0B0B) : ContextCompat.getColor(this, R.color.color_text_23A3C4));
        mTimeTv.setText(bean.getTime());
        //vip
        if (bean.isIs_member()) {
            mVipIv.setVisibility(View.VISIBLE);
            // A member_type of 2 selects the forever-VIP icon; any other value for a member gets
            // the regular VIP icon.
            if (bean.getMember_type() == 2) {
                mVipIv.setImageDrawable(ContextCompat.getDrawable(this,R.mipmap.icon_vip_frever));
            } else {
                mVipIv.setImageDrawable(ContextCompat.getDrawable(this,R.mipmap.icon_vip));
            }
        } else {
            mVipIv.setVisibility(View.GONE);
        }
        //等级
        int pay_level = bean.getPay_level();
        // A pay_level above 0 shows the contribution icon chosen by LevelResources; 0 or a
        // negative level hides the icon.
        if (pay_level > 0) {
            mPayLevelIv.setVisibility(View.VISIBLE);
            mPayLevelIv.setBackground(ContextCompat.getDrawable(this,LevelResources.getContributionIcon(pay_level)));
        } else {
            mPayLevelIv.setVisibility(View.GONE);
        }

        //内容
        mContentTv.setText(StringUtils.replaceEmojiSpanned(this, mContentTv, Html.fromHtml(bean.getContent() + "")));

        //判断是否有管理权限 控制更多控件显示
        mOptionIv.setVisibility(bean.isIs_can_manage_reply_one() ? View.VISIBLE : View.GONE);

        //点赞
        mLikeIv.setSelected(bean.isIs_zan());
        // Once a reply is liked the icon is disabled, so the like click cannot be triggered again
        // for this header.
        mLikeIv.setEnabled(!bean.isIs_zan());
        mLikeCountTv.setText(bean.getZan_num());
        mLikeCountTv.setTextColor(bean.isIs_zan() ? ContextCompat.getColor(this, R.color.colorPrimary) : ContextCompat.getColor(this, R.color.gray_normal));

        // The null check is on getImg_url, while the grid adapter is given getImgUrls.
        if (bean.getImg_url ()!= null) {
            // Each grid cell is a third of the screen width minus 66dp. For example, on a 1080px
            // screen where dpToPx(66) gives 198px, the cell is (1080 - 198) / 3 = 294px.
            int width = (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(66)) / 3;
            PicturesAdapter picturesAdapter = new PicturesAdapter(this, bean.getImgUrls(), width);
            mPicsGv.setAdapter(picturesAdapter);
            mPicsGv.setVisibility(View.VISIBLE);
        } else {
            mPicsGv.setVisibility(View.GONE);
        }

        // A non-null book list is shown even if it is empty; only null hides the list.
        if (bean.getBooks() != null) {
            CommunityDetailBookAdapter adapter = new CommunityDetailBookAdapter(this, bean.getBooks());
            mBookLv.setAdapter(adapter);
            mBookLv.setVisibility(View.VISIBLE);
        } else {
            mBookLv.setVisibility(View.GONE);
        }
    }

    /**
     * The header is inflated against the list's parent with attachToRoot false, so its layout
     * params resolve without it being attached. bindData adds it as the adapter header. The
     * listeners read mCurrentReviewBean when clicked, not when inflated.
     */
    private View getHeaderView() {
        View headerView = LayoutInflater.from(this).inflate(R.layout.header_comment, (ViewGroup) recyclerView.getParent(), false);
        //头像
        mHeadIv = headerView.findViewById(R.id.iv_head);
        //头像挂件
        mDressIv = headerView.findViewById(R.id.iv_dress);
        //名字
        mNameTv = headerView.findViewById(R.id.tv_name);
        //vip图标
        mVipIv = headerView.findViewById(R.id.iv_vip);
        //贡献身份
        mPayLevelIv = headerView.findViewById(R.id.iv_pay_level);
        //评论时间
        mTimeTv = headerView.findViewById(R.id.tv_time);
        //评论内容
        mContentTv = headerView.findViewById(R.id.tv_content);
        //九宫格
        mPicsGv = headerView.findViewById(R.id.gv_pic);
        //书
        mBookLv = headerView.findViewById(R.id.lv_book);
        //点赞数
        mLikeCountTv = headerView.findViewById(R.id.tv_like_count);
        //点赞
        mLikeIv = headerView.findViewById(R.id.iv_like);
        //更多
        mOptionIv = headerView.findViewById(R.id.iv_option);
        //回复数量
        mReplyCountTv = headerView.findViewById(R.id.tv_reply_count);

        //点赞
        mLikeIv.setOnClickListener(view -> {
            // A logged-out user gets the one-click login flow, and the click does nothing else.
            if (!UserSession.getInstance().isLoggedIn()) {
                OneClickLoginHelper.getInstance().oneClickLogin(false);
                return;
            }
            // The views are passed along with the bean, so the presenter can update the icon and
            // count in place.
            getPresenter().likeReply(mReview, mCurrentReviewBean, mLikeIv, mLikeCountTv);
        });
        //更多
        mOptionIv.setOnClickListener(view -> {
            if (!UserSession.getInstance().isLoggedIn()) {
                OneClickLoginHelper.getInstance().oneClickLogin(false);
                return;
            }
            showItemMenuActionSheet(mCurrentReviewBean);
        });

        //点击vip图标
        mVipIv.setOnClickListener(view -> {
            if (!UserSession.getInstance().isLoggedIn()) {
                OneClickLoginHelper.getInstance().oneClickLogin(false);
                return;
            }
            Intent intent = new Intent(this, MemberActivity.class);
            intent.putExtra("page_from", MemberActivity.FROM_VIP_ICON);
            intent.putExtra("extra_params", "from=vipicon");
            ActivityNavigator.startActivity(this, intent);
        });

        //点击贡献等级
        mPayLevelIv.setOnClickListener(view -> ActivityNavigator.startActivityByClass(BookAllContriActivity.class));

        //点击头像
        mHeadIv.setOnClickListener(view -> {
            // Opens the profile of the first-level reply's author, passing the user id from the
            // loaded body as "user".
            Intent intent = new Intent(this, ProfileInfoActivity.class);
            intent.putExtra("user",mCurrentReviewBean.getUser());
            ActivityNavigator.startActivity(this, intent);
        });
        //点击 name
        mNameTv.setOnClickListener(view -> {
            Intent intent = new Intent(this, ProfileInfoActivity.class);
            intent.putExtra("user",mCurrentReviewBean.getUser());
            ActivityNavigator.startActivity(this, intent);
        });

        return headerView;
    }

    @Override
    public int getLayoutId() {
        // The layout is shared with the comment detail screen; initContentView hides the buttons
        // this screen does not use.
        return R.layout.activity_community_detail;
    }

    @Override
    public void initNavigation() {
        new TitleBar.Builder(this, findViewById(R.id.root_view))
                .setTitle(getString(R.string.community_more_reply))
                .setLeftIcon(R.drawable.ic_back_black)
                .setLeftClickListener(v -> ActivityNavigator.finishCurrentActivity())
                .build();
    }

    @Override
    public void initContentView() {
        // The extras are read before super.initContentView, so the ids are set before base setup
        // runs. Missing strings come back as null, and a missing count as 0.
        Intent intent = getIntent();
        mReview = intent.getStringExtra("review");
        mReplyone = intent.getStringExtra("replyone");
        mReplyCount = intent.getIntExtra("total_reply_count",0);
        super.initContentView();
        // btn_share and btn_menu come from the shared detail layout and have no use here.
        findViewById(R.id.btn_share).setVisibility(View.GONE);
        findViewById(R.id.btn_menu).setVisibility(View.GONE);

        mPostView.setVisibility(View.VISIBLE);

        //局部刷新
        mAdapter = (CommunityReplyMoreAdapter) getRecyclerAdapter();
        // The tapped reply is recorded before the login and phone checks, so it stays as the
        // target even when a check returns early. A null user, no login or an unbound phone stops
        // the handler. After that, the user's own reply opens the delete sheet, a manageable reply
        // opens the admin sheet, and any other reply opens the input bar addressed to its author.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            CommunityDetailBean.ReplyBean bean = (CommunityDetailBean.ReplyBean) adapter.getItem(position);
            mCurrentReplyBean = bean;

            UserBean userBean = UserSession.getInstance().getUser();
            if (userBean == null) {
                return;
            }
            if (!UserSession.getInstance().isLoggedIn()) {
                OneClickLoginHelper.getInstance().oneClickLogin(false);
                return;
            } else if (!UserSession.getInstance().isPhoneBound()) {
                BindPhoneNumberTipDialog.Companion.newInstance().showDialog(getSupportFragmentManager(), "");
                return;
            }

            // Authorship is decided by comparing user id strings with equals on the session user's
            // id.
            if (userBean.getUser().equals(bean.getUser())) {
                showDeleteActionSheet();
                KeyboardUtils.hideKeyboard(mEmoticonKeyBoard.getEtChat());
            } else {
                if (bean.isIs_can_manage_reply_two()) {
                    showSuperActionSheet(bean);
                } else {
                    mEmoticonKeyBoard.setVisibility(View.VISIBLE);
                    KeyboardUtils.showKeyboard(mEmoticonKeyBoard.getEtChat());
                    mEmoticonKeyBoard.getEtChat().requestFocus();
                    mEmoticonKeyBoard.getEtChat().setHint(getString(R.string.relpy) + bean.getV_user());
                }
            }
        });

        // This must run after super.initContentView, because getHeaderView uses recyclerView's
        // parent.
        mHeaderView = getHeaderView();

        // autoRefresh starts the first page-1 load through refreshData; the emoticon bar is wired
        // up after it.
        getRefreshLayout().autoRefresh();
        initEmoticonsKeyBoardBar();
    }

    @Override
    public void initData() {
        super.initData();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, so the null check keeps the helper from
        // being built more than once.
        if (mHelper == null) {
            mHelper = new PanelSwitchHelper.PanelSwitchHelperBuilder(this)
                    .addPanelChangeListener(new PanelSwitchListener() {
                        @Override
                        public void onPanel(@Nullable com.effective.android.panel.view.panel.IPanelView mROOT) {
                            // The emoticon button is shown as selected only while the emotion
                            // panel is the open panel.
                            if (mROOT instanceof PanelView) {
                                mEmoticonKeyBoard.getBtnEmoticon().setSelected(((PanelView) mROOT).getId() == R.id.panel_emotion);
                            }
                        }

                        @Override
                        public void onNone() {
                            // With neither keyboard nor panel open, the input bar is hidden and
                            // its emoticon button cleared.
                            mEmoticonKeyBoard.getBtnEmoticon().setSelected(false);
                            mEmoticonKeyBoard.setVisibility(View.GONE);
                        }

                        @Override
                        public void onPanelSizeChange(@Nullable com.effective.android.panel.view.panel.IPanelView mROOT, boolean mIsKeyboardShowing, int l, int t, int r, int b) {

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
    public void loadData(boolean isFirstLoad) {
        // isFirstLoad is ignored; the page sent is whatever mPage holds.
        getPresenter().loadReplyDetail(mReview, mReplyone, mPage);
    }

    @Override
    public void loadMoreData() {
        super.loadMoreData();
        // The page is advanced before the request, so bindData sees mPage above 1 and appends the
        // results.
        mPage = mPage + 1;
        loadData(false);
    }

    @Override
    public void refreshData(boolean isSwipeRefresh) {
        super.refreshData(isSwipeRefresh);
        Intent intent = getIntent();
        // Resetting to page 1 makes bindData rebuild the header and replace the list.
        mPage = 1;
        loadData(isSwipeRefresh);
    }


    @Override
    public RecyclerView.Adapter bindAdapter() {
        // The list starts empty and is filled only through bindData.
        return new CommunityReplyMoreAdapter(new ArrayList<>());
    }

    @Override
    public RecyclerView.LayoutManager bindLayoutManager() {
        mLinearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        return mLinearLayoutManager;
    }

    @Override
    public void bindData(CommunityDetailBean.ReplyBodyBean data) {
        // A null list is treated as the end of the data: loading stops and nothing is bound.
        if (data.getReplytwo_list() != null) {
            if (mPage == 1) {
                // The header is removed before being added, so repeated refreshes never stack
                // duplicate headers.
                mAdapter.removeAllHeaderView();
                mAdapter.addHeaderView(mHeaderView);
                this.mCurrentReviewBean = data;
                mAdapter.replaceData(data.getReplytwo_list());
                fillWithData(mCurrentReviewBean);
            } else {
                if (data.getReplytwo_list() instanceof List) {
                    mAdapter.addData(data.getReplytwo_list());
                }
            }
            // For example, if page 3 returns an empty list, nothing is appended, finishLoadMore
            // ends the spinner, and finishLoadMore(true) then marks that no more pages remain.
            if (mPage == 1) {
                finishRefresh();
            }
            if (mPage > 1) {
                finishLoadMore();
            }
            if (data.getReplytwo_list() == null || data.getReplytwo_list().size() == 0) {
                finishLoadMore(true);
            }
        } else {
            finishLoadMore(true);
        }
    }

    /**
     * Binds the chat EditText to emoticon handling and gives the emotion panel an adapter whose
     * clicks insert emoticons into that EditText.
     */
    private void initEmoticonsKeyBoardBar() {
        //绑定控制器
        EmoticonUtils.bindEditText(mEmoticonKeyBoard.getEtChat());

        //为表情面板匹配调节器
        mEmotionPanelView.setAdapter(
                EmoticonUtils.createPanelAdapter(this, EmoticonUtils.getEmoticonClickListener(mEmoticonKeyBoard.getEtChat())));
        mEmoticonKeyBoard.getBtnSend().setOnClickListener(v -> {
            onSendBtnClick(mEmoticonKeyBoard.getEtChat().getText().toString());
            // The text is cleared only after onSendBtnClick returns, because that method reads the
            // EditText again for the content parameter. Clearing it first would send empty
            // content.
            mEmoticonKeyBoard.getEtChat().setText("");
        });
    }

    @Override
    protected String getPageName() {
        return getString(R.string.community_more_reply);
    }

    @Override
    protected void onErrorViewClicked() {
        super.onErrorViewClicked();
        // Retrying from the error view restarts at page 1.
        refreshData(false);
    }

    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
        super.showError(e, pullToRefresh);
        // Stops the load-more indicator so a failed page does not leave it spinning.
        finishLoadMore();
    }

    @NonNull
    @Override
    public CommentPresenter createPresenter() {
        return new CommentPresenter(this);
    }

    private void onSendBtnClick(String msg) {
        // An empty message is dropped with no toast. Text that StringUtils judges empty gets a
        // toast instead.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        //内容无效时提示
        if (StringUtils.isEmpty(msg)) {
            ToastUtils.showToast(getString(R.string.toast_relpy_content_cannot_be_empty));
            return;
        }
        // reply_one comes from the loaded body rather than from the replyone extra, and content is
        // read from the EditText, which here holds the same text as msg.
        Map<String, String> params = new HashMap<>();
        params.put("review", mReview);
        params.put("reply_one", mCurrentReviewBean.getReplyone());
        params.put("auth_code", UserSession.getInstance().getAuthCode());
        params.put("content", mEmoticonKeyBoard.getEtChat().getText().toString());

        //回复某条回复时带上被回复的用户
        if (mCurrentReplyBean != null) {
            params.put("reply_user", mCurrentReplyBean.getUser());
        }
        // The presenter posts the reply; the new reply then arrives in addReplySuccess.
        getPresenter().loadReplies(params);

    }

    @Override
    public void addReplySuccess(CommunityDetailBean.ReplyBean data) {
        // The count is raised locally rather than reloaded. The new reply goes in at data index 0,
        // and the target is cleared so the next send goes to the first-level reply.
        mReplyCount++;
        mReplyCountTv.setText(mReplyCount + "条回复");
        mAdapter.addData(0,data);
        mCurrentReplyBean = null;
        mEmoticonKeyBoard.getEtChat().setText("");
        mEmoticonKeyBoard.getEtChat().setHint("");
        KeyboardUtils.hideKeyboard(mEmoticonKeyBoard.getEtChat());
        if (null != mHelper) {
            // Collapses the keyboard and emotion panel to their default state after posting.
            mHelper.resetState();
        }
    }

    /**
     * Offers a single delete item. The handler reads mCurrentReplyBean when the item is chosen,
     * and the item click listener has already set it to the tapped reply.
     */
    private void showDeleteActionSheet() {
        new QMUIBottomSheet.BottomListSheetBuilder(this)
                .addItem(getString(R.string.delete))
                .setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                    dialog.dismiss();
                    Map<String, String> params = new HashMap<>();
                    params.put("replytwo", mCurrentReplyBean.getReplytwo());
                    params.put("auth_code", UserSession.getInstance().getAuthCode());
                    getPresenter().deleteReply(params);
                })
                .build()
                .show();
    }


    @Override
    public void deleteReplySuccess() {
        // Removes by object identity the reply recorded at tap time. This covers both delete
        // paths, since the admin sheet's bean is also the one the item click stored in
        // mCurrentReplyBean.
        if (mCurrentReplyBean == null) {
            return;
        }
        mAdapter.getData().remove(mCurrentReplyBean);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 评论的更多菜单：删除 禁言 举报
     */
    private void showItemMenuActionSheet(CommunityDetailBean.ReplyBodyBean bean) {
        new QMUIBottomSheet.BottomListSheetBuilder(this)
                .addItem(getString(R.string.delete))
                .addItem(getString(R.string.slient))
                .addItem(getString(R.string.report))
                .setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                    dialog.dismiss();
                    // Positions follow the order of the addItem calls: 0 delete, 1 mute, 2 report.
                    switch (position) {
                        case 0:
                            getPresenter().deleteComment(bean);
                            break;

                        case 1:
                            mBlockUserDialogFragment = BlockCommunityUserDialogFragment.newInstance(bean.getV_user());
                            // Muting uses the author's user id and the limit time picked in the
                            // dialog.
                            mBlockUserDialogFragment.setOnBlockClickListener(limitTime -> {
                                getPresenter().muteUser(bean.getUser(), limitTime);
                            });
                            mBlockUserDialogFragment.showDialog(getSupportFragmentManager(), "block");
                            break;

                        case 2:
                            ToastUtils.showToast(getString(R.string.toast_report_success));
                            break;
                    }
                })
                .build()
                .show();
    }

    /**
     * 二级回复的管理菜单：回复 删除 禁言
     */
    private void showSuperActionSheet(CommunityDetailBean.ReplyBean bean) {
        new QMUIBottomSheet.BottomListSheetBuilder(this)
                .addItem(getString(R.string.relpy))
                .addItem(getString(R.string.delete))
                .addItem(getString(R.string.slient))
                .setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                    dialog.dismiss();
                    // Positions follow the order of the addItem calls: 0 reply, 1 delete, 2 mute.
                    switch (position) {
                        case 0:
                            // The input bar is opened 200 ms later, on the main thread, so it
                            // happens after the sheet has been dismissed.
                            Single.just(1).delay(200, TimeUnit.MILLISECONDS)
                                    .compose(RxUtils::singleIoToMain)
                                    .subscribe(aLong -> {
                                        mEmoticonKeyBoard.setVisibility(View.VISIBLE);
                                        KeyboardUtils.showKeyboard(mEmoticonKeyBoard.getEtChat());
                                        mEmoticonKeyBoard.getEtChat().requestFocus();
                                        mEmoticonKeyBoard.getEtChat().setHint(getString(R.string.relpy) + bean.getV_user());
                                    });
                            break;

                        case 1:
                            Map<String, String> params = new HashMap<>();
                            // Deletes by this reply's replytwo id; the row is removed in
                            // deleteReplySuccess.
                            params.put("replytwo", bean.getReplytwo());
                            params.put("auth_code", UserSession.getInstance().getAuthCode());
                            getPresenter().deleteReply(params);
                            break;

                        case 2:
                            mBlockUserDialogFragment = BlockCommunityUserDialogFragment.newInstance(bean.getV_user());
                            mBlockUserDialogFragment.setOnBlockClickListener(limitTime -> {
                                getPresenter().muteUser(bean.getUser(), limitTime);
                            });
                            mBlockUserDialogFragment.showDialog(getSupportFragmentManager(), "block");
                            break;
                    }
                })
                .build()
                .show();
    }

    @OnClick(R.id.iv_point)
    public void onViewClicked() {
        if (!UserSession.getInstance().isLoggedIn()) {
            OneClickLoginHelper.getInstance().oneClickLogin(false);
        } else if (!UserSession.getInstance().isPhoneBound()) {
            BindPhoneNumberTipDialog.Companion.newInstance().showDialog(getSupportFragmentManager(), "");
        } else {
            // Clearing the target makes the next send reply to the first-level reply, without a
            // reply_user.
            mCurrentReplyBean = null;
            mEmoticonKeyBoard.setVisibility(View.VISIBLE);
            KeyboardUtils.showKeyboard(mEmoticonKeyBoard.getEtChat());
            mEmoticonKeyBoard.getEtChat().requestFocus();
            mEmoticonKeyBoard.getEtChat().setHint("我要说两句");
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
