/*
 * Declares a serializable type with no fields or methods, so an instance carries nothing but its
 * class.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;

public class ResReply implements Serializable {
}
