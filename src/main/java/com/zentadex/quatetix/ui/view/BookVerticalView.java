/*
 * Shows one book in a vertical Tangram channel cell: the cover image and the book name, read from
 * the cell's extras JSON. Construction inflates the item layout and binds the fields. Tangram then
 * calls cellInited for each cell, and the two post-bind hooks do nothing.
 */
package com.zentadex.quatetix.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookBean;
import com.zentadex.quatetix.utils.JsonUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public class BookVerticalView extends FrameLayout implements ITangramViewLifeCycle {

    @BindView(R.ViewIds.iv_bookcover)
    SimpleDraweeView mBookcoverIv;

    @BindView(R.ViewIds.tv_bookname)
    TextView mBooknameTv;

    @BindView(R.ViewIds.tv_author)
    TextView mAuthorTv;

    public BookVerticalView(Context context) {
        super(context);
        initView();
    }

    public BookVerticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BookVerticalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.item_book_vertical_channel, this);
        ButterKnife.bind(this);
    }

    @Override
    public void cellInited(BaseCell cell) {
        // The cell itself receives clicks on the whole view, and this is set before parsing, so it
        // holds even when the book fails to parse.
        setOnClickListener(cell);
        BookBean book = JsonUtils.fromJson(cell.extras.toString(), BookBean.class);
        if (book == null) {
            // With no parsable book, the view keeps its earlier cover and name.
            return;
        }
        // Unlike the grid cell, the cover is loaded straight from its URL, with no aspect-ratio
        // change.
        mBookcoverIv.setImageURI(book.getCover());
        mBooknameTv.setText(book.getV_book());
    }

    @Override
    public void postBindView(BaseCell cell) {

    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }


}
