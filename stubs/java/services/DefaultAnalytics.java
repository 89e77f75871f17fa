package services;

import com.volcengine.onekit.service.Analytics;

/** Stand-in for volcengine AppLog / OneKit (the Rangers AppLog SDK, not served by the registry; an analytics service that is not rebuilt): its default Analytics service, in the package the code imports it from. */
public class DefaultAnalytics implements Analytics {
}
