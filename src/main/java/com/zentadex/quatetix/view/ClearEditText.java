/*
 * EditText with a clear button drawn as its right compound drawable. The icon shows only while the
 * field has focus and holds text, and both focus changes and text changes recompute that. An UP
 * touch inside the icon's area empties the text, and the text listener then hides the icon.
 */
package com.zentadex.quatetix.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.zentadex.quatetix.R;

public class ClearEditText extends EditText implements View.OnFocusChangeListener,
        TextWatcher {
    /**
     * 删除按钮的引用
     */
    private Drawable clearIcon;
    
    /**
     * 控制清除按钮
     */
    private boolean clearEnabled = true;
    /**
     * 记录是否聚焦
     */
    private boolean hasFoucs;

    /**
     * The constructors chain from one arg to two to three, so initClearIcon runs up to three
     * times. The null check at its start makes the later calls return early, so listeners are
     * registered once.
     */
    public ClearEditText(Context context) {
        this(context, null);
        initClearIcon();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
        initClearIcon();
    }

    
    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initClearIcon();
	}
    
    
    
    public boolean isClearEnabled() {
		return clearEnabled;
	}

	public void setWhich(boolean which) {
		this.clearEnabled = which;
	}

	public boolean getHasFoucs() {
		return hasFoucs;
	}

	public void setHasFoucs(boolean hasFoucs) {
		this.hasFoucs = hasFoucs;
	}

	// 初始化
    private void initClearIcon()
    {
        if (clearIcon != null) {
            return;
        }
        Drawable[] drawables = getCompoundDrawables();
        clearIcon = drawables[2];// 右侧的 Drawable
        if (clearIcon == null) {
        	if(!isClearEnabled()){
        		 clearIcon = getResources().getDrawable(R.drawable.search_cancel_main);
        	}else{
        		 clearIcon = getResources().getDrawable(R.drawable.search_cancel_main);
        	}
        }
        // setCompoundDrawables uses the drawable's own bounds, so without these bounds the icon
        // would draw with zero size.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(),
                clearIcon.getIntrinsicHeight());
        setClearIconVisible(false);// 初始状态为隐藏
        // Registers this object as the focus listener. If outside code later calls
        // setOnFocusChangeListener, this one is replaced and the icon stops following focus.
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (getCompoundDrawables()[2] != null) {
                // The hit area runs from the start of the full right padding, which includes the
                // drawable, to the inner edge of the plain padding. Width 400, padding 10 and a
                // 40-pixel icon give x between 350 and 390.
                boolean touchable = event.getX() > (getWidth()
                        - getTotalPaddingRight())
                        && (event.getX() < (getWidth() - getPaddingRight()));
                if (touchable) {
                    this.setText("");//设置文本清空
                }
            }
        }
        // The event always goes on to EditText, so cursor placement and focus still happen after a
        // clear.
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus)
    {
        this.hasFoucs = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);//只有在聚集EditText,输入框不为0时，绘制CompoundDrawables为可见
        } else {
            setClearIconVisible(false);//没有聚集不绘制
        }
    }

    protected void setClearIconVisible(boolean visible)
    {
        Drawable right = visible ? clearIcon : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after)
    {
        // Reads getText() rather than the callback arguments. While hasFoucs is false, including
        // after setHasFoucs(false), text changes keep the icon hidden.
        if(hasFoucs){
            setClearIconVisible(getText().length() > 0);//输入框中有变化，满足条件则显示按钮清除，否则不显示
        }else{
            setClearIconVisible(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after)
    {

    }

    @Override
    public void afterTextChanged(Editable s)
    {

    }

}
