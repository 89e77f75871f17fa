/*
 * Builds a non-cancelable AlertDialog around an inflated layout whose views ButterKnife binds to
 * the subclass, with button labels and colors supplied through abstract hooks. onCreateDialog
 * picks the layout, inflates and binds it, then attaches button and show handlers that each
 * receive this fragment. Callers register listeners through the setters, and onDestroy releases
 * the binding.
 */
package com.zentadex.quatetix.ui.base.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Basic Style MD Dialog with a positive and a negative button
 * */
public abstract class BaseCommonDialogFragment extends DialogFragment {

    /**
     * Default returned by the title, size and gravity hooks when a subclass does not override
     * them.
     */
    protected static final int UNSET = -1;

    public interface ActionListener {

        void onPositiveClick();

        void onNegativeClick();

    }

    /** The confirm/cancel form of the buttons that AlertDialogFragment's callers listen with. */
    public interface OnDialogButtonClickListener {

        void onConfirm();

        void onCancel();

    }

    /**
     * Zero means unset; onCreateDialog checks it before falling back to mLayout.
     */
    protected int layoutRes;

    /** The layout that AlertDialogFragment sets in onCreate; used when layoutRes is unset. */
    protected int mLayout;

    protected int getTitleRes() { return UNSET; }

    protected int getWidth() { return UNSET; }

    protected int getHeight() { return UNSET; }

    /**
     * Positive and negative labels default to the subclass's OK and cancel texts.
     */
    protected String getPositiveText() { return getOkText(); }

    protected String getNegativeText() { return getCancelText(); }

    protected int getGravity() { return UNSET; }

    protected abstract String getOkText();

    protected abstract int getOkTextColorRes();

    protected abstract int getOkBgColorRes();

    protected abstract String getCancelText();

    protected abstract int getCancelTextColorRes();

    protected abstract int getCancelBgColorRes();

    /**
     * Package-private, so classes in this package can read them directly.
     */
    ActionListener listener;
    OnDialogButtonClickListener btnClickListener;
    Unbinder unbinder;

    @Override
    public @NonNull
    Dialog onCreateDialog(Bundle savedInstanceState) {
        // For example, if layoutRes is 0 and mLayout is 0, the next line throws rather than
        // inflating an invalid id.
        if(0 == layoutRes) layoutRes = mLayout;
        if(0 == layoutRes) throw new RuntimeException("no correct layout found.");

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Inflated with no parent, because the dialog's setView supplies the container.
        View rootView = LayoutInflater.from(getActivity()).inflate(layoutRes, null);
        // The Unbinder is kept so onDestroy can release the bound views.
        unbinder = ButterKnife.bind(this, rootView);

        // Because it is not cancelable, back presses and outside taps don't dismiss it, so only
        // the buttons close it.
        builder.setView(rootView)
                .setPositiveButton(getPositiveText(), new PositiveClickListener(this))
                .setNegativeButton(getNegativeText(), new NegativeClickListener(this))
                .setCancelable(false);

        final AlertDialog alertDialog = builder.create();

        alertDialog.setOnShowListener(new ShowListener(this));
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        return alertDialog;
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        unbinder.unbind();
        // Clearing the show listener drops the dialog's reference to the handler that holds this
        // fragment.
        if(getDialog() != null){
            getDialog().setOnShowListener(null);
        }
    }

    public void setActionListener(ActionListener listener) {
        this.listener = listener;
    }

    public void setOnBtnClickListener(OnDialogButtonClickListener listener) {
        this.btnClickListener = listener;
    }
}
