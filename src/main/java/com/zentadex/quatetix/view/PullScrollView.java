/*
 * A ScrollView whose first child can be dragged past the top or bottom edge and springs back on
 * release. ACTION_DOWN records whether the view starts at an edge. Later moves shift the child by
 * 0.6 of the finger travel from originalRect, the position saved in onLayout, and can stretch
 * imageView downward. On ACTION_UP or ACTION_CANCEL the child is laid out at originalRect again
 * under a short translate animation. Every event still goes through the normal ScrollView dispatch
 * afterwards.
 */
package com.zentadex.quatetix.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

/**  
 * 
 * 支持上拉和下拉的ScrollView 
 * 
 */
public class PullScrollView extends ScrollView {
	// 滚动系数
	private static final float DRAG_RATIO = 0.6f;
	private static final int PULL_THRESHOLD = 100;
	// 内容视图
	private View contentView;
	// 保存原始属性值
	private Rect originalRect = new Rect();
	// 开始点的Y坐标
	private float downY;
	private float downX;
	/**
	 * Current displacement of the child: finger travel times DRAG_RATIO.
	 */
	int pullOffset;

	/**
	 * Edge state taken at ACTION_DOWN, or when an edge is reached mid-gesture, and cleared after a
	 * pull is released.
	 */
	private boolean wasAtTop = false;
	private boolean wasAtBottom = false;
	private boolean isPullingDown;
	private float pullDistance;
	private boolean hasPulled = false;
	/**
	 * True while the latest move is more vertical than horizontal; only then may the ScrollView
	 * take the gesture from its children.
	 */
	private boolean intercept;

	private PullListener pullListener;
	private ImageView imageView;
	private int imageTop;
	private int imageBottom;
	private View headerView;
	private View footerView;
	private View bottomView;
	private RelativeLayout headerLayout;
	private LinearLayout footerLayout;
	private OnScrollListener scrollListener;

	public PullScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PullScrollView(Context context) {
		super(context);
	}

	public interface PullListener {
		void onPull();
	}

	/** A page that refreshes when pulled (the find page's recommendations). */
	public interface OnRefreshListener {
		void onRefresh();
	}

	// 滚动监听器
	public interface OnScrollListener {
		void onScroll(int scrollY);
	}

	public ImageView getImageView() {
		return imageView;
	}

	public void setImageView(ImageView imageView) {
		this.imageView = imageView;
	}

	public PullListener getPullListener() {
		return pullListener;
	}

	public void setPullListener(PullListener pullListener) {
		this.pullListener = pullListener;
	}

	public OnScrollListener getOnScrollListener() {
		return scrollListener;
	}

	public void setOnScrollListener(OnScrollListener scrollListener) {
		this.scrollListener = scrollListener;
	}

	/**
	 * Only the first child is moved; with no child, dispatchTouchEvent behaves as a plain
	 * ScrollView.
	 */
	@Override
	protected void onFinishInflate() {
		if (getChildCount() > 0) {
			contentView = getChildAt(0);
		}
	}

	/**
	 * Saved after every layout as the resting position that drags offset from and a release
	 * restores.
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (contentView != null) {
			originalRect.set(contentView.getLeft(), contentView.getTop(),
					contentView.getRight(), contentView.getBottom());
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

	/**
	 * Returning 0 stops the ScrollView from scrolling by itself to bring a focused or requested
	 * child rectangle on screen.
	 */
	@Override
	protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
		return 0;
	}

	/**
	 * 判断ScrollView是否允许拦截事件
	 * */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return super.onInterceptTouchEvent(ev) && intercept;
	}

	/**
	 * 主要用来判断touch事件
	 * */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean isScrolledToTop, isScrolledToBottom, dispatch;
		if (contentView == null) {
			dispatch = super.dispatchTouchEvent(ev);
		} else {
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				wasAtTop = isAtTop();
				wasAtBottom = isAtBottom();
				downY = ev.getY();
				downX = ev.getX();
				if (imageView != null) {
					imageTop = imageView.getTop();
					imageBottom = imageView.getBottom();
				}
				break;
			case MotionEvent.ACTION_MOVE:
				float y = ev.getY();
				float x = ev.getX();
				int yoffset = (int) (y - downY);
				int xoffset = (int) (x - downX);
				intercept = Math.abs(yoffset) > Math.abs(xoffset) ? true : false;
				if (yoffset > 0) {
					isPullingDown = Math.abs(yoffset) > Math.abs(xoffset) ? true
							: false;
				} else {
					isPullingDown = false;
				}
				// The listener receives the finger travel from downY, not the scroll position.
				if (scrollListener != null) {
					scrollListener.onScroll(yoffset);
				}
				// While the gesture is away from both edges, downY follows the finger and the edge
				// flags are re-read, so a pull counts only the travel made after an edge is
				// reached.
				if (!(wasAtTop || wasAtBottom)) {
					downY = ev.getY();
					wasAtTop = isAtTop();
					wasAtBottom = isAtBottom();
					break;
				}

				isScrolledToTop = (wasAtTop && isPullingDown);
				isScrolledToBottom = (wasAtBottom && yoffset < 0);
				boolean isScrolledCompletely = (wasAtBottom && wasAtTop);

				if (isScrolledToTop || isScrolledToBottom
						|| isScrolledCompletely) {
					// e.g. 200 px of downward travel at the top moves the child 120 px; at the
					// bottom the travel is negative.
					pullOffset = (int) (yoffset * DRAG_RATIO);
					contentView.layout(originalRect.left, originalRect.top
							+ pullOffset, originalRect.right,
							originalRect.bottom + pullOffset);
					if (imageView != null) {
						// The image keeps its top and only its bottom follows the pull, so it
						// stretches instead of moving.
						imageView.layout(imageView.getLeft(), imageTop,
								imageView.getRight(), imageBottom + pullOffset);
					}
					Log.i("wenzi", "offset-------------" + pullOffset);
					hasPulled = true;
				}

				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:

				float y1 = ev.getY();
				if (hasPulled) {
					// The layout is reset at once while the animation runs from the current
					// displacement to 0, so the child appears to slide back.
					TranslateAnimation anim = new TranslateAnimation(0.0f,
							0.0f, contentView.getTop() - originalRect.top, 0.0f);
					Log.i("wenzi", "" + originalRect.top);
					anim.setDuration(100);
					contentView.startAnimation(anim);
					contentView.layout(originalRect.left, originalRect.top,
							originalRect.right, originalRect.bottom);
					if (imageView != null) {
						imageView.layout(imageView.getLeft(), imageTop,
								imageView.getRight(), imageBottom);
					}
					// Only a release, not a cancel, more than 400 px below downY calls the
					// listener; downY may have been moved by the edge tracking above.
					if (ev.getAction() == MotionEvent.ACTION_UP
							&& (y1 - downY) > 400 && pullListener != null) {
						pullListener.onPull();
					}
					wasAtTop = false;
					wasAtBottom = false;
					hasPulled = false;
				}
				break;
			default:
				break;
			}
			dispatch = super.dispatchTouchEvent(ev);
		}
		return dispatch;
	}

	/**
	 * 判断是否滚到顶部
	 */
	private boolean isAtTop() {
		// Also counts as top when the content's bottom is already above the viewport's bottom.
		return getScrollY() == 0
				|| contentView.getHeight() < getHeight() + getScrollY();
	}

	/**
	 * 判断是否滚到底部
	 */
	private boolean isAtBottom() {
		// Short content is at both top and bottom, so a drag in either direction pulls it.
		return contentView.getHeight() <= getHeight() + getScrollY();
	}

}
