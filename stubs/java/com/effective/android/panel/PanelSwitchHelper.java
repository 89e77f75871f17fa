package com.effective.android.panel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.effective.android.panel.interfaces.ContentScrollMeasurer;
import com.effective.android.panel.interfaces.listener.OnEditFocusChangeListener;
import com.effective.android.panel.interfaces.listener.PanelClickListener;
import com.effective.android.panel.interfaces.listener.PanelSwitchListener;
import com.effective.android.panel.view.panel.PanelContainer;
import com.effective.android.panel.view.panel.PanelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for PanelSwitchHelper (com.effective.android:panelSwitchHelper-androidx, not served by
 * the registry). Built over a screen, it switches what shows below the content between nothing,
 * the soft keyboard and one of the PanelViews: a tap on a panel's trigger view shows that panel (a
 * second tap goes back to the keyboard), a tap on or focus in an edit text outside the panels
 * brings up the keyboard. Each switch is told to the PanelSwitchListeners.
 */
public final class PanelSwitchHelper {

    private final View root;
    private final List<PanelSwitchListener> panelListeners;
    private final List<PanelClickListener> clickListeners;
    private final List<OnEditFocusChangeListener> focusListeners;
    private final List<PanelView> panels = new ArrayList<>();
    private final List<EditText> editTexts = new ArrayList<>();
    private PanelView shownPanel;
    private boolean keyboardShown;

    private PanelSwitchHelper(PanelSwitchHelperBuilder builder, View root) {
        this.root = root;
        this.panelListeners = builder.panelListeners;
        this.clickListeners = builder.clickListeners;
        this.focusListeners = builder.focusListeners;
        collect(root);
        for (final PanelView panel : panels) {
            showPanel(panel, false);
            View trigger = root.findViewById(panel.getBindingTriggerViewId());
            if (trigger != null) {
                trigger.setOnClickListener(v -> {
                    clickBefore(v);
                    if (shownPanel == panel) {
                        openKeyboard();
                    } else {
                        showPanel(panel);
                    }
                });
            }
        }
        for (EditText editText : editTexts) {
            editText.setOnClickListener(v -> {
                clickBefore(v);
                openKeyboard();
            });
            editText.setOnFocusChangeListener((v, hasFocus) -> {
                for (OnEditFocusChangeListener l : focusListeners) {
                    l.onFocusChange(v, hasFocus);
                }
                if (hasFocus && !keyboardShown) {
                    openKeyboard();
                }
            });
        }
    }

    private void collect(View view) {
        if (view instanceof PanelView) {
            panels.add((PanelView) view);
            return;
        }
        if (view instanceof EditText) {
            editTexts.add((EditText) view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i));
            }
        }
    }

    private void clickBefore(View v) {
        for (PanelClickListener l : clickListeners) {
            l.onClickBefore(v);
        }
    }

    private InputMethodManager inputMethodManager() {
        return (InputMethodManager) root.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private void showPanel(PanelView panel) {
        hideKeyboard();
        View area = panel.getParent() instanceof PanelContainer ? (View) panel.getParent() : panel;
        int oldWidth = area.getWidth();
        int oldHeight = area.getHeight();
        for (PanelView p : panels) {
            showPanel(p, p == panel);
        }
        shownPanel = panel;
        boolean portrait = root.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
        for (PanelSwitchListener l : panelListeners) {
            l.onPanel(panel);
            l.onPanelSizeChange(panel, portrait, oldWidth, oldHeight, area.getWidth(), area.getHeight());
        }
    }

    /** Shows or hides a panel, and the PanelContainer it is in with it. */
    private static void showPanel(PanelView panel, boolean show) {
        if (panel.getParent() instanceof PanelContainer) {
            ((PanelContainer) panel.getParent()).show(show ? panel : null);
        } else {
            panel.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    private void hidePanels() {
        for (PanelView p : panels) {
            showPanel(p, false);
        }
        shownPanel = null;
    }

    private void hideKeyboard() {
        if (keyboardShown) {
            inputMethodManager().hideSoftInputFromWindow(root.getWindowToken(), 0);
            keyboardShown = false;
        }
    }

    /** Hides any panel and brings up the keyboard for the first edit text. */
    public void openKeyboard() {
        hidePanels();
        if (!editTexts.isEmpty()) {
            EditText editText = editTexts.get(0);
            keyboardShown = true;
            editText.requestFocus();
            inputMethodManager().showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        } else {
            keyboardShown = true;
        }
        for (PanelSwitchListener l : panelListeners) {
            l.onKeyboard();
        }
    }

    /** Hides the keyboard and any panel. */
    public void resetState() {
        hidePanelAndKeyboard();
    }

    /** Hides the keyboard and any panel; true when one of them was showing (e.g. for the back key). */
    public boolean hidePanelAndKeyboard() {
        boolean wasShowing = keyboardShown || shownPanel != null;
        hideKeyboard();
        hidePanels();
        if (wasShowing) {
            for (PanelSwitchListener l : panelListeners) {
                l.onNone();
            }
        }
        return wasShowing;
    }

    public static final class PanelSwitchHelperBuilder {
        private final Activity activity;
        private final Fragment fragment;
        private final List<PanelSwitchListener> panelListeners = new ArrayList<>();
        private final List<PanelClickListener> clickListeners = new ArrayList<>();
        private final List<OnEditFocusChangeListener> focusListeners = new ArrayList<>();

        public PanelSwitchHelperBuilder(Activity activity) {
            this.activity = activity;
            this.fragment = null;
        }

        public PanelSwitchHelperBuilder(Fragment fragment) {
            this.activity = null;
            this.fragment = fragment;
        }

        public PanelSwitchHelperBuilder addPanelChangeListener(PanelSwitchListener listener) {
            panelListeners.add(listener);
            return this;
        }

        public PanelSwitchHelperBuilder addPanelClickListener(PanelClickListener listener) {
            clickListeners.add(listener);
            return this;
        }

        public PanelSwitchHelperBuilder addEditTextFocusChangeListener(OnEditFocusChangeListener listener) {
            focusListeners.add(listener);
            return this;
        }

        /** The content shrinks above an open panel here, so it needs no scrolling. */
        public PanelSwitchHelperBuilder addContentScrollMeasurer(ContentScrollMeasurer measurer) {
            return this;
        }

        /** Logging of the switches; this stand-in logs nothing. */
        public PanelSwitchHelperBuilder logTrack(boolean enable) {
            return this;
        }

        /** Whether the content may scroll out of view above the keyboard; here it shrinks instead. */
        public PanelSwitchHelperBuilder contentCanScrollOutside(boolean enable) {
            return this;
        }

        public PanelSwitchHelper build() {
            return build(false);
        }

        /** showKeyboard: bring up the keyboard at once. */
        public PanelSwitchHelper build(boolean showKeyboard) {
            View root;
            if (activity != null) {
                root = activity.getWindow().getDecorView();
            } else {
                Dialog dialog = fragment instanceof DialogFragment ? ((DialogFragment) fragment).getDialog() : null;
                root = dialog != null && dialog.getWindow() != null ? dialog.getWindow().getDecorView() : fragment.requireView();
            }
            PanelSwitchHelper helper = new PanelSwitchHelper(this, root);
            if (showKeyboard) {
                helper.openKeyboard();
            }
            return helper;
        }
    }
}
