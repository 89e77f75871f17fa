/*
 * Shows a ranked book list in which the first ten rows carry a rank badge image and later rows
 * hide it. For each row the badge is chosen from the adapter position. The cover is then loaded
 * with Glide using 8 dp rounded corners, and the title and intro are filled in.
 */
package com.zentadex.quatetix.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.R.ViewIds;
import com.zentadex.quatetix.model.bean.BookBean;
import com.zentadex.quatetix.utils.ScreenUtils;

public class SearchRankAdapter extends BaseQuickAdapter<BookBean, BaseViewHolder> {

    public SearchRankAdapter() {
        super(R.layout.item_search_rank);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookBean item) {
        ImageView cover = helper.getView(ViewIds.iv_cover);
        // The rank view is an ImageView despite its tv_ id; the badge is a drawable, not text.
        ImageView rankNum = helper.getView(ViewIds.tv_rank);

        TextView tvBookName = helper.getView(ViewIds.tv_book_name);
        TextView intro = helper.getView(ViewIds.tv_intro);

        // The row's position, not anything in the bean, decides the rank: position 0 gets badge 1,
        // position 9 gets badge 10, and position 10 and beyond get none. A header view in the
        // adapter would count as a position and shift every badge by one. NO_POSITION (-1) falls
        // to the default case.
        switch (helper.getAdapterPosition()){
            case 0:
                rankNum.setVisibility(View.VISIBLE);
                rankNum.setImageResource(R.mipmap.ic_rank_1);
                break;
            case 1:
                rankNum.setVisibility(View.VISIBLE);
                rankNum.setImageResource(R.mipmap.ic_rank_2);
                break;
            case 2:
                rankNum.setVisibility(View.VISIBLE);
                rankNum.setImageResource(R.mipmap.ic_rank_3);
                break;
            case 3:
                rankNum.setVisibility(View.VISIBLE);
                rankNum.setImageResource(R.mipmap.ic_rank_4);
                break;
            case 4:
                rankNum.setVisibility(View.VISIBLE);
                rankNum.setImageResource(R.mipmap.ic_rank_5);
                break;
            case 5:
                rankNum.setVisibility(View.VISIBLE);
                rankNum.setImageResource(R.mipmap.ic_rank_6);
                break;
            case 6:
                rankNum.setVisibility(View.VISIBLE);
                rankNum.setImageResource(R.mipmap.ic_rank_7);
                break;
            case 7:
                rankNum.setVisibility(View.VISIBLE);
                rankNum.setImageResource(R.mipmap.ic_rank_8);
                break;
            case 8:
                rankNum.setVisibility(View.VISIBLE);
                rankNum.setImageResource(R.mipmap.ic_rank_9);
                break;
            case 9:
                rankNum.setVisibility(View.VISIBLE);
                rankNum.setImageResource(R.mipmap.ic_rank_10);
                break;
            // Later rows are set INVISIBLE, which also hides a badge left on a recycled holder
            // while keeping the row's alignment.
            default:
                rankNum.setVisibility(View.INVISIBLE);
                break;
        }

        Glide.with(cover.getContext())
                .load(item.getImg_url())
                .transform(new RoundedCorners(ScreenUtils.dpToPx(8)))
                .into(cover);
        tvBookName.setText(item.getV_book());
        intro.setText(item.getIntro());
    }
}
