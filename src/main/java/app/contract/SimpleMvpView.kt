package app.contract

import com.quatetix.mvp.MvpView2

/**
 * Marker interface; it declares nothing beyond what MvpView2 requires.
 */
interface SimpleMvpView : MvpView2
