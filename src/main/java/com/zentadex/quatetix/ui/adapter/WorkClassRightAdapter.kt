/*
 * Shows selectable string labels with one highlighted at a time. lastSelctedTextView tracks the
 * highlighted view so that a click can clear it. defaultLabel names a label that is clicked
 * automatically when bound, which also notifies listener. clearSelectLabel drops both and rebinds
 * all rows.
 */
package com.zentadex.quatetix.ui.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zentadex.quatetix.R

class WorkClassRightAdapter: BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_work_class_right_item) {

  var listener: OnLabelSelectedListener? = null
  var lastSelctedTextView: TextView? = null
  var defaultLabel: String? = ""

  fun clearSelectLabel() {
    lastSelctedTextView = null
    defaultLabel= ""
    notifyDataSetChanged()
  }

  interface OnLabelSelectedListener{
    fun onLabelSelected(position: Int)
  }
  fun setOnLabelSelectedListener(listener: OnLabelSelectedListener) {
    this.listener = listener
  }

  @SuppressLint("NotifyDataSetChanged")
  override fun convert(holder: BaseViewHolder?, item: String?) {
    holder?.run{
      val tvLabel = getView<TextView>(R.id.tv_label)
      tvLabel.text = item
      // Reset because holders are recycled. The highlight returns only through a click or a
      // defaultLabel match, so rebinding clears any visible selection.
      tvLabel.isSelected = false
      tvLabel.setOnClickListener {
       lastSelctedTextView?.isSelected =false
        tvLabel.isSelected = true
       lastSelctedTextView = tvLabel
        listener?.onLabelSelected(adapterPosition)
      }
      // defaultLabel is emptied before performClick, so the automatic selection happens once and
      // later rebinds of this row do not click it again.
      if (!TextUtils.isEmpty(defaultLabel) && defaultLabel.equals(item)) {
        defaultLabel=""
        tvLabel.performClick()
      }

    }
  }
}
