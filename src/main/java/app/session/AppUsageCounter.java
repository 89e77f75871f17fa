package app.session;

import com.zentadex.quatetix.utils.PreferenceHelper;

public class AppUsageCounter {

    /**
     * Created during class initialization, so one use is counted each time the process starts.
     */
    private static AppUsageCounter instance = new AppUsageCounter();

    private int usesCount; //App使用次数
    private int usesLimit; //App使用次数限制

    private AppUsageCounter() {
        // This works although the constant is declared below it: PRECONFIGURED_LIMIT is a
        // compile-time constant, so it is inlined rather than read as 0.
        this.usesLimit = PRECONFIGURED_LIMIT;
        this.usesCount = loadUsesCount();

        this.incrementUsesCount();
    }
    private int loadUsesCount() {
        return PreferenceHelper.getInstance().getInt("APP_USES_COUNT",0);//Load last stored uses count.
    }

    private void incrementUsesCount() {
        this.saveUsesCount(++this.usesCount);//Increments current uses count and tries to store it.
    }
    private void saveUsesCount(int count) {
        PreferenceHelper.getInstance().putInt("APP_USES_COUNT", count);//Stores current uses count.
    }
    // Pre configured uses limit, this is the default uses limit for the app.
    private static final int PRECONFIGURED_LIMIT = 10;
    public static AppUsageCounter getInstance(){
        return instance;
    }
    public void resetUsesCount() {

        this.usesCount = 0;
        this.saveUsesCount(this.usesCount);//Stores current uses count.
    }
    public void setUsesLimit(int limit) {
        // Kept in memory only, so each new process starts again with PRECONFIGURED_LIMIT.
        this.usesLimit = limit;
    }
    public boolean isLimitReached(){
        // A limit of zero or less always counts as reached; a count of 10 with a limit of 10 is
        // reached.
        return this.usesCount>=this.usesLimit || this.usesLimit<=0;
    }
}
