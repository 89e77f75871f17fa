/*
 * Lets the author move one chapter next to another chosen from a list. initData takes the book id,
 * the chapter being moved and the loaded chapter list from the intent. It drops the moving chapter
 * from that list and shows the first remaining one as the default target. Tapping the target label
 * opens a picker panel, where picking a row updates mSelectedPosition and the label. Done sends
 * the move through ChapterManageModel: on success the screen returns result code 1 and closes, and
 * on failure it shows the error message and stays open.
 */
package com.zentadex.quatetix.ui.activity.author;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.ChapterManageModel;
import com.zentadex.quatetix.model.bean.WorkChapterBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.adapter.ChapterSortAdapter;
import com.zentadex.quatetix.ui.base.BaseActivity;
import com.zentadex.quatetix.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import com.zentadex.quatetix.widget.titlebar.TitleBar;

/**
 * 章节-排序
 */

public class ChapterOrderActivity extends BaseActivity {

    /**
     * Request code the chapter list uses to start this screen and checks in onActivityResult.
     */
    public static final int CHAPTER_ORDER = 105;

    @BindView(R.id.tv_chapter_name)
    TextView mChapterNameTv;

    @BindView(R.id.tv_chapter_after)
    TextView mChapterAfterTv;

    @BindView(R.id.lv_chapter)
    ListView mChapterLv;

    @BindView(R.id.rl_chapter_select)
    RelativeLayout mChapterSelectView;

    private String mBookId;
    private WorkChapterBean mCurrentChapter;

    private List<WorkChapterBean> mChapterList = new ArrayList<>();
    private ChapterSortAdapter mAdapter;
    private ChapterManageModel mChapterManageModel;

    /**
     * An index into mChapterList, not a chapter number. Starting at 0 makes the first remaining
     * chapter the default target.
     */
    private int mSelectedPosition = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chapter_order;
    }

    @Override
    protected String getPageName() {
        return getString(R.string.sort_change_title);
    }

    @Override
    public void initContentView() {
        // Each tap records the index, highlights that row and shows its chapter as the target. For
        // chapters [1, 2, 4, 5] with 3 being moved, tapping index 2 selects chapter 4.
        mChapterLv.setOnItemClickListener((parent, view, position, id) -> {
            mSelectedPosition = position;
            mAdapter.setSelectedIndex(position);
            mAdapter.notifyDataSetChanged();
            mChapterAfterTv.setText(mChapterList.get(position).getV_chapter());
        });
    }

    @Override
    public void initData() {
        super.initData();

        mChapterManageModel = new ChapterManageModel();

        Intent intent = getIntent();
        mBookId = intent.getStringExtra("book");

        List<WorkChapterBean> list = intent.getParcelableArrayListExtra("chapter_list");
        mCurrentChapter = intent.getParcelableExtra("chapter");
        // Without a list, or without a current chapter (checked just below), the method returns
        // before an adapter is set. The ListView then stays empty and mAdapter stays null.
        if (null == list) {
            return;
        }

        // 初始化
        mChapterList.addAll(list);
        if (null == mCurrentChapter) {
            return;
        }

        // 删除同章节
        for (WorkChapterBean it : mChapterList) {
            if (mCurrentChapter.getChapter() == it.getChapter()) {
                mChapterList.remove(it);
                break;
            }
        }

        mAdapter = new ChapterSortAdapter(this, mChapterList);
        mChapterLv.setAdapter(mAdapter);
        mChapterNameTv.setText(mCurrentChapter.getV_chapter());
        // Guarded because the list can be empty once the current chapter has been removed.
        if (mChapterList.size() > 0) {
            mChapterAfterTv.setText(mChapterList.get(mSelectedPosition).getV_chapter());
        }
    }

    @Override
    public void initNavigation() {
        new TitleBar.Builder(this, (ViewGroup) findViewById(R.id.root_view))
                .setLeftIcon(R.drawable.ic_back_black)
                .setLeftClickListener(v -> ActivityNavigator.finishCurrentActivity())
                .setTitle(getString(R.string.sort_change_title))
                .build();
    }

    @OnClick({R.id.tv_chapter_after, R.id.tv_cancel, R.id.tv_done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_chapter_after:
                mChapterSelectView.setVisibility(View.VISIBLE);
                break;

            case R.id.tv_cancel:
                mChapterSelectView.setVisibility(View.GONE);
                break;

            // The panel is hidden right away, while the move itself finishes asynchronously.
            case R.id.tv_done:
                moveChapter();
                mChapterSelectView.setVisibility(View.GONE);
                break;
        }
    }

    private void moveChapter() {
        // These guards make Done do nothing when nothing was passed in, so mSelectedPosition is
        // never used on an empty list.
        if (mCurrentChapter == null) {
            return;
        }

        if (mChapterList == null || mChapterList.size() == 0) {
            return;
        }

        // Sends the moving chapter's number and the selected target's number. The subscription is
        // handed to addDisposable.
        addDisposable(mChapterManageModel.moveChapter(mBookId, mCurrentChapter.getChapter(), mChapterList.get(mSelectedPosition).getChapter())
                .subscribe(s -> {
                    ToastUtils.showToast(getString(R.string.toast_chapter_change_sort_success));
                    // Result code 1 is what the chapter list checks before it reloads.
                    setResult(1, null);

                    ActivityNavigator.finishCurrentActivity();
                }, throwable -> ToastUtils.showToast(throwable.getMessage())));
    }
}
