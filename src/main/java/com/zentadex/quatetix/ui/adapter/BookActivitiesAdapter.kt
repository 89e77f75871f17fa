/*
 * Binds each UserRankBean to one ranking row. It applies the DIN-Bold font to the rank and value
 * text and shows a rank from the item's list position. It loads the avatar, writes the activity
 * level number over its level icon, and fills the name and activity value.
 */
package com.zentadex.quatetix.ui.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zentadex.quatetix.R
import com.zentadex.quatetix.model.bean.UserRankBean
import com.zentadex.quatetix.utils.FontUtils
import com.zentadex.quatetix.utils.ImageLoader2
import com.zentadex.quatetix.utils.LevelResources
import com.facebook.drawee.view.SimpleDraweeView

class BookActivitiesAdapter(data: List<UserRankBean>?) : BaseQuickAdapter<UserRankBean, BaseViewHolder>(R.layout.item_book_contributions, data) {
  override fun convert(holder: BaseViewHolder?, item: UserRankBean?) {
    val tvIndex = holder!!.getView<TextView>(R.id.tv_index)
    FontUtils.setFont(tvIndex, "fonts/DIN-Bold.otf")
    val tvGrowth = holder.getView<TextView>(R.id.tv_growth_value)
    FontUtils.setFont(tvGrowth, "fonts/DIN-Bold.otf")
    // The rank is the item's index in data plus 4, so the first item shows 4. indexOf finds the
    // first equal element, so equal items share one rank.
    holder.setText(R.id.tv_index, "${data.indexOf(item) + 4}")
    ImageLoader2.display(holder.getView<SimpleDraweeView>(R.id.iv_avatar), item?.user_avatar)
    val levelView = holder.getView<TextView>(R.id.tv_level)
    // activity_level is converted to Int both for the icon lookup and for the text. A null item
    // throws here through !!.
    val level = item!!.activity_level.toInt()
    val icon = LevelResources.getActivityLevelIcon(level)
    levelView.text = level.toString()
    levelView.background = ContextCompat.getDrawable(mContext, icon)
    holder.setText(R.id.tv_name, item.v_user)
    holder.setText(R.id.tv_growth_value, item.activity)
  }
}
