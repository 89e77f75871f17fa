/*
 * Renders a ranking summary cell: an icon sized to its own aspect ratio, and a numbered list of
 * book names. The first line uses the primary text color and the rest are grey. cellInited does
 * all the work when Tangram binds a cell, and the cell itself handles clicks. The text view is
 * cleared before the book list is read, so a recycled view shows no stale list when the new cell
 * has no books.
 */
package com.zentadex.quatetix.ui.view;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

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
import com.tmall.wireless.tangram.structure.CellRender;

import java.util.List;

import org.json.JSONException;

/**
 * 总览-排行 item
 */
public class RankingOverviewView extends FrameLayout {
    @BindView(R.id.iv_rank)
    SimpleDraweeView mRankIv;
    @BindView(R.id.tv_content)
    TextView mContentTv;

    public RankingOverviewView(@NonNull Context context) {
        super(context);
        init();
    }

    public RankingOverviewView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RankingOverviewView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.item_ranking_overview, this);
        ButterKnife.bind(this);
    }

    @CellRender
    public void cellInited(BaseCell cell) throws JSONException {
        // The click listener is set before the extras check, so a cell without extras is still
        // clickable.
        setOnClickListener(cell);
        if (cell.extras == null)
            return;
        // Once the final image arrives, the height becomes wrap-content and the aspect ratio
        // (width over height) fixes it from the view's width. For example, a 300 by 100 icon gives
        // 3.0, so the view is a third as tall as it is wide.
        BaseControllerListener aspectCallback = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                mRankIv.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                mRankIv.setAspectRatio((float) imageInfo.getWidth() / imageInfo.getHeight());
            }
        };
        ImageLoader2.loadImageWithListener(mRankIv, cell.extras.getString("icon"), aspectCallback);
        mContentTv.setText(null);
        if (cell.extras.getJSONArray("books") == null) {
            return;
        }
        List<BookBean> bookList = JsonUtils.parseList(cell.extras.getJSONArray("books").toString(), BookBean.class);
        if (bookList == null || bookList.isEmpty())
            return;
        StringBuilder nameStringBuilder = new StringBuilder();

        // Lines are numbered from 1 and each ends in a newline, so books A and Bcd give "1 A\n2
        // Bcd\n".
        for (int i = 0; i < bookList.size(); i++) {
            BookBean bookBean = bookList.get(i);
            nameStringBuilder.append((i + 1) + " " + bookBean.getV_book() + "\n");
        }
        BookBean bookBean = bookList.get(0);

        ForegroundColorSpan fontGrey =
                new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_text_9DA4B5));
        ForegroundColorSpan fontBlack =
                new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_text_primary));
        SpannableString spannableString = new SpannableString(nameStringBuilder);
        // Grey covers the whole text first, then black is laid over the first line. The end index
        // is the first name's length plus 2 for the "1 " prefix. For "1 Dune\n" that is 6, so the
        // newline stays grey.
        spannableString.setSpan(fontGrey, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(fontBlack, 0, bookBean.getV_book().length() + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mContentTv.setText(spannableString);
    }

    @CellRender
    public void postUnBindView(BaseCell cell) {
    }

    @CellRender
    public void postBindView(BaseCell cell) {
    }
}
