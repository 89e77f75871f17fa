/*
 * Shows a book's chapter list in one ListView, taken from the serializable intent extra "chapter"
 * and handed to a CatalogAdapter.
 */
package com.zentadex.quatetix;

import android.os.Bundle;
import android.widget.ListView;

import com.zentadex.quatetix.adapter.CatalogAdapter;
import com.zentadex.quatetix.entity.Chapter;

import java.util.ArrayList;
import java.util.List;

public class CatalogActivity extends BaseActivity{
	
	private ListView chapterListView;
	private CatalogAdapter adapter;
	private List<Chapter> chapters =new ArrayList<Chapter>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.catalog_activity);
		// Replaces the empty initial list. If the extra is missing, getSerializableExtra returns
		// null and the adapter receives null.
		chapters=(List<Chapter>) getIntent().getSerializableExtra("chapter");
		initViews();
	}


    private void initViews() {
		chapterListView=(ListView)findViewById(R.id.lv_catalog);
		// The adapter is given the application context, not this activity.
		adapter=new CatalogAdapter(getApplicationContext(), this.chapters);
		chapterListView.setAdapter(adapter);
	}

	
	

}
