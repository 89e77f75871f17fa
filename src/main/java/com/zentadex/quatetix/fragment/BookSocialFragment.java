/*
 * Shows the book social layout. The view is inflated once and reused on later onCreateView calls,
 * after being removed from any previous parent, because a view can have only one parent.
 */
package com.zentadex.quatetix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zentadex.quatetix.R;

public class BookSocialFragment extends BaseFragment {

	private View view;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup group,
			Bundle bundle) {
		if (view == null) {
			view = inflater.inflate(R.layout.booksocial_fragment, group, false);
		} else if (view.getParent() instanceof ViewGroup) {
			((ViewGroup) view.getParent()).removeView(view);
		}
		return view;
	}
}
