/*
 * Binds each UserRankBean to the same row layout as the activity ranking. This one shows the
 * contribution icon chosen from level and the user_score value. The rank text is again the item's
 * position in data plus four, drawn in DIN-Bold.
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

class BookContributionsAdapter(data: List<UserRankBean>?) : BaseQuickAdapter<UserRankBean, BaseViewHolder>(R.layout.item_book_contributions, data) {
  override fun convert(holder: BaseViewHolder?, item: UserRankBean?) {
    val tvIndex = holder!!.getView<TextView>(R.id.tv_index)
    FontUtils.setFont(tvIndex, "fonts/DIN-Bold.otf")
    val tvGrowth = holder.getView<TextView>(R.id.tv_growth_value)
    FontUtils.setFont(tvGrowth, "fonts/DIN-Bold.otf")
    holder.setText(R.id.tv_index, "${data.indexOf(item) + 4}")
    ImageLoader2.display(holder.getView<SimpleDraweeView>(R.id.iv_avatar), item?.user_avatar)
    val levelView = holder.getView<TextView>(R.id.tv_level)
    // No level number is written into tv_level; only its background icon is set. A null item
    // throws here through !!.
    levelView.background = ContextCompat.getDrawable(mContext, LevelResources.getContributionIcon(item!!.level))
    holder.setText(R.id.tv_name, item.v_user)
    holder.setText(R.id.tv_growth_value, item.user_score)
  }
}
