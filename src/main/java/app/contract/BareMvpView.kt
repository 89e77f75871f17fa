package app.contract

import com.quatetix.mvp.MvpView

/**
 * Declares nothing; implementing MvpView is its whole requirement.
 */
interface BareMvpView : MvpView
