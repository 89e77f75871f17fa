/*
 * Pairs the current user's guard status, a single GuardP, with a list of GuardP entries named
 * book_guards. The fields are package-private, so classes in this package can reach them without
 * the accessors.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 守护p表数据
 */
public class GuardPBody implements Serializable {
    GuardP user_guard_status;
    List<GuardP> book_guards;

    public GuardP getUser_guard_status() {
        return user_guard_status;
    }

    public void setUser_guard_status(GuardP user_guard_status) {
        this.user_guard_status = user_guard_status;
    }

    public List<GuardP> getBook_guards() {
        return book_guards;
    }

    public void setBook_guards(List<GuardP> book_guards) {
        this.book_guards = book_guards;
    }
}
