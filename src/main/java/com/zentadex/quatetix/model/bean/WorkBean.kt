/*
 * Mutable book record whose strings default to null and whose numeric flags default to zero.
 */
package com.zentadex.quatetix.model.bean

class WorkBean {
    var book: String? = null
    var v_book: String? = null
    var img_url: String? = null
    var book_type = 0
    var fullflag = 0
    var status: String? = null
}
