/*
 * Full-screen, bottom-aligned dialog for blocking a community user. It shows the user name and a
 * radio choice between temporary and permanent. newInstance puts the name in the arguments Bundle
 * under "username", onCreate reads it back, and initContentView displays it and tracks the radio
 * selection as a reason string. The block button hands that string to the listener set through
 * setOnBlockClickListener and does not dismiss the dialog; the close button dismisses.
 */
package com.zentadex.quatetix.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.ui.base.dialog.BaseDialogFragment;
import com.zentadex.quatetix.utils.StatusBarUtils;

/**
 * 屏蔽社区用户
 *
 */
public class BlockCommunityUserDialogFragment extends BaseDialogFragment {


    @BindView(R.id.tv_user_name)
    TextView mUserNameTv;
    @BindView(R.id.radioGroup1)
    RadioGroup mRadioGroup;
    private String mUserName;
    /**
     * Starts as "temporary", so blocking without changing the selection reports temporary.
     */
    private String mBlockreason = "temporary";
    private OnBlockClickListener mOnBlockClickListener;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_block_community_user;
    }

    @Override
    protected void initContentView(View view) {
        mUserNameTv.setText(mUserName);
        // Any checked id other than radio0 or radio1 leaves the previous reason in place.
        mRadioGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.radio0: {
                    mBlockreason = "temporary";
                    break;
                }
                case R.id.radio1: {
                    mBlockreason = "permanent";
                    break;
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.CommonDialog);
        Bundle arguments = getArguments();
        // Needs the arguments set by newInstance; the name is read once here and shown in
        // initContentView.
        mUserName = arguments.getString("username");

    }

    public static BlockCommunityUserDialogFragment newInstance(String userName) {
        BlockCommunityUserDialogFragment blockCommunityUserDialogFragment = new BlockCommunityUserDialogFragment();
        Bundle bundle = new Bundle(2);
        bundle.putString("username", userName);
        blockCommunityUserDialogFragment.setArguments(bundle);
        return blockCommunityUserDialogFragment;
    }

    /**
     * Both views route here, and the binding class wraps each in a debouncing listener.
     */
    @OnClick({R.id.tv_block,R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_block:
                blockCommunityUser();
                break;
            case R.id.iv_close:
                dismiss();
                break;

        }
    }

    /**
     * Does nothing when no listener is set, and the dialog stays open either way.
     */
    private void blockCommunityUser() {
        if(mOnBlockClickListener==null){
            return;
        }
        mOnBlockClickListener.onBlock(mBlockreason);

    }

    public void setOnBlockClickListener(OnBlockClickListener blockClickListener){
        mOnBlockClickListener = blockClickListener;
    }
    @Override
    protected void setUpWindow() {
        super.setUpWindow();
        Window window = getDialog().getWindow();
        StatusBarUtils.setDefaultTranslucentStatusBar(window);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();

        // MATCH_PARENT in both directions covers the screen, and setAttributes below applies these
        // values.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
    }

    /**
     * Receives "temporary" or "permanent".
     */
    public interface OnBlockClickListener{
        public void onBlock(String blockreason);
    }
}
