/*
 * Declares an empty serializable type; it defines no fields or methods of its own.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;

public class New20 implements Serializable {
}
