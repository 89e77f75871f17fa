/*
 * Shows the left column of label groups; the highlighted group has selected, fake-bold text and a
 * visible divider line. selectPos holds the highlighted position. A click clears the last holder's
 * highlight, highlights the clicked row, stores selectPos, rebinds all rows and then tells
 * mListener the position. When bookType equals "短篇", every row shows iv_require; otherwise only
 * position 0 shows it with zero top margin, and other rows get a 20 dp margin.
 */
package com.zentadex.quatetix.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zentadex.quatetix.R
import com.zentadex.quatetix.model.bean.BookClassLabelGroupBean
import com.zentadex.quatetix.utils.ScreenUtils

class WorkClassLeftAdapter(data: List<BookClassLabelGroupBean>):BaseQuickAdapter<BookClassLabelGroupBean, BaseViewHolder>(R.layout.layout_work_class_left_item,data) {
  var mListener: OnGroupLabelSelectedListener? = null
  var lastSelectViewHolder: BaseViewHolder? = null
  var bookType: String? = null
  //记录tab是否为点击触发的
  var click: Boolean = false
  /**
   * Defaults to 0, so the first group is highlighted before any click.
   */
  var selectPos: Int = 0
  override fun convert(holder: BaseViewHolder?, bean: BookClassLabelGroupBean?) {
    holder?.run{
      val position = adapterPosition
      val tv = getView<TextView>(R.id.tv)
      val selectLine = getView<View>(R.id.select_divide_line)
      val ivRequire = holder.getView<ImageView>(R.id.iv_require)
      // Reset first because holders are recycled; the real selected state is applied at the end of
      // convert.
      tv.isSelected = false
      tv.text = bean?.groupName
      val layoutParams = tv.layoutParams as ConstraintLayout.LayoutParams
      if (bookType == "短篇") {
        ivRequire.visibility = View.VISIBLE
      } else {
        if (position == 0) {
          layoutParams.topMargin = 0
          ivRequire.visibility = View.VISIBLE
        } else {
          layoutParams.topMargin = ScreenUtils.dpToPx(20)
          ivRequire.visibility = View.INVISIBLE
        }
      }

      this.itemView.setOnClickListener {
        if(null != lastSelectViewHolder) {// 取消上次选择的item
          lastSelectViewHolder?.getView<TextView>(R.id.tv)?.isSelected = false
          lastSelectViewHolder?.getView<TextView>(R.id.tv)?.paint?.isFakeBoldText  = false
          lastSelectViewHolder?.getView<View>(R.id.select_divide_line)?.visibility = View.INVISIBLE
        }
        tv.isSelected = true
        selectLine.visibility = View.VISIBLE
        tv.paint.isFakeBoldText = true
        lastSelectViewHolder = this
        click = true
        selectPos = position
        // Rebinds every row, and each convert reapplies the highlight from selectPos, which is why
        // selectPos must be set before this call.
        notifyDataSetChanged()
        mListener?.onGroupLabelSelected(position)
        selectPos = position
      }
      // 设置选中
      tv.isSelected = selectPos == position
      // For example, with selectPos 2 only the row at position 2 shows the divider and bold text;
      // all other rows hide the divider.
      selectLine.visibility = if (selectPos == position) View.VISIBLE else View.INVISIBLE
      tv.paint.isFakeBoldText = selectPos == position
      // Set on every bind, so this refers to the most recently bound holder.
      lastSelectViewHolder = this
    }
  }

  fun setOnGroupLabelSelectedListener(listener: OnGroupLabelSelectedListener) {
    mListener = listener
  }
  interface OnGroupLabelSelectedListener{
    fun onGroupLabelSelected(position: Int)
  }
}
