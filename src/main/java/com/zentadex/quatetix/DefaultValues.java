/*
 * Holds one shared constant, a default value of zero.
 */
package com.zentadex.quatetix;

/**
 * 默认值
 */
public class DefaultValues {

    public static final int DEFAULT_VALUE = 0;

}
