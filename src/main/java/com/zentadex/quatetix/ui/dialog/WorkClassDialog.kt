/*
 * A bottom-anchored dialog lets the user pick book classification labels and returns them to a
 * caller through OnConfirmListener. initData reads the arguments, normalizes the book type and
 * asks BookClassLabelPresenter to load labels. The presenter answers through onLoadLabelData,
 * which fills BookClassLabelView with any preselected labels and the loaded data. Each selection
 * change from that view goes to showSelectLabel, which redraws the selected chips and rebuilds
 * result. On confirm, result is checked against the fields the book type requires, then handed to
 * the listener.
 */
package com.zentadex.quatetix.ui.dialog

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.BindView
import com.zentadex.quatetix.R
import com.zentadex.quatetix.model.bean.BookClassLabelBean
import com.zentadex.quatetix.presenter.BookClassLabelPresenter
import com.zentadex.quatetix.ui.base.dialog.BaseMvpDialogFragment
import com.zentadex.quatetix.utils.LogUtils
import com.zentadex.quatetix.utils.ScreenUtils
import com.zentadex.quatetix.utils.ToastUtils
import com.zentadex.quatetix.widget.BookClassLabelView
import com.google.android.flexbox.FlexboxLayout
import app.contract.BookLabelView

class WorkClassDialog : BaseMvpDialogFragment<BookLabelView, BookClassLabelPresenter>(), BookLabelView {

    override fun getLayoutId(): Int {
        return R.layout.dialog_work_class
    }

    // 已选标签，键为标签类别
    var result: HashMap<String, String>? = HashMap()

    @BindView(R.id.tv_channel_label)
    lateinit var channelLabelTv: TextView

    @BindView(R.id.tv_confirm)
    lateinit var confirmTv: TextView

    @BindView(R.id.iv_close)
    lateinit var closeIv: ImageView

    @BindView(R.id.tv_tip)
    lateinit var tvTip: TextView

    @BindView(R.id.fb_layout)
    lateinit var fbLayout: FlexboxLayout

    @BindView(R.id.bookLabelView)
    lateinit var bookLabelView: BookClassLabelView

    /**
     * Preselected labels from the "class" argument, keyed by section index, with pairs of (result
     * key, label text).
     */
    var defaultSelectLabel: HashMap<Int, Pair<String, String>>? = null

    /**
     * Normalized in initData from the long "小说" names to the short forms 长篇 or 短篇, so the confirm
     * check can compare against 短篇.
     */
    var bookType: String? = null

    override fun createPresenter(): BookClassLabelPresenter {
        return BookClassLabelPresenter(activity)
    }

    override fun initContentView(view: View?) {
        closeIv.setOnClickListener {
            dismiss()
        }

        // 短篇 requires "category", a non-empty "role" and a non-empty "plot". Other types require
        // only "category". For example, a 短篇 result of {category, role} stops at the plot toast
        // and the dialog stays open.
        confirmTv.setOnClickListener {
            if (bookType == "短篇") {
                if (result == null || (result!!.isEmpty())) {
                    ToastUtils.showToast("主题必选")
                    return@setOnClickListener
                }
                val themeId = result!!["category"]
                LogUtils.debug("initContentView", "initContentView 5 $themeId")
                if (themeId == null) {
                    ToastUtils.showToast("主题必选")
                    return@setOnClickListener
                }
                val role = result!!["role"]
                val plot = result!!["plot"]
                if (role == null || role.isEmpty()) {
                    ToastUtils.showToast("角色必选")
                    return@setOnClickListener
                }
                if (plot == null || plot.isEmpty()) {
                    ToastUtils.showToast("情节必选")
                    return@setOnClickListener
                }
                listener?.onConfirm(result)
                dismiss()
            } else {
                if (result == null || (result!!.isEmpty())) {
                    ToastUtils.showToast("主题必选")
                    return@setOnClickListener
                }
                val themeId = result!!["category"]
                LogUtils.debug("initContentView", "initContentView 5 $themeId")
                if (themeId == null) {
                    ToastUtils.showToast("主题必选")
                    return@setOnClickListener
                }
                listener?.onConfirm(result)
                dismiss()
            }
        }
    }

