package app.contract

import com.quatetix.mvp.MvpView

/**
 * Declares no members beyond MvpView; usable as a distinct view type.
 */
interface BaseMvpView : MvpView
