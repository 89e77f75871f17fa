/*
 * Shows a paged list of short-fiction books that the user narrows with three tag rows (主题, 角色, 情节)
 * and a sort row, fetching labels and pages through ClassBookPresenter. initData wires the views
 * and listeners, picks the channel from AppConfigManager's subSuite, then asks for labels.
 * onLoadLabelData builds the tag rows and clicks the first sort child, which triggers the first
 * book request. Every filter or sort change writes into the shared param map, resets page to 1 and
 * calls requestBookList, which copies param into requestParam and rebuilds the summary tip.
 * onLoadBookList replaces the list on page 1 and appends on later pages, while a floating tip
 * slides in once the page scrolls past the sort bar.
 */
package com.zentadex.quatetix.ui.activity.look

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.contract.BookClassView
import app.session.AppConfigManager
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.zentadex.quatetix.R
import com.zentadex.quatetix.model.bean.BookClassLabelBean
import com.zentadex.quatetix.model.bean.ClassBookResultBean
import com.zentadex.quatetix.navigation.ActivityNavigator
import com.zentadex.quatetix.presenter.ClassBookPresenter
import com.zentadex.quatetix.ui.activity.SchemeActivity
import com.zentadex.quatetix.ui.adapter.HorizontalTagAdapter
import com.zentadex.quatetix.ui.adapter.ShortClassAdapter
import com.zentadex.quatetix.ui.base.BaseMvpActivity
import com.zentadex.quatetix.utils.LogUtils
import com.zentadex.quatetix.utils.ScreenUtils
import com.zentadex.quatetix.widget.ClassView
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zentadex.quatetix.widget.titlebar.TitleBar

/**
 * 短篇分类小说
 * 筛选条件：主题、角色、情节
 * 排序：人气最高、收藏最多、最新发布
 */
class ShortBookClassActivity : BaseMvpActivity<BookClassView, ClassBookPresenter>(), BookClassView {

    lateinit var mRootView: LinearLayout
    lateinit var ryList: RecyclerView
    lateinit var llContentoot: LinearLayout
    var llSort: LinearLayout? = null
    var smartRefreshLayout: SmartRefreshLayout? = null
    //筛选条件的参数 key ： title  value curValue
    var param = hashMapOf<String, String>()
    var requestParam = hashMapOf<String, String>() //请求的参数
    /**
     * One-based page number: set back to 1 on every filter or sort change, raised by load-more,
     * and lowered again by showError when a later page fails.
     */
    var page = 1
    /**
     * Filled from subSuite in initData; "m" selects the 少男 channel and any other value selects 少女.
     * It is also sent as the "class" request value.
     */
    var classType: String = "m" //男生
    var channel = "少男"

    override fun getLayoutId() = R.layout.activity_short_book_class

    override fun getPageName(): String = "短篇"

