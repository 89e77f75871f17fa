package com.zentadex.quatetix.ui.activity.reader.reader.ad;

import androidx.annotation.Nullable;

import com.zentadex.quatetix.ui.activity.reader.reader.model.Line;

/**
 * @see #createViewLine()
 */
public interface ViewLineProvider extends Recyclable {
    /**
     * @return {@link Line} to be added.
     */
    @Nullable
    Line createViewLine();
}
