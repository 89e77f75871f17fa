package app.contract;

import com.quatetix.mvp.MvpView2;

/**
 * It declares no methods of its own, so only the MvpView2 members apply.
 */
public interface EmptyMvpView2 extends MvpView2 {
}
