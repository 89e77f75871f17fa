package app.contract

import com.quatetix.mvp.MvpView

/**
 * Empty contract: implementing MvpView is enough to satisfy this type.
 */
interface ContentMvpView : MvpView
