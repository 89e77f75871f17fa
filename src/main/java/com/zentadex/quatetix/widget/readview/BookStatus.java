/*
 * Five status values separating missing pages, failed chapter loads and success.
 */
package com.zentadex.quatetix.widget.readview;

public enum BookStatus {
    NO_PRE_PAGE,
    NO_NEXT_PAGE,
    PRE_CHAPTER_LOAD_FAILURE,
    NEXT_CHAPTER_LOAD_FAILURE,
    LOAD_SUCCESS
}
