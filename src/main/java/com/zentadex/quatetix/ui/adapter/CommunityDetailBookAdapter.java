/*
 * Feeds a list-style widget with book entries from the list it holds. getView reuses row views,
 * binds the cover, title and pen name, hides the delete icon, and opens the book's detail screen
 * on click. Each row's ViewHolder is filled through ButterKnife and stored as the row's tag, so
 * recycled rows skip the view lookup.
 */
package com.zentadex.quatetix.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.activity.look.BookDetailNewActivity;
import com.zentadex.quatetix.utils.ImageLoader2;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class CommunityDetailBookAdapter extends BaseAdapter {

    private Context context;
    private List<BookBean> books;
    private LayoutInflater inflater = null;

    /**
     * Opens BookDetailNewActivity with the book and a from=community-detail parameter.
     */
    private void openBookDetail(BookBean bookBean, View view) {
        Intent intent = new Intent(context, BookDetailNewActivity.class);
        intent.putExtra("book", bookBean.getBook());
        intent.putExtra("extra_params", "from=community-detail");
        ActivityNavigator.startActivity(context, intent);
    }

    public CommunityDetailBookAdapter(Context context, List<BookBean> books) {
        this.context = context;
        this.books = books;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return books.size();
    }

    @Override
    public Object getItem(int position) {
        return books.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow positions rather than books.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means there is no row to recycle. In that case the code inflates one,
        // binds a holder and stores the holder as the tag. Otherwise the tag holds the holder from
        // that row's first inflation.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_community_book, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final BookBean book = books.get(position);

        ImageLoader2.loadImage(holder.bookCoverIv, book.getImg_url());
        holder.nameTv.setText(book.getV_book());
        holder.authorTv.setText(book.getPenname());

        // The delete icon is hidden on every row, so this list never offers deletion.
        holder.deleteIv.setVisibility(View.GONE);

        // The listener is set again on every call. This way a recycled row opens the book now at
        // this position, not the one it showed before.
        convertView.setOnClickListener(v -> openBookDetail(book, v));

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_bookcover)
        SimpleDraweeView bookCoverIv;

        @BindView(R.id.iv_add_book_item_delete)
        ImageView deleteIv;

        @BindView(R.id.tv_item_name)
        TextView nameTv;

        @BindView(R.id.tv_item_author)
        TextView authorTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
