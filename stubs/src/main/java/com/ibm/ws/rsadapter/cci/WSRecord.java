/* Stand-in for WebSphere Application Server: an indexed record, a list of fields or of result rows. */
package com.ibm.ws.rsadapter.cci;

import java.util.ArrayList;
import java.util.Collection;

import javax.resource.cci.IndexedRecord;

public class WSRecord extends ArrayList implements IndexedRecord {
    private String recordName;
    private String description;

    public WSRecord(Collection fields) { super(fields); }

    public String getRecordName() { return recordName; }
    public void setRecordName(String recordName) { this.recordName = recordName; }
    public String getRecordShortDescription() { return description; }
    public void setRecordShortDescription(String description) { this.description = description; }
}
