package app.contract

import com.quatetix.mvp.MvpView

/**
 * Marker interface; it declares nothing beyond what MvpView requires.
 */
interface SimpleMvpView : MvpView
