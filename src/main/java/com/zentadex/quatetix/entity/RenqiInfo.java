/*
 * Wraps a list of Renqi groups as body. The list is stored by reference and is null until set.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;
import java.util.List;

public class RenqiInfo implements Serializable {
    private List<Renqi> body;

    public List<Renqi> getBody() {
        return body;
    }

    public void setBody(List<Renqi> body) {
        this.body = body;
    }
}
