/*
 * Base class for the app's fragments. It gives them a no-op click handler to override, and helpers
 * for toasts, selecting one child in a group, showing or hiding a progress view, setting a title
 * and broadcasting an action. The helpers work only on the views and Context that callers pass in.
 * BaseFragment keeps no state of its own.
 */
package com.zentadex.quatetix.fragment;

import android.content.Context;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.zentadex.quatetix.R;

public class BaseFragment extends Fragment implements
		View.OnClickListener {

	/**
	 * Does nothing by default. Subclasses that register themselves as click listeners override
	 * this and switch on the view id.
	 */
	@Override
	public void onClick(View view) {
	}

	public void showToast(String msg, Context context) {
		Toast.makeText(context, msg, 2000).show();
	}

	/**
	 * Only direct children are scanned. The child whose id equals id is selected and all other
	 * children are cleared. If no child has that id, every child ends up unselected.
	 */
	public void setSelectedById(int id, ViewGroup vg) {
		for (int i = 0; i < vg.getChildCount(); i++) {
			View v = vg.getChildAt(i);
			if (v.getId() == id) {
				v.setSelected(true);
			} else {
				v.setSelected(false);
			}
		}
	}

	/**
	 * The context argument is unused. v must contain a view with id rl_progress, because the
	 * result of findViewById is used without a null check.
	 */
	public void showProgress(View v, Context context) {
		v.findViewById(R.id.rl_progress).setVisibility(View.VISIBLE);
	}

	public void hideProgress(View v) {
		v.findViewById(R.id.rl_progress).setVisibility(View.GONE);
	}

	/** Tells the app an action happened (a broadcast of it, e.g. "dorefresh"). */
	protected void sendAction(String action, Context context) {
		context.sendBroadcast(new android.content.Intent(action).setPackage(context.getPackageName()));
	}

	/** The name some pages use for showProgress. */
	public void showLoading(View v, Context context) {
		showProgress(v, context);
	}

	protected void setTitle(String title, View parent) {
		TextView tv = (TextView) parent.findViewById(R.id.tv_title);
		// A null title leaves the current text of tv_title unchanged instead of clearing it.
		if (title != null) {
			tv.setText(title);
		}
	}
}
