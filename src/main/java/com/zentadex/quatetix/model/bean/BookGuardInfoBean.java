/*
 * Groups a book's guard list with the current user's own entry, both typed as the nested
 * BookGuardsBean. avatar and code have setters, so a caller can fill or replace them on an entry
 * after it is built.
 */
package com.zentadex.quatetix.model.bean;

import java.util.List;

/**
 * A book's guards, and the user's own guard status.
 */
public class BookGuardInfoBean {
    private List<BookGuardsBean> book_guards;
    /**
     * A single entry, not a list; it stays null if never set.
     */
    private BookGuardsBean user_guard_status;

    public List<BookGuardsBean> getBook_guards() {
        return book_guards;
    }

    public BookGuardsBean getUser_guard_status() {
        return user_guard_status;
    }

    public static class BookGuardsBean {
        private String user_name;
        private String user_avatar;
        private String code;

        public String getUser_name() {
            return user_name;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public void setUser_avatar(String user_avatar) {
            this.user_avatar = user_avatar;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
