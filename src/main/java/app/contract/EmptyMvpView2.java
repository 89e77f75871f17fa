package app.contract;

import com.quatetix.mvp.MvpView;

/**
 * It declares no methods of its own, so only the MvpView members apply.
 */
public interface EmptyMvpView2 extends MvpView {
}
