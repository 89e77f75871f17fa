package com.zentadex.quatetix.model.bean;

/**
 * The user's recommend (emg) ticket balance.
 */
public class BookEmgUserBean {
    private int ticket_count;

    public int getTicket_count() {
        return ticket_count;
    }
}
