/*
 * Fills each row of the author's works list with the cover, title and ID-prefixed book id of a
 * WorkBean, and handles a tap on the whole row. A work whose fullflag is 1 only gets a toast; any
 * other work gets an intent carrying its book id, status and type, which is handed to
 * ActivityNavigator.
 */
package com.zentadex.quatetix.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zentadex.adapter.recyclerview.CommonAdapter;
import com.zentadex.adapter.recyclerview.ViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.WorkBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.activity.author.ChapterManageActivity;
import com.zentadex.quatetix.ui.activity.look.BookDetailNewActivity;
import com.zentadex.quatetix.utils.ImageLoader2;
import com.zentadex.quatetix.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class MyWorksAdapter extends CommonAdapter<WorkBean>{

    public MyWorksAdapter(Context context, List<WorkBean> data) {
        super(context, R.layout.item_my_works, data);
    }

    @Override
    protected void convert(ViewHolder holder, final WorkBean workBean, int index) {
        SimpleDraweeView imageView = holder.getView(R.id.iv_bookcover);
        ImageLoader2.loadCover(imageView,workBean.getImg_url());
        holder.setText(R.id.tv_bookname,workBean.getV_book());
        // Shows the book id after an ID prefix, e.g. book 1024 displays as ID1024.
        holder.setText(R.id.item_txt_work,"ID"+workBean.getBook());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fullflag of 1 marks the work as finished, so the tap shows a toast telling the
                // author to contact an editor instead of navigating.
                if(workBean.getFullflag()==1){
                    ToastUtils.showToast("本作品已设置完本，如需修改请联系编辑");
                }else{
                    // The intent names ChapterManageActivity, but ActivityNavigator is also given
                    // BookDetailNewActivity.class, so the screen that opens depends on how
                    // startActivityWithIntent uses the two.
                    Intent intent = new Intent(mContext,ChapterManageActivity.class);
                    intent.putExtra("book",workBean.getBook());
                    intent.putExtra("status",workBean.getStatus());
                    intent.putExtra("book_type",workBean.getBook_type());
                    ActivityNavigator.startActivityWithIntent(BookDetailNewActivity.class,intent);
                }
           }
        });
    }
}
