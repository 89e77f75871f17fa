/*
 * Extends MvpView with a no-argument callback and one that receives a BookRetroactiveSignInfoBean
 * to display.
 */
package app.contract;

import com.zentadex.quatetix.model.bean.BookRetroactiveSignInfoBean;
import com.quatetix.mvp.MvpView;

public interface RetroactiveSignView2 extends MvpView {
    void retroactiveSignSuccess();

    void showRetroactiveSignInfo(BookRetroactiveSignInfoBean bookRetroactiveSignInfoBean);
}
