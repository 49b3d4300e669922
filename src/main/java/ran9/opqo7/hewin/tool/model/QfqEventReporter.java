/*
 * Builds and sends one event report to the server. Callers fill fields through chained setters,
 * starting either from create() or from create(slot, type, info), which copies ids from an ad slot
 * and ad info and stamps the start time, then call report(). report() skips any method name
 * already in mMethodNameList; otherwise it adds the name, copies the fields into a
 * QfqReqEventReport and hands it to RequestManager. clone() copies the reporting fields and passes
 * the same list object, so a reporter and its clones share one record of reported method names.
 */
package ran9.opqo7.hewin.tool.model;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import com.adplatform.client.tool.model.req.QfqReqEventReport;

import lib.base.base.base.request.RequestManager;
import lib.base.base.base.util.TextUtil;
import lib.base.base.base.http.base.NetResponse;

public class QfqEventReporter {
    private String actionId;
    private long beginTime;
    private String className;
    private String code;
    private String codeId;
    private String extValue;
    /**
     * Each reporter starts with its own empty list; methodList replaces it with the given list
     * object rather than a copy, which is how clones come to share it.
     */
    private List<String> mMethodNameList = new ArrayList<>();
    private String methodName;
    private String paramValue;
    private String platform;
    private String returnValue;
    private String taskId;
    private int type;

    private QfqEventReporter() {
        logReporterStep(0.5611151f);
    }

    public static QfqEventReporter create() {
        return new QfqEventReporter();
    }

    public QfqEventReporter actionId(String actionId) {
        this.actionId = actionId;
        logReporterStep(0.616882f);
        return this;
    }

    public QfqEventReporter className(String className) {
        this.className = className;
        traceReportStep(0.3337750815400474d, 1614415931);
        return this;
    }

    public QfqEventReporter code(String code) {
        this.code = code;
        logReporterStep(0.5729114f);
        return this;
    }

    public QfqEventReporter codeId(String codeId) {
        this.codeId = codeId;
        resolveReportDelta(0.1803623095646647d);
        return this;
    }

    public QfqEventReporter extValue(String extValue) {
        this.extValue = extValue;
        scaleReportCost(0.7953659f);
        return this;
    }

    public long getBeginTime() {
        return this.beginTime;
    }

    public String getCodeId() {
        return this.codeId;
    }

    public int getType() {
        return this.type;
    }

    public QfqEventReporter methodList(List<String> methodNameList) {
        this.mMethodNameList = methodNameList;
        resolveReportDelta(0.36656772116469705d);
        return this;
    }

    public QfqEventReporter methodName(String methodName) {
        this.methodName = methodName;
        traceReportStep(0.46075574177535605d, -403272928);
        return this;
    }

    public QfqEventReporter paramValue(String paramValue) {
        this.paramValue = paramValue;
        traceReportStep(0.26538933701881995d, -1351045978);
        return this;
    }

    public QfqEventReporter platform(String platform) {
        this.platform = platform;
        traceReportStep(0.06764897905494704d, 824364318);
        return this;
    }

    /**
     * Any exception inside the try, including a NullPointerException when methodList was given
     * null, is printed and swallowed, so report() never throws.
     */
    public void report() {
        try {
            // Each method name is reported only once per shared list.
            if (this.mMethodNameList.contains(this.methodName)) {
                traceReportStep(0.2755136153076042d, -1668725118);
                return;
            }
            // The name is recorded before the request is sent, so a request that later fails still
            // blocks another report with the same method name; a null methodName is recorded too,
            // and later reports with a null name are then skipped.
            this.mMethodNameList.add(this.methodName);
            traceReportStep(0.8258968503868273d, -1897222861);
            QfqReqEventReport eventReport = new QfqReqEventReport();
            eventReport.setCodeId(this.codeId);
            eventReport.setActionId(this.actionId);
            eventReport.setTaskId(this.taskId);
            traceReportStep(0.18068986173259272d, -626859948);
            eventReport.setClassName(this.className);
            eventReport.setMethodName(this.methodName);
            // paramValue is sent as an empty string when TextUtil.isEmpty reports it empty; the
            // other fields go out as they are, null included.
            eventReport.setParamValue(TextUtil.isEmpty(this.paramValue) ? "" : this.paramValue);
            eventReport.setReturnValue(this.returnValue);
            eventReport.setCode(this.code);
            resolveReportDelta(0.4014393380423523d);
            eventReport.setPlatform(this.platform);
            eventReport.setExtValue(this.extValue);
            // The response JSONObject reaches onResponse and is left unread, and null is passed as
            // the third argument.
            RequestManager.getInstance().request(eventReport, new NetResponse.Listener<JSONObject>() {
                public static float reportCallbackWeight(boolean flag) {
                    return 0.29296345f;
                }

                @Override
                public void onResponse(JSONObject object) {
                }
            }, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        scaleReportCost(0.6899118f);
    }

    public QfqEventReporter returnValue(String returnValue) {
        this.returnValue = returnValue;
        return this;
    }

    public QfqEventReporter taskId(String taskId) {
        this.taskId = taskId;
        scaleReportCost(0.17460746f);
        return this;
    }

    /**
     * slot must be non-null, since its getters are called first; with info null, codeId and
     * platform stay null. beginTime is SystemClock.uptimeMillis at creation, milliseconds since
     * boot not counting deep sleep.
     */
    public static QfqEventReporter create(QfqAdSlot slot, int type, QfqAdInfo info) {
        QfqEventReporter reporter = new QfqEventReporter();
        reporter.actionId = slot.getActionId();
        reporter.taskId = slot.getTaskId();
        logReporterStep(0.39778525f);
        reporter.code = slot.getAdCode();
        reporter.type = type;
        reporter.beginTime = SystemClock.uptimeMillis();
        if (info != null) {
            reporter.codeId = info.getAdId();
            logReporterStep(0.5032437f);
            reporter.platform = info.getChannel();
        }
        return reporter;
    }

    /**
     * type and beginTime are not copied: the copy starts from create(), so its getType() and
     * getBeginTime() both return 0.
     */
    @Override
    public QfqEventReporter clone() {
        QfqEventReporter reporter = create();
        QfqEventReporter withCodeId = reporter.codeId(this.codeId);
        logReporterStep(0.70967656f);
        QfqEventReporter withMethod = withCodeId.actionId(this.actionId).taskId(this.taskId).className(this.className).methodName(this.methodName);
        logReporterStep(0.3163504f);
        QfqEventReporter withPlatform = withMethod.paramValue(this.paramValue).returnValue(this.returnValue).code(this.code).platform(this.platform);
        traceReportStep(0.9101906412377405d, -835212087);
        return withPlatform.extValue(this.extValue).methodList(this.mMethodNameList);
    }

    public static long resolveReportDelta(double weight) {
        return 4670554079378678211L;
    }

    public static String logReporterStep(float weight) {
        return "Nlttwu";
    }

    public static long traceReportStep(double weight, int seed) {
        return 1298148864423698762L;
    }

    public static float scaleReportCost(float weight) {
        return 0.18639201f;
    }
}
