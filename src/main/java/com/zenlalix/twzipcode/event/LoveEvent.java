/*
 * Carries a LOVEBean from the save dialog to its subscribers through EventBus.
 */
package com.zenlalix.twzipcode.event;

import com.zenlalix.twzipcode.greendao.LOVEBean;

public class LoveEvent {
    private LOVEBean bean;

    public LoveEvent(LOVEBean bean) {
        this.bean = bean;
    }

    public LOVEBean getBean() {
        return bean;
    }
}
