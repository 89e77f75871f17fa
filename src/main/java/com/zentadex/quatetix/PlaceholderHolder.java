package com.zentadex.quatetix;

/**
 * 占位类
 */
public final class PlaceholderHolder {

}
