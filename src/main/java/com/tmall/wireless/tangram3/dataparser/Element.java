/*
 * Wraps one ViewBase from the virtual-view framework as an adapter item.
 */
package com.tmall.wireless.tangram3.dataparser;

import com.tmall.wireless.vaf.virtualview.core.ViewBase;

public class Element {

    private ViewBase viewBase;

    public void bindData(){
        ViewBase viewBase = this.viewBase;


    }

}
