/*
 * Carries the IDs that a clear signal must leave untouched. The array passed in is stored as is
 * and printed through Arrays.toString.
 */
package com.quatetix.reader.readerlib.model;

import androidx.annotation.NonNull;

import java.util.Arrays;

/**
 * 说明: 清理信号的参数
 */
public class ClearArgs {
    /**
     * 以下ID的数据不允许被清理
     */
    @NonNull
    private final String[] excludeIds;

    public ClearArgs() {
        // The no-argument form passes an empty array, so no ID is excluded.
        this(new String[0]);
    }

    @NonNull
    public String[] getExcludeIds() {
        return excludeIds;
    }

    @Override
    public String toString() {
        return "ClearArgs{" +
                "excludeIds=" + Arrays.toString(excludeIds) +
                '}';
    }

    public ClearArgs(@NonNull String[] excludeIds) {
        this.excludeIds = excludeIds;
    }
}
