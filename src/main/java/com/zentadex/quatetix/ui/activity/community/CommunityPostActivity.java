/*
 * Lets the user write either a new community post with a title and content, or a reply to a review
 * when the launching intent carries a "review" extra. Either kind can carry up to nine picked
 * images, an optional list of books and emoticon input. initData picks the mode and the title
 * text, and initContentView wires the emoticon panel and an image grid whose list ends with a
 * type-1 add tile. initNavigation builds a title bar whose right button checks the input and hands
 * everything to PostPresenter. Picker and book-chooser results return through onActivityResult and
 * replace mImages or mBookAddingList, and the presenter answers through releaseSuccess or
 * releaseFailure.
 */
package com.zentadex.quatetix.ui.activity.community;

import app.contract.ReleaseView;

import android.Manifest;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.PostPresenter;
import com.zentadex.quatetix.ui.adapter.ImageEidtableAdapter;
import com.zentadex.quatetix.ui.base.BaseMvpActivity;
import com.zentadex.quatetix.utils.SnackbarHelper;
import com.zentadex.quatetix.utils.KeyboardUtils;
import com.zentadex.quatetix.utils.LogUtils;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.utils.ToastUtils;
import com.zentadex.quatetix.utils.PermissionUtils;
import com.effective.android.panel.view.panel.PanelContainer;
import com.effective.android.panel.view.panel.PanelView;
import com.effective.android.panel.view.panel.IPanelView;
import com.quatetix.emoticonskeyboard.utils.EmoticonUtils;
import com.quatetix.emoticonskeyboard.widget.EmotionPanelView;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import com.effective.android.panel.PanelSwitchHelper;

import com.lzy.imagepicker.ImagePicker;

import com.effective.android.panel.interfaces.listener.PanelSwitchListener;
import com.effective.android.panel.interfaces.listener.PanelClickListener;

import sj.keyboard.widget.EmoticonsEditText;

import com.zentadex.quatetix.widget.titlebar.TitleBar;

public class CommunityPostActivity extends BaseMvpActivity<ReleaseView, PostPresenter> implements ReleaseView{

    /**
     * Request code for ImageGridActivity; picker results are accepted only when they come back
     * under this code.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    /**
     * Request code for CommunityAddBookActivity; its result is read only when it also returns
     * RESULT_OK.
     */
    public static final int REQUEST_CODE_ADDBOOK = 101;
    @BindView(R.id.root_view)
    LinearLayout mRootView;
    @BindView(R.id.et_title)
    EditText mTitleEt;
    @BindView(R.id.et_content)
    EmoticonsEditText mContentEt;
    @BindView(R.id.tv_book_count)
    TextView mBookCountTv;
    @BindView(R.id.gv_pic)
    RecyclerView mPicGv;
    @BindView(R.id.ll_emotion_dashboard)
    PanelContainer mEmotionView;
    @BindView(R.id.emotion_pannel)
    EmotionPanelView mEmotionPanelView;
    @BindView(R.id.progress_bar)
    View mProgressView;
    @BindView(R.id.tv_loading)
    TextView mLoadingTv;
    @BindView(R.id.iv_emotion)
    ImageView mEmotionBtn;
    @BindView(R.id.emoji_input_layout)
    RelativeLayout mEmojiInputLayout;

    /**
     * Books chosen in CommunityAddBookActivity. It stays null until the first result arrives, is
     * cleared and refilled on each later result, and is sent back to the chooser on the next
     * launch.
     */
    private ArrayList<BookBean> mBookAddingList;
    /**
     * Grid items: picked images marked type 0, then one type-1 add tile while fewer than nine
     * images are held. It is reassigned from the adapter before each picker launch and from the
     * picker's result.
     */
    private List<ImageItem> mImages;

    private ImageEidtableAdapter mAdapter;

    /**
     * Id of the review being answered; null or empty means a new post rather than a reply.
     */
    private String mReviewId;
    private String mTitle;


    @Override
    public int getLayoutId() {
        return R.layout.activity_community_post;
    }

