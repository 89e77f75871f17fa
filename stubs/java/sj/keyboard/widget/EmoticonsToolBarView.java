package sj.keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import sj.keyboard.data.PageSetEntity;

/** Stand-in for XhsEmoticonsKeyboard 2.x (sj.keyboard, not served by the registry): a button for each page set; a tap on one tells the listener, and the showing set's button is marked. */
public class EmoticonsToolBarView extends HorizontalScrollView {

    public interface OnToolBarItemClickListener {
        void onToolBarItemClick(PageSetEntity pageSetEntity);
    }

    private final LinearLayout buttons;
    private OnToolBarItemClickListener listener;

    public EmoticonsToolBarView(Context context) {
        this(context, null);
    }

    public EmoticonsToolBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        buttons = new LinearLayout(context);
        addView(buttons);
    }

    public void setOnToolBarItemClickListener(OnToolBarItemClickListener listener) {
        this.listener = listener;
    }

    public void addToolItemView(final PageSetEntity pageSetEntity) {
        TextView button = new TextView(getContext());
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad / 2, pad, pad / 2);
        button.setGravity(Gravity.CENTER);
        button.setText(pageSetEntity.getTitle());
        button.setTag(pageSetEntity.getUuid());
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onToolBarItemClick(pageSetEntity);
            }
        });
        buttons.addView(button);
    }

    /** Marks the button of the set with this uuid. */
    public void setToolBtnSelect(String uuid) {
        for (int i = 0; i < buttons.getChildCount(); i++) {
            boolean selected = uuid != null && uuid.equals(buttons.getChildAt(i).getTag());
            buttons.getChildAt(i).setSelected(selected);
            buttons.getChildAt(i).setBackgroundColor(selected ? 0xFFDDDDDD : 0);
        }
    }
}
