/*
 * Binds the Sequence entity to the informix.sequences table for the container's persistence layer.
 * getExtractor builds the reader that turns result rows (id, value) into cache entries,
 * getInjector builds the writer that fills input records from the bean, and getAdapter supplies
 * the relational adapter. getMetadata describes the table, the bean type and a view over them for
 * query translation. createDataAccessSpecs lists six specs, each naming a function of
 * SequenceBeanFunctionSet_61331c68 that its execute method dispatches by name. The find specs
 * reuse getExtractor, so its column positions must match the SELECT column order in that function
 * set.
 */
package com.pelvaza.sequence.ejb.websphere_deploy.INFORMIX_V94_1;

import com.ibm.ObjectQuery.metadata.OSQLExternalCatalogEntry;
import com.ibm.ObjectQuery.metadata.OSQLExternalCatalogRDBAlias;
import com.ibm.ObjectQuery.metadata.OSQLExternalCatalogType;
import com.ibm.ObjectQuery.metadata.OSQLExternalCatalogView;
import com.ibm.ObjectQuery.metadata.OSQLExternalColumnDef;
import com.ibm.websphere.ejbpersistence.EJBToRAAdapter;
import com.ibm.ws.ejbpersistence.beanextensions.BeanAdaptorBinding;
import com.ibm.ws.ejbpersistence.beanextensions.DataAccessSpecFactory;
import com.ibm.ws.ejbpersistence.beanextensions.EJBDataAccessSpec;
import com.ibm.ws.ejbpersistence.beanextensions.EJBInjector;
import com.ibm.ws.ejbpersistence.dataaccess.AbstractEJBExtractor;
import com.ibm.ws.ejbpersistence.dataaccess.EJBExtractor;
import com.ibm.ws.ejbpersistence.dataaccess.WholeRowExtractor;
import com.ibm.ws.rsadapter.cci.WSInteractionSpecImpl;
import com.ibm.ws.rsadapter.cci.WSRelationalRAAdapter;

import java.util.ArrayList;
import java.util.Collection;

import javax.resource.ResourceException;

/** Adaptor Binding class for Sequence*/
public class SequenceBeanAdaptorBinding_61331c68 implements BeanAdaptorBinding
{
    /** Get data extractor*/
    public EJBExtractor getExtractor()
    {
        // Each call builds a new extractor, so the specs that call this never share one instance.
        AbstractEJBExtractor tableExtractor =
            new SequenceBeanExtractor_61331c68();
        // Positions are 1-based result columns: column 1 (id) is both the key and the first data
        // column, and column 2 is value. These are the arrays the extractor's constructor also
        // sets, and they match the order of T1.id, T1.value in the find queries, so extractData
        // reads id from column 1 and value from column 2.
        tableExtractor.setPrimaryKeyColumns(new int[] { 1 });
        tableExtractor.setDataColumns(new int[] { 1, 2 });
          
        return tableExtractor;
    }

    /** Get data injector */
    public EJBInjector getInjector()
    {
        // A new injector on each call; it writes id into record slot 0 and value into slot 1, the
        // slots the function set reads.
        return new SequenceBeanInjectorImpl_61331c68();
    }

    /** Get Resource Adaptor*/
    public EJBToRAAdapter getAdapter()
    {
        return WSRelationalRAAdapter.createAdapter();
    }

