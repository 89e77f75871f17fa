/*
 * Runs a chat-style editor for one story chapter. Each message has an alignment (left, center or
 * right), and left and right messages also carry one of the book's roles. initData asks the
 * presenter for the book's roles and, for an existing chapter, its content;
 * getChapterContentSuccess then requests the preview JSON, which is parsed inside an Rx Single
 * into messages that openContent links to roles and hands to the list adapter. Messages are added
 * from the bottom input, changed through a row popup and an editor dialog, or removed by role
 * through an RxBus event. saveChapter turns the list back into tagged text lines and sends it with
 * the title and release timing, as a plain save or a release depending on mOpType.
 */
package com.zentadex.quatetix.ui.activity.author;

import app.contract.StoryRoleView;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.adapter.recyclerview.MultiItemTypeAdapter;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.StoryMessageBean;
import com.zentadex.quatetix.model.bean.StoryRoleBean;
import com.zentadex.quatetix.model.bean.WorkChapterBean;
import com.zentadex.quatetix.model.bean.WorkChapterInfoBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.BookPreviewPresenter;
import com.zentadex.quatetix.rx.RxBus;
import com.zentadex.quatetix.ui.adapter.StoryChapterCharacterAdapter;
import com.zentadex.quatetix.ui.adapter.StoryChapterEditAdapter;
import com.zentadex.quatetix.ui.base.BaseMvpActivity;
import com.zentadex.quatetix.ui.base.decoration.ItemOffsetDecoration;
import com.zentadex.quatetix.ui.base.decoration.VerticalItemDecoration;
import com.zentadex.quatetix.ui.base.dialog.BaseCommonDialogFragment;
import com.zentadex.quatetix.ui.dialog.AlertDialogFragment;
import com.zentadex.quatetix.ui.dialog.MessageDialogFragment;
import com.zentadex.quatetix.ui.dialog.StoryEditCharacterManageDialogFragment;
import com.zentadex.quatetix.ui.dialog.StoryEditorDialogFragment;
import com.zentadex.quatetix.ui.dialog.StoryModifyCharacterDialogFragment;
import com.zentadex.quatetix.ui.view.StoryEditPopupWindow;
import com.zentadex.quatetix.utils.JsonUtils;
import com.zentadex.quatetix.utils.KeyboardUtils;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.utils.ToastUtils;
import com.zentadex.quatetix.utils.RxUtils;
import com.zentadex.quatetix.utils.DensityUtils;
import com.google.gson.JsonElement;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;

import app.event.IdEvent;
import app.event.StoryRoleEvent;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements StoryRoleView, so the presenter reports back through the *Success methods below; the
 * three load results continue the chain that initData starts.
 */
public class StoryChapterEditActivity extends BaseMvpActivity<StoryRoleView,BookPreviewPresenter> implements StoryRoleView {

