package app.contract

import com.quatetix.mvp.MvpView2

interface RetroactiveSignView : MvpView2 {

    /**
     * Success-only callback; this contract offers no failure callback for retroactive signing.
     */
    fun retroactiveSignSuccess()
}
