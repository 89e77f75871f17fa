package app.contract;

import com.quatetix.mvp.MvpView;

/**
 * It declares no methods of its own, so only the MvpView members apply.
 */
public interface PlaceholderMvpView extends MvpView {
}
