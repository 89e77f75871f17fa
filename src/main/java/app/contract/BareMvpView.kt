package app.contract

import com.quatetix.mvp.MvpView2

/**
 * Declares nothing; implementing MvpView2 is its whole requirement.
 */
interface BareMvpView : MvpView2
