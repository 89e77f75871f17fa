/*
 * Lists the books a guard card can dress, reusing the recommend_item layout. Each row shows the
 * book's v_book as its name and its pen name as the writer. The cover is loaded through Universal
 * Image Loader with the shared image options.
 */
package com.zentadex.quatetix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.entity.BookDetail;
import com.zentadex.quatetix.util.ImageOptions;

import java.util.List;

/** The books a guard card can dress, cover and name (GuardCardDetailActivity). */
public class GuardCradBookAdapter extends ItemListAdapter<BookDetail> {
    public GuardCradBookAdapter(Context context, List<BookDetail> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflated without a parent only when there is no view to recycle. A recycled row has its
        // name, writer and cover all set again below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.recommend_item, null);
        }
        BookDetail book = data.get(position);
        ((TextView) convertView.findViewById(R.id.tv_bookname)).setText(book.getV_book());
        ((TextView) convertView.findViewById(R.id.tv_writer)).setText(book.getPenname());
        ImageLoader.getInstance().displayImage(book.getImg_url(), (ImageView) convertView.findViewById(R.id.iv_book),
                ImageOptions.getOptions());
        return convertView;
    }
}
