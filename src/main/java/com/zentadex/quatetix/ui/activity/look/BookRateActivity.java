/*
 * Lets a user rate a book on a five-step scale, pick up to three tags, and submit the score with
 * the tags. initData reads the book id from the intent and asks the presenter for rating info. The
 * answer comes back through bindData, which fills the tag cloud and preselects any earlier score.
 * Tag clicks, custom tags typed into the keyboard bar, and tag deletions all keep
 * mSelectedTagsList in step with the adapter's selected flags. The title bar's right button joins
 * those names with semicolons and submits them. On success the screen closes, posts a bus event
 * and opens the detail screen for the same book.
 */
package com.zentadex.quatetix.ui.activity.look;

import app.contract.BookRateView;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookRateInfoBean;
import com.zentadex.quatetix.model.bean.BookRateTagBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.BookRatePresenter;
import com.zentadex.quatetix.rx.RxBus;
import com.zentadex.quatetix.rx.RxEvent;
import com.zentadex.quatetix.ui.adapter.BookRateTagAdapter;
import com.zentadex.quatetix.ui.base.BaseMvpLceActivity;
import com.zentadex.quatetix.ui.dialog.BindPhoneNumberTipDialog;
import com.zentadex.quatetix.utils.KeyboardUtils;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.utils.ToastUtils;
import com.zentadex.quatetix.utils.OneClickLoginHelper;
import com.zentadex.quatetix.widget.TagCloudLayout;
import com.effective.android.panel.view.panel.PanelView;
import com.quatetix.emoticonskeyboard.utils.EmoticonUtils;
import com.quatetix.emoticonskeyboard.widget.EmotionPanelView;
import com.quatetix.emoticonskeyboard.widget.EmotionsKeyBoard;

import app.session.UserSession;

import java.util.ArrayList;
import java.util.List;

import com.effective.android.panel.PanelSwitchHelper;

import com.effective.android.panel.interfaces.listener.PanelSwitchListener;

import com.zentadex.quatetix.widget.titlebar.TitleBar;

public class BookRateActivity extends BaseMvpLceActivity<BookRateInfoBean, BookRateView, BookRatePresenter> implements BookRateView {


    @BindView(R.id.root_view)
    ViewGroup             mRootView;
    @BindView(R.id.layout_tag)
    TagCloudLayout        mTagCloudLayout;
    @BindView(R.id.ll_rate1)
    LinearLayout          mRateView1;
    @BindView(R.id.ll_rate2)
    LinearLayout          mRateView2;
    @BindView(R.id.ll_rate3)
    LinearLayout          mRateView3;
    @BindView(R.id.ll_rate4)
    LinearLayout          mRateView4;
    @BindView(R.id.ll_rate5)
    LinearLayout          mRateView5;
    @BindView(R.id.tv_anim1)
    TextView              mAnimTv1;
    @BindView(R.id.tv_anim2)
    TextView              mAnimTv2;
    @BindView(R.id.tv_anim3)
    TextView              mAnimTv3;
    @BindView(R.id.tv_anim4)
    TextView              mAnimTv4;
    @BindView(R.id.tv_anim5)
    TextView              mAnimTv5;
    @BindView(R.id.emoticons_keyboard)
    EmotionsKeyBoard      mEmoticonKeyBoard;
    @BindView(R.id.emotion_pannel)
    EmotionPanelView      mEmotionPanelView;
    @BindView(R.id.et_chat)
    EditText              mEditText;

