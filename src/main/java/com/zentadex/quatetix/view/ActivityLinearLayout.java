/*
 * LinearLayout that builds its children from a BaseAdapter without recycling them. setAdapter
 * inflates a range of adapter rows as children, and refreshItem rebuilds one row in place.
 */
package com.zentadex.quatetix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

public class ActivityLinearLayout extends LinearLayout
{
    private BaseAdapter adapter;

    private int count;

    public BaseAdapter getAdapter()
    {
        return adapter;
    }

    /**
     * Adds views without removing existing ones. Adapter row start+i goes to child index start+i,
     * so start 3 with count 2 needs at least 3 children already present, or addView rejects the
     * index.
     */
    public void setAdapter(BaseAdapter adapter, int start, int count)
    {
        this.adapter = adapter;
        this.count = count;
        addItemViews(start);
    }

    public ActivityLinearLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public ActivityLinearLayout(Context context)
    {
        this(context, null);
    }

    /**
     * 添加item
     */
    private void addItemViews(int start)
    {
        if (count > 0)
        {
            for (int i = 0; i < count; i++)
            {
                addView(adapter.getView(i+start, null, null),i+start);
            }
        }
    }
    
    /**
     * The child index and the adapter position must coincide. The row is rebuilt with no
     * convertView, so the adapter makes a fresh view.
     */
    public void refreshItem(int position)
    {
    	removeViewAt(position);
    	addView(adapter.getView(position, null, null),position);
    }

}
