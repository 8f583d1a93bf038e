// Stand-in for Firebase Analytics' internal measurement component (the measurement SDK is not served).
package analytics;

import components.BaseComponent;

/** The measurement part of the analytics SDK. */
public class AnalyticsComponent extends BaseComponent {
}
