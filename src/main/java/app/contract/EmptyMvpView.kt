package app.contract

import com.quatetix.mvp.MvpView2

/**
 * Adds no callbacks; implementers need only satisfy MvpView2's own contract.
 */
interface EmptyMvpView : MvpView2
