/*
 * Lets the user search for books and collect up to three of them, then returns the chosen list to
 * the caller under the "booklist" extra. initData seeds the chosen list from that same extra. Text
 * typed in the search box starts an asynchronous search whose results fill the search list.
 * Picking a result goes through onAdd and deleting a chosen book through onDeleteBook; both change
 * the shared mBookAddingList and the complete button's count. Only one panel is shown at a time,
 * either the search list or the chosen-books panel, and each fill method switches to its own
 * panel.
 */
package com.zentadex.quatetix.ui.activity.community;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookBean;
import com.zentadex.quatetix.model.BookSearchModel;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.adapter.AddBookSearchAdapter;
import com.zentadex.quatetix.ui.adapter.CommunityBookAdapter;
import com.zentadex.quatetix.ui.base.BaseActivity;
import com.zentadex.quatetix.utils.ToastUtils;
import com.zentadex.quatetix.view.ClearEditText;

import com.zentadex.quatetix.widget.titlebar.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives add callbacks from the search adapter and delete callbacks from the chosen-books
 * adapter; it registers with each adapter when that adapter is first created.
 */
public class CommunityAddBookActivity extends BaseActivity implements AddBookSearchAdapter.OnAddBookListener,
                                                                      CommunityBookAdapter.OnDeleteBookListener {
    @BindView(R.id.edt_search)
    ClearEditText mSearchEt;
    @BindView(R.id.list_serach)
    ListView mSerachLv;
    @BindView(R.id.list_result)
    ListView mResultLv;
    @BindView(R.id.btn_complete)
    Button mCompleteBtn;
    @BindView(R.id.rl_result)
    RelativeLayout mResultView;

    private BookSearchModel mSearchModel;

    /**
     * Sequence number of the latest search; results of any earlier search are ignored.
     */
    private int mSearchSeq;

    private AddBookSearchAdapter mSearchAdapter;
    private CommunityBookAdapter mAddBookAdapter;

    /**
     * Books chosen so far, at most three, with no two sharing an equal getBook() value; this list
     * is given to the chosen-books adapter and returned on completion.
     */
    private ArrayList<BookBean> mBookAddingList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_community_addbook;
    }

    @Override
    protected String getPageName() {
        return getString(R.string.insert_work_title);
    }

    @Override
    public void initData() {
        super.initData();
        mSearchModel = new BookSearchModel();
        // Reads the same key that onViewClicked writes, so a caller can pass back an earlier
        // result to keep editing it.
        ArrayList<BookBean> books = getIntent().getParcelableArrayListExtra("booklist");
        // With no list or an empty one, the chosen-books adapter stays unset and the button keeps
        // its layout text until a book is added.
        if (books != null && books.size() > 0) {
            mBookAddingList.addAll(books);
            fillResultLvWithData(mBookAddingList);
        }
    }

    @Override
    public void initContentView() {
        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text starts a search, even text of only spaces; the trimmed text
                // is what is sent.
                if (s.length() > 0) {
                    String content = String.valueOf(s).trim();
                    getSearchResult(content);
                } else if (s.length() <= 0) {
                    // Raising the sequence number when the box is cleared makes a search still in
                    // flight drop its result. For example, a search numbered 4 finishes after the
                    // clear has raised the number to 5; since 4 != 5, the search list is not shown
                    // again.
                    mSearchSeq++;
                    mSerachLv.setVisibility(View.GONE);
                    mResultView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void getSearchResult(String content) {
        // Each search takes a new number, held in a final local so the callbacks can compare it
        // with the latest number when they run.
        final int seq = ++mSearchSeq;
        addDisposable(mSearchModel.getSearchResult(content)
                                                 .subscribe(
                                                         books -> {
                                                             if (seq == mSearchSeq) {
                                                                 fillSearchLvWithData(books);
                                                             }
                                                         },
                                                         throwable -> {
                                                             if (seq == mSearchSeq) {
                                                                 ToastUtils.showToast(throwable.getMessage());
                                                             }
                                                         }
                                                 ));
    }

    private void fillSearchLvWithData(List<BookBean> books) {
        if (mSearchAdapter == null) {
            mSearchAdapter = new AddBookSearchAdapter(CommunityAddBookActivity.this, books);
            mSearchAdapter.setOnAddBookListener(this);
            mSerachLv.setAdapter(mSearchAdapter);
        } else {
            mSearchAdapter.setData(books);
            mSearchAdapter.notifyDataSetChanged();
        }
        mSerachLv.setVisibility(View.VISIBLE);
        mResultView.setVisibility(View.GONE);
    }

    private void fillResultLvWithData(List<BookBean> books) {
        if (mAddBookAdapter == null) {
            mAddBookAdapter = new CommunityBookAdapter(CommunityAddBookActivity.this, books);
            mAddBookAdapter.setOnDeleteBookListener(this);
            mResultLv.setAdapter(mAddBookAdapter);
        } else {
            mAddBookAdapter.setBooks(books);
            mAddBookAdapter.notifyDataSetChanged();
        }
        // The button text is formatted with the number of chosen books, so it stays in step after
        // every add.
        mCompleteBtn.setText(getString(R.string.addbook_complete, mBookAddingList.size()));
        mSerachLv.setVisibility(View.GONE);
        mResultView.setVisibility(View.VISIBLE);
    }

    @Override
    public void initNavigation() {
        new TitleBar.Builder(this, (ViewGroup) findViewById(R.id.root_view))
                .setLeftIcon(R.drawable.ic_back_black)
                .setLeftClickListener(v -> ActivityNavigator.finishCurrentActivity())
                .setTitle(getString(R.string.insert_work_title))
                .show();
    }

    @OnClick(R.id.btn_complete)
    public void onViewClicked() {
        Intent resultIntent = new Intent();
        // Returns the current chosen list with RESULT_OK whether or not it changed.
        resultIntent.putParcelableArrayListExtra("booklist", mBookAddingList);
        setResult(RESULT_OK, resultIntent);
        ActivityNavigator.finishCurrentActivity();
    }

    @Override
    public void onAdd(BookBean book, int position) {
        boolean existed = false;
        for (BookBean bean : mBookAddingList) {
            if (bean.getBook().equals(book.getBook())) {
                existed = true;
                break;
            }
        }
        if (existed) {
            ToastUtils.showToast(getString(R.string.toast_the_book_in_list));
            return;
        }
        // The duplicate check runs first, so a book already chosen gets that message even when the
        // list is full; once three books are chosen, a fourth distinct one is refused.
        if (mBookAddingList.size() == 3) {
            ToastUtils.showToast(getString(R.string.toast_max_insert_three_books));
            return;
        }
        mBookAddingList.add(book);
        //添加数据后刷新列表及完成按钮
        fillResultLvWithData(mBookAddingList);
    }

    @Override
    public void onDeleteBook(BookBean book, int position) {
        // Positions at or past the end of the chosen list are ignored.
        if (position < mBookAddingList.size()) {
            mBookAddingList.remove(position);
            mAddBookAdapter.notifyDataSetChanged();
            // When the last chosen book is removed, the view switches back to the search list.
            if (mBookAddingList.size() == 0) {
                mSerachLv.setVisibility(View.VISIBLE);
                mResultView.setVisibility(View.GONE);
            }
            mCompleteBtn.setText(getString(R.string.addbook_complete, mBookAddingList.size()));
        }
    }
}
