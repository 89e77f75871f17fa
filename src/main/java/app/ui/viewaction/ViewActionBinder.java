/*
 * Binds one action to one view at construction, so callers can dispatch later with only a
 * completion callback, which goes straight to the action.
 */
package app.ui.viewaction;

import android.view.View;

public class ViewActionBinder {

    private View view;

    private ViewAction action;

    public ViewActionBinder(ViewAction action,View view) {
        this.view = view;
        this.action = action;
    }

    public void dispatch(ViewAction.Done cb){
        action.dispatch(view,cb);
    }

}
