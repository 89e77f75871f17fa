/*
 * Offers five fixed playback rates in a full-screen bottom dialog and reports the chosen row.
 * initData builds one SpeedBean per rate and marks the row at the tempo index stored in
 * AppConfigManager. initContentView then hands that list to a BaseQuickAdapter, so initData has to
 * run first. A tap clears every mark, marks the tapped row and redraws; when a listener is set, it
 * passes the row index to the listener and dismisses.
 */
package com.zentadex.quatetix.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.ui.base.dialog.BaseDialogFragment;
import com.zentadex.quatetix.utils.StatusBarUtils;

import app.session.AppConfigManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 播放速度
 */
public class ListenAudioSpeedDialogFragment extends BaseDialogFragment {

    @BindView(R.id.ll_content)
    View mContentView;
    @BindView(R.id.tv_text)
    TextView mTextTv;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private List<SpeedBean> mSpeedBeans;
    private BaseQuickAdapter mAdapter;
    private OnSpeedSelectedListener mOnSelectPostionListener;
    /**
     * The row order is the index space shared with the stored tempo index and the listener; for
     * example, index 2 is 1.25.
     */
    private float[] timeStrs = new float[]{0.75f, 1.00f, 1.25f, 1.50f ,2.00f};

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_listen_auido_timer;
    }

    @Override
    protected void initContentView(View view) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mContentView.getLayoutParams();
        mContentView.setLayoutParams(params);
        mTextTv.setText("语速调整");
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new BaseQuickAdapter<SpeedBean, BaseViewHolder>(R.layout.item_listen_book_timer) {
            @Override
            protected void convert(BaseViewHolder helper, SpeedBean item) {
                // getSpeed widens the rate to double before concatenation, so 1.25f shows as 1.25x
                // and 1.00f as 1.0x.
                helper.setText(R.id.tv_text, item.getSpeed() + "x");
                // The marker icon is shown only on the row whose bean is flagged.
                helper.setVisible(R.id.iv_listening, item.isListening());
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                convert(holder, getItem(position));
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.replaceData(mSpeedBeans);
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
           selectTimer(position);
        });
    }

    private void selectTimer(int position) {
        SpeedBean timer = (SpeedBean) mAdapter.getItem(position);
        // Clearing all flags before setting one keeps exactly one row marked.
        for (SpeedBean speedBean : (List<SpeedBean>)mAdapter.getData()) {
            speedBean.setListening(false);
        }
        timer.setListening(true);
        // A full refresh is used because both the old and the new marked rows change.
        mAdapter.notifyDataSetChanged();

        // Without a listener, the mark moves but the dialog stays open and nothing is reported.
        if (mOnSelectPostionListener == null) {
            return;
        }
        // Only the row index is passed on; this class does not write it back to AppConfigManager.
        mOnSelectPostionListener.onPositionSelected(position);
        dismiss();
    }

    @Override
    protected void initData() {
        super.initData();
        mSpeedBeans = new ArrayList<>();
        for (float str : timeStrs) {
            SpeedBean timer = new SpeedBean(str, false);
            mSpeedBeans.add(timer);
        }
        int tempoIndex = AppConfigManager.getInstance().getReadAudioTempoIndex();
        // The stored index must lie in 0 to 4; otherwise get throws IndexOutOfBoundsException.
        mSpeedBeans.get(tempoIndex).setListening(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Theme_Design_BottomSheetDialog);
    }

    @OnClick(R.id.empty_view)
    public void onViewClicked() {
        dismiss();
    }

    public void setOnSelectPostionListener(OnSpeedSelectedListener listener) {
        this.mOnSelectPostionListener = listener;
    }

    @Override
    protected void setUpWindow() {
        super.setUpWindow();
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        StatusBarUtils.setDefaultTranslucentStatusBar(window);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    /**
     * Row model pairing one rate with whether it is the current choice.
     */
    static class SpeedBean {
        private float speed;
        private boolean listening;

        public SpeedBean(float speed, boolean listening) {
            this.speed = speed;
            this.listening = listening;
        }

        public double getSpeed() {
            return speed;
        }

        public boolean isListening() {
            return listening;
        }

        public void setListening(boolean listening) {
            this.listening = listening;
        }

        public void setSpeed(float speed) {
            this.speed = speed;
        }
    }

    /**
     * Receives the row index into timeStrs, not the rate value.
     */
    public interface OnSpeedSelectedListener {
        void onPositionSelected(int position);
    }
}