    @Override
    public void initData() {
        super.initData();
        mReviewId = getIntent().getStringExtra("review");
        // With no review id the screen is in new-post mode. Otherwise the title field is hidden,
        // which also turns off the title check on the release button, because that check uses
        // isShown.
        if (StringUtils.isEmpty(mReviewId)) {
            mTitle = getString(R.string.community_post);
        } else {
            mTitle = getString(R.string.community_reply);
            mTitleEt.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean canDragBack() {
        return false;
    }

    @Override
    protected String getPageName() {
        return getString(R.string.community_post_title);
    }

    @NonNull
    @Override
    public PostPresenter createPresenter() {
        return new PostPresenter(this);
    }

    @Override
    public void initNavigation() {
        // The title bar is built into root_view with mTitle as its text, so initData must already
        // have set mTitle when this runs.
        TitleBar.Builder builder = new TitleBar.Builder(this, (ViewGroup) findViewById(R.id.root_view));
        builder.setLeftIcon(R.drawable.ic_back_black)
                .setLeftClickListener(v -> ActivityNavigator.finishCurrentActivity())
                .setRightTextColor(R.color.colorPrimary)
                .setRightText(getString(R.string.release))
                .setRightClickListener(v -> {
                    // Content is required in both modes. The title is checked only while its field
                    // is shown, which is only in new-post mode.
                    if (StringUtils.isEmpty(mContentEt.getText().toString())) {
                        ToastUtils.show(getString(R.string.toast_content_cannnot_be_empty));
                        return;
                    }
                    if (mTitleEt.isShown() && StringUtils.isEmpty(mTitleEt.getText().toString())) {
                        ToastUtils.show(getString(R.string.toast_title_cannnot_be_empty));
                        return;
                    }
                    // Progress is shown, and the keyboard and emoticon panel are collapsed, before
                    // the request. Progress is hidden again by releaseFailure or releaseSuccess.
                    mProgressView.setVisibility(View.VISIBLE);
                    KeyboardUtils.hideSoftInput(mContentEt);
                    // The helper is created in onStart, so it can still be null if this button
                    // fires before then.
                    if (mPanelSwitchHelper != null) {
                        mPanelSwitchHelper.resetState();
                    }
                    // Post mode sends the title and content, and reply mode sends the review id
                    // instead of a title. Both pass the book list, which is null if no books were
                    // ever chosen, and mImages as currently held.
                    if (StringUtils.isEmpty(mReviewId)) {
                        //发表帖子
                        getPresenter().publishPost(mTitleEt.getText().toString(), mContentEt.getText().toString(), mBookAddingList, mImages);
                    } else { // 回复评论
                        getPresenter().publishReview(mReviewId, mContentEt.getText().toString(), mBookAddingList, (ArrayList<ImageItem>) mImages);
                    }
                })
                .setTitle(mTitle).build();
    }

    @Override
    public void initContentView() {
        // Touching the content field makes it focusable again if it is not focused. Returning
        // false lets the touch continue to the EditText's normal handling.
        mContentEt.setOnTouchListener((v, event) -> {
            if (!mContentEt.isFocused()) {
                mContentEt.setFocusable(true);
                mContentEt.setFocusableInTouchMode(true);
            }
            return false;
        });
        // Emoticons tapped in the panel are inserted into mContentEt through the click listener
        // built for it.
        EmoticonUtils.initEmoticonsEditText(mContentEt);
        mEmotionPanelView.setAdapter(EmoticonUtils.getEmoticonAdapter(this, EmoticonUtils.getEmoticonClickListener(mContentEt)));

        // Images are laid out in three columns, with a spacing of 10 between tiles.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mPicGv.setLayoutManager(gridLayoutManager);

        mPicGv.addItemDecoration(new ImageEidtableAdapter.SpaceItemDecoration(10));

        // The list starts with only the type-1 placeholder, so a fresh screen shows the add tile
        // and no images.
        ImageItem item = new ImageItem();
        item.setImgType(1);
        mImages = new ArrayList<>();
        mImages.add(item);

        mAdapter = new ImageEidtableAdapter(this, mImages);
        // When storage write permission is already held, the add tile opens the picker at once.
        // Otherwise a top snackbar is shown while RxPermissions asks for write and read storage,
        // and the picker opens only if all requested permissions are granted.
        mAdapter.setOnAddImgClickListener(() -> {
            if (PermissionUtils.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // The picker allows at most nine images and no cropping. Items of type 0 already
                // in the grid are handed to it under the "IMAGES" extra.
                ImagePicker.getInstance().setSelectLimit(9);
                ImagePicker.getInstance().setCrop(false);
                Intent intent = new Intent(this, ImageGridActivity.class);
                mImages = mAdapter.getData();
                ArrayList<ImageItem> mMediList = new ArrayList<>();
                for (ImageItem mediaItem : mImages) {
                    if (mediaItem.getItemType() == 0) {
                        mMediList.add(mediaItem);
                    }
                }
                intent.putExtra("IMAGES", mMediList);
                startActivityForResult(intent, REQUEST_CODE_SELECT);
            } else {
                SnackbarHelper.INSTANCE.show(this, Gravity.TOP);
                RxPermissions rxPermissions = new RxPermissions(this);
                addDisposable(rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            SnackbarHelper.INSTANCE.dismiss();
                            if (granted) {
                                ImagePicker.getInstance().setSelectLimit(9);
                                ImagePicker.getInstance().setCrop(false);
                                Intent intent = new Intent(this, ImageGridActivity.class);
                                mImages = mAdapter.getData();
                                ArrayList<ImageItem> mMediList = new ArrayList<>();
                                for (ImageItem mediaItem : mImages) {
                                    if (mediaItem.getItemType() == 0) {
                                        mMediList.add(mediaItem);
                                    }
                                }
                                intent.putExtra("IMAGES", mMediList);
                                startActivityForResult(intent, REQUEST_CODE_SELECT);
                            } else {
                                ToastUtils.show(getString(R.string.toast_permissions_forbidden));
                            }
                        }));
            }
        });
        mPicGv.setAdapter(mAdapter);
        // Focusing the title hides the emoticon input row, since emoticons are inserted only into
        // the content field.
        mTitleEt.setOnFocusChangeListener((v, hasFocus) -> {
            if (v.hasFocus()) {
                mEmojiInputLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Picker results are recognised by ImagePicker.RESULT_CODE_ITEMS rather than RESULT_OK.
        // That code with no data or a different request code shows a no-data toast.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                // The returned list replaces the grid's contents. Each item is marked type 0, and
                // a type-1 add tile is appended only when fewer than nine are held. For example, 4
                // picked images give 5 tiles, while 9 picked give 9 tiles and no add tile.
                mImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (null == mImages) return;
                for (ImageItem item : mImages) {
                    item.setImgType(0);
                }

                if (mImages.size() < 9) {
                    ImageItem item = new ImageItem();
                    item.setImgType(1);
                    mImages.add(item);
                }
                mAdapter.replaceData(mImages);
            } else {
                ToastUtils.show(getString(R.string.toast_no_data));
            }
        } else if (requestCode == REQUEST_CODE_ADDBOOK && resultCode == RESULT_OK) {
            // A book result replaces the whole selection rather than adding to it, and the count
            // label is then formatted with the new size.
            if (data == null) return;
            ArrayList<BookBean> list = data.getParcelableArrayListExtra("booklist");
            // instanceof is false for null, so a result without a "booklist" extra leaves the
            // current selection and label unchanged.
            if (list instanceof List) {
                if (mBookAddingList == null) {
                    mBookAddingList = new ArrayList<>();
                }
                mBookAddingList.clear();
                mBookAddingList.addAll(list);
                mBookCountTv.setText(getString(R.string.community_addbook, mBookAddingList.size()));
            }
        }
    }

    // 表情键盘
    PanelSwitchHelper mPanelSwitchHelper;

    @Override
    protected void onStart() {
        super.onStart();
        // The helper is built on the first onStart and kept for later starts. Before then it does
        // not exist, which is why the release button checks it for null.
        if (mPanelSwitchHelper == null) {
            mPanelSwitchHelper = new PanelSwitchHelper.PanelSwitchHelperBuilder(this)
                    .addPanelClickListener(new PanelClickListener() {
                        @Override
                        public void onClickBefore(@Nullable View v) {
                            LogUtils.debug("onClickBefore", "onClickBefore-------");
                        }
                    })
                    .addEditTextFocusChangeListener((v, hasFocus) -> {
                        // Any focus change of an edit field the helper watches, whether gaining or
                        // losing focus, shows the emoticon input row.
                        mEmojiInputLayout.setVisibility(View.VISIBLE);
                        LogUtils.debug("onClickBefore", "onFocusChange-------" + v.getId() + "====" + hasFocus);
                    })
                    // 面板切换监听，可用于动态调整一些UI
                    .addPanelChangeListener(new PanelSwitchListener() {

                        @Override
                        public void onKeyboard() {
                            // When the keyboard is up, the emoticon button is unselected, and the
                            // input row is shown unless the title field has focus.
                            mEmotionBtn.setSelected(false);
                            if (mTitleEt.hasFocus()) {
                                mEmojiInputLayout.setVisibility(View.GONE);
                            } else {
                                mEmojiInputLayout.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onPanel(@Nullable IPanelView panelView) {
                            // Opening a panel always shows the input row. The emoticon button is
                            // selected only when that panel is panel_emotion.
                            mEmojiInputLayout.setVisibility(View.VISIBLE);
                            if (panelView instanceof PanelView) {

                                mEmotionBtn.setSelected(((PanelView) panelView).getId() == R.id.panel_emotion);
                            }
                        }

                        @Override
                        public void onNone() {
                            // With neither the keyboard nor a panel open, the row is hidden and
                            // the button unselected.
                            mEmotionBtn.setSelected(false);
                            mEmojiInputLayout.setVisibility(View.GONE);
                        }

                        @Override
                        public void onPanelSizeChange(@Nullable IPanelView panelView, boolean visible, int w, int h, int oldw, int oldh) {

                        }
                    })
                    .logTrack(false)
                    .contentCanScrollOutside(true)
                    .build();
        }
    }

    @OnClick({R.id.iv_pic, R.id.rl_addbook})
    public void onViewClicked(View view) {
        // The picture button opens the picker with the same settings as the add tile, but without
        // the storage permission check.
        switch (view.getId()) {
            case R.id.iv_pic:
                ImagePicker.getInstance().setSelectLimit(9);
                ImagePicker.getInstance().setCrop(false);
                Intent intent = new Intent(this, ImageGridActivity.class);
                mImages = mAdapter.getData();
                ArrayList<ImageItem> mMediList = new ArrayList<>();
                for (ImageItem mediaItem : mImages) {
                    if (mediaItem.getItemType() == 0) {
                        mMediList.add(mediaItem);
                    }
                }
                intent.putExtra("IMAGES", mMediList);
                startActivityForResult(intent, REQUEST_CODE_SELECT);
                break;
            case R.id.rl_addbook:
                Intent intent1 = new Intent(this, CommunityAddBookActivity.class);
                // The current books are sent back only when the list is non-empty, so the chooser
                // gets no "booklist" extra on first use.
                if (mBookAddingList != null && mBookAddingList.size() > 0) {
                    intent1.putParcelableArrayListExtra("booklist", mBookAddingList);
                }
                // The chooser's answer arrives in onActivityResult under REQUEST_CODE_ADDBOOK.
                ActivityNavigator.startActivityForResult(intent1, REQUEST_CODE_ADDBOOK);
                break;
            default:
                break;
        }
    }

    @Override
    public void releaseFailure() {
        // Only the progress view is hidden; the typed text, images and books are kept on screen.
        mProgressView.setVisibility(View.GONE);
    }

    @Override
    public void releaseSuccess(boolean b) {
        // When b is false, only the progress view is hidden and the screen stays open. When b is
        // true, the tip is shown, RESULT_OK is set only in reply mode, and the activity finishes.
        if (b) {
            ToastUtils.show(getString(R.string.reply_examine_tip_msg));
            if (!StringUtils.isEmpty(mReviewId)) {
                setResult(RESULT_OK);
            }
            ActivityNavigator.finishCurrentActivity();
        }
        mProgressView.setVisibility(View.GONE);
    }
}
