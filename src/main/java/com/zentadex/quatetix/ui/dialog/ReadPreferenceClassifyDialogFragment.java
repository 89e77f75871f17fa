/*
 * Shows a bottom sheet grid of reading-preference categories where the user selects up to
 * MAX_SEL_COUNT titles and saves them as one comma-separated preference string. initView builds a
 * three-column grid and asks the presenter for the category lists, and showReadPreferenceList
 * picks the list matching the stored gender value and marks the titles already saved.
 * selHobbyBeans is the working selection that item clicks, Clear and Confirm all share. Confirm
 * writes it back and dismisses the sheet, Clear wipes the stored value at once, and
 * OnDismissListener tells the host when the sheet closes.
 */
package com.zentadex.quatetix.ui.dialog;

import app.contract.ReadPreferenceView;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.databinding.FragmentReadPreferenceClassifyDialogListDialogBinding;
import com.zentadex.quatetix.model.bean.ReadPreferenceBean;
import com.zentadex.quatetix.model.bean.UserReadPreferenceBean;
import com.zentadex.quatetix.presenter.ReadPreferencePresenter;
import com.zentadex.quatetix.ui.adapter.ReadPreferenceClassifyAdapter;
import com.zentadex.quatetix.ui.base.dialog.BaseBottomSheetDialogFragment;
import com.zentadex.quatetix.utils.CollectionUtils;
import com.zentadex.quatetix.utils.PreferenceHelper;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.zentadex.quatetix.utils.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public class ReadPreferenceClassifyDialogFragment extends BaseBottomSheetDialogFragment<FragmentReadPreferenceClassifyDialogListDialogBinding
        , ReadPreferenceView, ReadPreferencePresenter> implements ReadPreferenceView, BaseQuickAdapter.OnItemClickListener {
    private ReadPreferenceClassifyAdapter mClassifyAdapter;
    /**
     * The working selection as titles in click order; it is the exact list Confirm joins and
     * stores.
     */
    private final List<String> selHobbyBeans = new ArrayList<>();
    public static final int MAX_SEL_COUNT = 10;
    private OnDismissListener mOnDialogListener;

    /**
     * Splits the saved preference on commas, seeds selHobbyBeans with it, and marks each incoming
     * title that appears in it. With "A,B" saved and titles [A, C], A is selected and C is not,
     * while selHobbyBeans holds A and B.
     */
    private List<ReadPreferenceBean.HobbyBean> getHobbyBeanList(final List<String> strings) {
        List<ReadPreferenceBean.HobbyBean> hobbyBeanList = new ArrayList<>();
        final List<String> sel_list = new ArrayList<>();
        String value = PreferenceHelper.getInstance().getString("READ_PREFERENCE_CLASSIFY", "");
        if (!TextUtils.isEmpty(value)) {
            sel_list.addAll(CollectionUtils.splitComma(value));
        }
        // Saved titles join the selection even when they are not in the list shown, so they still
        // count toward the limit and are written again on Confirm.
        selHobbyBeans.addAll(sel_list);
        for (String s : strings) {
            ReadPreferenceBean.HobbyBean hobbyBean = new ReadPreferenceBean.HobbyBean();
            hobbyBean.setSel(sel_list.contains(s));
            hobbyBean.setTitle(s);
            hobbyBeanList.add(hobbyBean);
        }
        return hobbyBeanList;
    }

    public static ReadPreferenceClassifyDialogFragment newInstance() {
            ReadPreferenceClassifyDialogFragment fragment = new ReadPreferenceClassifyDialogFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        protected int getLayoutId() {
            return R.layout.fragment_read_preference_classify_dialog_list_dialog;
        }

    @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        }

        @Override
        public void initView() {
            super.initView();
            // Three columns, scrolling vertically, with the over-scroll glow turned off.
            mBinding.rvReaderClassify.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));
            mBinding.rvReaderClassify.setOverScrollMode(View.OVER_SCROLL_NEVER);
            mClassifyAdapter = new ReadPreferenceClassifyAdapter();
            mClassifyAdapter.setOnItemClickListener(this);
            mBinding.rvReaderClassify.setAdapter(mClassifyAdapter);
            // The categories arrive later through showReadPreferenceList.
            getPresenter().loadReadPreference();
        }

        @Override
        public void initListener() {
            super.initListener();
            mBinding.tvClear.setOnClickListener(v -> {
                // Clear erases the stored value immediately instead of waiting for Confirm, so
                // closing the sheet after Clear keeps nothing.
                PreferenceHelper.getInstance().putString("READ_PREFERENCE_CLASSIFY", "");
                selHobbyBeans.clear();
                if (mClassifyAdapter != null) {
                    List<ReadPreferenceBean.HobbyBean> hobbyBeans = mClassifyAdapter.getData();
                    final int size = hobbyBeans.size();
                    for (int i = 0; i < size; i++) {
                        ReadPreferenceBean.HobbyBean hobbyBean = hobbyBeans.get(i);
                        // Only rows that were selected are refreshed, and null rows are skipped.
                        if (hobbyBean != null && hobbyBean.isSel()) {
                            hobbyBean.setSel(false);
                            mClassifyAdapter.notifyItemChanged(i);
                        }
                    }
                }
            });
            mBinding.tvConfirm.setOnClickListener(v -> {
                // With [A, C] selected this stores the joined string, and dismissing then fires
                // onDismiss for the host.
                String value = CollectionUtils.joinListWithComma(selHobbyBeans);
                PreferenceHelper.getInstance().putString("READ_PREFERENCE_CLASSIFY", value);
                dismiss();
            });
        }

        @Override
        public void showReadPreferenceList(ReadPreferenceBean data) {
            if (data != null) {
                // The stored gender value chooses the list: "1" uses the male list, "2" the female
                // list, "3" the general list, and any other value leaves the grid empty; a null
                // list from the server is treated as empty.
                String sex = PreferenceHelper.getInstance().getString("READ_PREFERENCE_GENDER", "");
                final List<String> sel_list = new ArrayList<>();
                if ("1".equals(sex)) {
                    if (data.getMaleHobby() != null) sel_list.addAll(data.getMaleHobby());
                } else if ("2".equals(sex)) {
                    if (data.getFemaleHobby() != null) sel_list.addAll(data.getFemaleHobby());
                } else if ("3".equals(sex)) {
                    if (data.getHobby() != null) sel_list.addAll(data.getHobby());
                }
                final List<ReadPreferenceBean.HobbyBean> hobbyBeanList = getHobbyBeanList(sel_list);
                // Replaces the grid contents wholesale with the freshly marked items.
                mClassifyAdapter.setNewData(hobbyBeanList);
            }
        }

        @Override
        public void showUserReadPreferenceList(UserReadPreferenceBean data) {

        }

        @Override
        public void onSaveSuccess() {

        }

        @Override
        public void setUpWindow() {
            if (getDialog() == null) {
                return;
            }

            // Each missing piece, whether dialog, window, delegate or sheet view, ends the setup
            // early and leaves the defaults in place.
            final Window window = getDialog().getWindow();
            if (window == null) {
                return;
            }
            final WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);

            window.setWindowAnimations(R.style.Anim_Slide_Bottom_in_out);

            final BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
            if (dialog == null) {
                return;
            }
            final AppCompatDelegate delegate = dialog.getDelegate();
            if (delegate == null) {
                return;
            }
            // Finds the Material bottom sheet container inside the dialog so that its size and
            // behavior can be set.
            final FrameLayout bottomSheet = delegate.findViewById(R.id.design_bottom_sheet);

            if (bottomSheet == null) {
                return;
            }
            final ViewGroup.MarginLayoutParams lp = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
            // The sheet's height and its peek height are set to the same value, and then it is
            // opened fully expanded.
            lp.height = getPeekHeight();
            bottomSheet.setLayoutParams(lp);

            final BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setPeekHeight(getPeekHeight());
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            // The close icon hides the sheet through its behavior instead of calling dismiss.
            mBinding.ivClose.setOnClickListener(v -> behavior.setState(BottomSheetBehavior.STATE_HIDDEN));
        }

        protected int getPeekHeight() {
            int height = ScreenUtils.getScreenHeight();
            // Integer division gives five sixths of the screen; for a height of 1920 this is 1920
            // - 320 = 1600.
            return height - height / 6;
        }

        @NonNull
        @NotNull
        @Override
        public ReadPreferencePresenter createPresenter() {
            return new ReadPreferencePresenter(getContext());
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            if (mClassifyAdapter != null) {
                List<ReadPreferenceBean.HobbyBean> hobbyBeans = mClassifyAdapter.getData();
                final int size = hobbyBeans.size();
                // The loop walks every row, but only the row at the clicked position changes
                // state.
                for (int i = 0; i < size; i++) {
                    ReadPreferenceBean.HobbyBean hobbyBean = hobbyBeans.get(i);
                    if (hobbyBean != null) {
                        if (i == position) {
                            if (hobbyBean.isSel()) {
                                // Deselecting is always allowed and removes that title from the
                                // working selection.
                                selHobbyBeans.remove(hobbyBean.getTitle());
                                hobbyBean.setSel(!hobbyBean.isSel());
                                mClassifyAdapter.notifyItemChanged(position);
                            } else {
                                // Selecting is allowed only while fewer than MAX_SEL_COUNT titles
                                // are held; with 10 already held, the eleventh click shows a toast
                                // and changes nothing.
                                if (selHobbyBeans.size() < MAX_SEL_COUNT) {
                                    selHobbyBeans.add(hobbyBean.getTitle());
                                    hobbyBean.setSel(!hobbyBean.isSel());
                                    mClassifyAdapter.notifyItemChanged(position);
                                } else {
                                    ToastUtils.show(String.format(Locale.getDefault(), "最多选中%d条分类", MAX_SEL_COUNT));
                                }
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void showDialog(FragmentManager manager, String tag) {
            // A fragment already under the same tag is removed first, so that showing again does
            // not stack a second copy.
            final Fragment fragment = manager.findFragmentByTag(tag);
            if (fragment != null) {
                final FragmentTransaction fragmentTransaction = manager.beginTransaction();
                fragmentTransaction.remove(fragment);
                fragmentTransaction.commitAllowingStateLoss();
            }
            try {
                // An IllegalStateException from show is caught and printed, so the sheet may
                // silently fail to appear.
                super.show(manager, tag);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            // After destroy the listener is gone, so a dismiss that comes later notifies no one.
            if (mOnDialogListener != null) {
                mOnDialogListener = null;
            }
        }

        @Override
        public void onDismiss(@NonNull @NotNull DialogInterface dialog) {
            super.onDismiss(dialog);
            if (mOnDialogListener != null) {
                // The host is told after the base dismiss handling has run.
                mOnDialogListener.onDismiss();
            }
        }

    public void setOnDialogListener(OnDismissListener mOnDialogListener) {
        this.mOnDialogListener = mOnDialogListener;
    }

    /**
     * Implemented by the host to learn when the sheet closes.
     */
    public interface OnDismissListener {
        void onDismiss();
    }
}
