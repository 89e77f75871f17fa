package com.zentadex.quatetix.util;

import com.zentadex.quatetix.entity.Chapter;

import java.io.IOException;

/** The text of a chapter kept on the device (downloaded or fetched ahead). */
public class ChapterContentLoader {

	/** The stored text; empty when the chapter was kept without it. */
	public static String readContent(Chapter chapter) throws IOException {
		if (chapter.getContent() == null) {
			return "";
		}
		return chapter.getContent();
	}
}
