/*
 * Binds each ClassBookResultBean to a card. Glide loads imgUrl into the cover with rounded
 * corners, and the title, intro and tag text come from bookName, intro and penName. Views are
 * found with findViewById on each bind, and every access is null-safe, so a null holder does
 * nothing.
 */
package com.zentadex.quatetix.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zentadex.quatetix.R
import com.zentadex.quatetix.model.bean.ClassBookResultBean
import com.zentadex.quatetix.utils.ScreenUtils

class ShortClassAdapter: BaseQuickAdapter<ClassBookResultBean, BaseViewHolder>(R.layout.item_short_class_layout) {
  override fun convert(holder: BaseViewHolder?, bean: ClassBookResultBean?) {
    val ivCover = holder?.itemView?.findViewById<ImageView>(R.id.iv_cover)
    val tvTitle = holder?.itemView?.findViewById<TextView>(R.id.tv_title)
    val tvIntro = holder?.itemView?.findViewById<TextView>(R.id.tv_intro)
    val tvTag = holder?.itemView?.findViewById<TextView>(R.id.tv_tag)
    ivCover?.let {
      // RoundedCorners takes a pixel radius, so 8 dp is converted through ScreenUtils.dpToPx
      // first.
      Glide.with(it.context).load(bean?.imgUrl).transform(RoundedCorners(ScreenUtils.dpToPx(8))).into(it)
    }
    tvTitle?.text = bean?.bookName
    tvIntro?.text = bean?.intro
    tvTag?.text = bean?.penName
  }
}
