/*
 * Provides a two-pane label picker. The left RecyclerView lists three label groups, and the right
 * one shows each group as a section of selectable labels. Tapping a left group scrolls the right
 * list to that group. Scrolling the right list by hand moves the left selection to the first
 * visible section, except while the left adapter's click flag is set. Call setDefaultSelected
 * before setData for defaults to apply. Each label tap writes a (type, label) pair into mSelectMap
 * under the group index and passes the whole map to the listener.
 */
package com.zentadex.quatetix.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zentadex.quatetix.R
import com.zentadex.quatetix.model.bean.BookClassLabelBean
import com.zentadex.quatetix.model.bean.BookClassLabelGroupBean
import com.zentadex.quatetix.ui.adapter.WorkClassLeftAdapter
import com.zentadex.quatetix.ui.adapter.layoutmanager.BookClassLabelLinearLayoutManager
import com.zentadex.quatetix.ui.adapter.section.WorkClassRightSection
import com.zentadex.quatetix.utils.ScreenUtils

import io.github.luizgrp.sectionedrecyclerviewadapter.compat.SectionedRecyclerViewAdapterV2Compat

class BookClassLabelView : FrameLayout {
    lateinit var rvLeft: RecyclerView
    lateinit var ryRight: RecyclerView
    var workClassLeftAdapter: WorkClassLeftAdapter? = null
    var adapterV2Compat: SectionedRecyclerViewAdapterV2Compat? = null
    var bookClassRightLayoutManager: LinearLayoutManager? = null
    /**
     * Keys are group indices 0..2, and values are (group type, label name) pairs. It seeds default
     * labels in setData and is updated on every label selection.
     */
    var mSelectMap: HashMap<Int, Pair<String, String>>? = null
    /**
     * initView runs from the constructor while this is still null, so setLeftBookType is what
     * later pushes a real value into the left adapter.
     */
    var bookType: String? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : super(
        context, attributeSet
    ) {
        initView()
    }

    /**
     * Clears the selection in the right-hand section at index sectionPos, which must hold a
     * WorkClassRightSection.
     */
    fun refreshSection(sectionPos: Int) {
        val section = adapterV2Compat?.getSection(sectionPos) as WorkClassRightSection
        section.clearSelection()
    }

