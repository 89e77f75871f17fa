/*
 * Shows a dialog that loads a book's retroactive sign-in info and lets the user make up a missed
 * sign-in. initData asks RetroactiveSignPresenter2 for the info using the book id stored by
 * onCreate. The presenter calls back showRetroactiveSignInfo, which fills the texts and sets
 * mSignCount, and that count decides which presenter call the button makes. On success the
 * presenter calls retroactiveSignSuccess, which shows a toast, notifies the listener and
 * dismisses.
 */
package com.zentadex.quatetix.ui.dialog;

import app.contract.RetroactiveSignView2;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookRetroactiveSignInfoBean;
import com.zentadex.quatetix.presenter.RetroactiveSignPresenter2;
import com.zentadex.quatetix.ui.base.dialog.BaseMvpDialogFragment;
import com.zentadex.quatetix.utils.ToastUtils;

public class BookRetroactiveSignDialogFragment extends BaseMvpDialogFragment<RetroactiveSignView2, RetroactiveSignPresenter2> implements RetroactiveSignView2 {

    @BindView(R.id.tv_retroactive_sign_info)
    TextView mRetroactiveSignInfoTv;
    @BindView(R.id.tv_retroactive_sign_count)
    TextView mRetroactiveSignCountTv;
    @BindView(R.id.tv_retroactive_sign)
    TextView mRetroactiveSignTv;

    private String mBookId;
    private OnRetroactiveSignListener mOnRetroactiveSignListener;
    /**
     * Starts at 0, so a tap before the info arrives takes the retroactiveSignSecond path.
     */
    private int mSignCount = 0;

    public static final BookRetroactiveSignDialogFragment newInstance(String bookId) {
        BookRetroactiveSignDialogFragment dialog = new BookRetroactiveSignDialogFragment();
        Bundle args = new Bundle();
        args.putString("book", bookId);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_book_retroactive_sign;
    }

    @Override
    protected void initContentView(View view) {

    }

    @Override
    @NonNull
    public RetroactiveSignPresenter2 createPresenter() {
        return new RetroactiveSignPresenter2(getContext());
    }

    @Override
    protected void initData() {
        super.initData();
        // Runs after onCreate has set mBookId; the answer comes back through
        // showRetroactiveSignInfo.
        getPresenter().loadRetroactiveSignInfo(mBookId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.CommonDialog);
        mBookId = getArguments().getString("book");
    }

    @Override
    protected void setUpWindow() {

    }

    @OnClick({R.id.tv_retroactive_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_retroactive_sign:
                // A positive count uses retroactiveSign; zero, including before the info has
                // loaded, uses retroactiveSignSecond.
                if (mSignCount > 0) {
                    getPresenter().retroactiveSign(mBookId);
                } else {
                    getPresenter().retroactiveSignSecond(mBookId);
                }
                break;
        }
    }

    @Override
    public void showRetroactiveSignInfo(BookRetroactiveSignInfoBean bean) {
        if (bean != null) {
            String days = bean.getDays();
            String signCount = bean.getSign_count();
            String unSigned = bean.getUnsigned().getUnsigned();

            StringBuilder infoStrBuilder = new StringBuilder();
            infoStrBuilder.append("最近").append(days).append("天");
            infoStrBuilder.append("共漏签").append(unSigned).append("次\n");
            infoStrBuilder.append("当前有").append(signCount).append("张补签卡");
            SpannableString spannable = new SpannableString(infoStrBuilder.toString());
            ForegroundColorSpan primarySpan = new ForegroundColorSpan(
                    ContextCompat.getColor(getContext(), R.color.color_text_primary));
            ForegroundColorSpan secondarySpan = new ForegroundColorSpan(
                    ContextCompat.getColor(getContext(), R.color.colorPrimary));
            // The whole text gets the primary text color first; the second span then recolors only
            // the missed-count digits.
            spannable.setSpan(primarySpan, 0, spannable.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            int index = 2;
            // The offset skips the two-character prefix, the days value, and four characters: the
            // one after days plus the three before the count. With days "7" and unsigned "3" the
            // span runs from 1+2+4=7 to 8, covering exactly the "3".
            spannable.setSpan(secondarySpan, days.length() + index + 4,
                    days.length() + index + 4 + unSigned.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mRetroactiveSignInfoTv.setText(spannable);
            mRetroactiveSignCountTv.setText("×" + signCount);
            // parseInt throws NumberFormatException if sign_count is not an integer string.
            mSignCount = Integer.parseInt(signCount);
            // With no count left but missed days remaining, the button text is replaced; with no
            // missed days the button is disabled whatever the count.
            if ("0".equals(signCount) && !"0".equals(unSigned)) {
                mRetroactiveSignTv.setText("200酷币补签1天");
            } else if ("0".equals(unSigned)) {
                mRetroactiveSignTv.setEnabled(false);
            }
        }
    }

    @Override
    public void retroactiveSignSuccess() {
        ToastUtils.showToast("补签成功");
        // The listener is told before dismiss, and a missing listener only skips the notification.
        if (mOnRetroactiveSignListener != null) {
            mOnRetroactiveSignListener.retroactiveSignSuccess();
        }
        dismiss();
    }

    public void setOnRetroactiveSignListener(OnRetroactiveSignListener onRetroactiveSignListener) {
        mOnRetroactiveSignListener = onRetroactiveSignListener;
    }

    public interface OnRetroactiveSignListener {
        void retroactiveSignSuccess();
    }
}
