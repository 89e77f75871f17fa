/*
 * Declares an empty final class with no members.
 */
package com.zentadex.quatetix.utils;

public final class Placeholder {
}
