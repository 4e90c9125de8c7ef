/* Stand-in for WebSphere Application Server. */
package com.ibm.ws.rsadapter.cci;

import com.ibm.websphere.rsadapter.WSInteractionSpec;

import javax.resource.cci.Record;

public class WSInteractionSpecImpl implements WSInteractionSpec {
    private String functionSetName;
    private String functionName;
    private Record oldRecord;

    public String getFunctionSetName() { return functionSetName; }
    public void setFunctionSetName(String functionSetName) { this.functionSetName = functionSetName; }
    public String getFunctionName() { return functionName; }
    public void setFunctionName(String functionName) { this.functionName = functionName; }
    public Record getOldRecord() { return oldRecord; }
    public void setOldRecord(Record oldRecord) { this.oldRecord = oldRecord; }
}
