/*
 * Empty interface extending NewsListView, implemented by ReportFragment as its view contract.
 */
package app.report.ui;

import app.NewsBasePackage.NewsListView;

public interface ReportListener extends NewsListView {

}
