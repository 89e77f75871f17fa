package com.zentadex.quatetix.model.bean;

/**
 * The followed book under its earlier name (schema 4, the intermediate screens); CollectBookBean
 * holds its fields.
 */
public class FollowBookBean extends CollectBookBean {
}
