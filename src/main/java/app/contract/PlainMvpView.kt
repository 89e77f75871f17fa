package app.contract

import com.quatetix.mvp.MvpView

/**
 * No extra callbacks; presenters typed on it see only MvpView members.
 */
interface PlainMvpView : MvpView
