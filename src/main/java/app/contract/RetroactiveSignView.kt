/*
 * One callback with no arguments, signalling that a retroactive sign-in succeeded.
 */
package app.contract

import com.quatetix.mvp.MvpView

interface RetroactiveSignView : MvpView {

    fun retroactiveSignSuccess()
}
