/*
 * Callbacks that pass the header, content and footer views together when one of them is bound.
 */
package app.mvp;

import android.view.View;

public interface TripleViewListener {
    void onHeaderBound(View headerView, View contentView, View footerView);
    void onContentBound(View headerView, View contentView, View footerView);
    void onFooterBound(View headerView, View contentView, View footerView);
}
