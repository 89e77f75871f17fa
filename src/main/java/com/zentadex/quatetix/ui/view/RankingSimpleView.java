/*
 * Renders a simple ranking cell with a name and an icon. Each constructor inflates and binds the
 * layout. When Tangram binds a cell, cellInited makes the cell its click handler and fills both
 * views from the cell's text and icon extras.
 */
package com.zentadex.quatetix.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentadex.quatetix.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.CellRender;

import org.json.JSONException;

public class RankingSimpleView extends FrameLayout {
    @BindView(R.id.iv_rank)
    SimpleDraweeView mRankIv;
    @BindView(R.id.tv_name)
    TextView mNameTv;

    public RankingSimpleView(@NonNull Context context) {
        super(context);
        init();
    }

    public RankingSimpleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RankingSimpleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.item_ranking_simple, this);
        ButterKnife.bind(this);
    }

    @CellRender
    public void cellInited(BaseCell cell) throws JSONException {
        // Click handling is attached before the null check, so a cell without extras still
        // responds to taps. Its views keep whatever the previous cell set.
        setOnClickListener(cell);
        if (cell.extras == null)
            return;
        mNameTv.setText(cell.extras.getString("text"));
        // The icon string is handed to Fresco as a URI, and Fresco loads the image asynchronously.
        mRankIv.setImageURI(cell.extras.getString("icon"));
    }

    @CellRender
    public void postUnBindView(BaseCell cell) {
    }

    @CellRender
    public void postBindView(BaseCell cell) {
    }
}
