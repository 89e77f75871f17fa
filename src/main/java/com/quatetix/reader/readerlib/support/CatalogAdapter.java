/*
 * Binds catalog rows: each row shows an IndexData name in the settings' font color, and the row
 * whose id matches the reader's current chapter id is bolded.
 */
package com.quatetix.reader.readerlib.support;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quatetix.reader.readerlib.R;
import com.quatetix.reader.readerlib.model.IndexData;

import reader.api.CatalogProvider;
import reader.api.ReaderSettings;

/**
 * 与{@link CatalogProvider}对应的{@link #getView(int, View, ViewGroup)}实现
 */
public class CatalogAdapter extends IndexDataAdapter<IndexData> {
    @NonNull
    private final CatalogProvider reader;
    private final ReaderSettings settings;

    public CatalogAdapter(@NonNull CatalogProvider reader, ReaderSettings settings) {
        this.reader = reader;
        this.settings = settings;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so the layout is inflated only when no old view is passed in.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.reader_lib_layout_catalog_item, parent, false);
        }
        IndexData item = getItem(position);
        TextView tvName = convertView.findViewById(R.id.tv_catalog_name);
        // Color is set on every bind so a recycled row picks up the current theme.
        tvName.setTextColor(settings.getFontColor());
        tvName.setText(item.getName());

        String currentId = reader.getLayoutInfo().getChapterId();
        if (!TextUtils.isEmpty(currentId) && currentId.equals(item.getId())) {
            tvName.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            // Resetting to the default typeface matters: a recycled row may still be bold from a
            // former current chapter.
            tvName.setTypeface(Typeface.DEFAULT);
        }
        return convertView;
    }
}
