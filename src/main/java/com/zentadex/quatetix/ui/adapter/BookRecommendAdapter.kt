/*
 * Lists strings in a list adapter and marks one row as selected. It does this by setting the root
 * view's selected state when the row position equals selectedPos.
 */
package com.zentadex.quatetix.ui.adapter

import android.content.Context
import com.zentadex.adapter.abslistview.CommonAdapter
import com.zentadex.adapter.abslistview.ViewHolder
import com.zentadex.quatetix.R

class BookRecommendAdapter(context: Context, data: List<String>) :
  CommonAdapter<String>(context, R.layout.item_book_recommend, data) {

  /**
   * Starts at 0, so the first row is highlighted before any call to setSelectedPos.
   */
  private var selectedPos = 0
  override fun convert(viewHolder: ViewHolder, item: String, position: Int) {
    viewHolder.setText(R.id.tv_name,item)
    if (selectedPos == position) {
      viewHolder.getView<android.view.View>(R.id.rl_root).isSelected = true
    } else {
      viewHolder.getView<android.view.View>(R.id.rl_root).isSelected = false
    }
  }

  /**
   * Only stores the position. Rows bound after this use it; rows already bound keep their state
   * until they are rebound.
   */
  fun setSelectedPos(position: Int) {
    selectedPos = position
  }

}
