/*
 * Bundles a list of CollectBookBean with a list of BookBean, storing both references exactly as
 * given, without copying them.
 */
package com.zentadex.quatetix.model.bean;

import java.util.List;

public class FollowBean {

    private List<CollectBookBean> collectBookBeanList;
    private List<BookBean> recommendList;

    /**
     * Takes recommendList first and the CollectBookBean list second, the reverse of the field
     * order. getBody and setBody read and replace the CollectBookBean list.
     */
    public FollowBean(List<BookBean> recommendList, List<CollectBookBean> collectBookBeanList) {
        this.collectBookBeanList = collectBookBeanList;
        this.recommendList = recommendList;
    }

    public List<CollectBookBean> getBody() {
        return collectBookBeanList;
    }

    public List<BookBean> getRecommendList() {
        return recommendList;
    }

    public void setBody(List<CollectBookBean> collectBookBeanList) {
        this.collectBookBeanList = collectBookBeanList;
    }

    public void setRecommendList(List<BookBean> recommendList) {
        this.recommendList = recommendList;
    }
}
