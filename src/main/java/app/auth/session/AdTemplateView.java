package app.auth.session;

import app.config2.ComplianceConfig;
import app.config2.EndpointRequest;
import app.config2.RemoteConfig2;
import app.config2.ReportRecord;
import app.config2.RuleConfig;
import app.session.model.ApiResponse;
import app.session.model.SessionInfo;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface AdTemplateView {
    Object fetchLatest(Continuation<? super ApiResponse<RemoteConfig2>> continuation);
    long getTimeoutMillis();
    Object fetchSettings(Continuation<? super ApiResponse<ReportRecord>> continuation);
    Object saveRecord(ApiResponse<ReportRecord> apiResponse, Continuation<? super Boolean> continuation);
    Object fetchRecent(Continuation<? super ApiResponse<RuleConfig>> continuation);
    Object deleteRecord(ApiResponse<RuleConfig> apiResponse, Continuation<? super Boolean> continuation);
    Object submitBatch(List<EndpointRequest> list, Continuation<? super ApiResponse<Object>> continuation);
    Object fetchProfile(Continuation<? super ApiResponse<RemoteConfig2>> continuation);
    Object updateRecord(ApiResponse<RemoteConfig2> apiResponse, Continuation<? super Boolean> continuation);
    Object fetchCurrent(Continuation<? super ApiResponse<ComplianceConfig>> continuation);
    Object removeRecord(ApiResponse<ComplianceConfig> apiResponse, Continuation<? super Boolean> continuation);
    Object fetchSession(Continuation<? super ApiResponse<ComplianceConfig>> continuation);
    Object fetchStatus(Continuation<? super ApiResponse<ReportRecord>> continuation);
    Object fetchArchive(Continuation<? super ApiResponse<RuleConfig>> continuation);
    Object fetchHistory(Continuation<? super ApiResponse<RemoteConfig2>> continuation);
    Object fetchConfig(Continuation<? super ApiResponse<RuleConfig>> continuation);
    Object fetchNotice(Continuation<? super ApiResponse<ReportRecord>> continuation);
    Object listItems(Continuation<? super ApiResponse<List<SessionInfo>>> continuation);
}
