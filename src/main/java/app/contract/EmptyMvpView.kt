package app.contract

import com.quatetix.mvp.MvpView

/**
 * Adds no callbacks; implementers need only satisfy MvpView's own contract.
 */
interface EmptyMvpView : MvpView