    /* metadata for runtime query translator*/
    public Object[] getMetadata()
    {
        // Four entries: an alias over the table, a type for the table row, a type for the bean,
        // and a view over the alias. Entries are linked by string names rather than object
        // references, so keep the names in step when renaming any of them.
        OSQLExternalCatalogEntry[] cat = new OSQLExternalCatalogEntry[4];

        cat[0] = new OSQLExternalCatalogRDBAlias("Sequence", "Sequence1_Alias", "INFORMIX", 
                                    "informix.sequences",
                                    "Sequence_Sequence1_Table");

        {
        // Column definitions for the table row; the order, id then value, matches the column order
        // used in the function set's SQL.
        OSQLExternalColumnDef[] fields = new OSQLExternalColumnDef[2]; 
        fields[0] = new OSQLExternalColumnDef("id", new String(),
                                        25, 50,
                                        500, true, 0, -1, 0);
        fields[1] = new OSQLExternalColumnDef("value", new String(),
                                        71, 0,
                                        500, true, 0, -1, 0);

        // id is the single key column, the same one the extractor reads as the primary key from
        // result column 1.
        String[] primarykey=new String[1];
        primarykey[0] = "id";
        cat[1] = new OSQLExternalCatalogType("Sequence",
                                     "Sequence1_Table",
                                     null,
                                     fields,
                                     primarykey);
        }
        {
        // The same two columns described again for the bean type, which is tied to the
        // SequenceBean class below; only some numeric and boolean arguments differ from the table
        // definitions above.
        OSQLExternalColumnDef[] fields = new OSQLExternalColumnDef[2]; 
        fields[0] = new OSQLExternalColumnDef("id", new String(),
                                        25, 0,
                                        500, false, 0, -1, 0);
        fields[1] = new OSQLExternalColumnDef("value", new String(),
                                        71, 0,
                                        500, false, 0, -1, 0);
        String[] primarykey=new String[1];
        primarykey[0] = "id";
        cat[2] = new OSQLExternalCatalogType("Sequence",
                                     "Sequence_BO",
                                     "com.pelvaza.sequence.ejb.SequenceBean",
                                     fields,
                                     primarykey);
        }
        {
        // The view composes no other objects and has no subhomes, so these stay null; its query
        // selects id and value in the same order as the extractor's data columns.
        String[] composedObjs = null;
        String[] composedObjImpls = null;
        String[] subhomes = null;
        cat[3] = new OSQLExternalCatalogView("Sequence",
                                     "Sequence_Sequence_BO",
                                     "Sequence_Sequence1_Alias",
                                     composedObjs,
                                     composedObjImpls,
                                     "select t1.id,t1.value from _this t1",
                                     null,
                                     subhomes,
                                       0,
                                     null);
        }

        return cat;
    }

