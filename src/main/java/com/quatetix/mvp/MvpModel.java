package com.quatetix.mvp;

/**
 * Model 接口
 */
public interface MvpModel {
}
