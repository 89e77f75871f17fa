package app.contract

import com.quatetix.mvp.MvpView2

/**
 * No extra callbacks; presenters typed on it see only MvpView2 members.
 */
interface PlainMvpView : MvpView2