    @BindView(R.id.et_name)
    EditText mNameEt;
    @BindView(R.id.tv_option)
    TextView mOptionTv;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_save)
    TextView mSaveTv;
    @BindView(R.id.btn_left)
    TextView mLeftBtn;
    @BindView(R.id.btn_center)
    TextView mCenterBtn;
    @BindView(R.id.btn_right)
    TextView mRightBtn;
    @BindView(R.id.dialog_edit_text_view)
    EditText mContentEt;
    @BindView(R.id.btn_send)
    Button mSendBtn;
    @BindView(R.id.character_recycler_view)
    RecyclerView mCharacterRecyclerView;
    @BindView(R.id.frame_container)
    View mContainerView;

    /**
     * Popup of per-message actions; the row click listener also reads it to ignore clicks while it
     * is showing.
     */
    private StoryEditPopupWindow mStoryEditPopupWindow;
    /**
     * Editor dialog from the latest popup action, kept so that closing the role manager can reload
     * it while it is visible.
     */
    private StoryEditorDialogFragment mEditorDialogFragment;

    /**
     * Message list adapter; its data is what saveChapter serializes, what deleteMessage filters
     * and what the word count reads.
     */
    private StoryChapterEditAdapter mAdapter;

    private StoryChapterCharacterAdapter mCharacterAdapter;

    /**
     * Taken from the "book" extra and sent with every presenter call and in the save map.
     */
    private String mBookId;

    /**
     * Null for a new chapter; then "chapter" is sent as "0" and the option button always opens the
     * release settings.
     */
    private WorkChapterBean mWorkChapterBean;

    /**
     * Created on first use and then reused; the StoryRoleEvent subscription forwards role changes
     * to it.
     */
    private StoryEditCharacterManageDialogFragment mCharacterManageDialogFragment;
    /**
     * Latest role edit dialog; onActivityResult passes a picked image to it.
     */
    private StoryModifyCharacterDialogFragment mModifyCharacterDialogFragment;

    /**
     * Role list the grid adapter was built with and the one handed to the editor and manager
     * dialogs; its first entry becomes the default role after loading.
     */
    private List<StoryRoleBean> mRoleBeanList = new ArrayList<>();

    /**
     * "0" when the save button saves, "1" when a release saves; set just before saveChapter reads
     * it.
     */
    private String mOpType;
    /**
     * Role stamped on new messages; stays null until a role is tapped or defaulted.
     */
    private StoryRoleBean mSelectedRoleBean;

    /**
     * Starts as "left" to match the left button that initContentView marks as selected.
     */
    private String mAlignStr = "left";
    /**
     * Together with mHourStr and mIsTimer, the release timing: loaded with the chapter content,
     * replaced by the release settings screen, kept across saved state and joined into "timing"
     * when saving.
     */
    private String mDateStr;
    private String mHourStr;
    private boolean mIsTimer = false;

    /**
     * Last loaded chapter content, written to saved state when present.
     */
    private WorkChapterInfoBean mWorkChapterInfoBean;
    /**
     * Messages parsed from the preview's "lines"; openContent links roles to these before the
     * adapter shows them.
     */
    private List<StoryMessageBean> mMessageBeanList;

    /**
     * Returns false without calling the superclass, so Activity's default key-down handling is
     * skipped for every key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * Finishes the screen and returns true when the chapter's status equals one of four status
     * strings from resources; for any other status, or no chapter, it returns false and does
     * nothing.
     */
    private boolean backAction() {
        if(mWorkChapterBean!=null&&(getString(R.string.chapter_status_approved).equals(mWorkChapterBean.getStatus())||getString(R.string.chapter_status_not_approved).equals(mWorkChapterBean.getStatus())
        || getString(R.string.chapter_status_approving).equals(mWorkChapterBean.getStatus())|| getString(R.string.chapter_status_timing_release).equals(mWorkChapterBean.getStatus()))){
            ActivityNavigator.finishCurrentActivity();
            return true;
        }
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the keys written by onSaveInstanceState; a later getChapterContentSuccess replaces
        // these values.
        if(savedInstanceState!=null){
            mIsTimer = savedInstanceState.getBoolean("isTimer");
            mDateStr = savedInstanceState.getString("dateStr");
            mHourStr = savedInstanceState.getString("hourStr");
            mWorkChapterInfoBean = savedInstanceState.getParcelable("chaptercontent");
        }
    }

    @Override
    public BookPreviewPresenter createPresenter() {
        return new BookPreviewPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chapter_story_edit;
    }

    @Override
    protected boolean canDragBack() {
        return false;
    }

    @Override
    public void initNavigation() {

    }

    @Override
    public void initContentView() {
        mLeftBtn.setSelected(true);
        // The name field starts non-focusable; the first touch makes it focusable, and returning
        // false lets the EditText still handle that same touch, so it gains focus only when the
        // user taps it.
        mNameEt.setFocusable(false);
        mNameEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(!mNameEt.isFocused()){
                    mNameEt.setFocusable(true);
                    mNameEt.setFocusableInTouchMode(true);
                }
                return false;
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.addItemDecoration(new VerticalItemDecoration(20));
        mAdapter = new StoryChapterEditAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);
        // Row edit click: highlights the row, disables the container and opens the action popup
        // near the row. The vertical offset is the row's bottom minus a third of its height, so a
        // row with bottom 600px and height 150px gives 550.
        mAdapter.setOnEditClickListener((item, position) -> {
            // A click while the popup is up is ignored, so a second row is not highlighted while
            // the first one's popup is open.
            if(mStoryEditPopupWindow.isShown()){
                return;
            }
            item.setSelected(true);
            mAdapter.notifyItemChanged(position);
            View viewByPosition = mRecyclerView.getLayoutManager().findViewByPosition(position);
            int top = viewByPosition.getBottom();
            mContainerView.setEnabled(false);
            mContainerView.setClickable(false);
            mStoryEditPopupWindow.showAt(mContainerView,top-viewByPosition.getMeasuredHeight()/3,position);
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any change of scroll state hides the keyboard of the message input.
                KeyboardUtils.hideKeyboard(mContentEt);
            }
        });
        // Created after the row listener is registered; that listener reads this field only when a
        // row is clicked, by which time it is set.
        mStoryEditPopupWindow = new StoryEditPopupWindow(this);
        mStoryEditPopupWindow.setOnPopupActionListener(new StoryEditPopupWindow.OnPopupActionListener() {
            @Override
            public void onItemAction(PopupWindow window, int type, int position) {
                window.dismiss();
                // Type 0 deletes the row; 1 edits it, 2 inserts a new message before it and 3
                // after it (see onMessageSaved). Any other type only dismisses the popup.
                switch (type){
                    case 1:
                    case 2:
                    case 3:
                        showEditorDialog(type,position);
                        break;
                    case 0:
                        showDeleteDialog(position);
                        break;
                }
            }

            // Clears the highlight that the row click set, whatever action was chosen.
            @Override
            public void dismiss(int position) {
                StoryMessageBean storyMessageBean = mAdapter.getItem(position);
                storyMessageBean.setSelected(false);
                mAdapter.notifyItemChanged(position);
            }
        });

        mContentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The send button is enabled only while the input holds text; clearing the input
                // after a send disables it again.
                if (!TextUtils.isEmpty(s)) {
                    mSendBtn.setBackgroundResource(R.drawable.btn_send_bg);
                    mSendBtn.setEnabled(true);
                } else {
                    mSendBtn.setBackgroundResource(R.drawable.btn_send_bg_disable);
                    mSendBtn.setEnabled(false);
                }
            }
        });
        // Role grid of three columns, whose height fillWithRolesData may cap.
        mCharacterRecyclerView.setLayoutManager(new GridLayoutManager(this,3));
        mCharacterRecyclerView.setHasFixedSize(true);
        mCharacterRecyclerView.setNestedScrollingEnabled(true);
        mCharacterRecyclerView.addItemDecoration(new ItemOffsetDecoration(DensityUtils.dpToPx(5)));
        mCharacterAdapter = new StoryChapterCharacterAdapter(this,mRoleBeanList);
        mCharacterRecyclerView.setAdapter(mCharacterAdapter);
        mCharacterAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                StoryRoleBean storyRoleBean = mCharacterAdapter.getDatas().get(position);
                // Tapping the selected role does nothing; otherwise every flag is cleared and the
                // tapped role becomes mSelectedRoleBean, so one role is selected at a time.
                if(storyRoleBean.isSelected()){
                    return;
                }
                for(StoryRoleBean item:mCharacterAdapter.getDatas()){
                    item.setSelected(false);
                }
                mSelectedRoleBean = mCharacterAdapter.getDatas().get(position);
                mSelectedRoleBean.setSelected(true);
                mCharacterAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // When the keyboard opens, the list scrolls to its last message after 100ms. The null
        // check covers the view being gone by then, and an empty list is skipped because the index
        // would be -1.
        QMUIKeyboardHelper.setVisibilityEventListener(this,(isOpen, keyboardHeight) -> {
            if(isOpen){
                mRecyclerView.postDelayed(() -> {
                    if(mRecyclerView==null){
                        return;
                    }
                    if(mAdapter.getItemCount()<=0){
                        return;
                    }
                    mRecyclerView.scrollToPosition(mAdapter.getItemCount()-1);
                },100);
            }
            return false;
        });

        // An IdEvent carries a role id; every message using that role is removed.
        addDisposable(RxBus.getInstance()
                .toObservable(IdEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(idEvent -> deleteMessage(idEvent.getValue())));

        // Role changes posted elsewhere are passed to the role manager dialog.
        addDisposable(RxBus.getInstance()
                .toObservable(StoryRoleEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(storyRoleEvent -> mCharacterManageDialogFragment.refreshData(storyRoleEvent)));
    }

    /**
     * Collects the messages whose role id equals id; takeLast(1) makes the subscriber run once,
     * after the whole list is scanned, and remove them all with one refresh on the main thread.
     * With no match nothing is emitted and the list stays as it is. For example, roles 5, 7, 5 and
     * id 5 remove two messages.
     */
    private void deleteMessage(Long id) {
        if(mAdapter.getData()==null){
            return;
        }
        List<StoryMessageBean> messageBeans = new ArrayList<>();
        Observable.fromIterable(mAdapter.getData())
                .filter(storyMessageBean -> storyMessageBean.getRole()!=null&&storyMessageBean.getRole().longValue()==id.longValue())
                .doOnNext(messageBeans::add)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeLast(1)
                .subscribe(storyMessageBean -> {
                    mAdapter.getData().removeAll(messageBeans);
                    mAdapter.notifyDataSetChanged();
                });
    }

    @Override
    protected String getPageName() {
        return getString(R.string.stroy_chapter_create);
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        // The book id and the chapter bean both come from the launching intent.
        mBookId = intent.getStringExtra("book");
        mWorkChapterBean = intent.getParcelableExtra("chapter");

        // Roles load for new and existing chapters alike; content loads only when a chapter was
        // passed.
        getPresenter().loadBookRoles(mBookId);
        if(mWorkChapterBean==null){
            return;
        }
        // For the four listed statuses the save button is hidden, but the title is still filled
        // and the content still loaded.
        if("已通过".equals(mWorkChapterBean.getStatus())||"未通过".equals(mWorkChapterBean.getStatus())||"审核中".equals(mWorkChapterBean.getStatus())||"定时发布".equals(mWorkChapterBean.getStatus())){
            mSaveTv.setVisibility(View.GONE);
        }
        mNameEt.setText(mWorkChapterBean.getV_chapter());
        getPresenter().loadChapterContent(mBookId,mWorkChapterBean.getChapter()+"");
    }

    @Override
    public void getBookRolesSuccess(List<StoryRoleBean> lists) {
        // The instanceof check fails only for null, so a null result changes nothing. The first
        // role of mRoleBeanList then becomes the default selection when that list has any entries.
        if(lists instanceof  List){
            mCharacterAdapter.refreshItems(lists);
            if(mRoleBeanList.size()>0){
                mRoleBeanList.get(0).setSelected(true);
                mSelectedRoleBean = mRoleBeanList.get(0);
            }

            fillWithRolesData();
        }
    }

    // Limits the role grid to two rows (42dp each) when there are more roles
    private void fillWithRolesData() {
        // Rows of three: 7 roles give 2*42=84, plus 42 for the partial row, 126 > 84, so the
        // height is capped at 84dp; 6 roles give 84, which is not more than 84, so nothing
        // changes.
        int distance = (mRoleBeanList.size()/3)*42;
        if(mRoleBeanList.size()%3>0){
            distance = distance + 42;
        }
        if(distance>84){
            // Runs 100ms later and casts the layout params to LinearLayout.LayoutParams, so the
            // grid's parent must be a LinearLayout.
            mCharacterRecyclerView.postDelayed(() -> {
                ViewGroup.LayoutParams layoutParams = mCharacterRecyclerView.getLayoutParams();
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutParams;
                params.height = DensityUtils.dpToPx(84);
                mCharacterRecyclerView.setLayoutParams(params);
            },100);
        }
    }

    @Override
    public void getChapterContentSuccess(WorkChapterInfoBean workChapterInfoBean) {
        // Timing is stored for the release screen and the save map, then the content text is sent
        // for parsing; the result comes back in getPreviewContentSuccess.
        mWorkChapterInfoBean = workChapterInfoBean;
        mDateStr = workChapterInfoBean.getStart_date();
        mHourStr = workChapterInfoBean.getHour();
        mIsTimer = workChapterInfoBean.isIs_timing();
        getPresenter().loadPreviewContent(mBookId,workChapterInfoBean.getChapter_content().getContent());
    }

    @Override
    public void getPreviewContentSuccess(JsonElement jsonElement) {
        fillWithData(jsonElement);
    }

    private void fillWithData(JsonElement jsonElement) {
        if(jsonElement==null){
            return;
        }
        // A null return from deserializeList becomes an error in RxJava 2's Single emitter, as
        // does any parse exception, and both reach openContent(null), which shows any parsed
        // messages without linking roles.
        Single.create((SingleOnSubscribe<List<StoryRoleBean>>) emitter -> emitter.onSuccess(deserializeList(jsonElement))).compose(RxUtils::singleIoToMain).subscribe(this::openContent, throwable -> openContent(null));
    }

    /**
     * mMessageBeanList is set here as a side effect. Roles are returned only when "lines" is
     * present and non-null: the preview's roles, or the book's roles when it has none. Otherwise
     * this returns null, and openContent shows nothing unless a list was parsed earlier.
     */
    private List<StoryRoleBean> deserializeList(JsonElement jsonElement) {
        JsonElement roles = jsonElement.getAsJsonObject().get("roles");
        JsonElement lines = jsonElement.getAsJsonObject().get("lines");
        // Each key is turned back into JSON text for JsonUtils; a missing key and a JSON null both
        // leave the string null.
        String rolesStr = null;
        if(roles!=null&&!roles.isJsonNull()){
            rolesStr = roles.toString();
        }
        String lineStr = null;
        if(lines!=null&&!lines.isJsonNull()){
            lineStr = lines.toString();
        }

        if(!StringUtils.isEmpty(lineStr)){
            List<StoryMessageBean> list = JsonUtils.parseList(lineStr, StoryMessageBean.class);
            List<StoryRoleBean> roleBeans = mRoleBeanList;
            // The book's roles are used only when "roles" is absent or JSON null; a present but
            // empty array still replaces them.
            if(rolesStr!=null){
                roleBeans = JsonUtils.parseList(rolesStr, StoryRoleBean.class);
            }
            // mMessageBeanList is replaced only when parsing gives a list; a null parse result
            // keeps any earlier list.
            if(list instanceof List){
                mMessageBeanList = list;
            }
            return roleBeans;
        }
        return null;
    }

    private void openContent(List<StoryRoleBean> rolesList) {
        if(mMessageBeanList==null){
            return;
        }
        // Each message gets the role whose id equals its role id, the last match winning; with
        // null rolesList messages keep their current role. The mapping runs on an io thread, and
        // takeLast(1) waits for the whole list so setNewData runs once on the main thread. An
        // empty list emits nothing, so the adapter is not updated.
        Observable.fromIterable(mMessageBeanList).map(storyMessageBean -> {
            if(rolesList instanceof List){
                for(StoryRoleBean role:rolesList){
                    if(storyMessageBean.getRole()!=null&&role.getId().longValue()==storyMessageBean.getRole().longValue()){
                        storyMessageBean.setStoryRoleBean(role);
                    }
                }
            }
            return storyMessageBean;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).takeLast(1).subscribe(storyMessageBean -> mAdapter.setNewData(mMessageBeanList));
    }

    @OnClick({R.id.btn_left, R.id.btn_center, R.id.btn_right})
    public void onBtnClicked(View view){
        // Tapping the active button does nothing; otherwise the tapped button becomes the only
        // selected one and sets mAlignStr.
        if(view.isSelected()){
            return;
        }
        mLeftBtn.setSelected(false);
        mCenterBtn.setSelected(false);
        mRightBtn.setSelected(false);
        view.setSelected(true);
        mCharacterRecyclerView.setVisibility(View.VISIBLE);
        switch (view.getId()){
            case R.id.btn_left:
                mAlignStr = "left";
                break;
            case R.id.btn_center:
                // Center hides the role grid but INVISIBLE keeps its space; the selected role is
                // kept, so going back to left or right reuses it.
                mCharacterRecyclerView.setVisibility(View.INVISIBLE);
                mAlignStr = "center";
                break;
            case R.id.btn_right:
                mAlignStr = "right";
                break;
        }
    }

    @OnClick({R.id.character_manager_view, R.id.iv_back, R.id.tv_option, R.id.iv_warn, R.id.iv_analysis, R.id.btn_send, R.id.iv_timer, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.character_manager_view:
                showCharacterManageDialog();
                break;
            case R.id.iv_back:
                ActivityNavigator.finishCurrentActivity();
                break;
            case R.id.tv_option:
                // With no chapter or one of the four listed statuses, the release settings open
                // for a result and onActivityResult then releases; any other status releases at
                // once with the current timing.
                if(mWorkChapterBean==null||"未发布".equals(mWorkChapterBean.getStatus())||"未通过".equals(mWorkChapterBean.getStatus())||"审核中".equals(mWorkChapterBean.getStatus())||"定时发布".equals(mWorkChapterBean.getStatus())){
                    Intent intent = new Intent(this, ChapterReleaseSettingActivity.class);
                    if(!StringUtils.isEmpty(mDateStr)){
                        intent.putExtra("date",mDateStr);
                    }
                    if(!StringUtils.isEmpty(mHourStr)){
                        intent.putExtra("hour",mHourStr);
                    }
                    intent.putExtra("isTimer",mIsTimer);
                    ActivityNavigator.startActivityForResult(intent,ChapterReleaseSettingActivity.CHAPTER_RELEASE);
                } else {
                    releaseChapter();
                }
                break;
            case R.id.tv_save:
                mOpType = "0";
                saveChapter();
                break;
            case R.id.iv_warn:
                showWarnDialog();
                break;
            case R.id.iv_analysis:
                // Word count: every message text is joined with no separator, and the presenter is
                // called only when the result is non-empty.
                if(mAdapter.getData() instanceof List){
                    StringBuilder stringBuilder = new StringBuilder();
                    for(StoryMessageBean messageBean:mAdapter.getData()){
                        if(!StringUtils.isEmpty(messageBean.getContent())){
                            stringBuilder.append(messageBean.getContent());
                        }
                    }
                    if(!StringUtils.isEmpty(stringBuilder.toString())){
                        getPresenter().loadWordCount(stringBuilder.toString());
                    }
                }
                break;
            case R.id.btn_send:
                // Left and right messages need a role; center messages may go without one.
                if(!"center".equals(mAlignStr)&&mSelectedRoleBean==null){
                    ToastUtils.showToast(getString(R.string.toast_story_chapter_select_charcter));
                    return;
                }

                StoryMessageBean item = new StoryMessageBean();
                item.setAlign(mAlignStr);
                item.setContent(mContentEt.getText().toString());
                // A selected role is attached even to center messages, but saveChapter writes only
                // the text for center, so that role is not saved.
                if(mSelectedRoleBean!=null) {
                    item.setRole(mSelectedRoleBean.getId());
                    item.setStoryRoleBean(mSelectedRoleBean);
                }
                mAdapter.addData(item);
                // Clearing the input makes the TextWatcher disable the send button.
                mContentEt.setText("");

                mRecyclerView.scrollToPosition(mAdapter.getData().size()-1);
                break;
            case R.id.iv_timer:
                // Unlike the option button, this always opens the release settings, whatever the
                // chapter status.
                Intent intent = new Intent(this, ChapterReleaseSettingActivity.class);
                if(!StringUtils.isEmpty(mDateStr)){
                    intent.putExtra("date",mDateStr);
                }
                if(!StringUtils.isEmpty(mHourStr)){
                    intent.putExtra("hour",mHourStr);
                }
                intent.putExtra("isTimer",mIsTimer);
                ActivityNavigator.startActivityForResult(intent,ChapterReleaseSettingActivity.CHAPTER_RELEASE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Image picker result: for request 201 with data, the first picked image's path goes to
        // the role edit dialog, and an empty or missing list is ignored. With that result code but
        // no data or another request code, a toast is shown.
        if(resultCode== ImagePicker.RESULT_CODE_ITEMS){
            if(data!=null&&requestCode==201){
                ArrayList<ImageItem> extra_result_items = (ArrayList<ImageItem>)data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if(extra_result_items==null){
                    return;
                }
                if(extra_result_items.size()==0){
                    return;
                }
                File file = new File(extra_result_items.get(0).path);
                mModifyCharacterDialogFragment.loadImage(file);
            } else {
                ToastUtils.showToast(getString(R.string.toast_no_data));
            }
        }  else if(requestCode==ChapterReleaseSettingActivity.CHAPTER_RELEASE){
            // Release settings result: read regardless of resultCode; with no data intent nothing
            // changes and nothing is released. Otherwise missing extras become null and false, and
            // the chapter is released.
            if(data==null){
                return;
            }

            mDateStr = data.getStringExtra("date");
            mHourStr = data.getStringExtra("hour");
            mIsTimer = data.getBooleanExtra("isTimer",false);
            releaseChapter();
        }
    }

    private void releaseChapter() {
        // A release is a save sent with op type "1".
        mOpType = "1";
        saveChapter();
    }

    private void saveChapter() {
        // With an empty title and no messages the screen closes without any request.
        if(StringUtils.isEmpty(mNameEt.getText().toString())&&mAdapter.getData().size()==0){
            ActivityNavigator.finishCurrentActivity();
            return;
        }

        if(StringUtils.isEmpty(mNameEt.getText().toString())){
            ToastUtils.showToast(getString(R.string.toast_chapter_title_cannot_be_empty));
            return;
        }

        StringBuilder stringBuilder = new StringBuilder();

        if(mAdapter.getData() instanceof List){
            for(StoryMessageBean item:mAdapter.getData()){
                // Content format is one line per message: left is "#" + role name + space + text,
                // right is "##" + role name + space + text, and center is the text alone. For
                // example, a left message from role A saying hi becomes "#A hi\n". Messages with
                // empty content or any other align value are left out. A left or right message
                // loaded with no role (none of the book's roles matched it) stops the save until a
                // role is picked for it.
                if(("left".equals(item.getAlign())||"right".equals(item.getAlign()))&&!StringUtils.isEmpty(item.getContent())&&item.getStoryRoleBean()==null){
                    ToastUtils.showToast(getString(R.string.toast_story_chapter_select_charcter));
                    return;
                }
                if("left".equals(item.getAlign())&&!StringUtils.isEmpty(item.getContent())){
                    stringBuilder.append("#"+item.getStoryRoleBean().getName()+" "+item.getContent()+"\n");
                } else if("center".equals(item.getAlign())&&!StringUtils.isEmpty(item.getContent())){
                    stringBuilder.append(item.getContent()+"\n");
                } else if("right".equals(item.getAlign())&&!StringUtils.isEmpty(item.getContent())){
                    stringBuilder.append("##"+item.getStoryRoleBean().getName()+" "+item.getContent()+"\n");
                }
            }
        }

        // A non-empty list can still end here when every message has empty text or another align
        // value.
        if(StringUtils.isEmpty(stringBuilder.toString())){
            ToastUtils.showToast(getString(R.string.toast_chapter_content_cannot_be_empty));
            return;
        }

        Map<String,String> data = new HashMap<>();
        data.put("op_type", mOpType);
        data.put("book",mBookId);
        // "0" for a new chapter; replaced below by the chapter number when editing an existing
        // one.
        data.put("chapter","0");
        data.put("v_chapter",mNameEt.getText().toString());
        data.put("content",stringBuilder.toString());

        // "timing" is the date and hour joined by a space only when the timer is on and a date is
        // set; otherwise it is an empty string.
        if(mIsTimer){
            if(StringUtils.isEmpty(mDateStr)){
                data.put("timing","");
            } else {
                data.put("timing",mDateStr+" "+mHourStr);
            }
        } else {
            data.put("timing","");
        }

        if(mWorkChapterBean!=null){
            data.put("chapter",mWorkChapterBean.getChapter()+"");
        }

        // On success the presenter calls saveChapterSuccess.
        getPresenter().saveChapter(data);
    }

    /**
     * Type 1 opens the editor on the existing message; types 2 and 3 open it empty. Every type
     * gets mRoleBeanList.
     */
    private void showEditorDialog(int type, int position) {
        StoryMessageBean item = mAdapter.getData().get(position);
        if(type==1){
            mEditorDialogFragment = StoryEditorDialogFragment.newInstance(item,mRoleBeanList);
        } else {
            mEditorDialogFragment = StoryEditorDialogFragment.newInstance(null,mRoleBeanList);
        }
        mEditorDialogFragment.setOnEditorListener(new StoryEditorDialogFragment.EditorListener() {
            @Override
            public void onAddRoleClicked() {
                showCharacterManageDialog();
            }

            @Override
            public void onMessageSaved(StoryMessageBean storyMessageBean) {
                // For an edit only the row is redrawn; the item is not replaced here. Inserting
                // before puts the new message at position and after at position+1, so on row 4
                // they land at index 4 or 5.
                if(type==1){
                    mAdapter.notifyItemChanged(position);
                } else if(type==2){
                    mAdapter.addData(position,storyMessageBean);
                } else if(type==3){
                    mAdapter.addData(position+1,storyMessageBean);
                }
            }
        });
        mEditorDialogFragment.showDialog(getSupportFragmentManager(),"editor");
    }

    private void showDeleteDialog(int position) {
        String message = getString(R.string.dialog_delete_dialog_title);
        MessageDialogFragment messageDialogFragment = MessageDialogFragment.newInstance(getString(R.string.delete),message,false,true);
        messageDialogFragment.showDialog(getSupportFragmentManager(),"message");
        messageDialogFragment.setOnBtnClickListener(new MessageDialogFragment.MessageClickListener() {
            @Override
            public void onConfirm() {
                // Removes the row at the position the popup was opened for, then closes the
                // dialog.
                mAdapter.remove(position);
                messageDialogFragment.dismiss();
            }

            @Override
            public void onClose() {

            }
        });
    }

    private void showCharacterManageDialog() {
        // Created once for the screen; later calls re-show the same instance with the same
        // listener.
        if(mCharacterManageDialogFragment==null){
            mCharacterManageDialogFragment = StoryEditCharacterManageDialogFragment.newInstance(mBookId,mRoleBeanList);
            mCharacterManageDialogFragment.setOnRoleItemClickListener(new StoryEditCharacterManageDialogFragment.RoleItemClickListener() {
                @Override
                public void onCancel() {
                    // After the role manager closes, roles are relinked to the loaded messages
                    // through openContent, the grid is redrawn, a visible editor is reloaded and
                    // the grid height is checked again.
                    openContent(mRoleBeanList);
                    mCharacterAdapter.notifyDataSetChanged();
                    if(mEditorDialogFragment!=null&& mEditorDialogFragment.isVisible()){
                        mEditorDialogFragment.reloadData();
                    }
                    fillWithRolesData();
                }

                @Override
                public void onRoleClick(int position) {
                    // The grid adapter's last index opens the modify dialog with no role; any
                    // other index opens it with the grid role at that index.
                    if(position==mCharacterAdapter.getItemCount()-1){
                        mModifyCharacterDialogFragment = StoryModifyCharacterDialogFragment.newInstance(mBookId,null);
                    } else {
                        mModifyCharacterDialogFragment = StoryModifyCharacterDialogFragment.newInstance(mBookId,mCharacterAdapter.getDatas().get(position));
                    }
                    mModifyCharacterDialogFragment.showDialog(getSupportFragmentManager(),"modify");
                }
            });
        }
        mCharacterManageDialogFragment.showDialog(getSupportFragmentManager(),"character_manage");
    }

    private void showWarnDialog() {
        // Only shows the warning text; both buttons do nothing.
        AlertDialogFragment alertDialogFragment = AlertDialogFragment.newInstance();
        alertDialogFragment.setContentText(getString(R.string.chapter_create_warning));
        alertDialogFragment.setOnBtnClickListener(new BaseCommonDialogFragment.OnDialogButtonClickListener() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancel() {

            }
        });
        alertDialogFragment.show(getSupportFragmentManager(),"alert");
    }

    @Override
    public void saveChapterSuccess() {
        ToastUtils.showToast(getString(R.string.toast_sava_success));
        // Result code 1 with no data tells the caller a save or release finished.
        setResult(1,null);
        ActivityNavigator.finishCurrentActivity();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Keys match those read in onCreate; the chapter content is written only once it has
        // loaded.
        super.onSaveInstanceState(outState);
        outState.putBoolean("isTimer",mIsTimer);
        outState.putString("dateStr",mDateStr);
        outState.putString("hourStr",mHourStr);
        if(mWorkChapterInfoBean!=null) {
            outState.putParcelable("chaptercontent", mWorkChapterInfoBean);
        }
    }
}
