/*
 * Shows one of two lists in a single ListView, chosen by the type extra: the followed books,
 * fetched from the server, or the recently read chapters, read from the local BookDao. Each path
 * sets its own adapter and item-click handler. A followed book opens NewBookInfoActivity with its
 * book and vbook values, and a recent chapter opens NewReadBookActivity at that chapter. The back
 * icon, shown and wired in onCreate, finishes the screen.
 */
package com.zentadex.quatetix;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.zentadex.quatetix.adapter.FollowAdapter;
import com.zentadex.quatetix.adapter.RecentAdapter;
import com.zentadex.quatetix.api.ApiUrls;
import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.api.RequestManager;
import com.zentadex.quatetix.db.BookDao;
import com.zentadex.quatetix.entity.Chapter;
import com.zentadex.quatetix.entity.Follow;
import com.zentadex.quatetix.entity.FollowInfo;

import java.util.List;

/**
 * The followed books (a book opens its page), or with extra type 2 the books read lately, from
 * the local store (a book goes on reading where it was left).
 */
public class MyFollowActivity extends BaseActivity {
    private ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_back).setOnClickListener(this);
        list = (ListView) findViewById(R.id.lv_search);
        // Only type 2 selects the recent list. A missing extra defaults to 1, and any other value,
        // for example 3, also shows the followed books.
        if (getIntent().getIntExtra("type", 1) == 2) {
            setTitleText("最近阅读");
            showRecent(new BookDao(this).getRecentChapters());
        } else {
            setTitleText("我的追书");
            loadFollows();
        }
    }

    private void showRecent(List<Chapter> chapters) {
        list.setAdapter(new RecentAdapter(this, chapters));
        // The handler reads the same chapters list the adapter was built from, so each position
        // maps to the chapter in that row.
        list.setOnItemClickListener((parent, view, position, id) -> {
            Chapter chapter = chapters.get(position);
            Intent intent = new Intent(this, NewReadBookActivity.class);
            intent.putExtra("book", chapter.getBook());
            intent.putExtra("vbook", chapter.getV_book());
            intent.putExtra("chapter", chapter.getChapter());
            startActivity(intent);
        });
    }

    private void loadFollows() {
        // Requests the follow list; the list gets its adapter and click handler only once the
        // response arrives.
        RequestManager.getInstance().request(this, 0, ApiUrls.getFollowListUrl(this, 1),
                new RequestListener<FollowInfo>(FollowInfo.class) {
                    @Override
                    public void onParsedInTime(int code, String handledMsg, FollowInfo result) {
                        if (code != CODE_OK || result.getBody() == null) {
                            showToast(handledMsg, MyFollowActivity.this);
                            return;
                        }
                        List<Follow> follows = result.getBody();
                        list.setAdapter(new FollowAdapter(MyFollowActivity.this, follows));
                        // The handler is set inside the response so that it captures this
                        // response's follows. On a bad code, no adapter or handler is set.
                        list.setOnItemClickListener((parent, view, position, id) -> {
                            Intent intent = new Intent(MyFollowActivity.this, NewBookInfoActivity.class);
                            intent.putExtra("book", follows.get(position).getBook());
                            intent.putExtra("vbook", follows.get(position).getV_book());
                            startActivity(intent);
                        });
                    }
                }, false, true);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
