/*
 * Empty marker interface that extends FeedVideoHost and declares no members of its own.
 */
package app.report.ui;

import app.NewsBasePackage.FeedVideoHost;

public interface ReportFeature extends FeedVideoHost {

}
