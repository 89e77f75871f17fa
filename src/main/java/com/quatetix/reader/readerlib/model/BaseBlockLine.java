/*
 * A line made of blocks: render and every lifecycle callback first run the base-class handling and
 * then go to each block in list order. getBlockList returns the live list, so changes made through
 * it affect what is rendered and notified.
 */
package com.quatetix.reader.readerlib.model;

import androidx.annotation.NonNull;

import reader.api.RenderContext;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 行 = 行 + 行块(Block, 1 - many)
 * <p>
 * 绘制由 {@link AbsBlock} 完成。
 */
public abstract class BaseBlockLine extends AbsLine {

    protected List<AbsBlock> mBlocks = new ArrayList<>();

    public void addBlock(AbsBlock block) {
        mBlocks.add(block);
    }

    public void clearBlock() {
        mBlocks.clear();
    }

    public List<AbsBlock> getBlockList() {
        return mBlocks;
    }

    @Override
    public void onAttachToPageData() {
        super.onAttachToPageData();
        for (AbsBlock block : mBlocks) {
            block.onAttach();
        }
    }

    @Override
    public void onDetachToPageData() {
        super.onDetachToPageData();
        for (AbsBlock block : mBlocks) {
            block.onDetach();
        }
    }

    @Override
    public void onInVisible() {
        // super runs first, so the base-class log line comes before the block callbacks.
        super.onInVisible();
        for (AbsBlock block : mBlocks) {
            block.onInVisible();
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
        for (AbsBlock block : mBlocks) {
            block.onVisible();
        }
    }

    public void removeBlock(AbsBlock block) {
        mBlocks.remove(block);
    }

    @Override
    public void render(@NonNull RenderContext context) {
        // The line draws nothing itself; it only has each block render in turn, so an empty list
        // renders nothing.
        for (AbsBlock block : mBlocks) {
            block.render(context);
        }
    }
}
