/*
 * Counts app uses in preferences and decides when a push prompt is due. Building the eager
 * singleton reads the saved count, adds one and writes it back. So loading the class counts one
 * use.
 */
package com.zentadex.quatetix.model.manager;

import com.zentadex.quatetix.utils.SharedPrefUtil;

public class InternalPushManager {
    private static final String APP_USES_COUNT = "APP_USES_COUNT";
    private static InternalPushManager instance = new InternalPushManager();
    private int usesCount;
    /**
     * The threshold starts at 10 and lives only in memory, so setUsesUntilPrompt must run again
     * after each restart.
     */
    private int usesUntilPrompt = 10;

    public static InternalPushManager sharedInstance() {
        return instance;
    }

    private InternalPushManager() {
        usesCount = getUsesCount();
        incrementUseCount();
    }

    /**
     * 使用次数加一
     */
    private void incrementUseCount() {
        usesCount++;
        setUsesCount(usesCount);
    }

    /**
     * 获取使用次数
     *
     * @return int
     */
    private int getUsesCount() {
        return SharedPrefUtil.getInstance().getInt(APP_USES_COUNT, 0);
    }

    /**
     * 保存使用次数
     *
     * @param usesCount
     */
    private void setUsesCount(int usesCount) {
        SharedPrefUtil.getInstance().putInt(APP_USES_COUNT, usesCount);
    }

    /**
     * 是否应该推
     *
     * @return boolean
     */
    public boolean shouldPromptForPushing() {

        // With the default threshold of 10, a count of 9 gives false and 10 gives true; a
        // threshold of 0 or below always gives true.
        return usesCount >= usesUntilPrompt || usesUntilPrompt <= 0;
    }

    /**
     * 重置（清零）
     */
    public void resetUsesCount() {
        usesCount = 0;
        // The zero is written to preferences, so the count starts again from the next launch.
        setUsesCount(usesCount);
    }

    /**
     * 设置使用次数达到多少次推
     *
     * @param usesUntilPrompt
     */
    public void setUsesUntilPrompt(int usesUntilPrompt) {
        this.usesUntilPrompt = usesUntilPrompt;
    }
}
