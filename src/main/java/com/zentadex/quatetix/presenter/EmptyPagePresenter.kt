package com.zentadex.quatetix.presenter

import android.content.Context
import app.contract.SimpleMvpView

/**
 * Adds nothing of its own and only ties BasePresenter to SimpleMvpView.
 */
class EmptyPagePresenter(context: Context) : BasePresenter<SimpleMvpView>(context)
