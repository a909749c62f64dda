/*
 * Shows a report screen made of a two-column grid of reasons, an original-link field that appears
 * for checked reasons, a free-text description with a live character count, and a commit button.
 * The host configures it through the chained setters (draw params, content id and feed item,
 * report type, callback) before its view is created. onViewCreated binds the views and listeners,
 * and the commit click checks network, reason and link before sending the report through
 * AppServiceFacade. Each outcome ends in notifyReportResult, which informs the draw-params
 * listener and then the ReportCallback. onResume and onPause tell the callback and post a
 * visibility event.
 */
package app.report.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.strings.codec.StringDecoder;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.R;

import app.NewsBasePackage.AbsDrawFragment;
import app.NewsBasePackage.BaseDetailFragment;
import app.NewsBasePackage.FeedVideoHost;
import app.cache.util.DebugLog;
import app.cache.util.NetworkUtils;
import app.cache.util.ScreenUtils2;
import app.cache.util.StringUtils;
import app.cache.util.ToastHelper;
import app.events.ReportStateEvent;
import app.net.response.ListItemResponse;
import app.profile.model.FeedItem;
import app.profile.model.ListItemModel;
import app.session3.AppServiceFacade;
import app.session3.ResultCallback;
import app.text.decrypt.StringDecrypt;
import app.trace.dispatch.TraceDispatcher;
import grid.adapter.GridViewHolder;

import java.util.HashMap;
import java.util.Map;

public class ReportFragment extends BaseDetailFragment implements ReportListener {

    /**
     * Receives show, hide and finish notifications. notifyReportResult dereferences it without a
     * null check, so it must be set before a report completes.
     */
    public ReportCallback listener;
    public RecyclerView reportList;
    public AdTemplateView reportAdapter;
    public EditText originalLinkInput;
    public RelativeLayout originalLinkLayout;
    public EditText complainDes;
    public TextView desCount;
    public Button commitButton;

    /**
     * Holds the reason last delivered by the grid's selection callback. It stays null until one is
     * picked, and the commit click does nothing while it is null.
     */
    public ListItemModel selectedReason;

    /**
     * The item being reported. Its id goes to the server and into the result map. When it is null,
     * commit reports success without making a request.
     */
    public FeedItem feedItem;
    /**
     * Must be set before onViewCreated, which reads the top padding from it.
     */
    public DPWidgetDrawParams drawParams;
    /**
     * Copied into every ReportStateEvent posted on resume and pause.
     */
    public int reportType;
    public String contentId;

    public AdTemplateView.Companion itemListener = 
        new AdTemplateView.Companion() {
        // A checked reason reveals the link field and enables commit only while the link text is
        // non-empty. An unchecked reason hides the field and enables commit at once. The views it
        // touches are assigned in onViewCreated, so it relies on that having run.
        @Override
        public void onItemSelected(int pos, ListItemModel item, 
                int adapterPos, boolean isChecked) {
            if (item == null) return;
            if (isChecked) {
                getOriginalLinkLayout(ReportFragment.this).
                    setVisibility(View.VISIBLE);
                getCommitButton(ReportFragment.this).setEnabled(
                    getOriginalLinkInput(ReportFragment.this).getText() != null
                    && !"".equals(getOriginalLinkInput(ReportFragment.this).getText().toString()));
            } else {
                getOriginalLinkLayout(ReportFragment.this).
                    setVisibility(View.GONE);
                getCommitButton(ReportFragment.this).setEnabled(true);
            }
            ReportFragment.setSelectedReason(
                ReportFragment.this, item);
            // Clears the radio button of the row at adapterPos. findViewHolderForAdapterPosition
            // returns null when that row is not laid out, and in that case nothing is cleared.
            GridViewHolder viewHolder = (GridViewHolder)
                getReportList(ReportFragment.this).
                    findViewHolderForAdapterPosition(adapterPos);
            if (viewHolder != null) {
                RadioButton radioBtn = (RadioButton) viewHolder
                    .findView(R.id.ttdp_item_radio_btn);
                radioBtn.setChecked(false);
            }
        }
    };

    /**
     * Applies theme value 1, then picks one of two base-class setup calls depending on isDetail.
     */
    public static ReportFragment newInstance(boolean isDetail) {
        ReportFragment fragment = new ReportFragment();
        fragment.setTheme((1));
        if (isDetail) {
            fragment.getFragment();
        } else {
            fragment.getFragment2();
        }
        return fragment;
    }

