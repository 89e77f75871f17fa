/*
 * Wires an emoticon paging view, a page indicator and a toolbar, all inflated from one layout, so
 * that they update each other through this panel. Paging events from funcView are passed unchanged
 * to the indicator, and a change of page set selects the matching toolbar button. A toolbar click
 * moves funcView to the clicked page set. setAdapter fills the toolbar with one item per page set
 * before handing the adapter to funcView.
 */
package com.quatetix.emoticonskeyboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatetix.emoticonskeyboard.R;

import java.util.ArrayList;

import sj.keyboard.adpater.PageSetAdapter;
import sj.keyboard.data.PageSetEntity;
import sj.keyboard.widget.EmoticonsFuncView;
import sj.keyboard.widget.EmoticonsIndicatorView;
import sj.keyboard.widget.EmoticonsToolBarView;

/**
 * 表情面板，包含表情分页视图、页码指示器和底部工具栏
 */
public class EmotionPanelView extends FrameLayout implements EmoticonsFuncView.OnEmoticonsPageViewListener, EmoticonsToolBarView.OnToolBarItemClickListener {
    private EmoticonsFuncView funcView;
    private EmoticonsIndicatorView indicatorView;
    private EmoticonsToolBarView toolBarView;

    /**
     * Passed straight to the indicator with the same set index, position and entity, so the
     * indicator follows paging inside one page set.
     */
    @Override
    public void playBy(int pageSetEntityIndex, int position, PageSetEntity pageSetEntity) {
        indicatorView.playBy(pageSetEntityIndex, position, pageSetEntity);
    }

    /**
     * Inflates the layout with this panel as parent, so initViews can find the three child ids
     * right after.
     */
    public EmotionPanelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_func_emoticon, this);
        initViews();
    }

    protected void initViews() {
        funcView = (EmoticonsFuncView) findViewById(R.id.view_epv);
        indicatorView = (EmoticonsIndicatorView) findViewById(R.id.view_eiv);
        toolBarView = (EmoticonsToolBarView) findViewById(R.id.view_etv);
        // Registering this panel with both views is what links them; without it paging would not
        // move the indicator and toolbar clicks would not change the set.
        funcView.setOnIndicatorListener(this);
        toolBarView.setOnToolBarItemClickListener(this);
    }

    @Override
    public void playTo(int index, PageSetEntity pageSetEntity) {
        indicatorView.playTo(index, pageSetEntity);
    }

    @Override
    public void emoticonSetChanged(PageSetEntity pageSetEntity) {
        // The toolbar button is picked by the page set's uuid, not by its position in the list.
        toolBarView.setToolBtnSelect(pageSetEntity.getUuid());
    }

    @Override
    public void onToolBarItemClick(PageSetEntity pageSetEntity) {
        funcView.setCurrentPageSet(pageSetEntity);
    }

    public void setAdapter(PageSetAdapter pageSetAdapter) {
        // A null adapter or a null entity list adds no toolbar items, but the adapter, even a null
        // one, is still passed to funcView below.
        if (pageSetAdapter != null) {
            ArrayList<PageSetEntity> pageSetEntities = pageSetAdapter.getPageSetEntityList();
            if (pageSetEntities != null) {
                // Items are added in list order, and nothing here clears earlier items before a
                // second setAdapter call.
                for (PageSetEntity pageSetEntity : pageSetEntities) {
                    toolBarView.addToolItemView(pageSetEntity);
                }
            }
        }
        funcView.setAdapter(pageSetAdapter);
    }
}
