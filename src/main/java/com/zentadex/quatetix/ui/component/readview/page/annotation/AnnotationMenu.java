/*
 * A floating menu view with copy, share, error and comment entries, placed inside a parent view by
 * margins, that forwards taps to a single listener. ButterKnife.bind wires the four entries to
 * onViewClicked, which switches on the tapped view's id. showAt clamps the position and makes the
 * menu visible, and hide removes it from layout until the next showAt.
 */
package com.zentadex.quatetix.ui.component.readview.page.annotation;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.zentadex.quatetix.widget.TriangleView;

public class AnnotationMenu extends FrameLayout {
    private TriangleView triangleView;

    private OnMenuClickListener listener;

    public AnnotationMenu(Context context) {
        super(context);

        inflate(getContext(), R.layout.popup_read_menu, this);
        ButterKnife.bind(this);

        triangleView = findViewById(R.id.triangle_view);
    }

    public void hide() {
        setVisibility(GONE);
    }

    /**
     * Clamps the top-left corner so the menu's right and bottom edges stay inside the parent: with
     * parent width 1080, menu width 300 and x 900, 1200 >= 1080 gives finalX 780. The cast needs
     * the menu's layout params to be FrameLayout ones.
     */
    public void showAt(View parent, int x, int y) {
        // 保持菜单在父视图范围内
        int finalX = x + getWidth() >= parent.getWidth() ? parent.getWidth() - getWidth() : x;
        int finalY = y + getHeight() >= parent.getHeight() ? parent.getHeight() - getHeight() : y;
        FrameLayout.LayoutParams params = (LayoutParams) this.getLayoutParams();
        params.setMargins(finalX, finalY, ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0));
        setLayoutParams(params);
        setVisibility(VISIBLE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @OnClick({R.id.tv_copy, R.id.tv_share, R.id.tv_error, R.id.tv_comment})
    public void onViewClicked(View view) {
        // Taps that arrive before a listener is set are dropped.
        if (listener == null) return;

        switch (view.getId()) {
            case R.id.tv_copy:
                listener.onCopyClick();
                break;
            case R.id.tv_share:
                listener.onShareClick();
                break;
            case R.id.tv_error:
                listener.onError();
                break;
            case R.id.tv_comment:
                listener.onCommentClick();
                break;
        }
    }

    public void setOnMenuClickListener(OnMenuClickListener listener) {
        this.listener = listener;
    }

    public interface OnMenuClickListener {
        void onCommentClick();

        void onCopyClick();

        void onShareClick();

        void onError();
    }
}
