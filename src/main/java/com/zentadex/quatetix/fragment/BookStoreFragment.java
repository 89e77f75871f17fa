/*
 * Shows the bookstore layout, inflated once and reused on later calls. Each onCreateView also
 * reads one fixed file under the app storage path into a byte array and decodes it as GBK text. A
 * missing or unreadable file only prints a stack trace, and the view is still returned.
 */
package com.zentadex.quatetix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.util.FileUtils;

import cz.msebera.android.httpclient.util.EncodingUtils;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class BookStoreFragment extends BaseFragment {

	private View view;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup group,
			Bundle bundle) {
		if (view == null) {
			view = inflater.inflate(R.layout.bookstore_fragment, group, false);
		}
		try {
			FileInputStream fis = new FileInputStream(
					FileUtils.getStoragePath(getActivity()) + "book/" + "6606/18990/" + "121809");
			BufferedInputStream bis = new BufferedInputStream(fis);
			// The buffer is sized from available() on the file stream, and a single read call
			// fills it.
			byte[] buf = new byte[fis.available()];
			bis.read(buf);
			EncodingUtils.getString(buf, "GBK");
			fis.close();
			bis.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Runs on every call, so a reused view is removed from its earlier parent before being
		// handed back.
		ViewGroup parent = (ViewGroup) view.getParent();
		if (parent != null) {
			parent.removeView(view);
		}
		return view;
	}
}
