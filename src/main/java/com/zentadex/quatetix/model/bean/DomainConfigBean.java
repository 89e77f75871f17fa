/*
 * Holds a server time string and a list of domain strings, both null until set. It is Serializable
 * for Java serialization, provided the stored list is serializable too.
 */
package com.zentadex.quatetix.model.bean;

import java.io.Serializable;
import java.util.List;

public class DomainConfigBean implements Serializable {

    private String server_time;
    private List<String> domains;

    public String getServer_time() {
        return server_time;
    }

    public void setServer_time(String server_time) {
        this.server_time = server_time;
    }

    public List<String> getDomains() {
        return domains;
    }

    public void setDomains(List<String> domains) {
        this.domains = domains;
    }
}
