/*
 * Renders a header-only RecyclerView section for a book's comment list. The header shows the reply
 * total from the bean and a label for the current sort option, and taps on that label go to a
 * listener set by the caller. The section reports no rows, so all visible content comes from the
 * header binding. The listener may be set before or after binding, since the click handler reads
 * the field at tap time.
 */
package com.zentadex.quatetix.ui.adapter.section;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookCommentBean;
import com.zentadex.quatetix.ui.adapter.EmptyViewHolder;
import com.zentadex.quatetix.widget.sectioned.SectionConfig;
import com.zentadex.quatetix.widget.sectioned.Section;

public class BookCommentTopSection extends Section {

    private Context context;
    private BookCommentBean bean;
    private String option;
    private OnOptionsClickListener optionsClickListener;

    public interface OnOptionsClickListener {
        void onOptionsClick();
    }

    public void setOnOptionsClickListener(OnOptionsClickListener listener) {
        optionsClickListener = listener;
    }

    public BookCommentTopSection(Context context, BookCommentBean bean, String option) {
        super(new SectionConfig.Builder(R.layout.layout_empty)
                .setHeaderLayout(R.layout.header_book_comment).build());
        this.context = context;
        this.bean = bean;
        this.option = option;
    }

    @Override
    public int getItemCount() {
        // Reports no rows, and the item binder below is left empty to match.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder createEmptyViewHolder(View view) {
        return new EmptyViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder createHeaderViewHolder(View view) {
        return new ViewHolder(view);
    }


    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void bindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The total is joined with a fixed suffix, so a count of 12 shows as "12" followed by that
        // suffix.
        viewHolder.mReplynumTv.setText(bean.getTotal_count() + "个回复");

        // The options "", "hot" and "renshe" each pick a fixed label. Any other value sets no
        // text, so the view keeps whatever it showed before.
        if (option.equals("")) {
            viewHolder.mOptionsTv.setText("全部");
        } else if (option.equals("hot")) {
            viewHolder.mOptionsTv.setText("热门萌");
        } else if (option.equals("renshe")) {
            viewHolder.mOptionsTv.setText("人设萌");
        }

        viewHolder.mOptionsTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at click time, so a listener registered after binding still receives
                // taps.
                if (null == optionsClickListener) {
                    return;
                }
                optionsClickListener.onOptionsClick();
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_txt_replynum)
        TextView mReplynumTv;
        @BindView(R.id.item_txt_options)
        TextView mOptionsTv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
