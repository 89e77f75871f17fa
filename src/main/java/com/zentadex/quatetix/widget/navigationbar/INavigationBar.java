/*
 * Contract for a bar: give its layout id and apply its settings.
 */
package com.zentadex.quatetix.widget.navigationbar;

public interface INavigationBar {

    int bindLayoutId();
    void builder();
}
