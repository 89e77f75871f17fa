/*
 * Full-screen editor for one story message. The user types text, picks left, center or right
 * alignment, and, for left or right, chooses a speaking role from a three-column grid. onCreate
 * restores the message, its alignment and its role, then marks the matching list entry as
 * selected. initContentView builds the grid and fills in the text, while fillWithRolesData applies
 * the alignment and caps the grid's height. Confirming goes through dismissDialog, which validates
 * the input and passes the message to onMessageSaved; the back actions dismiss without saving.
 */
package com.zentadex.quatetix.ui.dialog;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.adapter.recyclerview.MultiItemTypeAdapter;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.StoryMessageBean;
import com.zentadex.quatetix.model.bean.StoryRoleBean;
import com.zentadex.quatetix.ui.adapter.StoryChapterCharacterAdapter;
import com.zentadex.quatetix.ui.base.decoration.ItemOffsetDecoration;
import com.zentadex.quatetix.ui.base.dialog.BaseDialogFragment;
import com.zentadex.quatetix.utils.KeyboardUtils;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.zentadex.quatetix.utils.StatusBarUtils;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.utils.ToastUtils;

import com.zentadex.quatetix.widget.titlebar.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class StoryEditorDialogFragment extends BaseDialogFragment {

    @BindView(R.ViewIds.root_view)
    View mRootView;
    @BindView(R.ViewIds.ll_edit)
    View mEditView;
    @BindView(R.ViewIds.character_recycler_view)
    RecyclerView mCharacterRecyclerView;
    @BindView(R.ViewIds.btn_left)
    TextView mLeftBtn;
    @BindView(R.ViewIds.btn_center)
    TextView mCenterBtn;
    @BindView(R.ViewIds.btn_right)
    TextView mRightBtn;
    @BindView(R.ViewIds.et_content)
    EditText mContentEt;
    /**
     * One of "left", "center" or "right"; when an existing message is edited, onCreate replaces it
     * with that message's alignment.
     */
    private String mAlignStr = "left";
    private StoryChapterCharacterAdapter mCharacterAdapter;
    private List<StoryRoleBean> mRoleBeanList;
    private StoryMessageBean mStoryMessageBean;
    /**
     * The role attached to the message on save. It stays null until it is taken from the edited
     * message or tapped in the grid.
     */
    private StoryRoleBean mSelectedRoleBean;
    /**
     * Index of the preselected role, scrolled to once the grid is capped at two rows.
     */
    private int mPosition = 0;
    private EditorListener mOnEditorListener;

    public StoryEditorDialogFragment() {
    }

    /**
     * Empty text is refused with a toast, and the dialog stays open. A new StoryMessageBean is
     * created when adding rather than editing. The keyboard is hidden and the dialog dismissed
     * before the listener is called.
     */
    private void dismissDialog() {
        if (StringUtils.isEmpty(mContentEt.getText().toString())) {
            ToastUtils.showToast(getString(R.string.toast_content_cannnot_be_empty));
            return;
        }
        if (null == mStoryMessageBean) {
            mStoryMessageBean = new StoryMessageBean();
        }
        mStoryMessageBean.setContent(mContentEt.getText().toString());
        mStoryMessageBean.setAlign(mAlignStr);
        // Centered text is saved without any role check and without setting a role, so an edited
        // message keeps whatever role it already had.
        if ("center".equals(mAlignStr)) {
            KeyboardUtils.hideSoftInput(mContentEt);
            dismiss();
            if (null == mOnEditorListener) {
                return;
            }
            mOnEditorListener.onMessageSaved(mStoryMessageBean);
            return;
        }
        // Left or right text needs a selected role; otherwise a toast is shown and nothing is
        // saved.
        if (null == mSelectedRoleBean) {
            ToastUtils.showToast("请选择角色");
            return;
        }
        mStoryMessageBean.setStoryRoleBean(mSelectedRoleBean);
        KeyboardUtils.hideSoftInput(mContentEt);
        dismiss();
        if (null == mOnEditorListener) {
            return;
        }
        mOnEditorListener.onMessageSaved(mStoryMessageBean);
    }

    private void fillWithRolesData() {
        // Only the button for the current alignment is selected here. Any value other than "left"
        // or "center", null included, selects the right button, and for center the grid is hidden
        // as in onBtnClicked.
        if ("left".equals(mAlignStr)) {
            mLeftBtn.setSelected(true);
        } else if ("center".equals(mAlignStr)) {
            mCenterBtn.setSelected(true);
            mCharacterRecyclerView.setVisibility(View.INVISIBLE);
        } else {
            mRightBtn.setSelected(true);
        }
        // Rows of three roles, 42dp each; the list is limited to two rows
        int i = (mRoleBeanList.size() / 3) * 42;
        if (mRoleBeanList.size() % 3 > 0) {
            i += 42;
        }
        // Worked example: 7 roles give 2 * 42 + 42 = 126, which is above 84, so the grid is capped
        // at 84dp (two rows). 6 roles give exactly 84 and keep their size. The resize is posted
        // 100 ms later and then scrolls to the preselected role.
        if (i > 84) {
            mCharacterRecyclerView.postDelayed(() -> {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mCharacterRecyclerView.getLayoutParams();
                lp.height = ScreenUtils.dpToPx(84);
                mCharacterRecyclerView.setLayoutParams(lp);
                mCharacterRecyclerView.scrollToPosition(mPosition);
            }, 100);
        }
    }

    /**
     * The list is cast to ArrayList for the bundle, so callers must pass an ArrayList; any other
     * List fails the cast. Passing a null message means a new message is being added.
     */
    public static StoryEditorDialogFragment newInstance(StoryMessageBean message, List<StoryRoleBean> list) {
        StoryEditorDialogFragment fragment = new StoryEditorDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("message", message);
        bundle.putParcelableArrayList("data", (ArrayList<? extends Parcelable>) list);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_story_editor;
    }

    @Override
    protected void initContentView(View view) {
        ViewGroup viewGroup = (ViewGroup) view;
        new TitleBar.Builder(getActivity(), viewGroup)
                .setLeftIcon(R.drawable.ic_back_black)
                .setLeftClickListener(v -> {
                    dismiss();
                })
                .setRightText(getString(R.string.ok))
                .setRightClickListener(v -> dismissDialog())
                .setTitle("编辑内容")
                .build();
        // The hardware back key dismisses without saving and is consumed on key-down.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                dismiss();
                return true;
            }
            return false;
        });

        StatusBarUtils.addStatusBarToHeightAndPadding(getActivity(), viewGroup.getChildAt(0));

        // The content block gets a bottom margin equal to the navigation bar height, so it is not
        // drawn under that bar in the full-screen window.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.findViewById(R.ViewIds.ll_content).getLayoutParams();
        layoutParams.bottomMargin = ScreenUtils.getNavigationBarHeight();
        view.findViewById(R.ViewIds.ll_content).setLayoutParams(layoutParams);
        mEditView.setVisibility(View.GONE);
        mCharacterRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mCharacterRecyclerView.setHasFixedSize(true);
        mCharacterRecyclerView.setNestedScrollingEnabled(true);
        mCharacterRecyclerView.addItemDecoration(new ItemOffsetDecoration(ScreenUtils.dpToPx(5)));
        mCharacterAdapter = new StoryChapterCharacterAdapter(getActivity(), mRoleBeanList);
        mCharacterRecyclerView.setAdapter(mCharacterAdapter);
        mCharacterAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Tapping the role that is already selected does nothing. Otherwise every role is
                // cleared, and the tapped one becomes the single selection and the role that will
                // be saved.
                if (mCharacterAdapter.getDatas().get(position).isSelected()) {
                    return;
                }
                for (StoryRoleBean roleBean : mCharacterAdapter.getDatas()) {
                    roleBean.setSelected(false);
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

        // Text is prefilled only when an existing message is being edited.
        if (null != mStoryMessageBean) {
            mContentEt.setText(mStoryMessageBean.getContent());
        }
        fillWithRolesData();
        mContentEt.setFocusable(true);
    }

    /**
     * Tapping the already selected button is ignored. The grid becomes visible again for left and
     * right. For center it is hidden with INVISIBLE, which keeps its space, since centered
     * messages are saved without a role.
     */
    @OnClick({R.ViewIds.btn_left, R.ViewIds.btn_center, R.ViewIds.btn_right})
    public void onBtnClicked(View v) {
        if (v.isSelected()) {
            return;
        }
        mLeftBtn.setSelected(false);
        mCenterBtn.setSelected(false);
        mRightBtn.setSelected(false);
        v.setSelected(true);
        mCharacterRecyclerView.setVisibility(View.VISIBLE);
        switch (v.getId()) {
            case R.ViewIds.btn_left:
                mAlignStr = "left";
                break;
            case R.ViewIds.btn_center:
                mCharacterRecyclerView.setVisibility(View.INVISIBLE);
                mAlignStr = "center";
                break;
            case R.ViewIds.btn_right:
                mAlignStr = "right";
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CommonDialog);
        // Null when a new message is being added.
        mStoryMessageBean = getArguments().getParcelable("message");
        if (null != mStoryMessageBean) {
            mSelectedRoleBean = mStoryMessageBean.getStoryRoleBean();
        }
        mRoleBeanList = getArguments().getParcelableArrayList("data");
        //赋值
        if (null != mStoryMessageBean) {
            mAlignStr = mStoryMessageBean.getAlign();
        }

        if (null == mSelectedRoleBean) {
            for (StoryRoleBean roleBean : mRoleBeanList) {
                roleBean.setSelected(false);
                if (roleBean.isSelected()) {
                    mSelectedRoleBean = roleBean;
                    break;
                }
            }
        } else {
            // Entries are matched by id value rather than by object, so both ids must be non-null
            // for the unboxing. mPosition records the index of the matching entry for scrolling.
            if (mRoleBeanList instanceof List) {
                for (StoryRoleBean roleBean : mRoleBeanList) {
                    roleBean.setSelected(false);
                    if (roleBean.getId().longValue() == mSelectedRoleBean.getId().longValue()) {
                        roleBean.setSelected(true);
                        mPosition = mRoleBeanList.indexOf(roleBean);
                    }
                }
            }
        }
    }

    @OnClick(R.ViewIds.tv_manage)
    public void onViewClicked() {
        if (null == mOnEditorListener) {
            return;
        }
        mOnEditorListener.onAddRoleClicked();
    }

    /**
     * Redraws the grid, then reapplies the alignment button and the height cap. Does nothing
     * before initContentView has created the adapter.
     */
    public void reloadData() {
        if (null != mCharacterAdapter) {
            mCharacterAdapter.notifyDataSetChanged();
            fillWithRolesData();
        }
    }

    public void setOnEditorListener(EditorListener editorListener) {
        mOnEditorListener = editorListener;
    }

    @Override
    protected void setUpWindow() {
        super.setUpWindow();
        Window window = getDialog().getWindow();
        StatusBarUtils.setDefaultTranslucentStatusBar(window);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
    }

    /**
     * Sets the root's bottom padding to height pixels, which lifts the content by that amount;
     * ignored while the root view is not bound.
     */
    public void updateHeight(int height) {
        if (null == mRootView) {
            return;
        }
        mRootView.setPadding(0, 0, 0, height);
    }

    /**
     * onAddRoleClicked comes from the manage link. onMessageSaved receives the new or edited
     * message after it has been validated and the dialog dismissed.
     */
    public interface EditorListener {
        void onAddRoleClicked();

        void onMessageSaved(StoryMessageBean storyMessageBean);
    }
}
