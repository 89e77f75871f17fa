/*
 * Shows a bottom-anchored, full-window dialog that lists the timer choices from timeStrs, with
 * exactly one choice marked as selected. initData builds one TimerBean per string and selects the
 * first. initContentView then feeds that list to a BaseQuickAdapter, whose rows show the title
 * plus an icon for the selected bean. A row tap goes through selectTimer, which moves the
 * selection, reports the row index to the registered OnSelectPositionListener and closes the
 * dialog.
 */
package com.zentadex.quatetix.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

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

import java.util.ArrayList;
import java.util.List;

public class ListenAudioTimerDialogFragment extends BaseDialogFragment {
    @BindView(R.ViewIds.ll_content)
    View mContentView;
    @BindView(R.ViewIds.recycler_view)
    RecyclerView mRecyclerView;
    private BaseQuickAdapter mAdapter;
    private List<TimerBean> mTimerBeans;
    /**
     * Row labels in display order. The index of each entry is the position handed to the listener,
     * so reordering this array changes what callers receive.
     */
    private String[] timeStrs = {"不开启", "15分钟", "30分钟", "60分钟", "90分钟"};
    private ListenAudioTimerDialogFragment.OnSelectPositionListener mOnSelectPostionListener;

    /**
     * Keeps exactly one bean selected by clearing every bean, marking the tapped one and redrawing
     * all rows. For example, tapping row 2 of five leaves only bean 2 selected and reports 2.
     * Without a listener the selection still changes on screen, but the dialog stays open.
     */
    private void selectTimer(int position) {
        TimerBean item = (TimerBean) mAdapter.getItem(position);
        for (TimerBean data : (List<TimerBean>) mAdapter.getData()) {
            data.setSelected(false);
        }
        item.setSelected(true);
        mAdapter.notifyDataSetChanged();
        if (mOnSelectPostionListener == null) {
            return;
        }
        mOnSelectPostionListener.onPositionSelected(position);
        dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_listen_auido_timer;
    }

    @Override
    protected void initContentView(View view) {
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // convert runs for each bound row, and iv_listening is visible only for the selected bean.
        mAdapter = new BaseQuickAdapter<TimerBean, BaseViewHolder>(R.layout.item_listen_book_timer) {
            @Override
            protected void convert(BaseViewHolder helper, TimerBean item) {
                helper.setText(R.ViewIds.tv_text, item.getTitle());
                helper.setVisible(R.ViewIds.iv_listening, item.isSelected());
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        // mTimerBeans is filled in initData, which has to have run by now for the list to have
        // rows.
        mAdapter.replaceData(mTimerBeans);
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            selectTimer(position);
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Each call builds a fresh list, so any earlier choice is lost and the first entry becomes
        // selected again.
        mTimerBeans = new ArrayList<>();

        for (int i = 0; i < timeStrs.length; i++) {
            TimerBean timerBean = new TimerBean(timeStrs[i], false);
            mTimerBeans.add(timerBean);
        }
        mTimerBeans.get(0).setSelected(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Theme_Design_BottomSheetDialog);
    }

    /**
     * Tapping the empty view closes the dialog without reporting any choice.
     */
    @OnClick(R.ViewIds.empty_view)
    public void onViewClicked() {
        dismiss();
    }

    public void setOnSelectPostionListener(ListenAudioTimerDialogFragment.OnSelectPositionListener onSelectPostionListener) {
        mOnSelectPostionListener = onSelectPostionListener;
    }

    @Override
    protected void setUpWindow() {
        super.setUpWindow();
        Window window = getDialog().getWindow();
        StatusBarUtils.setDefaultTranslucentStatusBar(window);
        // Zero decor padding combined with a MATCH_PARENT width and height lets the layout fill
        // the whole window, anchored to the bottom.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    public interface OnSelectPositionListener {
        void onPositionSelected(int position);
    }

    static class TimerBean {
        private String title;
        private boolean selected;

        public TimerBean(String title, boolean selected) {
            this.title = title;
            this.selected = selected;
        }

        public String getTitle() {
            return title;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
