/*
 * Runs an action against a view, and the action signals that it has finished by calling Done.
 */
package app.ui.viewaction;

import android.view.View;

public interface ViewAction {
    void dispatch(View view,Done done);
    public static interface Done{ void call(); }
}
