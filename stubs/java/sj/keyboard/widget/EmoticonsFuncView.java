/*
 * Turns ViewPager page selections into page-set events: entering a new set reports it with playTo,
 * paging within one gives playBy. With set A on pages 0–2 and B on 3–4, going 2→3 gives
 * emoticonSetChanged(B) and playTo(0, B), then 3→4 gives playBy(0, 1, B).
 */
package sj.keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import sj.keyboard.adpater.PageSetAdapter;
import sj.keyboard.data.PageSetEntity;

/**
 * Stand-in for XhsEmoticonsKeyboard 2.x (sj.keyboard, not served by the registry): pages through the emoticon page sets. Turning to a page tells the listener which set shows
 * (emoticonSetChanged, when it changes) and which page of the set: playTo when a set is entered,
 * playBy when paging within it.
 */
public class EmoticonsFuncView extends ViewPager {

    public interface OnEmoticonsPageViewListener {
        void emoticonSetChanged(PageSetEntity pageSetEntity);

        void playTo(int position, PageSetEntity pageSetEntity);

        void playBy(int oldPosition, int newPosition, PageSetEntity pageSetEntity);
    }

    private PageSetAdapter adapter;
    private OnEmoticonsPageViewListener listener;
    private int currentPosition = -1;

    public EmoticonsFuncView(Context context) {
        this(context, null);
    }

    public EmoticonsFuncView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                pageTo(position);
            }
        });
    }

    public void setAdapter(PageSetAdapter adapter) {
        super.setAdapter(adapter);
        this.adapter = adapter;
        currentPosition = -1;
        if (adapter != null && adapter.getCount() > 0) {
            pageTo(0);
        }
    }

    public void setOnIndicatorListener(OnEmoticonsPageViewListener listener) {
        this.listener = listener;
    }

    public void setCurrentPageSet(PageSetEntity pageSetEntity) {
        if (adapter != null && adapter.getPageSetStartPosition(pageSetEntity) >= 0) {
            setCurrentItem(adapter.getPageSetStartPosition(pageSetEntity));
        }
    }

    private void pageTo(int position) {
        PageSetEntity set = adapter.getPageSet(position);
        if (set == null || listener == null) {
            currentPosition = position;
            return;
        }
        int inSet = position - adapter.getPageSetStartPosition(set);
        PageSetEntity oldSet = currentPosition < 0 ? null : adapter.getPageSet(currentPosition);
        if (oldSet != set) {
            listener.emoticonSetChanged(set);
            listener.playTo(inSet, set);
        } else {
            listener.playBy(currentPosition - adapter.getPageSetStartPosition(set), inSet, set);
        }
        currentPosition = position;
    }
}
