/*
 * A RecyclerView holder that only wraps the given item view and keeps no child references.
 */
package com.zentadex.quatetix.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyViewHolder extends RecyclerView.ViewHolder {

    public EmptyViewHolder(View itemView) {
        super(itemView);
    }
}