    /**
     * These static accessors let the anonymous listeners reach the fragment's fields through an
     * explicit instance.
     */
    public static RelativeLayout getOriginalLinkLayout(ReportFragment f) {
        return f.originalLinkLayout;
    }

    public static EditText getOriginalLinkInput(ReportFragment f) {
        return f.originalLinkInput;
    }

    public static ListItemModel setSelectedReason(ReportFragment f, ListItemModel val) {
        f.selectedReason = val;
        return val;
    }

    public static ListItemModel getSelectedReason(ReportFragment f) {
        return f.selectedReason;
    }

    /**
     * Despite the name, it only forwards the outcome to notifyReportResult.
     */
    public static void setCommitLoading(ReportFragment f, boolean success) {
        f.notifyReportResult(success);
    }
    
    public static FeedItem getReportTarget(ReportFragment f) {
        return f.feedItem;
    }

    public static EditText getComplainDes(ReportFragment f) {
        return f.complainDes;
    }

    public static TextView getDesCount(ReportFragment f) {
        return f.desCount;
    }

    public static String getContentId(ReportFragment f) {
        return f.contentId;
    }

    public static Button getCommitButton(ReportFragment f) {
        return f.commitButton;
    }

    public static RecyclerView getReportList(ReportFragment f) {
        return f.reportList;
    }
    
    public ReportFragment() {}

    public ReportFragment setTheme(int val) {
        return this;
    }

    public ReportFragment setListener(ReportCallback cb) {
        this.listener = cb;
        return this;
    }

    @Override
    public FeedVideoHost createPresenter() {
        return newPresenter();
    }

    /**
     * Each call to createPresenter gets a new ReportPresenter.
     */
    public ReportPresenter newPresenter() {
        return new ReportPresenter();
    }

