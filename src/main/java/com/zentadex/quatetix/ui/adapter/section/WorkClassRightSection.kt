/*
 * A sectioned RecyclerView section that shows one label group as a single item: a title above a
 * two-column grid of labels run by WorkClassRightAdapter. On each bind it pushes the group name,
 * the default label and the label list into the holder's adapter. It also routes label taps to
 * LabelListener together with this section's stored position. The holder bound last is cached, so
 * clearSelection has nothing to reset until a bind has happened.
 */
package com.zentadex.quatetix.ui.adapter.section

import android.graphics.Rect
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseViewHolder
import com.zentadex.quatetix.R
import com.zentadex.quatetix.model.bean.BookClassLabelGroupBean
import com.zentadex.quatetix.ui.adapter.WorkClassRightAdapter
import com.zentadex.quatetix.utils.ScreenUtils

import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

class WorkClassRightSection(position: Int, data: BookClassLabelGroupBean) : Section(SectionParameters
        .builder()
        .itemResourceId(R.layout.layout_work_class_section)
        .build()) {

    private var viewHolder: WorkClassViewHolder? = null
    private var data: BookClassLabelGroupBean? = null
    /**
     * Reported as sectionPosition to LabelListener. It is read when a label is tapped, not when
     * the item is bound, so calling setPosition after binding changes later callbacks.
     */
    private var position = 0
    private var labelListener: LabelListener? = null
    /*
     * 该field默认无值时为“”
     */
    private var defaultLabel: String? = null

    init {
        this.data = data
        this.position = position
        // Starts as an empty string, so the holder and adapter receive "" rather than null unless
        // setDefaultLabel is given null.
        this.defaultLabel = ""
    }

    /*
     * 清除缓存的holder所对应adapter的已选标签
     */
    fun clearSelection() {
        // viewHolder is set only in onBindItemViewHolder, so before the first bind this call does
        // nothing.
        if (viewHolder != null) {
            viewHolder!!.adapter?.clearSelectLabel()
        }
    }

    fun getData(): BookClassLabelGroupBean? {
        return data
    }

    fun getDefaultLabel(): String? {
        return defaultLabel
    }

    fun getPosition(): Int {
        return position
    }

    fun getLabelListener(): LabelListener? {
        return labelListener
    }

    fun getViewHolder(): WorkClassViewHolder? {
        return viewHolder
    }

    fun setData(data: BookClassLabelGroupBean?) {
        this.data = data
    }

    /**
     * The whole group is rendered as one item. When data is null the section has zero items, so
     * onBindItemViewHolder is never called for it.
     */
    override fun getContentItemsTotal(): Int {
        if (null == data) {
            return 0
        } else {
            return 1
        }
    }

    override fun getItemViewHolder(view: View?): RecyclerView.ViewHolder {
        return WorkClassViewHolder(view)
    }

    fun setDefaultLabel(defaultLabel: String?) {
        this.defaultLabel = defaultLabel
    }

    fun setPosition(position: Int) {
        this.position = position
    }

    fun setLabelListener(labelListener: LabelListener?) {
        this.labelListener = labelListener
    }

    fun setNonNullLabelListener(labelListener: LabelListener) {
        this.labelListener = labelListener
    }

    fun setViewHolder(viewHolder: WorkClassViewHolder?) {
        this.viewHolder = viewHolder
    }

    /**
     * The position parameter is the item's index inside the section and is not used. Callbacks use
     * the section's own position field.
     */
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        val sectionViewHolder = holder as WorkClassViewHolder
        sectionViewHolder.tvTitle?.text = data?.groupName
        sectionViewHolder.defaultLabel = defaultLabel
        sectionViewHolder.adapter?.defaultLabel = defaultLabel
        // Each bind replaces the adapter's data and listener, so a recycled holder reports only
        // for the section that bound it last.
        sectionViewHolder.adapter?.setNewData(data?.labelList)
        sectionViewHolder.adapter?.setOnLabelSelectedListener(object : WorkClassRightAdapter.OnLabelSelectedListener {
            override fun onLabelSelected(labelPosition: Int) {
                // The listener is looked up at tap time, so one set after binding still gets
                // callbacks. With no listener set, the tap is dropped.
                if (labelListener != null) {
                    labelListener!!.onLabelSelected(this@WorkClassRightSection.position, labelPosition)
                }
            }
        })
        // Cached for clearSelection.
        viewHolder = sectionViewHolder
    }

    class WorkClassViewHolder(view: View?) : BaseViewHolder(view) {
        var tvTitle: TextView? = null
        var ryLabelList: RecyclerView? = null
        var adapter: WorkClassRightAdapter? = null
        var defaultLabel: String? = ""

        init {
            ryLabelList = view?.findViewById<RecyclerView>(R.id.ry_label_list)
            tvTitle = view?.findViewById<TextView>(R.id.tv_title)
            // Two labels per row.
            val layoutManager = GridLayoutManager(view?.context, 2)
            // Gives every label cell a top gap of 16 dp converted to pixels, including the cells
            // in the first row.
            ryLabelList?.addItemDecoration(SpaceItemDecoration(ScreenUtils.dpToPx(16)))
            ryLabelList?.layoutManager = layoutManager
            adapter = WorkClassRightAdapter()
            ryLabelList?.adapter = adapter

        }
    }

    interface LabelListener {
        fun onLabelSelected(sectionPosition: Int, labelPosition: Int)
    }

    class SpaceItemDecoration(var space: Int) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Only the top offset is set, so the other sides keep the values they were passed
            // with.
            outRect.top = space
        }
    }

    /**
     * 除首个item外都添加上间隔
     */
    class RightSectionSpaceItemDecoration(var space: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // For items 0, 1 and 2 the top gaps are 0, space and space. A view without an adapter
            // position is not 0, so it also gets the space.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = 0
            } else {
                outRect.top = space
            }
        }
    }
}
