package app.contract;

import com.zentadex.quatetix.model.bean.BookRetroactiveSignInfoBean;
import com.quatetix.mvp.MvpView2;

/**
 * Sign info binds through its bean, and signing success carries no arguments.
 */
public interface RetroactiveSignView2 extends MvpView2 {
    void retroactiveSignSuccess();

    void showRetroactiveSignInfo(BookRetroactiveSignInfoBean bookRetroactiveSignInfoBean);
}
