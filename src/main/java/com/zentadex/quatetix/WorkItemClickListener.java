/*
 * Opens the tapped work, which is read from the list's own adapter. On the related-books screen it
 * opens the book's page with "book" and "vbook" extras. On any other screen it starts
 * WorkSettingActivity, named by class string, for a result under request code 1002.
 */
package com.zentadex.quatetix;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zentadex.quatetix.entity.BookDetail;

/** An author's work opens its settings (WorkSettingActivity; result 1 reloads the works); a work like the book's opens its page. */
class WorkItemClickListener implements AdapterView.OnItemClickListener {
    private final BaseActivity activity;

    WorkItemClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item comes from the adapter, so no screen field has to mirror the rows.
        BookDetail work = (BookDetail) parent.getAdapter().getItem(position);
        if (activity instanceof BookRelationActivity) {
            activity.startActivity(new Intent(activity, NewBookInfoActivity.class)
                    .putExtra("book", work.getBook()).putExtra("vbook", work.getV_book()));
            return;
        }
        activity.startActivityForResult(new Intent().setClassName(activity, "com.zentadex.quatetix.WorkSettingActivity")
                .putExtra("book", work.getBook()).putExtra("vbook", work.getV_book()), 1002);
    }
}
