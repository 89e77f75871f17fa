/*
 * Shows a full-screen dialog where the user picks a block length and a reason for the user name
 * passed to newInstance, then reports both numbers through OnBlockClickListener. onCreate reads
 * the name from the arguments. initContentView fills the views and installs the spinner and radio
 * listeners that keep mBlockday and mBlockreason current. onViewClicked hands the current pair to
 * the listener, so the listener must be set before the block view is tapped or the tap does
 * nothing.
 */
package com.zentadex.quatetix.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.ui.base.dialog.BaseDialogFragment;
import com.zentadex.quatetix.utils.StatusBarUtils;

public class BlockUserDialogFragment extends BaseDialogFragment {
    @BindView(R.id.tv_user_name)
    TextView mUserNameTv;
    @BindView(R.id.sp_day)
    Spinner mDaySpinner;
    @BindView(R.id.radioGroup1)
    RadioGroup mRadioGroup;

    /**
     * Spinner labels; each index lines up with mBlockdays, so the first label stands for 1, the
     * second for 3 and the third for 10.
     */
    private static final String[] mBlockDays = new String[]{"1天","3天","10天"};
    private OnBlockClickListener mOnBlockClickListener;

    private String mUserName;
    /**
     * Parallel to the label array: the selected spinner position indexes straight into this array.
     */
    private int[] mBlockdays = new int[]{1, 3, 10};
    /**
     * Both defaults of 1 match the first spinner entry and the first radio reason, so confirming
     * without touching anything sends (1, 1).
     */
    private int mBlockday = 1;
    private int mBlockreason = 1;

    public static final BlockUserDialogFragment newInstance(String userName) {
        BlockUserDialogFragment dialog = new BlockUserDialogFragment();
        Bundle args = new Bundle(2);
        args.putString("username", userName);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_block_user;
    }

    @Override
    protected void initContentView(View view) {
        mUserNameTv.setText(mUserName);
        ArrayAdapter spinnerAdapter = new ArrayAdapter(getActivity(),android.R.layout.browser_link_context_header,mBlockDays);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mDaySpinner.setAdapter(spinnerAdapter);
        mDaySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position is used as an index into mBlockdays, e.g. position 2 gives 10 days.
                mBlockday = mBlockdays[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Maps the five radio ids to reasons 1 through 5; an id outside these cases leaves the
        // previous reason in place.
        mRadioGroup.setOnCheckedChangeListener((group, checkId) -> {
            switch (checkId) {
                case R.id.radio0:
                    mBlockreason = 1;
                    break;
                case R.id.radio1:
                    mBlockreason = 2;
                    break;
                case R.id.radio2:
                    mBlockreason = 3;
                    break;
                case R.id.radio3:
                    mBlockreason = 4;
                    break;
                case R.id.radio4:
                    mBlockreason = 5;
                    break;

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.CommonDialog);
        // getArguments() is only filled when the fragment was built through newInstance, which
        // stores the name under this key.
        mUserName = getArguments().getString("username");
    }

    @OnClick({R.id.iv_close, R.id.tv_block})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_block:
                // Tapping block does not dismiss the dialog; whatever follows is left to the
                // listener.
                if (mOnBlockClickListener == null) return;
                mOnBlockClickListener.onBlockConfirmed(mBlockday,mBlockreason);
                break;
        }
    }

    public void setOnBlockClickListener(OnBlockClickListener onBlockClickListener) {
        mOnBlockClickListener = onBlockClickListener;
    }

    @Override
    protected void setUpWindow() {
        super.setUpWindow();
        Window window = getDialog().getWindow();
        StatusBarUtils.setDefaultTranslucentStatusBar(window);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Matching the parent on both axes makes the dialog window cover the whole screen, with
        // the decor padding removed above so no inset is left around it.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }


    public interface OnBlockClickListener {
        void onBlockConfirmed(int blockDay,int blockReason);
    }

}