    /** entry point to create spec populated with cmp spec
      * input metadata*/
    public Collection createDataAccessSpecs() throws ResourceException
    {
        // Sized for the six specs added below; each pairs a spec name and input record name with a
        // function name that must be a key in the function set's lookup table, or its execute
        // cannot dispatch.
        Collection result = new ArrayList(6);

        EJBDataAccessSpec daSpec = DataAccessSpecFactory.getDataAccessSpec();
        WSInteractionSpecImpl iSpec = new WSInteractionSpecImpl();
        iSpec.setFunctionSetName("com.pelvaza.sequence.ejb.websphere_deploy.INFORMIX_V94_1.SequenceBeanFunctionSet_61331c68");                  
        iSpec.setFunctionName("Create");
        daSpec.setInteractionSpec(iSpec);                                       
        daSpec.setSpecName("Create");
        daSpec.setInputRecordName("Create");
        daSpec.setOptimistic(false);
        daSpec.setType(1);
        daSpec.setQueryScope(new String[]{"Sequence"});
        result.add(daSpec);

        daSpec = DataAccessSpecFactory.getDataAccessSpec();
        iSpec = new WSInteractionSpecImpl();
        iSpec.setFunctionSetName("com.pelvaza.sequence.ejb.websphere_deploy.INFORMIX_V94_1.SequenceBeanFunctionSet_61331c68");                  
        iSpec.setFunctionName("Remove");
        daSpec.setInteractionSpec(iSpec);                                       
        daSpec.setSpecName("Remove");
        daSpec.setInputRecordName("Remove");
        daSpec.setOptimistic(false);
        daSpec.setType(3);
        daSpec.setQueryScope(new String[]{"Sequence"});
        result.add(daSpec);

        daSpec = DataAccessSpecFactory.getDataAccessSpec();
        iSpec = new WSInteractionSpecImpl();
        iSpec.setFunctionSetName("com.pelvaza.sequence.ejb.websphere_deploy.INFORMIX_V94_1.SequenceBeanFunctionSet_61331c68");                  
        iSpec.setFunctionName("Store");
        daSpec.setInteractionSpec(iSpec);                                       
        daSpec.setSpecName("Store");
        daSpec.setInputRecordName("Store");
        daSpec.setOptimistic(false);
        daSpec.setType(2);
        daSpec.setQueryScope(new String[]{"Sequence"});
        result.add(daSpec);

        daSpec = DataAccessSpecFactory.getDataAccessSpec();
        iSpec = new WSInteractionSpecImpl();
        iSpec.setFunctionSetName("com.pelvaza.sequence.ejb.websphere_deploy.INFORMIX_V94_1.SequenceBeanFunctionSet_61331c68");                  
        // Uses the same spec and record name as the plain Store, so the injector fills one record
        // layout for both. This variant differs by the optimistic flag and by a function that also
        // compares the old value, so the update fails when the stored value changed after it was
        // read.
        iSpec.setFunctionName("StoreUsingOCC");
        daSpec.setInteractionSpec(iSpec);                                       
        daSpec.setSpecName("Store");
        daSpec.setInputRecordName("Store");
        daSpec.setOptimistic(true);
        daSpec.setType(2);
        daSpec.setQueryScope(new String[]{"Sequence"});
        result.add(daSpec);

        daSpec = DataAccessSpecFactory.getDataAccessSpec();
        iSpec = new WSInteractionSpecImpl();
        iSpec.setFunctionSetName("com.pelvaza.sequence.ejb.websphere_deploy.INFORMIX_V94_1.SequenceBeanFunctionSet_61331c68");                  
        iSpec.setFunctionName("FindByPrimaryKey");
        daSpec.setInteractionSpec(iSpec);                                       
        daSpec.setSpecName("FindByPrimaryKey");
        daSpec.setInputRecordName("FindByPrimaryKey");
        daSpec.setOptimistic(false);
        daSpec.setType(8);
        daSpec.setQueryScope(new String[]{"Sequence"});
        daSpec.setReadAccess(true);         
        daSpec.setAllowDuplicates(false);
        daSpec.setContainsDuplicates(false);
        // The whole-row extractor wraps a fresh getExtractor result, so each returned row becomes
        // a cache entry built from columns 1 and 2; a single result without duplicates fits a
        // lookup by the one key column.
        daSpec.setSingleResult(true);
        daSpec.setExtractor(new WholeRowExtractor(getExtractor()));
        result.add(daSpec);

        daSpec = DataAccessSpecFactory.getDataAccessSpec();
        iSpec = new WSInteractionSpecImpl();
        iSpec.setFunctionSetName("com.pelvaza.sequence.ejb.websphere_deploy.INFORMIX_V94_1.SequenceBeanFunctionSet_61331c68");                  
        // Shares the FindByPrimaryKey spec and record names; it differs by read access false and
        // by a query ending in FOR UPDATE.
        iSpec.setFunctionName("FindByPrimaryKeyForUpdate");
        daSpec.setInteractionSpec(iSpec);                                       
        daSpec.setSpecName("FindByPrimaryKey");
        daSpec.setInputRecordName("FindByPrimaryKey");
        daSpec.setOptimistic(false);
        daSpec.setType(8);
        daSpec.setQueryScope(new String [] {"Sequence"});
        daSpec.setReadAccess(false);         
        daSpec.setAllowDuplicates(false);
        daSpec.setContainsDuplicates(false);
        daSpec.setSingleResult(true);
        daSpec.setExtractor(new WholeRowExtractor(getExtractor()));
        result.add(daSpec);

        return result;
    }
}
