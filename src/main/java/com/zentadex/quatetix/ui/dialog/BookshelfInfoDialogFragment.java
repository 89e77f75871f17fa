/*
 * Shows a full-screen, bottom-anchored dialog for one shelved book and reports which action the
 * user picked. newInstance stores a CollectBookBean in the arguments, onCreate reads it back, and
 * initContentView fills the cover, title, author, latest chapter and sign state. Any click
 * dismisses the dialog, then onViewClicked maps the clicked view id to an action code and passes
 * it to a listener the caller sets. setUpWindow makes the window fill the screen with a
 * translucent status bar.
 */
package com.zentadex.quatetix.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.CollectBookBean;
import com.zentadex.quatetix.ui.base.dialog.BaseDialogFragment;
import com.zentadex.quatetix.utils.StatusBarUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class BookshelfInfoDialogFragment extends BaseDialogFragment {

    /**
     * The bean goes into the arguments Bundle, which Android restores for a recreated fragment,
     * unlike a constructor field.
     */
    public static final BookshelfInfoDialogFragment newInstance(CollectBookBean bookBean) {
        BookshelfInfoDialogFragment bookshelfInfoDialogFragment = new BookshelfInfoDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("book", bookBean);
        bookshelfInfoDialogFragment.setArguments(bundle);
        return bookshelfInfoDialogFragment;
    }


    @BindView(R.id.iv_cover)
    SimpleDraweeView mCoverIv;
    @BindView(R.id.tv_book_name)
    TextView mBookNameTv;
    @BindView(R.id.tv_book_author)
    TextView mBookAuthorTv;
    @BindView(R.id.tv_lastchapter)
    TextView mLastchapterTv;
    @BindView(R.id.tv_sign)
    TextView mSignTv;

    private CollectBookBean mBookBean;
    private OnShelfDialogClickListener mOnShelfDialogClickListener;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_bookshelf_info;
    }

    @Override
    protected void initContentView(View view) {
        // A null bean leaves the layout's default content in place.
        if (mBookBean == null){
            return;
        }
        mCoverIv.setImageURI(mBookBean.getImg_url());
        mBookNameTv.setText(mBookBean.getV_book());
        mBookAuthorTv.setText(mBookBean.getPenname());
        mLastchapterTv.setText("更新至：" + mBookBean.getV_u_chapter());
        // Once the book is signed, the sign label shows the continuous count and turns gray;
        // otherwise the layout's text and color stay.
        if (mBookBean.isSign_status()) {
            mSignTv.setText(getString(R.string.continue_sign, mBookBean.getContinue_sign()));
            mSignTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.gray_text));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate so it applies before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Theme_Design_BottomSheetDialog);
        mBookBean = getArguments().getParcelable("book");
    }

    @OnClick({R.id.tv_sign, R.id.empty_view, R.id.tv_delete,
            R.id.btn_book_detail, R.id.tv_share})
    public void onViewClicked(View view) {
        // Every click dismisses, including empty_view, which closes the dialog without reporting
        // an action.
        dismiss();
        // btn_book_detail has no case of its own, so it falls to default and reports 0; for
        // example, tv_delete reports 2 and tv_share reports 3.
        int actionType = 0;
        switch (view.getId()) {
            case R.id.empty_view:
                return;
            case R.id.tv_sign:
                actionType = 1;
                break;
            case R.id.tv_delete:
                actionType = 2;
                break;
            case R.id.tv_share:
                actionType = 3;
                break;
            default:
                break;
        }
        // With no listener set, a click only dismisses the dialog.
        if (mOnShelfDialogClickListener == null) {
            return;
        }
        mOnShelfDialogClickListener.onActionSelected(actionType);
    }

    /**
     * The listener is not saved in the arguments, so a recreated dialog has none until it is set
     * again.
     */
    public void setOnShelfDialogClickListener(OnShelfDialogClickListener mOnShelfDialogClickListener) {
        this.mOnShelfDialogClickListener = mOnShelfDialogClickListener;
    }

    @Override
    protected void setUpWindow() {
        super.setUpWindow();
        Window window = getDialog().getWindow();
        StatusBarUtils.setDefaultTranslucentStatusBar(window);
        View decorView = window.getDecorView();
        // Zero decor padding lets the content reach the window edges, which MATCH_PARENT sizing
        // below stretches to the full screen.
        decorView.setPadding(0, 0, 0, 0);
        // set dialog size and gravity
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
    }


    public interface OnShelfDialogClickListener {
        /**
         * when user select action on dialog fragment
         *
         * @param actionType  type　0 详情　１　追更  2 删除 3 分享
         */
        void onActionSelected(int actionType);
    }
}
