/*
 * Turns horizontal pages from touch events. A press stops any running slide. A drag past the touch
 * slop picks a direction and asks the AnimationCallback for that page, and each move redraws
 * through drawMove. A tap with no drag turns by which half of the screen was hit. On release the
 * Scroller carries touchX to its end point, scrollAnim steps it, and endTurn finishes. endTurn
 * swaps the bitmaps back if the last move had reversed.
 */
package com.zentadex.quatetix.ui.component.readview.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * A horizontal page turn that a finger drags and may let go of. Between turns the shown page is
 * nextBitmap; freezeAnimation keeps it as the page turned away from (currentBitmap), so the new
 * page can be drawn on nextBitmap. A turn given up swaps the two back.
 */
public abstract class StoppablePageAnimation extends PageAnimation {

    /**
     * Milliseconds for a full screen-width slide; shorter slides take proportionally less.
     */
    private static final int DURATION = 400;

    protected Bitmap currentBitmap;
    protected Bitmap nextBitmap;
    /**
     * True when the last move went against the turn's direction, so release slides the page back
     * and undoes the turn.
     */
    protected boolean cancel = false;
    /**
     * Whether the finger passed the touch slop since the press; until then a release counts as a
     * tap.
     */
    private boolean moved = false;
    /**
     * Set when the callback had no page in the chosen direction; the rest of that gesture is then
     * ignored.
     */
    private boolean noPage = false;

    public StoppablePageAnimation(int screenWidth, int screenHeight, View view, AnimationCallback callback) {
        super(screenWidth, screenHeight, view, callback);
        currentBitmap = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.RGB_565);
        nextBitmap = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.RGB_565);
    }

    /**
     * Draws the pages while a turn runs; touchX - downX is how far it went.
     */
    protected abstract void drawMove(Canvas canvas);

    public void freezeAnimation() {
        // Swaps references only, with no pixels copied: the shown page becomes currentBitmap and
        // nextBitmap is free for the new page.
        Bitmap shown = nextBitmap;
        nextBitmap = currentBitmap;
        currentBitmap = shown;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A slide still running is completed before the new gesture starts, so it is never
                // left half done.
                abortAnim();
                setStartPoint(x, y);
                moved = false;
                noPage = false;
                cancel = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!moved) {
                    int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
                    if (Math.abs(x - downX) <= slop) {
                        return true;
                    }
                    moved = true;
                    // A drag right goes back and a drag left goes forward. Example: down at 500,
                    // move to 540 with slop 24 picks PRE.
                    if (!turnTo(x > downX ? Direction.PRE : Direction.NEXT)) {
                        return true;
                    }
                }
                if (noPage) {
                    return true;
                }
                setTouchPoint(x, y);
                // Only the latest step decides. A forward turn moving right, or a backward turn
                // moving left, means the page is being pulled back.
                cancel = direction == Direction.NEXT ? touchX > touchDownX : touchX < touchDownX;
                isRunning = true;
                view.invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!moved) {
                    // Tap on a 1080-wide screen: x 400 picks PRE, x 700 picks NEXT. setTouchPoint
                    // then gives the slide its starting point.
                    if (!turnTo(x < screenWidth / 2 ? Direction.PRE : Direction.NEXT)) {
                        return true;
                    }
                    setTouchPoint(x, y);
                }
                if (noPage) {
                    return true;
                }
                if (cancel) {
                    // Tells the callback to undo the turn before the page slides back.
                    pageCursor.onPageTurned();
                }
                startAnim();
                view.invalidate();
                break;
            default:
        }
        return true;
    }

    private boolean turnTo(Direction direction) {
        setDirection(direction);
        // hasNext and hasPrePage also move the book, so this is where the turn actually happens.
        noPage = !(direction == Direction.NEXT ? pageCursor.hasNext() : pageCursor.hasPrePage());
        return !noPage;
    }

    @Override
    public void startAnim() {
        // Example: width 1080, downX 900, forward turn released at touchX 600 gives target -180
        // and dx -780. A given-up turn targets downX instead.
        float target = cancel ? downX : direction == Direction.NEXT ? downX - screenWidth : downX + screenWidth;
        int dx = (int) (target - touchX);
        isRunning = true;
        // Duration for that example: 400 * 780 / 1080 = 288 ms. The minimum of 1 keeps a
        // zero-distance slide valid.
        scroller.startScroll((int) touchX, (int) touchY, dx, 0, Math.max(1, DURATION * Math.abs(dx) / screenWidth));
    }

    @Override
    public void scrollAnim() {
        if (scroller.computeScrollOffset()) {
            setTouchPoint(scroller.getCurrX(), scroller.getCurrY());
            // Ends on the step where currX reaches finalX; that step still returns true, so the
            // final position is set before endTurn.
            if (scroller.getFinalX() == scroller.getCurrX()) {
                endTurn();
            }
            view.postInvalidate();
        }
    }

    @Override
    public void abortAnim() {
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
            // Jumps to the slide's end point, then finishes as if the slide had run out.
            setTouchPoint(scroller.getFinalX(), scroller.getFinalY());
            endTurn();
            view.postInvalidate();
        }
    }

    protected void endTurn() {
        isRunning = false;
        // A given-up turn swaps back so nextBitmap again holds the page that stays shown.
        // Resetting cancel keeps a second call from swapping again.
        if (cancel) {
            freezeAnimation();
            cancel = false;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (isRunning) {
            drawMove(canvas);
        } else {
            canvas.drawBitmap(nextBitmap, 0, 0, null);
        }
    }

    /**
     * getBgBitmap, getNextBitmap and getCurrentBitmap all return nextBitmap, the page that is on
     * screen when no turn runs.
     */
    @Override
    public Bitmap getBgBitmap() {
        return nextBitmap;
    }

    @Override
    public Bitmap getNextBitmap() {
        return nextBitmap;
    }

    @Override
    public Bitmap getCurrentBitmap() {
        return nextBitmap;
    }
}
