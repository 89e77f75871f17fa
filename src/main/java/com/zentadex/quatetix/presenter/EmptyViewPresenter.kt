package com.zentadex.quatetix.presenter

import android.content.Context
import app.contract.ContentMvpView

/**
 * Adds nothing of its own and only ties BasePresenter to ContentMvpView.
 */
class EmptyViewPresenter(context: Context) : BasePresenter<ContentMvpView>(context)
