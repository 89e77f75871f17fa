package com.zentadex.quatetix.presenter

import android.content.Context
import app.contract.SimpleMvpView

/**
 * Adds nothing of its own and only ties ContextPresenter to SimpleMvpView.
 */
class EmptyPagePresenter(context: Context) : ContextPresenter<SimpleMvpView>(context)
