/*
 * Draws a vertical wheel picker over a list of strings and lets the user drag it. onMeasure makes
 * each row a quarter of the view height. onDraw paints the item at selectedIndex in the middle and
 * every other item above or below it, shrinking and fading each one by its distance from the
 * centre. Dragging adds to scrollOffset, and each time the offset passes half a row spacing the
 * list is rotated by one and the offset wrapped, so selectedIndex stays fixed while the strings
 * move under it. On release with a nonzero offset, a Timer task posts a message to handler every
 * 10 ms until the next touch cancels it.
 */
package com.zentadex.quatetix.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PickerView extends View
{
    public static final  String        TAG                 = "PickerView";
    public static final  float         ITEM_SPACING_FACTOR = 2.8f;
    public static final  float         SPACING_SCALE       = 2;

    /**
     * Placeholder sizes that onMeasure replaces with a quarter and an eighth of the view height.
     */
    private float itemHeight     = 80;
    private float halfItemHeight = 40;

    /**
     * Alpha runs from 255 at the centre down to 120 for items one itemHeight or more away.
     */
    private float maxAlpha  = 255;
    private float minAlpha  = 120;
    private int   textColor = 0x333333;

    private int measuredHeight;
    private int measuredWidth;

    private OnSelectListener onSelectListener;
    private Timer            timer;
    ScrollTask scrollTask;

    private List<String> items;
    private int selectedIndex;

    private float lastTouchY;
    private Paint paint;

    /**
     * Vertical drag of the whole wheel in pixels; onTouchMove keeps it within about half a row
     * spacing (ITEM_SPACING_FACTOR * halfItemHeight) of zero.
     */
    float scrollOffset = 0;

    private boolean isMeasured = false;

    public PickerView(Context context)
    {
        super(context);
        initView();
    }

    public PickerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView();
    }

    public void setOnSelectListener(OnSelectListener listener)
    {
        onSelectListener = listener;
    }

    /**
     * Because drags rotate the list, this reports whatever string has been rotated into
     * selectedIndex; items must not be empty.
     */
    final void notifySelect()
    {
        if (onSelectListener != null)
        {
            onSelectListener.onSelect(items.get(selectedIndex));
        }
    }

    /**
     * Keeps the caller's list itself, and later drags rotate it in place. selectedIndex becomes
     * the last index whose item equals the trimmed defaultText, or keeps its previous value if
     * nothing matches; defaultText must not be null.
     */
    public void setData(List<String> items, String defaultText)
    {
        this.items = items;
        for (int i = 0; i < items.size(); i++)
        {
            if (items.get(i).equals(defaultText.trim()))
            {
                selectedIndex = i;

            }
        }
        invalidate();
    }

    /**
     * Only stores the index, with no redraw and no range check, so it must lie within items before
     * the next draw.
     */
    public void setSelected(int i)
    {
        this.selectedIndex = i;
    }

    /**
     * Used when the wheel is dragged up by more than half a row; needs a non-empty list.
     */
    private void shiftForward()
    {
        String val = items.get(0);
        items.remove(0);
        items.add(val);
    }

    private void shiftBackward()
    {
        String val = items.get(items.size() - 1);
        items.remove(items.size() - 1);
        items.add(0, val);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        measuredHeight = getMeasuredHeight();
        measuredWidth = getMeasuredWidth();

        // e.g. a 400 px tall view gives itemHeight 100, halfItemHeight 50 and a row spacing of 2.8
        // * 50 = 140 px.
        itemHeight = measuredHeight / 4f;
        halfItemHeight = itemHeight / 2f;

        isMeasured = true;
        invalidate();
    }

    private void initView()
    {
        timer = new Timer();
        items = new ArrayList<>();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(textColor);

    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        if (isMeasured && !items.isEmpty())
        {
            drawSelected(canvas);

        }

    }

    private void drawSelected(Canvas canvas)
    {
        //draw selected

        float scale = calcScale(measuredHeight / 4f, scrollOffset);

        // Text size runs from halfItemHeight at scale 0 to itemHeight at scale 1. With itemHeight
        // 100 and scrollOffset 50, scale is 1 - 0.25 = 0.75, so the size is 87.5 and the alpha 120
        // + 135 * 0.75 = 221.
        float scaledHalfItemHeight = halfItemHeight + ((itemHeight - halfItemHeight) * scale);
        paint.setTextSize(scaledHalfItemHeight);
        paint.setAlpha((int) (minAlpha + ((maxAlpha - minAlpha) * scale)));

        float posX = (float) (measuredWidth / 2.0);
        float posY = (float) (measuredHeight / 2.0 + scrollOffset);
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();

        // Subtracting the mean of the font's top and bottom centres the glyphs on posY instead of
        // sitting them on it.
        float baseline = (float) (posY - (fontMetricsInt.bottom / 2.0 + fontMetricsInt.top / 2.0));

        canvas.drawText(items.get(selectedIndex), posX, baseline, paint);

        //draw before

        for (int i = 1; (selectedIndex - i) >= 0; i++)
        {
            drawItem(canvas, i, -1);
        }

        //draw after
        for (int i = 1; (selectedIndex + i) < items.size(); i++)
        {
            drawItem(canvas, i, 1);
        }
    }

    /**
     * flag is -1 above the centre and 1 below, and index is the distance in rows. The y works out
     * to centre + scrollOffset -/+ index * spacing, so all rows move together. calcScale squares
     * offset, so its sign does not matter. With spacing 140, itemHeight 100 and no drag, a
     * neighbour has scale 1 - 1.96, which clamps to 0.
     */
    private void drawItem(Canvas canvas, int index, int flag)
    {
        float offset = flag * scrollOffset + (ITEM_SPACING_FACTOR * halfItemHeight) * index;
        float scale = calcScale(measuredHeight / 4f, offset);
        float scaledHalfItemHeight = halfItemHeight + ((itemHeight - halfItemHeight) * scale);

        paint.setTextSize(scaledHalfItemHeight);
        paint.setAlpha((int) (minAlpha + ((maxAlpha - minAlpha) * scale)));

        float posInXAxis = (float) (measuredWidth / 2.0);
        float posInYAxis = (float) (measuredHeight / 2.0 + offset * flag);
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        float baseline = (float) (posInYAxis - (fontMetricsInt.bottom / 2.0 + fontMetricsInt.top / 2.0));
        canvas.drawText(items.get(selectedIndex + flag * index), posInXAxis, baseline, paint);
    }

    /**
     * Inverted parabola of crossOffset / smallRadius: 1 at the centre and 0 at one radius, clamped
     * to 0 beyond that.
     */
    private float calcScale(float smallRadius, float crossOffset)
    {
        float scale = (float) (1 - Math.pow(crossOffset / smallRadius, 2));
        return scale < 0 ? 0 : scale;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        switch (event.getActionMasked())
        {
            case MotionEvent.ACTION_MOVE:

                onTouchMove(event);
                break;

            case MotionEvent.ACTION_DOWN:

                onTouchDown(event);
                break;

            case MotionEvent.ACTION_UP:

                onTouchUp(event);
                break;

        }
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }

    /**
     * A new touch stops any settle task that is still posting messages.
     */
    private void onTouchDown(MotionEvent event)
    {
        if (scrollTask != null)
        {
            scrollTask.cancel();
            scrollTask = null;

        }
        lastTouchY = event.getY();
    }

    private void onTouchMove(MotionEvent event)
    {
        float currentY = event.getY();
        float offset = currentY - lastTouchY;
        scrollOffset += offset;

        // Wraps at half a spacing. With spacing 140, an offset of 75 exceeds 70, so the last item
        // moves to the front and the offset becomes -65, and every row is drawn where it was
        // before the shift.
        if (scrollOffset > (ITEM_SPACING_FACTOR * halfItemHeight) / 2.0f)
        {
            shiftBackward();
            scrollOffset -= (ITEM_SPACING_FACTOR * halfItemHeight);

        }
        else if (scrollOffset < -(ITEM_SPACING_FACTOR * halfItemHeight) / 2.0f)
        {
            shiftForward();
            scrollOffset += (ITEM_SPACING_FACTOR * halfItemHeight);
        }
        lastTouchY = event.getY();
        invalidate();
    }

    private void onTouchUp(MotionEvent event)
    {
        // A release with practically no drag snaps to zero and schedules nothing.
        if (Math.abs(scrollOffset) < 0.0001)
        {
            scrollOffset = 0;

        }
        else
        {
            if (scrollTask != null)
            {
                scrollTask.cancel();
                scrollTask = null;

            }
            // The old task is cancelled first so only one task posts at a time; the Timer thread
            // runs it at once and then every 10 ms.
            scrollTask = new ScrollTask(handler);
            timer.schedule(scrollTask, 0, 10);
        }
    }

    Handler handler = new PickerScrollHandler(this);

    public interface OnSelectListener
    {
        void onSelect(String text);

    }

    /**
     * Runs on the Timer's background thread and does no view work; it only posts an empty message
     * through handler, so the handling runs on that handler's thread.
     */
    class ScrollTask extends java.util.TimerTask
    {
        Handler handler;

        public ScrollTask(Handler handler)
        {
            this.handler = handler;

        }

        public void run()
        {

            handler.sendMessage(handler.obtainMessage());

        }

    }

}
