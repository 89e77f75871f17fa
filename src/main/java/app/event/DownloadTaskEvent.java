/*
 * Wraps one download task bean in a private field, with a getter to read it and a setter to
 * replace it.
 */
package app.event;

import com.zentadex.quatetix.model.bean.DownloadTaskEventBean;

public class DownloadTaskEvent {
    private DownloadTaskEventBean event;

    public DownloadTaskEvent(DownloadTaskEventBean event) {
        this.event = event;
    }

    public DownloadTaskEventBean getEvent() {
        return event;
    }

    public void setEvent(DownloadTaskEventBean event) {
        this.event = event;
    }
}
