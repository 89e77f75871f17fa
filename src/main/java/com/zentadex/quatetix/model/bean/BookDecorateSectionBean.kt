/*
 * Holds a named section of decorate cards; each card has background and list images, a class name,
 * a guard count, an id, a card class and a name, all as nullable strings.
 */
package com.zentadex.quatetix.model.bean

class BookDecorateSectionBean {
    var data: List<BookDecorateBean>? = null
    var name: String? = null
    class BookDecorateBean {
        /**
         * bg_img :
         * class_name : 男生修仙
         * guard_num : 970
         * card_id : 1
         * list_img :
         * card_class : general
         * card_name : 普通牌[aa]
         */
        var bg_img: String? = null
        var class_name: String? = null

        //守护数
        var guard_num: String? = null

        //卡片id
        var card_id: String? = null
        var list_img: String? = null
        var card_class: String? = null
        var card_name: String? = null
    }
}
