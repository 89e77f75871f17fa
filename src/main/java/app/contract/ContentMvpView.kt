package app.contract

import com.quatetix.mvp.MvpView2

/**
 * Empty contract: implementing MvpView2 is enough to satisfy this type.
 */
interface ContentMvpView : MvpView2
