/*
 * Contract for one-key login page styles: set up the page, tear it down, and react to resume.
 */
package com.zentadex.quatetix.config.onekeylogin;

/**
 * 拉起一键登录接口
 */
public interface OneKeyLoginPage {

    /**
     * 进行设置
     */
    void configure();


    /**
     * 取消一键登录回调
     */
    void release();

    void onResume();

}
