/* Stand-in for WebSphere Application Server: names the function of a function set to run. */
package com.ibm.websphere.rsadapter;

import javax.resource.cci.Record;

public interface WSInteractionSpec {
    String getFunctionSetName();
    String getFunctionName();
    /** The record as it was loaded, for an optimistic store. */
    Record getOldRecord();
    void setOldRecord(Record oldRecord);
}
