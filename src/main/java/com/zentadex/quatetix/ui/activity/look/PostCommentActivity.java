/*
 * Writes a comment on the book named by the "book" intent extra, with text, emoticons and up to 9
 * images, and sends it through the presenter. The image grid holds the chosen images followed by
 * an "add" placeholder item (image type 1) while fewer than 9 are chosen. The add cell and the
 * picture button open the image picker with the current choices; onActivityResult rebuilds the
 * list from what the picker returns. A PanelSwitchHelper, built in onStart, switches between the
 * soft keyboard and the emotion panel. The publish action posts, and the presenter answers through
 * postCommentSuccess or postCommentFailure.
 */
package com.zentadex.quatetix.ui.activity.look;

import app.contract.PostCommentView;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.UserBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.PostCommentPresenter;
import com.zentadex.quatetix.adapter.EmotionPagerAdapter;
import com.zentadex.quatetix.ui.adapter.ImageEidtableAdapter;
import com.zentadex.quatetix.ui.adapter.EmoticonAdapter;
import com.zentadex.quatetix.ui.base.BaseMvpActivity;
import com.zentadex.quatetix.utils.LogUtils;
import com.zentadex.quatetix.utils.PermissionUtils;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.zentadex.quatetix.utils.SnackbarHelper;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.utils.ToastUtils;
import com.effective.android.panel.view.panel.PanelContainer;
import com.effective.android.panel.view.panel.PanelView;
import com.quatetix.emoticonskeyboard.utils.EmoticonUtils;
import com.quatetix.emoticonskeyboard.widget.EmotionPanelView;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import com.zentadex.quatetix.widget.titlebar.TitleBar;

import com.effective.android.panel.PanelSwitchHelper;

import com.lzy.imagepicker.ImagePicker;

import com.effective.android.panel.interfaces.listener.PanelClickListener;
import com.effective.android.panel.interfaces.listener.PanelSwitchListener;

import sj.keyboard.widget.EmoticonsEditText;

import app.session.UserSession;

public class PostCommentActivity extends BaseMvpActivity<PostCommentView, PostCommentPresenter> implements PostCommentView {

    /**
     * onActivityResult only accepts picker data that comes back under this request code.
     */
    public static final int REQUEST_CODE_SELECT = 100;

    @BindView(R.id.root_view)
    LinearLayout mRootView;
    @BindView(R.id.et_content)
    EmoticonsEditText mContentEt;
    @BindView(R.id.gv_pic)
    RecyclerView mPicGv;
    @BindView(R.id.ll_emotion_dashboard)
    PanelContainer mEmotionView;
    @BindView(R.id.progress_bar)
    View mProgressView;
    @BindView(R.id.tv_loading)
    TextView mLoadingTv;
    @BindView(R.id.iv_emotion)
    ImageView mEmotionBtn;
    @BindView(R.id.emoji_input_layout)
    RelativeLayout mEmojiInputLayout;
    @BindView(R.id.emotion_pannel)
    EmotionPanelView mEmotionPanelView;

    private ImageEidtableAdapter mAdapter;
    private List<ImageItem> mImages;
    /**
     * Filled by initEmotion with one page of grid views per 20 sticker keys.
     */
    private EmotionPagerAdapter mEmotionPagerGvAdapter;

    /**
     * Read from the "book" extra in initData and passed unchanged to postComment; it is null if
     * the extra is absent.
     */
    private String mBookId;
    /**
     * Stays null until the first onStart; the publish action checks it before hiding the panels.
     */
    PanelSwitchHelper mPanelSwitchHelper;

