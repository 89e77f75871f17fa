/*
 * Shows up to three recommended-book rows at the end of a chapter, each with a title and a
 * clickable label. setRecommendTextBeans stores the list and fills the rows in index order,
 * colouring ad titles red. onClick maps each label's view id back to the same list index and
 * passes that bean to openRecommendation. Ad entries open their URI with a generic view intent;
 * all others go through SchemeActivity with extras naming the book and chapter the user came from.
 * The bookId and chapterId used there are set only by the (Context, String, String) constructor.
 */
package com.zentadex.quatetix.ui.activity.reader.reader.chapterend;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookRecommendTextBean;
import com.zentadex.quatetix.model.ReadModel;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.activity.SchemeActivity;

import java.util.List;

/**
 * 书籍推荐
 *
 */
public class BookRecommendLayout extends FrameLayout implements View.OnClickListener {
    /**
     * Source book and chapter for the tracking extras; both stay null when the view is built
     * through any other constructor.
     */
    private String bookId;
    private String chapterId;
    private TextView recommendTitle1;
    private TextView clickView1;
    private TextView recommendTitle2;
    private TextView clickView2;
    private TextView recommendTitle3;
    private TextView clickView3;
    /**
     * Last list given to setRecommendTextBeans; indices 0, 1 and 2 match rows 1, 2 and 3, and
     * onClick reads it later, so it is kept even when rendering is skipped.
     */
    private List<BookRecommendTextBean> recommendTextBeans;
    private ReadModel readBookModel;

    public BookRecommendLayout(@NonNull Context context) {
        this(context, null);
    }

    public BookRecommendLayout(@NonNull Context context, String bookId, String chapterId) {
        // Chains with null attrs, so the layout is inflated before the ids are stored.
        this(context, null, 0);
        this.bookId = bookId;
        this.chapterId = chapterId;
    }

    public BookRecommendLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so the child views exist as soon as any constructor returns.
     */
    public BookRecommendLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflates with this frame as the root, so the findViewById calls below resolve the row
        // views directly.
        LayoutInflater.from(context).inflate(R.layout.view_read_recomend, this);
        recommendTitle1 = findViewById(R.ViewIds.tv_recomend1);
        clickView1 = findViewById(R.ViewIds.tv_click1);
        recommendTitle2 = findViewById(R.ViewIds.tv_recomend2);
        clickView2 = findViewById(R.ViewIds.tv_click2);
        recommendTitle3 = findViewById(R.ViewIds.tv_recomend3);
        clickView3 = findViewById(R.ViewIds.tv_click3);
        clickView1.setOnClickListener(this);
        clickView2.setOnClickListener(this);
        clickView3.setOnClickListener(this);
    }

    /**
     * A null bean is ignored. For ads, the URI opens through an ACTION_VIEW intent;
     * FLAG_ACTIVITY_NEW_TASK lets getContext().startActivity work even when the context is not an
     * Activity.
     */
    private void openRecommendation(BookRecommendTextBean bean) {
        if (bean == null) {
            return;
        }
        if (bean.isIs_ad()) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(bean.getUri()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        } else {
            Intent intent = new Intent(getContext(), SchemeActivity.class);
            intent.putExtra("uri", bean.getUri());
            // Example: bookId "12" and chapterId "34" give
            // "from=read_text_recommend&form_book=12&from_chapter=34". The values are concatenated
            // without encoding, and a null id appears as "null".
            intent.putExtra("extra_params", "from=read_text_recommend&form_book=" + bookId + "&from_chapter=" + chapterId);
            ActivityNavigator.startActivityWithIntent(SchemeActivity.class, intent);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks before data arrives, or on an empty list, do nothing, so row 1 needs no size
        // check below.
        if (recommendTextBeans == null || recommendTextBeans.isEmpty()) {
            return;
        }
        switch (v.getId()) {
            case R.ViewIds.tv_click1:
                openRecommendation(recommendTextBeans.get(0));
                break;
            case R.ViewIds.tv_click2:
                // The size check stops a click on row 2 or 3 from reading past a shorter list; for
                // example, with two beans a click on row 3 is ignored.
                if (recommendTextBeans.size() > 1) {
                    openRecommendation(recommendTextBeans.get(1));
                }
                break;
            case R.ViewIds.tv_click3:
                if (recommendTextBeans.size() > 2) {
                    openRecommendation(recommendTextBeans.get(2));
                }
                break;
            default:
                break;
            
        }
    }

    /**
     * The list is stored first, so clicks work even when the method returns early. The cast
     * requires the view's context to be an Activity.
     */
    public void setRecommendTextBeans(List<BookRecommendTextBean> recommendTextBeans) {
        this.recommendTextBeans = recommendTextBeans;
        if (getContext() == null) {
            return;
        }
        if (((Activity) getContext()).isFinishing()) {
            return;
        }
        if (recommendTextBeans == null) {
            return;
        }
        // Rows beyond the list size keep their inflated text; a list of one fills only row 1.
        if (recommendTextBeans.size() > 0) {
            final BookRecommendTextBean bean1 = recommendTextBeans.get(0);
            recommendTitle1.setText(bean1.getTitle());
            clickView1.setText("点击阅读");
            if (bean1.isIs_ad()) {
                recommendTitle1.setTextColor(ContextCompat.getColor(getContext(), R.color.red_text));
            }
        }
        if (recommendTextBeans.size() > 1) {
            final BookRecommendTextBean bean2 = recommendTextBeans.get(1);
            recommendTitle2.setText(bean2.getTitle());
            clickView2.setText("点击阅读");
            if (bean2.isIs_ad()) {
                recommendTitle2.setTextColor(ContextCompat.getColor(getContext(), R.color.red_text));
            }
        }
        if (recommendTextBeans.size() > 2) {
            final BookRecommendTextBean bean3 = recommendTextBeans.get(2);
            recommendTitle3.setText(bean3.getTitle());
            clickView3.setText("点击阅读");
            if (bean3.isIs_ad()) {
                recommendTitle3.setTextColor(ContextCompat.getColor(getContext(), R.color.red_text));
            }
        }
    }
}