    /**
     * Holds the tag beans shown in the cloud. Index 0 is always the fixed entry that opens
     * custom-tag input.
     */
    private BookRateTagAdapter mAdapter;
    /**
     * Names of the tags supplied by bindData. Used only to tell whether typed text matches an
     * existing tag.
     */
    private List<String> mTagsList         = new ArrayList<>();
    /**
     * Selected tag names in the order they were picked, which is also the order they are submitted
     * in.
     */
    private List<String> mSelectedTagsList = new ArrayList<>();
    private String   mBookId;
    /**
     * Zero means no step is chosen yet. Otherwise it is one of 2, 4, 6, 8 or 10.
     */
    private int      mScore    = 0;
    /**
     * Built once in onStart and never rebuilt.
     */
    PanelSwitchHelper mHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_book_rate;
    }

    @Override
    protected String getPageName() {
        return getString(R.string.book_rate_title);
    }

    private void initEmoticonsKeyBoardBar() {

        // The emoticon toggle is hidden, though the emotion panel still gets an adapter that
        // writes into the same text field.
        mEmoticonKeyBoard.getBtnEmoticon().setVisibility(View.GONE);
        EmoticonUtils.initEmoticonEditText(mEmoticonKeyBoard.getEtChat());
        mEmotionPanelView.setAdapter(EmoticonUtils.createEmotionAdapter(this, EmoticonUtils.createEmoticonClickListener(mEmoticonKeyBoard.getEtChat())));
        mEmoticonKeyBoard.getBtnSend().setText(getString(R.string.done));
        // Custom tags are capped at six characters.
        mEmoticonKeyBoard.getEtChat().setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        // The send button is relabelled "done". The text is read before the field is cleared, so
        // clearing here does not lose the new tag.
        mEmoticonKeyBoard.getBtnSend().setOnClickListener(view -> {
            onSendBtnClick(mEmoticonKeyBoard.getEtChat()
                    .getText()
                    .toString());
            mEmoticonKeyBoard.getEtChat().setText("");
            KeyboardUtils.hideSoftInput(mEmoticonKeyBoard.getEtChat());
        });
    }

    /**
     * 添加自定义标签：已有同名标签则选中，否则插入到“自定义”之后并选中。最多选中三个。
     */
    private void onSendBtnClick(String content) {
        // Empty input is ignored without a message.
        if (!TextUtils.isEmpty(content)) {
            int selectedCount = 0;
            for (BookRateTagBean bookRateTagBean : mAdapter.getData()) {
                if (bookRateTagBean.isSelected()) {
                    selectedCount++;
                }
            }
            // The limit is counted from the adapter's flags. With three selected, even text
            // matching an already selected tag just shows the toast.
            if (selectedCount == 3) {
                ToastUtils.showToast(R.string.toast_book_rate_max_three_tags);
                return;
            }
            // Typed text matching a supplied tag selects every unselected entry with that name
            // instead of inserting a copy. If the tag is already selected, nothing changes except
            // a redraw.
            if (mTagsList.contains(content)) {
                for (BookRateTagBean bookRateTagBean : mAdapter.getData()) {
                    if (content.equals(bookRateTagBean.getName()) && !bookRateTagBean.isSelected()) {
                        bookRateTagBean.setSelected(true);
                        mSelectedTagsList.add(bookRateTagBean.getName());
                    }
                }
                mAdapter.notifyDataSetChanged();
                return;
            }
            // New custom tags go in at index 1, right after the fixed entry, so index 0 keeps its
            // special meaning.
            BookRateTagBean bean = new BookRateTagBean(content, true, true);
            mAdapter.getData().add(1, bean);
            mAdapter.notifyDataSetChanged();
            mSelectedTagsList.add(bean.getName());
        }
    }

    @Override
    public void initContentView() {
        initEmoticonsKeyBoardBar();
        // Until bindData replaces the list, the cloud shows only the fixed entry.
        List<BookRateTagBean> list = new ArrayList<BookRateTagBean>();
        list.add(new BookRateTagBean("自定义", false, false));
        mAdapter = new BookRateTagAdapter(this, list);

        mTagCloudLayout.setAdapter(mAdapter);
        mTagCloudLayout.setItemClickListener(position -> {
            // Index 0 opens custom-tag input instead of toggling a tag. It needs a logged-in user
            // with a bound phone. A failed check starts login or shows the bind dialog, then
            // stops.
            if (position == 0) {
                if (!UserSession.getInstance()
                        .isLoggedIn()) {
                    OneClickLoginHelper.getInstance()
                            .oneClickLogin(false);
                    return;
                }
                if (!UserSession.getInstance()
                        .isPhoneBound()) {
                    BindPhoneNumberTipDialog.Companion.newInstance()
                            .showDialog(getSupportFragmentManager(), "");
                    return;
                }

                // The bar is made visible before the soft keyboard is requested. The panel
                // listener's onNone hides it again.
                mEmoticonKeyBoard.setVisibility(View.VISIBLE);
                KeyboardUtils.showSoftInput(mEmoticonKeyBoard.getEtChat());
                mEmoticonKeyBoard.getEtChat()
                        .setHint(getString(R.string.hint_book_rate_add_tag));
                mEmoticonKeyBoard.getEtChat().requestFocus();
                return;
            }
            BookRateTagBean bean = mAdapter.getItem(position);
            // Deselecting is always allowed, even at the three-tag limit.
            if (bean.isSelected()) {
                bean.setSelected(!bean.isSelected());
                mAdapter.notifyDataSetChanged();
                mSelectedTagsList.remove(bean.getName());
                return;
            }

            int selectedCount = 0;
            for (BookRateTagBean bookRateTagBean : mAdapter.getData()) {
                if (bookRateTagBean.isSelected()) {
                    selectedCount++;
                }
            }


            // Example: with tags A, B and C selected, clicking D shows the toast and leaves both
            // the flags and the names unchanged.
            if (selectedCount == 3) {
                ToastUtils.showToast(R.string.toast_book_rate_max_three_tags);
                return;
            }
            bean.setSelected(!bean.isSelected());
            mAdapter.notifyDataSetChanged();
            mSelectedTagsList.add(bean.getName());
        });

        // The bean is read before removal so its name can still be dropped from the selected list.
        // Removing a name that is not there leaves the list unchanged.
        mAdapter.setOnTagDeleteListener(position -> {
            BookRateTagBean bean = mAdapter.getItem(position);
            mAdapter.getData().remove(position);
            mAdapter.notifyDataSetChanged();
            mSelectedTagsList.remove(bean.getName());
        });

    }

    /**
     * Intentionally empty. Loading starts from initData instead.
     */
    @Override
    public void loadData(boolean isPullRefresh) {
    }

    @Override
    public void initData() {
        super.initData();
        // The same "book" extra id is later passed to submitRating and to the detail screen.
        mBookId = getIntent().getStringExtra("book");

        getPresenter().loadRating(mBookId);
    }

    @Override
    public void initNavigation() {
        new TitleBar.Builder(this, findViewById(R.id.root_view))
                .setLeftIcon(R.drawable.ic_back_black)
                .setLeftClickListener(view -> {
                    ActivityNavigator.finishCurrentActivity();
                })
                .setRightText(getString(R.string.done))
                .setRightClickListener(view -> {
                    // Submitting needs a chosen step. Tags alone are not enough.
                    if (mScore == 0) {
                        ToastUtils.showToast(R.string.toast_book_rate_now);
                        return;
                    }
                    // Example: selected ["fun", "long"] gives "fun;long". No selection gives an
                    // empty string.
                    String tagStr = "";
                    for (String tag : mSelectedTagsList) {
                        if (StringUtils.isEmpty(tagStr)) {
                            tagStr = tag;
                        } else {
                            tagStr += ";" + tag;
                        }
                    }

                    getPresenter().submitRating(mBookId, mScore, tagStr);
                })
                .setTitle(getString(R.string.book_rate_title))
                .build();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs every time the screen becomes visible, so the null check keeps a single
        // helper.
        if (mHelper == null){
            mHelper = new PanelSwitchHelper.PanelSwitchHelperBuilder(this)
                    .addPanelChangeListener(new PanelSwitchListener() {
                        @Override
                        public void onPanel(@Nullable com.effective.android.panel.view.panel.IPanelView panel) {
                            // The emoticon button shows as selected only while the emotion panel
                            // is the open panel.
                            if (panel instanceof PanelView) {
                                mEmoticonKeyBoard.getBtnEmoticon().setSelected(((PanelView) panel).getId() == R.id.panel_emotion);
                            }
                        }
                        @Override
                        public void onNone() {
                            mEmoticonKeyBoard.setSelected(false);
                            mEmoticonKeyBoard.setVisibility(View.GONE);
                        }
                        @Override
                        public void onKeyboard() {
                            mEmoticonKeyBoard.setSelected(false);
                        }
                        @Override
                        public void onPanelSizeChange(@Nullable com.effective.android.panel.view.panel.IPanelView oldPanel, boolean oldPanelRemain, int budding, int ow, int oh, int nh) {
                        }
                    })
                    .logTrack(false)
                    .contentCanScrollOutside(true)
                    .build();
        }
    }

    /**
     * 选中评分档位，记录分数，并播放提示文字的位移与渐隐动画。
     */
    @OnClick({R.id.ll_rate1, R.id.ll_rate2, R.id.ll_rate3, R.id.ll_rate4, R.id.ll_rate5})
    public void onViewClicked(View view) {
        // Clicking the current step again does nothing, so its animation does not replay.
        if (view.isSelected()) {
            return;
        }
        // All five steps are cleared before the clicked one is set, so at most one step is
        // selected.
        mRateView1.setSelected(false);
        mRateView2.setSelected(false);
        mRateView3.setSelected(false);
        mRateView4.setSelected(false);
        mRateView5.setSelected(false);
        view.setSelected(true);
        final TextView targetView;
        // Steps map to even scores out of ten: the first step gives 2 and the fifth gives 10. Each
        // step also picks its own hint text to animate.
        switch (view.getId()) {
            case R.id.ll_rate1:
                targetView = mAnimTv1;
                mScore = 2;
                break;
            case R.id.ll_rate2:
                targetView = mAnimTv2;
                mScore = 4;
                break;
            case R.id.ll_rate3:
                targetView = mAnimTv3;
                mScore = 6;
                break;
            case R.id.ll_rate4:
                targetView = mAnimTv4;
                mScore = 8;
                break;
            case R.id.ll_rate5:
                targetView = mAnimTv5;
                mScore = 10;
                break;
            default:
                targetView = null;
                break;
        }
        targetView.setVisibility(View.VISIBLE);
        // The hint text moves down 5 pixels and fades from opaque to transparent. Both run
        // together over 800 ms.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(targetView, "translationY", 0, 5);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(targetView, "alpha", 1f, 0f);
        AnimatorSet animatorSet = new AnimatorSet();//组合动画
        animatorSet.play(animator2)
                .with(animator1);
        animatorSet.setDuration(800);
        animatorSet.start();
        // At the end the text becomes INVISIBLE, which hides it but keeps its layout space for the
        // next click.
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                targetView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    @Override
    public void rateBookSuccess() {
        // Closes this screen, sends event code 5 with an empty payload to bus subscribers, then
        // opens the detail screen with the same "book" extra.
        ActivityNavigator.finishCurrentActivity();
        RxBus.getDefault()
                .post(new RxEvent(5, ""));
        Intent intent = new Intent(this, BookRateDetailActivity.class);
        intent.putExtra("book", mBookId);
        ActivityNavigator.startActivity(BookRateActivity.this, intent);
    }

    @Override
    public BookRatePresenter createPresenter() {
        return new BookRatePresenter(this);
    }

    @Override
    public void bindData(BookRateInfoBean bean) {
        // With no bean or no tag list, the fixed-only tag list stays and no earlier score is
        // restored.
        if (bean == null) {
            return;
        }
        if (bean.getTags_info() == null) {
            return;
        }

        // The list is rebuilt with the fixed entry first so that index 0 still opens custom input.
        // It replaces any custom tags added before the data arrived.
        List<BookRateTagBean> tags = new ArrayList<>();
        tags.add(new BookRateTagBean("自定义", false, false));
        for (String tag : bean.getTags_info()) {
            BookRateTagBean b = new BookRateTagBean(tag, false, false);
            tags.add(b);
            mTagsList.add(tag);
        }
        mAdapter.setData(tags);

        // Restores an earlier rating. A score outside the five even values selects no step, but
        // mScore stays nonzero, so "done" can submit it unchanged.
        if (bean.getMy_rate_info() != null) {
            mScore = bean.getMy_rate_info()
                    .getScore();
            mRateView1.setSelected(mScore == 2);
            mRateView2.setSelected(mScore == 4);
            mRateView3.setSelected(mScore == 6);
            mRateView4.setSelected(mScore == 8);
            mRateView5.setSelected(mScore == 10);
        }

    }
}
