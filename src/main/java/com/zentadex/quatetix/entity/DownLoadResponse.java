/*
 * Pairs a book id string with an AsyncHttpResponseHandler from the Android async HTTP library, so
 * the handler and the id travel as one object.
 */
package com.zentadex.quatetix.entity;

import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.Serializable;

/**
 * 下载接口返回值
 * 
 */
public class DownLoadResponse implements Serializable {

	private AsyncHttpResponseHandler response;
	private String bookId;

	public String getBookId() {
		return bookId;
	}

	public void setBookId(String bookId) {
		this.bookId = bookId;
	}

	public AsyncHttpResponseHandler getResponse() {
		return response;
	}

	public void setResponse(AsyncHttpResponseHandler response) {
		this.response = response;
	}

}
