/*
 * Lays out the book-store index: each BookSectionBean becomes one row that holds its own nested
 * RecyclerView. On every bind, that row gets a fresh SectionedAdapter and a two-column
 * GridLayoutManager. A single section is then chosen from the bean's view_type and added to the
 * adapter. The span lookup asks that adapter about each position to decide whether it fills the
 * full width or half of it.
 */
package com.zentadex.quatetix.ui.adapter.section;

import android.content.Context;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookSectionBean;
import com.zentadex.quatetix.ui.base.ItemDecorations;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.widget.sectioned.Section;
import com.zentadex.quatetix.widget.sectioned.SectionConfig;
import com.zentadex.quatetix.widget.sectioned.SectionedAdapter;

import java.util.List;

/**
 * 书城索引模块。
 */
public class LookIndexSection extends Section {

    private List<BookSectionBean> sections;

    private Context context;

    public LookIndexSection(Context context, List<BookSectionBean> sections) {
        super(new SectionConfig.Builder(R.layout.layout_item_recyclerview).build());
        this.context = context;
        this.sections = sections;
    }

    @Override
    public int getItemCount() {
        // One row per bean. An empty list shows no rows.
        return sections.size();
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(View view) {
        return new RecyclerItemViewHolder(view);
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        final RecyclerItemViewHolder recyclerItemViewHolder = (RecyclerItemViewHolder) holder;
        recyclerItemViewHolder.recyclerView.setHasFixedSize(false);
        // Turning nested scrolling off leaves scrolling to the outer list, so the inner grid
        // scrolls with the page instead of on its own.
        recyclerItemViewHolder.recyclerView.setNestedScrollingEnabled(false);

        final BookSectionBean sectionBean = sections.get(position);

        String viewType;
        if(StringUtils.isEmpty(sectionBean.getView_type())){
            viewType = "list";
        }else{
            viewType = sectionBean.getView_type();
        }

        final SectionedAdapter adapter = new SectionedAdapter();
        // 创建一个 GridLayout Manager，columnCount= 2
        GridLayoutManager manager = new GridLayoutManager(context, 2);
        // Returns 2 for full width and 1 for half. Positions whose section type is 0 always take
        // both columns. LookBookVSection items take one column each, so two sit side by side. In
        // LookBookHSection only position 0 within the section is full width and the rest pair up.
        // Any other section, such as LookLiveSection, takes the full width.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 根据 section 类型定制 span size
                if(adapter.getSectionType(position)==0)
                    return 2;
                else if(adapter.getSection(position) instanceof LookBookVSection){
                    return 1;
                }else
                if(adapter.getSection(position) instanceof LookBookHSection){
                    if(adapter.getPositionInSection(position)==0){
                        return 2;
                    }else{
                        return 1;
                    }
                }else{
                    return 2;
                }
            }
        });


        recyclerItemViewHolder.recyclerView.setLayoutManager(manager);

        // The same RecyclerView is rebound as rows recycle. Adding spacing only when there is none
        // yet keeps the gaps from stacking up on each bind.
        if (recyclerItemViewHolder.recyclerView.getItemDecorationCount() == 0) {
            recyclerItemViewHolder.recyclerView.addItemDecoration(new ItemDecorations.SpacingDecoration(context));
        }

        recyclerItemViewHolder.recyclerView.setAdapter(adapter);
        // An empty view_type or "list" gives LookBookHSection, "grid" gives LookBookVSection and
        // "live" gives LookLiveSection. Any other value adds no section, so the inner list stays
        // empty.
        if(StringUtils.isEmpty(sectionBean.getView_type())){
            adapter.addSection(new LookBookHSection(context, sectionBean));
        }else{
            if(viewType.equals("list")){
                adapter.addSection(new LookBookHSection(context, sectionBean));
            }else if (viewType.equals("grid")){
                adapter.addSection(new LookBookVSection(context, sectionBean));
            }else if (viewType.equals("live")){
                adapter.addSection(new LookLiveSection(context, sectionBean));
            }

        }
    }

    static class RecyclerItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;

        public RecyclerItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
