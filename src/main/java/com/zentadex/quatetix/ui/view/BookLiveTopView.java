/*
 * Shows a cover image and plain text from a Tangram cell, using the item_book_live_top layout. Its
 * methods are tagged @CellRender rather than coming from a lifecycle interface. cellInited does
 * all the work: it makes the cell the click handler, then parses the extras JSON into a BookBean
 * and fills both views. The other two hooks are empty.
 */
package com.zentadex.quatetix.ui.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookBean;
import com.zentadex.quatetix.utils.JsonUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.CellRender;

import org.json.JSONException;

public class BookLiveTopView extends FrameLayout {
    @BindView(R.id.iv_cover)
    SimpleDraweeView mCoverIv;
    @BindView(R.id.tv_content)
    TextView mContentTv;

    public BookLiveTopView(@NonNull Context context) {
        super(context);
        init();
    }

    public BookLiveTopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BookLiveTopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.item_book_live_top, this);
        // Binding must follow inflation, since the fields are found among the children just added.
        ButterKnife.bind(this);
    }

    @CellRender
    public void cellInited(BaseCell cell) throws JSONException {
        setOnClickListener(cell);
        // If the parsed bean is null, the method returns and the views keep their previous
        // content, but the click handler is already in place.
        BookBean data = JsonUtils.fromJson(cell.extras.toString(), BookBean.class);
        if (data == null) return;
        mCoverIv.setImageURI(data.getImg_src());
        // The + "" turns the Spanned from Html.fromHtml into a String, so the markup's styling is
        // not shown.
        mContentTv.setText(Html.fromHtml(data.getContent()) + "");
    }

    @CellRender
    public void postBindView(BaseCell cell) {

    }

    @CellRender
    public void postUnBindView(BaseCell cell) {

    }
}
