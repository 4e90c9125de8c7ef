/* Stand-in for WebSphere Application Server: one function of a bean's function set, with its access intent. */
package com.ibm.ws.ejbpersistence.beanextensions;

import com.ibm.websphere.rsadapter.WSInteractionSpec;
import com.ibm.ws.ejbpersistence.dataaccess.EJBExtractor;

public class EJBDataAccessSpec {
    private WSInteractionSpec interactionSpec;
    private String specName;
    private boolean optimistic;
    private boolean readAccess;
    private EJBExtractor extractor;

    public WSInteractionSpec getInteractionSpec() { return interactionSpec; }
    public void setInteractionSpec(WSInteractionSpec interactionSpec) { this.interactionSpec = interactionSpec; }
    public String getSpecName() { return specName; }
    public void setSpecName(String specName) { this.specName = specName; }
    public boolean isOptimistic() { return optimistic; }
    public void setOptimistic(boolean optimistic) { this.optimistic = optimistic; }
    public boolean isReadAccess() { return readAccess; }
    public void setReadAccess(boolean readAccess) { this.readAccess = readAccess; }
    public EJBExtractor getExtractor() { return extractor; }
    public void setExtractor(EJBExtractor extractor) { this.extractor = extractor; }

    // This container chooses specs by name and intent alone; the rest is not read.
    public void setInputRecordName(String name) { }
    public void setType(int type) { }
    public void setQueryScope(String[] homes) { }
    public void setAllowDuplicates(boolean allow) { }
    public void setContainsDuplicates(boolean contains) { }
    public void setSingleResult(boolean single) { }
}
