package com.quatetix.mvp;

/**
 * The model side of a screen: where a presenter gets and sends its data.
 */
public interface IModel {
}