    override fun initContentView() {
    }
    var errorLayout:LinearLayout?=null
    /**
     * Also rerun from the error layout's click, so it resets page to 1 and reloads labels, which
     * then starts the first book request again.
     */
    override fun initData() {
        super.initData()
        page = 1
        mRootView = findViewById(R.id.root_view)
        errorLayout=findViewById(R.id.error_layout)
        smartRefreshLayout = findViewById(R.id.sr_layout)
        // Pull-to-refresh is off, so paging only moves forward. Load-more raises page before
        // requesting, so onLoadBookList appends the response.
        smartRefreshLayout?.setEnableRefresh(false)
        smartRefreshLayout?.setOnLoadMoreListener {
            page++
            requestBookList()
        }
        val scrollView = findViewById<NestedScrollView>(R.id.scroll_view)
        // Compares scrollY with maxHeight, the sort bar's bottom edge. Checking lastStatus first
        // means an animation is only asked for when the wanted state differs from the last
        // finished one.
        scrollView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY > maxHeight) {
                if (!lastStatus) {
                    executeRecordAnim(true)
                }
            } else {
                if (lastStatus) {
                    executeRecordAnim(false)
                }
            }
            LogUtils.debug("onScrollChange", "scrollY " + scrollY)
        }
        llContentoot = findViewById(R.id.ll_content_root)
        ryList = findViewById(R.id.ry_list)
        tvSelectTip = findViewById(R.id.tv_select_tip)
        // Tapping the tip scrolls back to the top, where the filter rows are.
        tvSelectTip?.setOnClickListener {
            scrollView.smoothScrollTo(0, 0)
        }

        // Each item opens SchemeActivity, passing the item's uri as the "uri" extra.
        shortClassAdapter.setOnItemClickListener { adapter, view, position ->
            val result = shortClassAdapter.data.get(position) as ClassBookResultBean
            val it = Intent(this, SchemeActivity::class.java)
            it.putExtra("uri", result.uri)
            ActivityNavigator.startActivity(this@ShortBookClassActivity, it)
        }
        ryList.layoutManager = LinearLayoutManager(this)
        ryList.adapter = shortClassAdapter
        // The three tag filters start at "全部", which requestBookList treats as no filter. 排序 stays
        // empty until a sort child is clicked.
        param["主题"] = "全部"
        param["角色"] = "全部"
        param["情节"] = "全部"
        param["排序"] = ""
        llSort = findViewById(R.id.ll_sort)
        val location = IntArray(2)
        llSort?.getLocationInWindow(location)
        // Posted so that top and height are read after layout. For example, top 600 and height 120
        // give maxHeight 720, and the tip shows once scrollY exceeds 720.
        llSort?.post {
            maxHeight = llSort!!.top + llSort!!.height
        }
        llSort?.apply {
            for (index in 0 until childCount) {
                val view = getChildAt(index)
                // A click on the already selected child returns early, so the same sort is not
                // requested twice. Any other click moves the selection, stores that child's sort
                // code and requests page 1.
                view.setOnClickListener {
                    //已经选中了 就取消本次点击
                    if (sortView != null) {
                        if (sortView === view) {
                            return@setOnClickListener
                        }
                        sortView?.isSelected = false
                    }
                    view.isSelected = true
                    sortView = view //sortView 记录当前选中的view  用于下次点击时设置上次的 sortView.setSelect(false)的状态
                    when (index) {
                        0 -> {//人气最高
                            param["排序"] = "12"
                        }
                        1 -> {//收藏最多
                            param["排序"] = "14"
                        }
                        2 -> {//最新发布
                            param["排序"] = "10"
                        }
                    }
                    page = 1
                    requestBookList()
                }
            }
        }

        classType = AppConfigManager.getInstance().subSuite
        channel = if (classType == "m") {
            "少男"
        } else {
            "少女"
        }
        // Only labels are requested here; the book list request starts from onLoadLabelData.
        getPresenter().loadLabels(channel, tagType)
    }

    override fun initNavigation() {
        TitleBar.Builder(this, findViewById<ViewGroup>(R.id.root_view))
                .setLeftIcon(R.drawable.ic_back_black)
                .setLeftClickListener { ActivityNavigator.finishCurrentActivity() }
                .setTitle("短篇")
                .build()
    }

    var sortView: View? = null //当前选中的排序视图

    var maxHeight = 0

    var tvSelectTip: TextView? = null
    /**
     * Sent both as the "tag" request value and as the label type to loadLabels.
     */
    var tagType: String = "短篇"

    /**
     * 初始化tag标签
     */
    fun initTagView(index: Int, data: List<String>) {
        // The index picks both the llContentoot child and the param key for that row. Row 1 keeps
        // five labels inline and row 2 keeps three, with the rest going to the popup. For example,
        // 8 roles give 5 inline and 3 in the popup, and 5 or fewer give an empty popup list. Row 0
        // shows every label and hides the more button.
        LogUtils.debug("LabelData  " + data + "    " + mRootView.childCount)
        val view = llContentoot.getChildAt(index)
        val classView = view.findViewById<ClassView>(R.id.classView)
        val moreImage = view.findViewById<ImageView>(R.id.more)
        val title: String
        var shortList = data //主题 性格 情节
        var moreList: List<String> = data
        when (index) {
            0 -> { //主题显示全部
                title = "主题"
            }
            1 -> {//角色，显示第一行，更多展开
                title = "角色"
                if (data.size > 5) {
                    shortList = data.subList(0, 5)
                    moreList = data.subList(5, data.size)
                } else {
                    moreList = emptyList()
                }
            }
            2 -> {//情节
                title = "情节"
                if (data.size > 3) {
                    shortList = data.subList(0, 3)
                    moreList = data.subList(3, data.size)
                } else {
                    moreList = emptyList()
                }
            }
            else -> {
                title = "主题"
            }
        }
        if (index == 0) {
            classView.setSingleLine(true)
            classView.initHorizontalLayout()
            moreImage.visibility = View.GONE
        } else {
            classView.setSingleLine(true)
        }
        // Lists moreList in a four-column grid. The grid preselects and scrolls to this row's
        // current value only when that value is among the hidden labels; indexOf returns -1
        // otherwise.
        moreImage.setOnClickListener { v ->
            val contentView = View.inflate(this@ShortBookClassActivity, R.layout.home_pop_more_tag_list_layout_ry, null)
            val tagLayout = contentView.findViewById<RecyclerView>(R.id.tag_layout)
            val layoutManager: LinearLayoutManager = GridLayoutManager(v.context, 4)
            tagLayout.layoutManager = layoutManager
            val adapter: HorizontalTagAdapter = HorizontalTagAdapter()
            val value = param.get(title)
            val hasSelectIndex = moreList.indexOf(value)
            adapter.defaultSelect = hasSelectIndex
            adapter.data.addAll(moreList)
            tagLayout.adapter = adapter
            if (hasSelectIndex > -1) {
                layoutManager.scrollToPosition(hasSelectIndex)
            }
            val builder = QMUIPopups.popup(this@ShortBookClassActivity, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .view(contentView)
                    .preferredDirection(QMUIPopup.DIRECTION_BOTTOM)
                    .edgeProtection(ScreenUtils.dpToPx(20))
                    .offsetYIfTop(ScreenUtils.dpToPx(20))
                    .dimAmount(0.2f)
                    .arrow(false)
                    .shadow(false)
                    .show(v)
            //点击条目事件
            adapter.onTagSelectedListener = TagSelectListener(moreList, this@ShortBookClassActivity, title, classView, builder)
        }
        // Only indexArray[0] is used, and it indexes shortList. The chosen inline label is stored
        // under the row title, and page 1 is requested.
        classView.bindTags(title, shortList, param) { tv, indexArray ->
            page = 1
            LogUtils.debug("select param: " + indexArray)
            param[title] = shortList[indexArray[0]]
            requestBookList()
        }
    }


    /**
     * Stores the picked popup label under the row's title, calls resetTagLayout on that row's
     * ClassView, closes the popup and requests page 1.
     */
    private class TagSelectListener internal constructor(private val hideDataList: List<String>,
                                                         private val activity: ShortBookClassActivity,
                                                         private val title: String,
                                                         private val view: ClassView,
                                                         private val popup: QMUIPopup) : HorizontalTagAdapter.OnTagSelectedListener {
        override fun onTagSelected(index: Int) {
            //选择了某条
            val value = hideDataList.get(index)
            activity.param[title] = value
            LogUtils.debug("select param: " + activity.param)
            view.resetTagLayout()
            popup.dismiss()
            activity.page = 1
            activity.requestBookList()
        }
    }

    // 筛选提示的动画状态
    var cacheStatus = false
    var isRecordAnim = false //是否有动画正在执行
    var lastStatus = false //false(默认) 隐藏  true下拉
    var showTip = false //默认隐藏tip
    /**
     * Does nothing while there is no filter tip to show or while an animation is running, so
     * overlapping scroll events start no second animator.
     */
    fun executeRecordAnim(show: Boolean) {
        if (!showTip || tvSelectTip == null) {
            return
        }
        if (isRecordAnim) {
            //如果正在执行动画则不做处理
            return
        }
        tvSelectTip?.visibility = View.VISIBLE //显示
        // Showing slides translationY from -360 to 0 over 500 ms, and hiding does the reverse. The
        // view stays VISIBLE after hiding, just shifted up.
        val animator = ObjectAnimator.ofFloat(tvSelectTip, "translationY",
                if (show) -360f else 0f, if (show) 0f else -360f)
                .setDuration(500)
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                isRecordAnim = true
            }

            override fun onAnimationEnd(animation: Animator) {
                //动画执行完毕 状态更新
                isRecordAnim = false
                // lastStatus changes only when an animation ends. Scroll events during a run are
                // dropped by isRecordAnim, so the scroll position is checked again when the run
                // ends and the opposite animation runs if the position now calls for it.
                lastStatus = show //至上次动画的状态
                if (!lastStatus && cacheStatus) {
                    cacheStatus = false
                    executeRecordAnim(true)
                    //当前为隐藏状态且缓存了显示请求时，再次显示
                }
                // For example, if a hide finished with lastStatus false while scrollY is 900 and
                // maxHeight is 720, the tip is shown again at once.
                val currentScrollY = findViewById<NestedScrollView>(R.id.scroll_view).scrollY
                if ((currentScrollY > maxHeight) != lastStatus) {
                    executeRecordAnim(!lastStatus)
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                //动画不会被cancel
            }

            override fun onAnimationRepeat(animation: Animator) {
                //不会重复执行
            }
        })
        animator.start()
    }

    /**
     * Shared by the RecyclerView, the item click handler and onLoadBookList.
     */
    var shortClassAdapter = ShortClassAdapter()

    /**
     * On page 1 the data is replaced, and an empty result installs the empty-book view. Later
     * pages end the load-more, mark no more data when the result is empty, and append with a full
     * notify.
     */
    override fun onLoadBookList(list: List<ClassBookResultBean>) {
        if (page == 1) {
            if (list.isEmpty()) {
                shortClassAdapter.emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_book, null)
            }
            shortClassAdapter.setNewData(list as MutableList<ClassBookResultBean>)
        } else {
            smartRefreshLayout?.finishLoadMore()
            //如果是一个空的列表，
            if (list.isEmpty()) {
                smartRefreshLayout?.setNoMoreData(true)
            }
            shortClassAdapter.data.addAll(list as MutableList<ClassBookResultBean>)
            shortClassAdapter.notifyDataSetChanged()
        }

    }

    override fun onLoadLabelData(labelBean: BookClassLabelBean) {
        // A missing label list becomes an empty row instead of null.
        val catysList = labelBean.categorys ?: listOf<String>()
        val rolesList = labelBean.roles ?: listOf<String>()
        val plots = labelBean.plots ?: listOf<String>()
        initTagView(0, catysList)
        initTagView(1, rolesList)
        initTagView(2, plots)
        // Clearing sortView first lets the click on the first sort child pass the already-selected
        // check. The sort is then always reset to "12" and page 1 is requested after labels load.
        sortView?.isSelected = false
        sortView = null
        llSort?.getChildAt(0)?.performClick()
    }

    /**
     * 请求小说列表
     */
    fun requestBookList() {
        if (page == 1) {
            // A new first page clears any earlier no-more-data mark, so load-more works again
            // under the new filters.
            smartRefreshLayout?.setNoMoreData(false)
        }
        requestParam["page"] = page.toString()
        requestParam["class"] = classType
        requestParam["category"] = param["主题"].toString()
        requestParam["role"] = param["角色"].toString()
        requestParam["plot"] = param["情节"].toString()
        requestParam["tag"] = tagType
        requestParam["sort"] = param["排序"].toString()

        // The request is sent before the tip text is rebuilt from the same param values.
        getPresenter().loadBookList(requestParam)

        val subject = param["主题"]
        val role = param["角色"]
        val plot = param["情节"]
        val sortValue = param["排序"]
        var tip = ""
        // Maps the sort code back to its label; an unknown code gives an empty label.
        val sortTip = when (sortValue) {
            "10" -> {
                "最新发布"
            }
            "12" -> {
                "人气最高"
            }
            "14" -> {
                "收藏最多"
            }
            else -> {
                ""
            }
        }
        // Joins the non-default filters and the sort label with "·" and drops the trailing
        // separator. For example, role A, plot B and sort "12" give "A·B·人气最高".
        val selectList = ArrayList<String>()
        if (!subject.isNullOrEmpty() && "全部" != subject) {
            selectList.add(subject)
        }
        if (!role.isNullOrEmpty() && "全部" != role) {
            selectList.add(role)
        }
        if (!plot.isNullOrEmpty() && "全部" != plot) {
            selectList.add(plot)
        }
        if (!sortValue.isNullOrEmpty()) {
            selectList.add(sortTip)
        }
        // An empty selection turns showTip off, which makes executeRecordAnim ignore scrolling.
        showTip = !selectList.isEmpty()
        for (index in 0 until selectList.size) {
            tip += selectList[index] + "·"
        }
        if (tip.contains("·")) {
            tvSelectTip?.text = tip.substring(0, tip.length - 1)
        } else {
            tvSelectTip?.text = tip
        }
    }

    override fun showError(throwable: Throwable) {
        // A failed later page ends load-more as failed and steps page back, so the next load-more
        // asks for the same page. The error layout shows for any page, and tapping it hides the
        // layout and reruns initData.
        if (page > 1) {
            smartRefreshLayout?.finishLoadMore(false)
            page--
        }
        errorLayout?.visibility=View.VISIBLE
        errorLayout?.setOnClickListener {
            errorLayout?.visibility=View.GONE
            initData()
        }
    }

    override fun createPresenter() = ClassBookPresenter(this)
}