    fun initView() {
        mSelectMap = HashMap()
        inflate(getContext(), R.layout.layout_book_class_label, this)
        rvLeft = findViewById(R.id.rv_left)
        ryRight = findViewById(R.id.ry_right)

        rvLeft.setLayoutManager(LinearLayoutManager(getContext()))
        workClassLeftAdapter = WorkClassLeftAdapter(emptyList())
        workClassLeftAdapter!!.setOnGroupLabelSelectedListener(object :
            WorkClassLeftAdapter.OnGroupLabelSelectedListener {
            override fun onGroupLabelSelected(pos: Int) {
                // pos is the group index, which is passed straight to the right list as a scroll
                // target.
                ryRight.smoothScrollToPosition(pos)
            }
        })
        workClassLeftAdapter?.bookType = bookType
        rvLeft.setAdapter(workClassLeftAdapter)

        bookClassRightLayoutManager = BookClassLabelLinearLayoutManager(getContext())
        ryRight.setLayoutManager(bookClassRightLayoutManager)
        adapterV2Compat = SectionedRecyclerViewAdapterV2Compat()
        ryRight.addItemDecoration(WorkClassRightSection.RightSectionSpaceItemDecoration(ScreenUtils.dpToPx(20)))
        ryRight.setAdapter(adapterV2Compat)
        ryRight.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Clearing the flag when scrolling stops lets later scrolls sync the left
                // selection again.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    workClassLeftAdapter?.click = false
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // While the flag is set, onScrolled leaves selectPos untouched, so scrolling
                // cannot overwrite the group chosen on the left.
                if (workClassLeftAdapter!!.click) {
                    return
                }
                // Sync the left group selection with the first visible section
                if (bookClassRightLayoutManager != null) {
                    val lastVisibleItem =
                        bookClassRightLayoutManager!!.findFirstVisibleItemPosition()
                    val currentSection =
                        adapterV2Compat!!.getSectionForPosition(lastVisibleItem)
                    // Matches the section against the keys "section0" and "section1" that setData
                    // registers. Any other section is treated as group 2.
                    if (currentSection == adapterV2Compat!!.getSection("section0")) {
                        workClassLeftAdapter?.selectPos = 0
                    } else if (currentSection == adapterV2Compat!!.getSection("section1")) {
                        workClassLeftAdapter?.selectPos = 1
                    } else {
                        workClassLeftAdapter?.selectPos = 2
                    }

                    // Redraws the left list only when the first visible item is the section's
                    // first position, that is, at a section boundary, not on every scroll step.
                    if (adapterV2Compat!!.getSectionPosition(currentSection) == lastVisibleItem) {
                        workClassLeftAdapter?.notifyDataSetChanged()
                    }
                }
            }
        })
    }

    /**
     * Always builds exactly three groups in a fixed order: categorys, roles, then plots.
     * LabelSelectCallback's group types rely on this index order.
     */
    fun setData(labelBean: BookClassLabelBean) {
        val groupBeans = ArrayList<BookClassLabelGroupBean>()
        for (j in 0..2) {
            val groupBean: BookClassLabelGroupBean
            when (j) {
                0 -> {
                    groupBean = BookClassLabelGroupBean()
                    groupBean.groupName = "主题"
                    groupBean.labelList = labelBean.categorys
                }
                1 -> {
                    groupBean = BookClassLabelGroupBean()
                    groupBean.groupName = "角色"
                    groupBean.labelList = labelBean.roles
                }
                else -> {
                    groupBean = BookClassLabelGroupBean()
                    groupBean.groupName = "情节"
                    groupBean.labelList = labelBean.plots
                }
            }
            groupBeans.add(groupBean)
        }
        workClassLeftAdapter?.setNewData(groupBeans)
        // Removing the old sections first stops repeated setData calls from stacking sections. The
        // keys "section$i" are the ones onScrolled looks up.
        adapterV2Compat?.removeAllSections()
        for (i in groupBeans.indices) {
            val classLabelGroupBean = groupBeans[i]
            val rightSection = WorkClassRightSection(i, classLabelGroupBean)
            if (mSelectMap != null) {
                // Uses the label name stored for this group index as the section's default
                // selection.
                rightSection.setDefaultLabel(mSelectMap?.get(i)?.second)
            }
            rightSection.setNonNullLabelListener(LabelSelectCallback(groupBeans, this))
            adapterV2Compat?.addSection("section$i", rightSection)
        }
        adapterV2Compat?.notifyDataSetChanged()
    }

    fun setDefaultSelected(defaultSelectLabel: HashMap<Int, Pair<String, String>>) {
        // Stores the caller's map itself. Later selections are written into that same map.
        mSelectMap = defaultSelectLabel
    }

    private class LabelSelectCallback constructor(
        private val datas: ArrayList<BookClassLabelGroupBean>,
        private val view: BookClassLabelView
    ) : WorkClassRightSection.LabelListener {
        /**
         * Turns group index 0, 1 or 2 into "category", "role" or "plot". labelName must be
         * non-null, which needs a label list and a valid labelPos.
         */
        override fun onLabelSelected(groupPos: Int, labelPos: Int) {
            val groupBean = datas[groupPos]
            val groupName = groupBean.groupName
            var groupType = ""
            val labelList = groupBean.labelList
            val labelName = labelList?.get(labelPos)
            when (groupPos) {
                0 -> {
                    groupType = "category"
                }
                1 -> {
                    groupType = "role"
                }
                else -> {
                    groupType = "plot"
                }
            }
            view.mSelectMap?.put(groupPos, Pair(groupType, labelName!!))
            // The listener always gets the full map, so it sees the picks from every group, not
            // just the one that changed.
            view.listener?.onLabelSelected(view.mSelectMap)
        }

    }

    fun setLeftBookType(bookType: String) {
        // The adapter already exists by now, so the value must be set on it directly as well as on
        // the field.
        this.bookType = bookType
        workClassLeftAdapter?.bookType = bookType
    }

    var listener: OnBookLabelSelectedListener? = null

    interface OnBookLabelSelectedListener {
        fun onLabelSelected(map: HashMap<Int, Pair<String, String>>?)
    }

    fun setOnBookLabelSelctedListener(listener: OnBookLabelSelectedListener) {
        this.listener = listener
    }

}
