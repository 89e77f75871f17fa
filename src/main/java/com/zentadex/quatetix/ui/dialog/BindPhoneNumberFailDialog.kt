/*
 * A dialog shown when a phone number is already bound to another account. The conflicting user's
 * info travels as a Serializable argument under the key "user". The detail button forwards it to
 * BindPhoneNumFailDetailActivity, and cancel closes the dialog. The dialog also closes itself when
 * RxBus emits event code 26. That subscription is handed to addDisposable.
 */
package com.zentadex.quatetix.ui.dialog

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zentadex.quatetix.R
import com.zentadex.quatetix.model.bean.BindPhoneResultBean
import com.zentadex.quatetix.navigation.ActivityNavigator
import com.zentadex.quatetix.rx.RxBus
import com.zentadex.quatetix.ui.activity.setting.BindPhoneNumFailDetailActivity
import com.zentadex.quatetix.ui.base.dialog.BaseDialogFragment
import com.zentadex.quatetix.utils.ScreenUtils
import com.zentadex.quatetix.utils.StatusBarUtils
import io.reactivex.android.schedulers.AndroidSchedulers

class BindPhoneNumberFailDialog : BaseDialogFragment() {

    companion object {
        /**
         * ConflictUserInfo goes in through putSerializable, so it must be Serializable; the detail
         * click reads it back under the same "user" key.
         */
        fun newInstance(info: BindPhoneResultBean.ConflictUserInfo): BindPhoneNumberFailDialog {
            val dialog = BindPhoneNumberFailDialog()
            val args = Bundle()
            args.putSerializable("user", info)
            dialog.arguments = args
            return dialog
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_bind_phone_num_fail

    override fun initContentView(contentView: View?) {
        // Events are observed on the main thread. dismissAllowingStateLoss lets the dialog close
        // even if the event arrives after the host's state has been saved.
        addDisposable(RxBus.getInstance().toObservable(26)
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                dismissAllowingStateLoss()
            })
        val tvDetail = contentView!!.findViewById<TextView>(R.id.tv_detail)
        val tvCancel = contentView.findViewById<TextView>(R.id.tv_cancel)

        tvDetail.setOnClickListener {
            val intent = Intent()
            // The non-null cast needs arguments built by newInstance; a missing "user" entry makes
            // the cast throw on click.
            intent.putExtra("user", arguments?.getSerializable("user") as BindPhoneResultBean.ConflictUserInfo)
            intent.setClass(context!!, BindPhoneNumFailDetailActivity::class.java)
            // The dialog stays open after starting the detail screen; it waits for cancel or event
            // 26.
            ActivityNavigator.startActivityWithIntent(BindPhoneNumFailDetailActivity::class.java, intent)
        }
        tvCancel.setOnClickListener {
            dismiss()
        }
    }

    override fun setUpWindow() {
        super.setUpWindow()
        val window = getDialog()!!.window
        StatusBarUtils.setDefaultTranslucentStatusBar(window)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.decorView.setPadding(0, 0, 0, ScreenUtils.getNavigationBarHeight())
        val params = window.attributes
        // The width leaves a 48dp margin on each side, wider than the bind dialog's 32dp; for
        // example, 1080px at 3x density gives 1080 - 144*2 = 792px.
        params.width = ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(48) * 2
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.CENTER
        window.attributes = params
    }
}
