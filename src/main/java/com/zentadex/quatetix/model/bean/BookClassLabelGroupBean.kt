/*
 * Pairs a group name with its labels; both stay null until set.
 */
package com.zentadex.quatetix.model.bean

class BookClassLabelGroupBean {
    var groupName: String? = null

    var labelList: List<String>? = null

}