    /**
     * The whole chip row and result are rebuilt from the map each time, so result always mirrors
     * the view's current selection.
     */
    private fun showSelectLabel(selectLabels: HashMap<Int, Pair<String, String>>) {
        fbLayout.removeAllViews()
        val set = selectLabels.entries
        result?.clear()
        for (entry in set) {
            val view = View.inflate(context, R.layout.layout_book_class_label_selected, null)
            view.findViewById<TextView>(R.id.tv).text = entry.value.second
            fbLayout.addView(view)
            result?.put(entry.value.first, entry.value.second)

            val rootLayout = view.findViewById<ConstraintLayout>(R.id.root_layout)
            // Tapping a chip removes it from the row, from the listener's map and from result.
            // refreshSection then lets the label view update that section, so both sides stay in
            // step.
            rootLayout.setOnClickListener {
                fbLayout.removeView(view)
                selectLabels.remove(entry.key)
                result?.remove(entry.value.first)
                bookLabelView.refreshSection(entry.key)
            }

            val params = rootLayout.layoutParams as FlexboxLayout.LayoutParams
            // Section 0 gets no left margin and every other section gets 8dp. For keys {0, 2}, the
            // first chip is flush and the second is offset.
            if (entry.key != 0) {
                params.leftMargin = ScreenUtils.dpToPx(8)
            } else {
                params.leftMargin = ScreenUtils.dpToPx(0)
            }
            rootLayout.layoutParams = params
        }
    }

    override fun initData() {
        super.initData()
        // With no subsite argument, 少男 is used, which selects the 男频 channel text below.
        val subsite = getArguments()?.getString("subsite") ?: "少男"
        bookType = getArguments()?.getString("bookType")
        val select = getArguments()?.getSerializable("class")
        if (select is HashMap<*, *>) {
            @Suppress("UNCHECKED_CAST")
            defaultSelectLabel = (select.clone()) as HashMap<Int, Pair<String, String>>
        }
        val occupy = if (subsite == "少男") {
            "男频"
        } else {
            "女频"
        }
        channelLabelTv.text = getString(R.string.string_book_class_channel_tip, occupy)
        if (bookType == "长篇小说") {
            bookType = "长篇"
        }
        if (bookType == "短篇小说") {
            bookType = "短篇"
        }

        tvTip.text = "*为必填项,各个标签最多可选择一个"
        bookLabelView.setLeftBookType(bookType ?: "")
        // The load falls back to 长篇 when no book type was passed. Its result arrives in
        // onLoadLabelData.
        presenter.loadClassLabels(subsite, bookType ?: "长篇")
    }

    override fun onLoadLabelData(labelBean: BookClassLabelBean) {
        // Defaults are set before setData so they can be applied when the view builds its
        // sections.
        defaultSelectLabel?.apply {
            bookLabelView.setDefaultSelected(this)
        }
        bookLabelView.setData(labelBean)
        bookLabelView.setOnBookLabelSelctedListener(object : BookClassLabelView.OnBookLabelSelectedListener {
            override fun onLabelSelected(map: HashMap<Int, Pair<String, String>>?) {
                map?.apply {
                    showSelectLabel(map)
                }
            }
        })
    }

    interface OnConfirmListener {
        fun onConfirm(result: HashMap<String, String>?)
    }

    var listener: OnConfirmListener? = null

    fun setOnConfirmBtnClickListener(l: OnConfirmListener) {
        this.listener = l
    }

    /**
     * The window has no padding, a transparent background and full screen width. It sits at the
     * bottom at 90% of screen height, for example 1728px on a 1920px-tall display.
     */
    override fun setUpWindow() {
        super.setUpWindow()
        val window = dialog?.window
        if (window != null) {
            window.decorView.setPadding(0, 0, 0, 0)
            window.setBackgroundDrawableResource(android.R.color.transparent)
            val params = window.attributes
            params.gravity = Gravity.BOTTOM
            params.width = resources.displayMetrics.widthPixels
            params.height = (resources.displayMetrics.heightPixels * 0.9).toInt()
            window.attributes = params
            window.setWindowAnimations(R.style.Anim_Slide_Bottom_in_out)
        }
    }
}
