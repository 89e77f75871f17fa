/*
 * A popup menu with share, comment, copy and error actions, placed above or below a highlighted
 * rectangle. Only the matching triangle view is shown. The constructor wires the four views
 * straight to onViewClicked, which dispatches to four hook methods that are empty here.
 * showAtLocation is overridden to do nothing once the activity is finishing or destroyed, and to
 * log exceptions instead of throwing.
 */
package com.zentadex.quatetix.ui.activity.reader.reader.paragraph.ui;

import android.app.Activity;
import android.graphics.RectF;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.OnClick;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.utils.LogUtils;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.zentadex.quatetix.widget.TriangleView;

import app.ui.util.Logger2;

public class ParagraphPopupWindow extends PopupWindow {

    private View contentView;
    private Activity activity;
    private TriangleView triangleView;
    private TriangleView triangleViewBottom;

    public ParagraphPopupWindow(Activity context) {
        this.activity = context;
        // Inflated without a parent, so the content has no measured height until it has been shown
        // once.
        contentView = LayoutInflater.from(context).inflate(R.layout.popup_read_menu, null);
        triangleView = contentView.findViewById(R.id.triangle_view);
        triangleViewBottom = contentView.findViewById(R.id.triangle_view_bottom);
        setContentView(contentView);
        contentView.findViewById(R.id.tv_share).setOnClickListener(this::onViewClicked);
        contentView.findViewById(R.id.tv_comment).setOnClickListener(this::onViewClicked);
        contentView.findViewById(R.id.tv_copy).setOnClickListener(this::onViewClicked);
        contentView.findViewById(R.id.tv_error).setOnClickListener(this::onViewClicked);
    }

    public int getPopupHeight() {
        // Before the first layout the height is 0, so a 64dp fallback is used for placement.
        return contentView.getHeight() > 0 ? contentView.getHeight() : ScreenUtils.dpToPx(64);
    }

    /**
     * 引用原文弹出框显示在旁边
     *
     * @param view      组件view
     * @param rectF     组件在屏幕中的位置
     * @param showAtTop 是否显示在高亮区域上方
     */
    public void showNearView(View view, RectF rectF, boolean showAtTop) {
        if (view == null) {
            LogUtils.error("ParagraphPopupWindow", "view is null");
            return;
        }
        // 6dp gap between the highlight and the popup.
        int offset = ScreenUtils.dpToPx(6);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        if (showAtTop) {
            triangleView.setVisibility(View.GONE);
            triangleViewBottom.setVisibility(View.VISIBLE);
            // The popup's bottom sits 6dp above the highlight. Example at 3x density for a first
            // show with rect.top=500: y = 500 - 18 - 192 = 290.
            showAtLocation(view, Gravity.TOP, 0, (int) (rectF.top - offset - getPopupHeight()));
        } else {
            triangleView.setVisibility(View.VISIBLE);
            triangleViewBottom.setVisibility(View.GONE);
            // Shown 6dp below the highlight's bottom edge.
            showAtLocation(view, Gravity.TOP, 0, (int) (rectF.bottom + offset));
        }
    }

    @OnClick({R.id.tv_share, R.id.tv_comment, R.id.tv_copy, R.id.tv_error})
    public void onViewClicked(View view) {
        // Ids other than the four menu items fall through and do nothing.
        switch (view.getId()) {
            case R.id.tv_share:
                onShare();
                break;
            case R.id.tv_comment:
                onComment();
                break;
            case R.id.tv_copy:
                onCopy();
                break;
            case R.id.tv_error:
                onError();
                break;
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Showing a popup for a finishing or destroyed activity is skipped here rather than
        // attempted.
        if(activity.isFinishing() || activity.isDestroyed()) {
            Logger2.d("Activity is finishing or destroyed, ignore showing ParagraphPopupWindow.");
            return;
        }
        try {
            // Any exception from the window manager is logged with its stack trace and swallowed,
            // so callers never see a failed show.
            super.showAtLocation(parent, gravity, x, y);
        } catch (Exception e) {
            Logger2.e("ParagraphPopupWindow", "划线弹窗弹出失败: %s", Log.getStackTraceString(e));
        }
    }

    /**
     * Empty here; each of the four action hooks does nothing unless overridden.
     */
    public void onShare() {

    }

    public void onComment() {

    }

    public void onCopy() {

    }

    public void onError() {

    }
}
