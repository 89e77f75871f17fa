/*
 * Shows a cover image and HTML-derived text for a Tangram cell. The class does not implement the
 * lifecycle interface; its methods carry @CellRender instead. All the work happens in cellInited,
 * which sets the click handler and fills both views from the extras JSON. postBindView and
 * postUnBindView do nothing, so the contents change only when cellInited runs again.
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

public class BookLiveCommonView extends FrameLayout {
    @BindView(R.id.iv_cover)
    SimpleDraweeView mCoverIv;
    @BindView(R.id.tv_content)
    TextView mContentTv;

    public BookLiveCommonView(@NonNull Context context) {
        super(context);
        init();
    }

    public BookLiveCommonView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BookLiveCommonView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.item_book_live_common, this);
        // The bind runs after inflation so the ids from item_book_live_common can be found among
        // this frame's children.
        ButterKnife.bind(this);
    }

    @CellRender
    public void cellInited(BaseCell cell) throws JSONException {
        setOnClickListener(cell);
        // The click handler is set before parsing, so the view stays clickable even when the bean
        // is null.
        BookBean data = JsonUtils.fromJson(cell.extras.toString(), BookBean.class);
        if (data == null) return;
        mCoverIv.setImageURI(data.getImg_src());
        // Converting the Html.fromHtml result with + "" keeps only plain text.
        mContentTv.setText(Html.fromHtml(data.getContent()) + "");
    }

    @CellRender
    public void postBindView(BaseCell cell) {

    }

    @CellRender
    public void postUnBindView(BaseCell cell) {

    }
}
