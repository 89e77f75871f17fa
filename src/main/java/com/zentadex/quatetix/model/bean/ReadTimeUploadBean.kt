/*
 * Carries one reading-time record for upload: the date, the seconds read, the book id, and the
 * count and words of chapters read.
 */
package com.zentadex.quatetix.model.bean

class ReadTimeUploadBean {
    /**
     * 日期
     */
    var date: String = ""

    /**
     * 阅读时间-单位:s
     */
    var seconds: Int = 0
    var book_id: String = ""

    /**
     * 阅读章节数
     */
    var chapter_num: Int = 0

    /**
     * 阅读字数
     */
    var chapter_words: Int = 0

}
