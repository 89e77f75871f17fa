/*
 * Describes a tab: its fragment class, title, checked state and a method returning its View.
 */
package ui.tab;

import android.view.View;

import androidx.fragment.app.Fragment;

public interface TabItem {

    Class<? extends Fragment> getFragmentClass();

    String getTitle();

    void setChecked(boolean flag);

    View builder();

}
