/*
 * Renders one book card inside a Tangram layout. Each constructor inflates item_book_grid into
 * this frame and binds its views. The Tangram lifecycle then calls cellInited, which makes the
 * cell the click handler, and postBindView, which fills the cover, name, author and intro from the
 * cell's extras JSON.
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

public class BookGridView extends FrameLayout implements ITangramViewLifeCycle {
    @BindView(R.id.iv_bookcover)
    SimpleDraweeView mBookcoverIv;
    @BindView(R.id.tv_bookname)
    TextView mBooknameTv;
    @BindView(R.id.tv_author)
    TextView mAuthorTv;
    @BindView(R.id.tv_intro)
    TextView mIntroTv;

    public BookGridView(Context context) {
        super(context);
        init();
    }

    public BookGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BookGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.item_book_grid, this);
        ButterKnife.bind(this);
    }

    @Override
    public void cellInited(BaseCell cell) {
        // The cell itself handles clicks, so a tap is routed back through Tangram.
        setOnClickListener(cell);
    }

    @Override
    public void postBindView(BaseCell cell) {
        // The extras object is turned into a string and parsed into a BookBean. If parsing yields
        // null, the views keep whatever they showed before.
        BookBean bean = JsonUtils.fromJson(cell.extras.toString(), BookBean.class);
        if (bean == null) return;
        //图片封面
        mBookcoverIv.setImageURI(bean.getCover());
        mBooknameTv.setText(bean.getV_book());
        mAuthorTv.setText(bean.getPenname());
        mIntroTv.setText(bean.getIntro());
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
