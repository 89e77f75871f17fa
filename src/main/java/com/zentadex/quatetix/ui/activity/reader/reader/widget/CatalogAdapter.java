/*
 * Renders each chapter row of a catalog list. Each row shows the chapter name, a visit count, a
 * comment count and a VIP icon, all read from the item's chapter. The title is then colored by
 * whether that chapter is cached for the provider's book, and the chapter the provider reports as
 * current is highlighted. Cache coloring runs before the current-chapter check, so the selected
 * color always overrides the cached or uncached color for that row.
 */
package com.zentadex.quatetix.ui.activity.reader.reader.widget;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.ui.activity.reader.reader.model.CatalogData;
import com.zentadex.quatetix.ui.activity.reader.reader.providers.ReaderIndexProvider;
import com.quatetix.reader.readerlib.support.IndexDataAdapter;

import app.session.BookCacheManager;
import reader.api.CatalogProvider;
import reader.api.ReaderSettings;

public class CatalogAdapter extends IndexDataAdapter<CatalogData> {

  @NonNull
  private final ReaderIndexProvider provider;
  /**
   * Supplies the font color for titles of chapters that are already cached.
   */
  private final ReaderSettings colors;

  public CatalogAdapter(@NonNull CatalogProvider catalogProvider, ReaderSettings colors) {
    // The cast requires the supplied provider to be a ReaderIndexProvider; any other
    // CatalogProvider fails here with ClassCastException.
    this.provider = (ReaderIndexProvider) catalogProvider;
    this.colors = colors;

  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // Recycled rows are reused as they are. A new row is inflated without attaching it, because
    // the returned view is added by the caller.
    if (convertView == null) {
      convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category,
          parent, false);
    }
    CatalogData catalog = getItem(position);
    TextView chapterTv = convertView.findViewById(R.ViewIds.tv_chapter);
    TextView visitnumTv = convertView.findViewById(R.ViewIds.tv_visitnum);
    TextView commentTv = convertView.findViewById(R.ViewIds.tv_comment);
    ImageView ivVip = convertView.findViewById(R.ViewIds.iv_vip);

    chapterTv.setText(catalog.getName());
    // visitbuy must be a decimal integer string. It is parsed only to decide visibility and is
    // shown as the raw text: "0" hides the view, "12" shows "12".
    String visitbuy = catalog.getChapter().getVisitbuy();
    visitnumTv.setVisibility(Integer.parseInt(visitbuy) > 0 ? View.VISIBLE : View.GONE);
    visitnumTv.setText(visitbuy);
    commentTv.setVisibility(catalog.getChapter().getTucao_count() > 0 ? View.VISIBLE : View.GONE);
    // Appending "" turns the count into text; passing a bare int to setText would be read as a
    // string resource id.
    commentTv.setText(catalog.getChapter().getTucao_count() + "");
    ivVip.setVisibility(catalog.getChapter().getIsvip() > 0 ? View.VISIBLE : View.GONE);
    chapterTv.setText(catalog.getName());

    // When the book id is null the cache lookup is skipped and the title takes the uncached color.
    // The chapter id must parse as a long for the lookup.
    String currentId = provider.getLayoutInfo().getChapterId();
    // Chapters already cached for this book use the reader's font color.
    if (provider.getBookId() != null && BookCacheManager.getInstance()
        .isBookCached(provider.getBookId(), Long.valueOf(catalog.getId()))) {
      chapterTv.setTextColor(colors.getFontColor());
    } else {
      chapterTv.setTextColor(ContextCompat.getColor(convertView.getContext(), R.color
          .read_category_undownload));
    }

    // A null or empty current id highlights no row.
    if (!TextUtils.isEmpty(currentId) && currentId.equals(catalog.getId())) {
      chapterTv.setTextColor(ContextCompat.getColor(chapterTv.getContext(), R.color
          .read_category_selected));
      chapterTv.setTypeface(Typeface.DEFAULT_BOLD);
    } else {
      // The typeface is reset explicitly because a recycled row may still be bold from a
      // previously highlighted chapter.
      chapterTv.setTypeface(Typeface.DEFAULT);
    }
    return convertView;
  }
}
