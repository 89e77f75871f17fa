package view.events;

import android.view.View;

/**
 * view事件监听器，用户可以继承他觉得自己想要的实现
 */
public interface ViewEventListener {

    /**
     * view 被添加进布局中
     */
    void onViewAttached(View v);

    /**
     * view 不在被需要 从布局中移除
     */
    void onViewDetached(View v);

    /**
     * view 可以在屏幕上看到的时候调用
     */
    void onViewShown(View v);

    /**
     * view已被隐藏的时候调用
     */
    void onViewHidden(View v);
}
