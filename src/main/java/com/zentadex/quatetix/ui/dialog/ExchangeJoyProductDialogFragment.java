/*
 * Collects contact details for an exchange. The type given to newInstance is stored in the
 * arguments, read back in onCreate, and used while the content view is set up to choose which
 * input fields show. Pressing confirm hands the text of all four fields to the listener set
 * through setOnConfirmCilckListener.
 */
package com.zentadex.quatetix.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.ui.base.dialog.BaseDialogFragment;

public class ExchangeJoyProductDialogFragment extends BaseDialogFragment {
    @BindView(R.id.et_phone)
    EditText mPhoneEt;
    @BindView(R.id.et_name)
    EditText mNameEt;
    @BindView(R.id.et_address)
    EditText mAddressEt;
    @BindView(R.id.et_mail)
    EditText mMailEt;
    private int mType;
    private OnConfirmClickListener mOnConfirmCilckListener;

    /**
     * Stores the type under "type", which onCreate reads back. A fragment built any other way
     * carries no such argument.
     */
    public static final ExchangeJoyProductDialogFragment newInstance(int type) {
        ExchangeJoyProductDialogFragment fragment = new ExchangeJoyProductDialogFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_joyproduct_exchange;
    }

    @Override
    protected void initContentView(View view) {
        // Type 0 hides name and address and leaves phone and mail as the layout sets them. Type 3
        // leaves only mail, forced visible. Any other value keeps the layout's defaults.
        if (mType == 0) {
            mNameEt.setVisibility(View.GONE);
            mAddressEt.setVisibility(View.GONE);
        } else if (mType == 3) {
            mPhoneEt.setVisibility(View.GONE);
            mNameEt.setVisibility(View.GONE);
            mAddressEt.setVisibility(View.GONE);
            mMailEt.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void setUpWindow() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mType = getArguments().getInt("type");
    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked() {
        // With no listener the click does nothing. Hidden fields are still read, so the listener
        // gets all four strings whatever the type and must skip the ones that were not shown.
        if (mOnConfirmCilckListener == null) return;
        mOnConfirmCilckListener.submit(mPhoneEt.getText().toString(), mNameEt.getText().toString
                (), mAddressEt.getText().toString(), mMailEt.getText().toString());
    }

    public void setOnConfirmCilckListener(OnConfirmClickListener onConfirmCilckListener) {
        mOnConfirmCilckListener = onConfirmCilckListener;
    }

    public interface OnConfirmClickListener {
        public void submit(String phone, String name, String address, String mail);
    }
}
