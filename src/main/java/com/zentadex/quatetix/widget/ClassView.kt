/*
 * Wraps an inflated tag layout that shows a named group of tags in single-choice mode. It starts
 * in vertical form, and initHorizontalLayout swaps in a horizontal layout and sets a flag that
 * bindTags reads. The other methods look up tag_layout from whichever layout is currently
 * inflated.
 */
package com.zentadex.quatetix.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

import com.zentadex.quatetix.R

class ClassView : FrameLayout {
    var horizontal = false

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : super(
        context, attributeSet
    ) {
        initVerticalLayout()
    }

    fun resetTagLayout() {
        val tagLayout: FlowTagLayout = findViewById(R.id.tag_layout)
        tagLayout.reset()
    }

    fun initVerticalLayout() {
        val view = inflate(context, R.layout.home_view_class_tag, null)
        addView(view)
    }

    fun initHorizontalLayout() {
        horizontal = true
        // The vertical layout inflated in the constructor must be removed first, or both layouts
        // would be attached at once.
        removeAllViews()
        val view = inflate(context, R.layout.home_horizontal_view_class_tag, null)
        addView(view)
    }

    fun bindTags(
        name: String,
        showList: List<String?>,
        param: HashMap<String, String>,
        onTagSelectListener: FlowTagLayout.OnTagSelectListener
    ) {
        findViewById<TextView>(R.id.tv_class_name).text = name
        // The result is -1 when param has no entry for name or when its value is not in showList.
        // That -1 is passed on as the default position.
        val i = showList.indexOf(param[name])
        val tagLayout: FlowTagLayout = findViewById(R.id.tag_layout)
        if (horizontal) {
            tagLayout.applyHorizontalMode()
        }
        // The default position is set before the adapter and its data are attached.
        tagLayout.setDefaultSelectPos(i)
        val tagAdapter = TagAdapter<String?>(context)
        tagLayout.setAdapter(tagAdapter)
        tagLayout.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE)
        tagAdapter.setData(showList)
        tagLayout.setOnTagSelectListener(onTagSelectListener)
    }

    fun setSingleLine(isSingLingMode: Boolean) {
        val tagLayout: FlowTagLayout = findViewById(R.id.tag_layout)
        tagLayout.setSingleLine(isSingLingMode)
    }


}