    @Override
    public Object getLayoutId() {
        return R.layout.ttdp_frag_report;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs only when a callback is set. It tells the callback the screen is shown and posts a
        // visible event tagged with reportType.
        if (this.listener != null) {
            this.listener.onReportShow(this);
            TraceDispatcher dispatcher = TraceDispatcher.getInstance();
            ReportStateEvent event = ReportStateEvent.create();
            event.setVisible(true);
            event.setReportType(reportType);
            dispatcher.post(event);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors onResume, posting the same event with visible set to false.
        if (this.listener != null) {
            this.listener.onReportHide(this);
            TraceDispatcher dispatcher = TraceDispatcher.getInstance();
            ReportStateEvent event = ReportStateEvent.create();
            event.setVisible(false);
            event.setReportType(reportType);
            dispatcher.post(event);
        }
    }

    @Override
    public void onViewCreated(View view) {
        // The top padding is converted from dp to pixels, so setDrawParams must have been called
        // first or this line throws.
        view.setPadding(0, ScreenUtils2.dp2px(
            drawParams.mReportTopPadding), 0, 0);
        reportList = (RecyclerView) findView(R.id.ttdp_report_list);
        reportAdapter = new AdTemplateView(getContext(), itemListener);
        reportList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        reportList.setAdapter(reportAdapter);
        originalLinkInput = (EditText) findView(R.id.ttdp_report_original_link);
        // Commit is enabled exactly when the link text is non-empty. The watcher only fires on
        // later edits, after commitButton has been assigned below.
        originalLinkInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null || "".equals(s.toString())) {
                    commitButton.setEnabled(false);
                } else {
                    commitButton.setEnabled(true);
                }
            }
        });

        complainDes = (EditText) findView(R.id.ttdp_report_complain_des);
        desCount = (TextView) findView(R.id.ttdp_report_des_count);
        originalLinkLayout = (RelativeLayout) findView(
            R.id.ttdp_report_original_link_layout);
        complainDes.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the description length in characters; typing abc, for example, sets the
                // counter to 3.
                if (s == null) return;
                getDesCount(ReportFragment.this).setText(
                    String.valueOf(s.toString().length()));
            }
        });

        commitButton = (Button) findView(R.id.ttdp_btn_report_commit);
        // Starts disabled. A reason selection or typed link text enables it.
        commitButton.setEnabled(false);
        commitButton.setOnClickListener(
            new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: connectivity (toast), a selected reason (silent return),
                // then the link rules for type 321. A request is made only if all of them pass.
                if (!NetworkUtils.hasActiveConnection(ReportFragment.this.
                        getContext())) {
                    ToastHelper.showText(ReportFragment.this.getActivity(), 
                        ReportFragment.this.getActivity().getResources().
                            getString(R.string.ttdp_report_fail_tip));
                    return;
                }
                if (selectedReason == null) return;
                String original = getOriginalLinkInput(ReportFragment.this)
                    .getText().toString();
                // reason type 321 requires a valid original link
                if (getSelectedReason(ReportFragment.this).
                        getType() == 321) {
                    // A blank link and a link that fails the pattern each get their own toast.
                    if (StringUtils.isBlank(original)) {
                        ToastHelper.showText(ReportFragment.this.getActivity(),
                            ReportFragment.this.getActivity().getResources()
                                    .getString(R.string.ttdp_report_original_link_tip));
                        return;
                    } else if (!StringUtils.matchesPattern(original)) {
                        ToastHelper.showText(ReportFragment.this.getActivity(),
                            ReportFragment.this.getActivity().getResources()
                                    .getString(R.string.ttdp_report_original_correct_link_tip));
                        return;
                    }
                }
                FeedItem target = getReportTarget(ReportFragment.this);
                // With no feed item there is nothing to send, so the flow ends as a success
                // without a network call.
                if (target == null) {
                    setCommitLoading(ReportFragment.this, true);
                    return;
                }
                String desc = getComplainDes(ReportFragment.this)
                        .getText().toString();
                // Sends the content id, reason type, item id, description and link. The link is
                // sent even when the reason does not require it.
                AppServiceFacade.getInstance().submitReport(
                    getContentId(ReportFragment.this),
                    getSelectedReason(ReportFragment.this).getType(),
                    getReportTarget(ReportFragment.this).getId(),
                    desc,
                    original,
                    new ResultCallback<ListItemResponse>() {

                        @Override
                        public void onSuccess(ListItemResponse result) {
                            DebugLog.logWarn(StringDecoder.decodeBytes(new byte[]{}, 167), 
                                StringDecrypt.decrypt2(new byte[]{}, 107));
                            setCommitLoading(ReportFragment.this, true);
                        }

                        @Override
                        public void onFailure(int code, String msg, 
                                @Nullable ListItemResponse data) {
                            // Reports the failure first, then logs the server code and message.
                            setCommitLoading(ReportFragment.this, false);
                            DebugLog.logWarn(StringDecoder.decodeBytes(new byte[]{}, 113),
                                StringDecoder.decodeBytes(new byte[]{}, 13) 
                                + code 
                                + StringDecrypt.decrypt2(new byte[]{}, 62) + msg);
                        }
                    });
            }
        });
    }

    /**
     * This and the two setters below return this so they can be chained while the fragment is
     * built.
     */
    public ReportFragment setDrawParams(@NonNull DPWidgetDrawParams params) {
        drawParams = params;
        return this;
    }

    public ReportFragment setReportParams(String contentId, FeedItem feedItem) {
        this.contentId = contentId;
        this.feedItem = feedItem;
        return this;
    }

    public ReportFragment setReportType(int reportType) {
        this.reportType = reportType;
        return this;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Returns early when drawParams or its listener is missing, and then the ReportCallback is not
     * told either. Otherwise it builds a one-entry map holding the item id (0 when feedItem is
     * null), calls both onDPReportResult overloads, logs, and finally calls onReportFinished.
     */
    public final void notifyReportResult(boolean success) {
        if (this.drawParams == null) return;
        if (this.drawParams.mListener == null) return;
        long feedId = this.feedItem != null ? this.feedItem.getId() : 0;
        Map<String, Object> result = new HashMap<>();
        result.put(StringDecoder.decodeBytes(new byte[]{}, 114), feedId);
        if (this.drawParams != null 
                && this.drawParams.mListener != null) {
            this.drawParams.mListener.onDPReportResult(success);
            this.drawParams.mListener.onDPReportResult(success, result);
            DebugLog.logWarn(StringDecoder.decodeBytes(new byte[]{}, 6),
                StringDecrypt.decrypt2(new byte[]{}, 66) 
                + success 
                + StringDecrypt.decrypt2(new byte[]{}, 216) + result.toString());
        }
        // Reached only after both guards at the top have passed.
        this.listener.onReportFinished(success);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
    }

    /**
     * Implemented by the host. Show and hide come from onResume and onPause, and finished comes
     * from notifyReportResult.
     */
    public interface ReportCallback {

        void onReportShow(AbsDrawFragment fragment);

        void onReportHide(AbsDrawFragment fragment);

        void onReportFinished(boolean success);
    }
}
