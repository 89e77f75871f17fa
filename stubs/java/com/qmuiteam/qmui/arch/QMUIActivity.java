package com.qmuiteam.qmui.arch;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/**
 * Stand-in for QMUI arch's QMUIActivity (com.qmuiteam:arch 2.0.1, not served by the registry; the
 * qmui library itself is real): an AppCompatActivity whose window goes under a translucent status
 * bar when translucentFull() says so.
 */
public class QMUIActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (translucentFull()) {
            QMUIStatusBarHelper.translucent(this);
        }
    }

    /** Whether the content is drawn under a translucent status bar. */
    protected boolean translucentFull() {
        return false;
    }

    /** Whether the screen may be closed by dragging from its edge; this host has no such gesture. */
    protected boolean canDragBack() {
        return true;
    }
}
