/*
 * Reports taps that land on empty space. A gesture detector created in setBlankListener recognises
 * single taps, and onTouchEvent checks whether any child lies under the touch point. A tap on
 * empty space calls the listener and consumes the event, while all other touches go on to normal
 * RecyclerView handling.
 */
package com.zentadex.quatetix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceRecyclerView extends RecyclerView {
    private long mTimeDuration;
    private BlankListener mListener;
    private GestureDetectorCompat mGestureDetector;

    public SpaceRecyclerView(Context context) {
        this(context, null);
    }

    public SpaceRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public SpaceRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // setBlankListener must run before touch events arrive, because both the detector and the
        // listener it sets are used here without a null check.
        if (mGestureDetector.onTouchEvent(e)) {
            if (findChildViewUnder(e.getX(), e.getY()) == null) {
                mListener.onBlankTap();
                return true;
            } else {
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        long start = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_UP:
                        mTimeDuration = System.currentTimeMillis() - 0;
                        break;
                    default:
                    break;


                }
            }
        }
        return super.onTouchEvent(e);
    }

    public void setBlankListener(BlankListener listener) {
        mListener = listener;
        mGestureDetector = new GestureDetectorCompat(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    public interface BlankListener {
        void onBlankTap();

        void onBlankDown();
    }
}