    /**
     * Builds the sticker pages as 7 × 3 grids. Each page takes 20 keys, leaving the last of the 21
     * cells, which the click handler treats as delete. For example, a 1080px screen with 8dp =
     * 24px gives cells of (1080 − 24 × 8) / 7 = 126px and a height of 126 × 3 + 24 × 4 = 474px.
     */
    private void initEmotion() {
        // The user is read on every key below, so a logged-in user must be in the session.
        UserBean user = UserSession.getInstance().getUser();
        // 计算表情版的宽高
        int emotionWidth = ScreenUtils.getScreenWidth();
        int emotionHorizontal = ScreenUtils.dpToPx(8);

        // 循环列数
        int emotionColumns = 7;
        // 每个表情尺寸
        int emotionSize = (emotionWidth - emotionHorizontal * (emotionColumns + 1)) / emotionColumns;
        // 一页表情显示行数
        int emotionRows = 3;
        // 一页表情显示数量（最后一格为删除键）
        int emotionPageCount = emotionRows * emotionColumns - 1;

        // 计算表情版的宽高
        int emotionViewHeight = emotionSize * emotionRows + emotionHorizontal * (emotionRows + 1);

        // 表情页
        List<GridView> emotionGridViews = new ArrayList<>();

        // 表情分页
        List<String> pageEmotions = new ArrayList<>();
        for (String key : com.zentadex.quatetix.utils.EmoticonUtils.stickerResIds.keySet()) {
            // For non-members (is_member 0), every key containing "VIP" is left out before paging,
            // so pages are counted over the visible keys only.
            if (user.getIs_member() == 0 && key.contains("VIP")) {
                continue;
            }

            pageEmotions.add(key);

            // A page is closed as soon as it holds 20 keys. For example, 45 visible keys give
            // pages of 20 and 20, and the last 5 are built after the loop.
            if (pageEmotions.size() == emotionPageCount) {
                GridView gridView = createEmotionGridView(pageEmotions, emotionWidth, emotionHorizontal, emotionSize, emotionViewHeight);
                emotionGridViews.add(gridView);
                pageEmotions = new ArrayList<>();
            }
        }

        if (pageEmotions.size() > 0) {
            GridView gridView = createEmotionGridView(pageEmotions, emotionWidth, emotionHorizontal, emotionSize, emotionViewHeight);
            emotionGridViews.add(gridView);
        }

        mEmotionPagerGvAdapter = new EmotionPagerAdapter(emotionGridViews);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(emotionWidth, emotionViewHeight);
    }

