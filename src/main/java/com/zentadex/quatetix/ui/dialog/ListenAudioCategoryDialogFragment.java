/*
 * Shows the track list of an audio book in a full-screen bottom dialog, with the current track
 * highlighted. The tracks and the start position come in as arguments and are read in
 * initContentView, which also sets up the list, the divider, the chapter count and the adapter.
 * Tapping a row moves the highlight and reports the row index to OnCategorySelectListener, leaving
 * the dialog open. onResume scrolls so the selected row sits 100dp below the top of the list.
 */
package com.zentadex.quatetix.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.adapter.recyclerview.MultiItemTypeAdapter;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.ui.adapter.ListenAudioCategoryAdapter;
import com.zentadex.quatetix.ui.base.dialog.BaseDialogFragment;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.zentadex.quatetix.utils.StatusBarUtils;
import com.ximalaya.ting.android.opensdk.model.track.Track;

import java.util.ArrayList;
import java.util.List;

/**
 * 听书的目录
 */
public class ListenAudioCategoryDialogFragment extends BaseDialogFragment {

    @BindView(R.id.ll_content)
    View mContentView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_total_chapter_count)
    TextView mTotalChapterCountTv;
    private ListenAudioCategoryAdapter mAdapter;
    private OnCategorySelectListener mOnSelectPostionListener;
    private List<Track> mTracks;
    /**
     * Index of the highlighted row, used by onResume for scrolling; row taps do not update it.
     */
    private int mSelectedPos;


    public static final ListenAudioCategoryDialogFragment newInstance(ArrayList<Track> tracks, int position) {
        ListenAudioCategoryDialogFragment fragment = new ListenAudioCategoryDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("tracks", tracks);
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_listen_auido_category;
    }

    @Override
    protected void initContentView(View view) {
        mTracks = getArguments().getParcelableArrayList("tracks");
        // Replaces any value set through setSelectedPos before this point, and defaults to 0 when
        // the argument is absent.
        mSelectedPos = getArguments().getInt("position", 0);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts empty and is filled only when the track argument is present, so a
        // null list gives an empty dialog with no count.
        mAdapter = new ListenAudioCategoryAdapter(getActivity(), new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);
        if (mTracks != null) {
            // The count is formatted into a string resource; for example, 30 tracks passes 30.
            mTotalChapterCountTv.setText(getString(R.string.string_listen_total_count, mTracks.size()));
            mAdapter.refreshItems(mTracks);
            // Applied after refreshItems, so the highlight is set on the loaded list.
            setSelectedPos(mSelectedPos);
        }
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The adapter highlight changes even when no listener is set.
                mAdapter.setSelectedPos(position);
                if (mOnSelectPostionListener == null) {
                    return;
                }
                mOnSelectPostionListener.onPositionSelected(position);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Theme_Design_BottomSheetDialog);
    }

    @Override
    public void onResume() {
        super.onResume();
        LinearLayoutManager layoutManager = (LinearLayoutManager)mRecyclerView.getLayoutManager();
        // Casts to the LinearLayoutManager installed in initContentView. With row 12 selected, the
        // list scrolls so that row starts 100dp below the top.
        layoutManager.scrollToPositionWithOffset(mSelectedPos, ScreenUtils.dpToPx(100));
    }

    @OnClick(R.id.empty_view)
    public void onViewClicked() {
        dismiss();
    }

    public void setOnSelectPostionListener(OnCategorySelectListener listener) {
        this.mOnSelectPostionListener = listener;
    }

    /**
     * Before the adapter exists, only the field is stored.
     */
    public void setSelectedPos(int selectedPos) {
        mSelectedPos = selectedPos;
        if (mAdapter == null) {
            return;
        }
        mAdapter.setSelectedPos(selectedPos);
    }

    @Override
    protected void setUpWindow() {
        super.setUpWindow();
        Window window = getDialog().getWindow();
        StatusBarUtils.setDefaultTranslucentStatusBar(window);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    /**
     * Receives the index of the tapped row in the track list.
     */
    public interface OnCategorySelectListener {
        void onPositionSelected(int position);
    }
}
