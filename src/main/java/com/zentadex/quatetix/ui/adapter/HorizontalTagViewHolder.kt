/*
 * Looks up the tag TextView once, when the holder is created, so convert reuses it on every bind.
 */
package com.zentadex.quatetix.ui.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.zentadex.quatetix.R

class HorizontalTagViewHolder(view: View): BaseViewHolder(view) {
  var tv: TextView? = null
  init {
    tv = view.findViewById(R.id.tv)
  }
}