    /**
     * The 7 columns set here must match emotionColumns in initEmotion. The padding is used both as
     * the outer padding and as the spacing, which gives the 8 horizontal gaps that the cell size
     * was computed from.
     */
    private GridView createEmotionGridView(List<String> emotionNames, int gvWidth, int padding, int itemWidth, int gvHeight) {
        GridView gridView = new GridView(this);

        gridView.setBackgroundColor(Color.rgb(0xe9, 0xe9, 0xe9));

        gridView.setSelector(android.R.color.transparent); // 设置风格
        gridView.setNumColumns(7);
        gridView.setPadding(padding, padding, padding, padding);
        gridView.setHorizontalSpacing(padding);
        gridView.setVerticalSpacing(padding);
        gridView.setLayoutParams(new ViewGroup.LayoutParams(gvWidth,
                gvHeight));
        gridView.setAdapter(new EmoticonAdapter(this, emotionNames, itemWidth));
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            Adapter adatper = parent.getAdapter();
            if (adatper instanceof EmoticonAdapter) {
                EmoticonAdapter emotionAdapter = (EmoticonAdapter) adatper;
                // 最后一格为删除键
                if (position == emotionAdapter.getCount() - 1) {
                    // Sends one DEL key-down to the edit text, so it deletes before the cursor as
                    // a backspace key would.
                    mContentEt.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                } else {
                    String emoticonKey = emotionAdapter.getItem(position);
                    // The key text is inserted at the cursor, and the whole text is re-rendered by
                    // replaceEmoji. The cursor is then put back after the insert, because setText
                    // moves it. For example, cursor 4 with a key of length 6 leads to selection
                    // 10.
                    int curIndex = mContentEt.getSelectionStart();
                    StringBuilder stringBuilder = new StringBuilder(mContentEt.getText().toString());
                    stringBuilder.insert(curIndex, emoticonKey);
                    mContentEt.setText(StringUtils.replaceEmoji(PostCommentActivity.this,
                            mContentEt, stringBuilder.toString()));
                    mContentEt.setSelection(curIndex + emoticonKey.length());
                }
            }
        });

        return gridView;
    }

    @Override
    protected boolean canDragBack() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_post_comment;
    }

    @Override
    protected String getPageName() {
        return "我要卖萌";
    }

    @Override
    public void initContentView() {
        // Restores focusability on the first touch. Returning false lets the edit text still
        // handle the touch itself, such as cursor placement and the keyboard.
        mContentEt.setOnTouchListener((v, event) -> {
            if (!mContentEt.isFocused()) {
                mContentEt.setFocusable(true);
                mContentEt.setFocusableInTouchMode(true);
            }
            return false;
        });

        EmoticonUtils.bindEditText(mContentEt);
        // The emotion panel of the layout is fed by the library adapter; its clicks insert into
        // mContentEt through the listener bound above.
        mEmotionPanelView.setAdapter(EmoticonUtils.createAdapter(this,
                EmoticonUtils.getEmoticonClickListener(mContentEt)));

        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        mPicGv.setLayoutManager(layoutManager);
        mPicGv.addItemDecoration(new ImageEidtableAdapter.SpaceItemDecoration(10));

        // The list starts with only the add placeholder, so the grid first shows a single add
        // cell.
        ImageItem imageItem = new ImageItem();
        imageItem.setImgType(1);
        mImages = new ArrayList<>();
        mImages.add(imageItem);

        mAdapter = new ImageEidtableAdapter(this, mImages);
        mAdapter.setOnAddImgClickListener(() -> {
            // Without write-storage permission, a snackbar stays at the top while write and read
            // storage are requested. The request's subscription is kept through addDisposable.
            // Once granted, the picker opens the same way as in the branch where permission is
            // already held; if refused, a toast is shown.
            if (!PermissionUtils.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                SnackbarHelper.INSTANCE.show(this, Gravity.TOP);
                addDisposable(new RxPermissions(this)
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            SnackbarHelper.INSTANCE.dismiss();
                            if (granted) {
                                ImagePicker imagePicker = ImagePicker.getInstance();
                                // ImagePicker is a shared instance, so its limit of 9 and its
                                // no-crop setting are set again before each launch.
                                imagePicker.setSelectLimit(9);
                                imagePicker.setCrop(false);// 是否修剪

                                Intent intent = new Intent(PostCommentActivity.this,
                                        ImageGridActivity.class);

                                // Only items whose item type is 0 are passed as "IMAGES", so the
                                // picker opens with the current choices and without the add
                                // placeholder.
                                mImages = mAdapter.getData();
                                if (mImages != null) {
                                    ArrayList<ImageItem> selectedImages = new ArrayList<ImageItem>();
                                    for (ImageItem mImage : mImages) {
                                        if (mImage.getItemType() == 0) {
                                            selectedImages.add(mImage);
                                        }
                                    }
                                    intent.putExtra("IMAGES", selectedImages);
                                }

                                startActivityForResult(intent, REQUEST_CODE_SELECT);

                            } else {
                                ToastUtils.showToast(getString(R.string.toast_permissions_forbidden));
                            }
                        }));
            } else {
                ImagePicker imagePicker = ImagePicker.getInstance();
                imagePicker.setSelectLimit(9);
                imagePicker.setCrop(false);// 是否修剪

                Intent intent = new Intent(PostCommentActivity.this,
                        ImageGridActivity.class);

                mImages = mAdapter.getData();
                if (mImages != null) {
                    ArrayList<ImageItem> selectedImages = new ArrayList<ImageItem>();
                    for (ImageItem mImage : mImages) {
                        if (mImage.getItemType() == 0) {
                            selectedImages.add(mImage);
                        }
                    }
                    intent.putExtra("IMAGES", selectedImages);
                }

                startActivityForResult(intent, REQUEST_CODE_SELECT);
            }
        });
        mPicGv.setAdapter(mAdapter);
        mLoadingTv.setText("发布中...");
    }

    @Override
    public void initData() {
        super.initData();

        mBookId = getIntent().getStringExtra("book");
    }

    @Override
    public void initNavigation() {
        new TitleBar.Builder(this, (ViewGroup) findViewById(R.id.root_view))
                .setLeftIcon(R.drawable.ic_back_black)
                .setLeftClickListener(v -> ActivityNavigator.finishCurrentActivity())
                .setRightText("发布").setRightClickListener(v -> {
                    // An empty text stops the post with a toast, whatever images are attached.
                    String content = mContentEt.getText().toString();

                    if (StringUtils.isEmpty(content)) {
                        ToastUtils.showToast(getString(R.string.toast_content_cannnot_be_empty));
                        return;
                    }

                    if (mPanelSwitchHelper != null) {
                        mPanelSwitchHelper.hidePanelAndKeyboard();
                    }

                    // The progress view stays up until the presenter calls postCommentFailure or
                    // postCommentSuccess.
                    mProgressView.setVisibility(View.VISIBLE);
                    // mImages is the list last taken from the adapter or from the picker result.
                    getPresenter().postComment(mBookId, mContentEt.getText().toString(), mImages);
                })
                .setTitle("我要卖萌")
                .build();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other result codes, such as backing out of the picker, are ignored. A picker result with
        // no data, or with another request code, shows a no-data toast.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                //添加图片返回
                mImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");

                if (mImages == null) return;

                for (ImageItem i : mImages) {
                    i.setImgType(0);
                }

                // The add placeholder is put back only below the limit. With 3 picked the grid
                // shows 4 cells; with 9 picked it shows 9 images and no add cell.
                if (mImages.size() < 9) {
                    ImageItem imageItem = new ImageItem();
                    imageItem.setImgType(1);
                    mImages.add(imageItem);
                }

                mAdapter.replaceData(mImages);
            } else {
                ToastUtils.showToast(getString(R.string.toast_no_data));
            }
        }

    }

    @Override
    protected void onStart() {
        super.onStart();

        // Built once for each activity instance; later onStart calls reuse it.
        if (mPanelSwitchHelper == null) {
            mPanelSwitchHelper = new PanelSwitchHelper.PanelSwitchHelperBuilder(this)
                    .addPanelClickListener(new PanelClickListener() {
                        @Override
                        public void onClickBefore(@Nullable View view) {
                            LogUtils.debug("onClickBefore", "onClickBefore-------");
                        }
                    })
                    .addPanelChangeListener(new PanelSwitchListener() {
                        @Override
                        public void onPanel(@Nullable com.effective.android.panel.view.panel.IPanelView panelView) {
                            mEmojiInputLayout.setVisibility(View.VISIBLE);
                            // The emotion button is selected only when the panel that opened is
                            // the emotion panel.
                            if (panelView instanceof PanelView) {
                                mEmotionBtn.setSelected(((PanelView) panelView).getId() == R.id.panel_emotion);
                            }
                        }

                        @Override
                        public void onNone() {
                            // With both the keyboard and the panel closed, the emoji input bar is
                            // hidden.
                            mEmotionBtn.setSelected(false);
                            mEmojiInputLayout.setVisibility(View.GONE);
                        }

                        @Override
                        public void onPanelSizeChange(@Nullable com.effective.android.panel.view.panel.IPanelView panelView,
                                      boolean isKeyboardShowing,
                                      int previousKeyboardHeight,
                                      int currentKeyboardHeight,
                                      int panelHeight, int panelHeight2) {
                        }

                        @Override
                        public void onKeyboard() {
                            // While typing, the input bar stays visible but the emotion button is
                            // not selected.
                            mEmotionBtn.setSelected(false);
                            mEmojiInputLayout.setVisibility(View.VISIBLE);
                        }
                    })
                    .logTrack(false)
                    .contentCanScrollOutside(true)
                    .build();
        }
    }

    @OnClick({R.id.iv_pic})
    public void onViewClicked(View view) {
        // Opens the picker directly, with no permission check, using the same limit and the same
        // "IMAGES" filtering as the add cell.
        if (view.getId() == R.id.iv_pic) {
            ImagePicker imagePicker = ImagePicker.getInstance();
            imagePicker.setSelectLimit(9);
            imagePicker.setCrop(false);// 是否修剪

            Intent intent = new Intent(PostCommentActivity.this,
                    ImageGridActivity.class);

            mImages = mAdapter.getData();
            ArrayList<ImageItem> data = new ArrayList<ImageItem>();
            for (ImageItem mImage : mImages) {
                if (mImage.getItemType() == 0) {
                    data.add(mImage);
                }
            }
            intent.putExtra("IMAGES", data);
            startActivityForResult(intent, REQUEST_CODE_SELECT);
        }
    }

    @Override
    public void postCommentFailure() {
        // Only the progress is hidden; the text and images stay, so the user can publish again.
        mProgressView.setVisibility(View.GONE);
    }

    @Override
    public void postCommentSuccess() {
        ToastUtils.showToast(getString(R.string.reply_examine_tip_msg));
        mProgressView.setVisibility(View.GONE);
        // The result is RESULT_OK with no data, set before the activity finishes, so the caller
        // learns that a comment was posted.
        setResult(Activity.RESULT_OK, null);
        ActivityNavigator.finishCurrentActivity();
    }

    @Override
    public PostCommentPresenter createPresenter() {
        return new PostCommentPresenter(this);
    }
}
