package app.contract

import com.quatetix.mvp.MvpView2

/**
 * Declares no members beyond MvpView2; usable as a distinct view type.
 */
interface BaseMvpView : MvpView2
