/*
 * Collects the fields of one event report in a map that RequestManager POSTs as a form to the path
 * Event/Report; each setter stores its value under one fixed key.
 */
package com.adplatform.client.tool.model.req;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The event-report request: the fields of one QfqEventReporter report, sent as form parameters.
 */
public class QfqReqEventReport {

    /**
     * LinkedHashMap keeps the order of the first setter calls, so the form lists fields in that
     * order; calling a setter again keeps the field's position but replaces its value.
     */
    private final Map<String, String> params = new LinkedHashMap<>();

    /**
     * Relative path; RequestManager puts the API base URL in front of it.
     */
    public String getPath() {
        return "Event/Report";
    }

    public Map<String, String> getParams() {
        return params;
    }

    /**
     * A null is stored as it is; HttpRequest.addParam sends it as an empty string.
     */
    public void setCodeId(String codeId) {
        params.put("codeId", codeId);
    }

    public void setActionId(String actionId) {
        params.put("actionId", actionId);
    }

    public void setTaskId(String taskId) {
        params.put("taskId", taskId);
    }

    public void setClassName(String className) {
        params.put("className", className);
    }

    public void setMethodName(String methodName) {
        params.put("methodName", methodName);
    }

    public void setParamValue(String paramValue) {
        params.put("paramValue", paramValue);
    }

    public void setReturnValue(String returnValue) {
        params.put("returnValue", returnValue);
    }

    public void setCode(String code) {
        params.put("code", code);
    }

    public void setPlatform(String platform) {
        params.put("platform", platform);
    }

    public void setExtValue(String extValue) {
        params.put("extValue", extValue);
    }
}
