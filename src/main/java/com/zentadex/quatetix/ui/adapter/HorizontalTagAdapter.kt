/*
 * Shows a row of string tags with one selected at a time. defaultSelect holds the selected
 * position and selectedView holds the TextView currently marked. A click moves the mark from the
 * old view to the clicked one, updates both fields and reports the position to
 * onTagSelectedListener.
 */
package com.zentadex.quatetix.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zentadex.quatetix.R
import com.zentadex.quatetix.utils.LogUtils
import com.qmuiteam.qmui.kotlin.onClick

class HorizontalTagAdapter: BaseQuickAdapter<String, HorizontalTagViewHolder>(
  R.layout.home_item_class_view_layout) {

  var onTagSelectedListener: OnTagSelectedListener? = null
  var selectedView: View? = null
  /**
   * -1 matches no position, so no tag starts selected.
   */
  var defaultSelect: Int = -1
  override fun convert(holder: HorizontalTagViewHolder, item: String) {
    // Captured at bind time, so the click handler later reports the position this row had when it
    // was bound.
    val adapterPosition = holder.adapterPosition
    LogUtils.debug("HorizontalTagAdapter", "convert $adapterPosition  $defaultSelect")
    holder.tv?.text = item
    if (adapterPosition == defaultSelect) {
      holder.tv?.isSelected = true
      selectedView = holder.tv
    } else {
      holder.tv?.isSelected =false
    }
    holder.tv?.onClick {
      it.isSelected = true
      // Only the one tracked view is cleared here. Other rows get their state from convert when
      // they are rebound.
      selectedView?.isSelected = false
      selectedView = it
      defaultSelect = adapterPosition
      onTagSelectedListener?.onTagSelected(adapterPosition)
    }
  }

  interface OnTagSelectedListener {

    /**
     * @param position  选中
     */
    fun onTagSelected(position: Int)
  }
}
