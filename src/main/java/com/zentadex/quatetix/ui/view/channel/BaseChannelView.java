/*
 * Abstract base for Tangram cell views that inflates each subclass's layout into this FrameLayout
 * and binds its @BindView fields, so subclasses supply only a layout id and the lifecycle
 * callbacks.
 */
package com.zentadex.quatetix.ui.view.channel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public abstract class BaseChannelView extends FrameLayout implements ITangramViewLifeCycle {
    public BaseChannelView(@NonNull Context context) {
        super(context);
        inflateAndBind();
    }

    /**
     * Every constructor calls this, so getLayoutId runs before the subclass constructor body. The
     * layout must be inflated before ButterKnife.bind, because bind looks the views up in it.
     */
    public void inflateAndBind() {
        View.inflate(getContext(), getLayoutId(), this);
        ButterKnife.bind(this);
    }

    abstract int getLayoutId();


    public BaseChannelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateAndBind();
    }

    public BaseChannelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateAndBind();
    }
}
