/*
 * Lets the user choose one book from a grid and reports that book's id on confirm. newInstance
 * puts the book list in the arguments, onCreate reads it back, and initContentView lifts the
 * content above the navigation bar and wires the grid to BookDecorateChooseAdapter. The adapter's
 * selected position is the only state shared between grid taps and the confirm button. Confirm
 * always dismisses, whether or not a listener is set.
 */
package com.zentadex.quatetix.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookBean;
import com.zentadex.quatetix.ui.adapter.BookDecorateChooseAdapter;
import com.zentadex.quatetix.ui.base.dialog.BaseDialogFragment;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.zentadex.quatetix.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class BookDecorateDialogFragment extends BaseDialogFragment {
    @BindView(R.id.rl_container)
    View mContentView;
    @BindView(R.id.gv_book)
    GridView mBookGv;

    private List<BookBean> mBookBeanList;
    private BookDecorateChooseAdapter mAdapter;
    private OnConfirmClickListener onConfirmClickListener;


    public static final BookDecorateDialogFragment newInstance(ArrayList<BookBean> books) {
        BookDecorateDialogFragment dialog = new BookDecorateDialogFragment();
        Bundle arg = new Bundle();
        arg.putParcelableArrayList("bookBeanList", books);
        dialog.setArguments(arg);

        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_book_decorate;
    }

    @Override
    public void initContentView(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mContentView.getLayoutParams();
        // A bottom margin equal to the navigation bar height keeps the content above that bar
        // while the window fills the screen.
        layoutParams.bottomMargin = ScreenUtils.getNavigationBarHeight();
        mContentView.setLayoutParams(layoutParams);

        // mBookBeanList was read in onCreate, which runs before the content view is built.
        mAdapter = new BookDecorateChooseAdapter(getActivity(), mBookBeanList);
        mBookGv.setAdapter(mAdapter);
        mBookGv.setOnItemClickListener((parent, v, position, id) -> {
            // The choice is held only by the adapter; the redraw lets it mark the newly selected
            // cell.
            mAdapter.setSelectedPosition(position);
            mAdapter.notifyDataSetChanged();
        });
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.CommonDialog);
        mBookBeanList = getArguments().getParcelableArrayList("bookBeanList");
    }

    /**
     * Clicks on rl_container match no case below and do nothing.
     */
    @OnClick({R.id.rl_content, R.id.tv_confirm, R.id.rl_container})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_content:
                dismiss();
                break;
            case R.id.tv_confirm:
                if (onConfirmClickListener != null) {
                    // Passes the book of the item at the adapter's selected position to the
                    // listener before the dialog closes.
                    onConfirmClickListener.onBookSelected(mAdapter.getItem(mAdapter.getSelectedPosition()).getBook());
                }
                dismiss();
                break;
        }
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    @Override
    protected void setUpWindow() {
        super.setUpWindow();
        Window window = getDialog().getWindow();
        StatusBarUtils.setDefaultTranslucentStatusBar(window);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full width and height make the window cover the screen, with the decor padding removed
        // above so no inset remains.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    public interface OnConfirmClickListener {
        void onBookSelected(String bookId);
    }
}
