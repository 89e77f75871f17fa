/*
 * Shows the account that already holds the phone number the user tried to bind, and lets the user
 * start unbinding it. A BindPhoneResultBean.ConflictUserInfo passed under the intent extra "user"
 * supplies the avatar, name and id shown. Tapping the change-user view opens
 * UnBindPhoneNumberDialog for that account, and a successful unbind closes this page.
 */
package com.zentadex.quatetix.ui.activity.setting

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.contract.BareMvpView
import butterknife.BindView
import butterknife.OnClick
import com.zentadex.quatetix.R
import com.zentadex.quatetix.model.bean.BindPhoneResultBean
import com.zentadex.quatetix.navigation.ActivityNavigator
import com.zentadex.quatetix.presenter.BasePresenter
import com.zentadex.quatetix.ui.base.BaseMvpActivity
import com.zentadex.quatetix.ui.dialog.UnBindPhoneNumberDialog
import com.zentadex.quatetix.utils.ImageLoader2
import com.facebook.drawee.view.SimpleDraweeView
import com.zentadex.quatetix.widget.titlebar.TitleBar

class BindPhoneNumFailDetailActivity : BaseMvpActivity<BareMvpView, BasePresenter<BareMvpView>>(), BareMvpView {

    override fun getLayoutId(): Int {
        return R.layout.acvitity_bind_phone_fail_detail
    }

    override fun getPageName(): String {
        return "手机号冲突"
    }

    override fun createPresenter(): BasePresenter<BareMvpView> {
        return BasePresenter(this)
    }

    @BindView(R.id.iv_icon)
    lateinit var userIcon: SimpleDraweeView

    @BindView(R.id.tv_user_name)
    lateinit var userName: TextView

    @BindView(R.id.tv_user_id)
    lateinit var userId: TextView

    /**
     * Filled in initContentView and read again by the click handler.
     */
    var user: BindPhoneResultBean.ConflictUserInfo? = null

    override fun initContentView() {
        // Precondition: the intent must carry a ConflictUserInfo under "user"; the non-null cast
        // throws if the extra is missing or of another type.
        user = intent.getSerializableExtra("user") as BindPhoneResultBean.ConflictUserInfo
        ImageLoader2.loadImage(userIcon, user?.avatar)
        // vUser goes into the name view and user into the id view.
        userName.text = user?.vUser
        userId.text = user?.user
    }

    override fun initNavigation() {
        TitleBar.Builder(this, findViewById<ViewGroup>(R.id.root_view))
            .setLeftIcon(R.drawable.ic_back_black)
            .setLeftClickListener { ActivityNavigator.finishCurrentActivity() }
            .setTitle("手机号冲突")
            .build()
    }

    @OnClick(R.id.to_change_user)
    fun onViewClick(v: View) {
        // user is a mutable property, so it is checked here and read again with !! when the dialog
        // is built.
        if (user != null) {
            val dialog = UnBindPhoneNumberDialog.newInstance(user!!)
            dialog.show(supportFragmentManager, "")
            // The listener is attached right after show(); on success the dialog's callback
            // finishes this page as well.
            dialog.setOnUnBindSuccessListener(object : UnBindPhoneNumberDialog.OnUnBindSuccessListener {
                override fun onSuccess() {
                    finish()
                }
            })
        }
    }
}
