/*
 * Shows one book in a Tangram grid cell: a cover sized to the image's own proportions and the book
 * name. Every constructor inflates the item layout into this frame and binds the fields. Tangram
 * then calls cellInited with the cell whose extras JSON holds the book, and the two post-bind
 * hooks do nothing.
 */
package com.zentadex.quatetix.ui.view;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookBean;
import com.zentadex.quatetix.utils.ImageLoader2;
import com.zentadex.quatetix.utils.JsonUtils;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public class BookSimpleGridView extends FrameLayout implements ITangramViewLifeCycle {

    @BindView(R.ViewIds.iv_bookcover)
    SimpleDraweeView mBookcoverIv;

    @BindView(R.ViewIds.tv_bookname)
    TextView mBooknameTv;

    @BindView(R.ViewIds.tv_author)
    TextView mAuthorTv;

    public BookSimpleGridView(@NonNull Context context) {
        super(context);
        initView();
    }

    public BookSimpleGridView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BookSimpleGridView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflating with this as root attaches the layout as children, which
        // ButterKnife.bind(this) needs in order to find the ids; binding first would fail.
        inflate(getContext(), R.layout.item_book_simple_grid, this);
        ButterKnife.bind(this);
    }

    @Override
    public void cellInited(BaseCell cell) {
        // The cell itself receives clicks on the whole view, and this is set before parsing, so it
        // holds even when the book fails to parse.
        setOnClickListener(cell);
        BookBean book = JsonUtils.fromJson(cell.extras.toString(), BookBean.class);
        // If the extras don't parse into a book, the views keep whatever they showed before.
        if (book == null) {
            return;
        }
        // Resize the cover to the loaded image's aspect ratio
        BaseControllerListener<ImageInfo> listener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                // Example: a 300 by 400 image gives a ratio of 0.75, so a cover 180 px wide is
                // drawn 240 px tall.
                mBookcoverIv.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                mBookcoverIv.setAspectRatio((float) imageInfo.getWidth() / imageInfo.getHeight());
            }
        };
        ImageLoader2.loadImage(mBookcoverIv, book.getCover(), listener);
        mBooknameTv.setText(book.getV_book());
    }

    @Override
    public void postBindView(BaseCell cell) {

    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
