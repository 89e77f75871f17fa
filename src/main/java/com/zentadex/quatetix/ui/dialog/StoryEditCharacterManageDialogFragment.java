/*
 * Full-screen dialog that shows a book's story roles in a two-column grid, where the user can
 * delete a role or tap one. The role list comes in through the arguments, and onCreate appends one
 * empty StoryRoleBean to it. That entry is kept last: refreshData inserts new roles ahead of it,
 * and both exits (title bar back and the hardware back key) remove it before dismissing and
 * calling onCancel. Deleting asks for confirmation first, then deleterBookRole calls the model
 * and, on success, removes the row and posts an IdEvent on RxBus. Role taps and cancellation reach
 * the host only through RoleItemClickListener.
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

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zentadex.adapter.recyclerview.MultiItemTypeAdapter;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.StoryChapterEditModel;
import com.zentadex.quatetix.model.bean.StoryRoleBean;
import com.zentadex.quatetix.rx.RxBus;
import com.zentadex.quatetix.ui.adapter.StoryChapterManageCharacterAdapter;
import com.zentadex.quatetix.ui.base.decoration.ItemOffsetDecoration;
import com.zentadex.quatetix.ui.base.dialog.BaseDialogFragment;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.zentadex.quatetix.utils.StatusBarUtils;
import com.zentadex.quatetix.utils.ToastUtils;

import app.event.IdEvent;
import app.event.StoryRoleEvent;

import java.util.ArrayList;
import java.util.List;

import com.zentadex.quatetix.widget.titlebar.TitleBar;

public class StoryEditCharacterManageDialogFragment extends BaseDialogFragment {

    @BindView(R.ViewIds.recyclerView)
    RecyclerView mRecyclerView;

    private String mBookId;
    /**
     * Filled from the arguments in onCreate, with the trailing empty entry added, and handed to
     * the adapter in initContentView.
     */
    private List<StoryRoleBean> mStoryRoleBeanList;
    private StoryChapterManageCharacterAdapter mAdapter;
    private StoryChapterEditModel mStoryChapterEditModel;
    /**
     * Optional; every callback site checks it for null first.
     */
    private RoleItemClickListener mOnRoleItemClickListener;

    public StoryEditCharacterManageDialogFragment() {
    }

    /**
     * The subscription is handed to addDisposable. On success the row at position is removed, the
     * whole grid is redrawn, and the role id is posted as an IdEvent on RxBus. On failure only the
     * error message is toasted, and the list stays as it was.
     */
    private void deleterBookRole(Long roleId, int position) {
        addDisposable(mStoryChapterEditModel.deleteBookRole(mBookId, roleId)
                .subscribe(baseResponse -> {
                    mAdapter.getDatas().remove(position);
                    mAdapter.notifyDataSetChanged();
                    RxBus.getDefault().post(new IdEvent(roleId));
                }, throwable -> {
                    ToastUtils.showToast(throwable.getMessage());
                }));
    }

    /**
     * The list is cast to ArrayList for the bundle, so callers must pass an ArrayList; any other
     * List implementation fails the cast.
     */
    public static StoryEditCharacterManageDialogFragment newInstance(String bookId, List<StoryRoleBean> list) {
        StoryEditCharacterManageDialogFragment fragment = new StoryEditCharacterManageDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("book", bookId);
        bundle.putParcelableArrayList("data", (ArrayList<? extends Parcelable>) list);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The position captured when the delete icon was tapped is used on confirm both to read the
     * role id and to remove the row. Closing the confirmation does nothing.
     */
    private void showDeleteDialog(int position) {
        MessageDialogFragment deletfragFragment = MessageDialogFragment.newInstance(getString(R.string.delete), "角色删除后，该角色之前的对话会保留哦", false, true);
        deletfragFragment.showDialog(getActivity().getSupportFragmentManager(), "message");
        deletfragFragment.setOnBtnClickListener(new MessageDialogFragment.MessageClickListener() {
            @Override
            public void onConfirm() {
                deleterBookRole(mAdapter.getDatas().get(position).getId(), position);
                deletfragFragment.dismiss();
            }

            @Override
            public void onClose() {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_story_character_manage;
    }

    @Override
    protected void initContentView(View view) {
        ViewGroup viewGroup = (ViewGroup) view;
        new TitleBar.Builder(getActivity(), viewGroup)
                .setLeftIcon(R.drawable.ic_back_black)
                .setLeftClickListener(v -> {
                    // The trailing placeholder is dropped before leaving; this happens even when
                    // no listener is set.
                    mStoryRoleBeanList.remove(mStoryRoleBeanList.size() - 1);
                    dismiss();
                    if (null == mOnRoleItemClickListener) {
                        return;
                    }
                    mOnRoleItemClickListener.onCancel();
                })
                .setTitle("设置角色")
                .build();
        StatusBarUtils.addStatusBarToHeightAndPadding(getActivity(), viewGroup.getChildAt(0));
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.addItemDecoration(new ItemOffsetDecoration(2));
        mAdapter = new StoryChapterManageCharacterAdapter(getActivity(), mStoryRoleBeanList);
        // The window fills the screen, so bottom padding equal to the navigation bar height keeps
        // the last row clear of that bar.
        mRecyclerView.setPadding(0, 0, 0, ScreenUtils.getNavigationBarHeight());
        mAdapter.setOnDeleteClickListenr(index -> showDeleteDialog(index));
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (null == mOnRoleItemClickListener) {
                    return;
                }
                mOnRoleItemClickListener.onRoleClick(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // On key-down, the hardware back key takes the same exit path as the title bar button. It
        // reports the key as handled only after a listener was told; with no listener it returns
        // false after dismissing.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                mStoryRoleBeanList.remove(mStoryRoleBeanList.size() - 1);
                dismiss();
                if (null == mOnRoleItemClickListener) {
                    return false;
                }
                mOnRoleItemClickListener.onCancel();
                return true;
            }
            return false;
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CommonDialog);
        mBookId = getArguments().getString("book");
        mStoryRoleBeanList = getArguments().getParcelableArrayList("data");
        // Placeholder entry at the end of the list; removed again when the dialog is left
        mStoryRoleBeanList.add(new StoryRoleBean());
        mStoryChapterEditModel = new StoryChapterEditModel();
    }

    /**
     * When the event marks a role as selected, that role is inserted at size - 1, just ahead of
     * the placeholder. For example, two roles plus the placeholder give size 3, so the new role
     * lands at index 2. Events that are not selected add nothing but still trigger the redraw.
     * Does nothing before initContentView has created the adapter.
     */
    public void refreshData(StoryRoleEvent event) {
        if (mAdapter == null) {
            return;
        }
        if (event.getSelected()) {
            if (null != mStoryRoleBeanList)
                mAdapter.getDatas().add(mAdapter.getDatas().size() - 1, event.getRole());
        }
        // The redraw runs 100 ms later and checks the adapter again before notifying.
        mRecyclerView.postDelayed(() -> {
            if (mAdapter == null) {
                return;
            }
            mAdapter.notifyDataSetChanged();
        }, 100);
    }

    public void setOnRoleItemClickListener(RoleItemClickListener roleItemClickListener) {
        mOnRoleItemClickListener = roleItemClickListener;
    }

    @Override
    protected void setUpWindow() {
        super.setUpWindow();
        // Makes the dialog window fill the screen, anchored to the bottom, with a translucent
        // status bar and no decor padding.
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
     * onRoleClick receives the tapped adapter position; onCancel fires after the placeholder is
     * removed and the dialog is dismissed.
     */
    public interface RoleItemClickListener {
        void onRoleClick(int position);

        void onCancel();
    }
}
