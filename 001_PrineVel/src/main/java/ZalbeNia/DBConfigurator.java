package ZalbeNia;

import PrineVel.CxConfigException;
import PrineVel.CxContext;
import PrineVel.Exceptions.InternalException;

import Server.InterchangeServerMain;

/**
 * This is a helper class that encapsulates collaboration
 * database attribute collection and JDBC driver initialization.<br>
 * The database-related attributes are read from the InterchangeSystem.cfg
 * file.
 * Refer to inititialization methods for more information about this.
 * <p>
 * This class is used by the DBConnectionFactory class.
 * @see DBConnectionFactory
 */
public class DBConfigurator {

    //InterchangeSystem.cfg DBMS-specific attributes and other DB attributes
    public static final String KEY_DB_GLOBAL_SECTION = "DB_CONNECTIVITY";   // the section name of the DBMS section
    public static final String KEY_DBMS = "DBMS";                           // the DBMS type
    public static final String KEY_DRIVER = "DRIVER";                       // the JDBC driver used
    public static final String KEY_DATA_SOURCE = "DATA_SOURCE_NAME";        // the DataSource/JDBC url used for the database connection
    public static final String KEY_USERNAME = "USER_NAME";                  // the user to connect
    public static final String KEY_PASSWORD = "PASSWORD";                   // the password of the user to connect
    public static final String DBMS_TYPE_ORACLE = "Oracle";
    public static final String DBMS_TYPE_SQLSERVER = "SQLServer";
    public static final String WEBLOGIC_SQLSERVER_DRIVER = "weblogic.jdbc.mssqlserver4.Driver";
    public static final String WEBLOGIC_ORACLE_DRIVER = "weblogic.jdbc.oci.Driver";
    public static final String ORACLE_THIN_DRIVER = "oracle.jdbc.driver.OracleDriver";
    public static final String DBMS_DEFAULT_DB_TYPE = DBMS_TYPE_SQLSERVER;
    public static final String DBMS_DEFAULT_DRIVER = WEBLOGIC_SQLSERVER_DRIVER;
    private String dbSectionKey;

    /**
     * Constructor.
     * @param dbSectionKey The database section key, e.g. "REPOSITORY" or "EDIREPOSITORY".
     */
    public DBConfigurator(String dbSectionKey) throws CxConfigException, InternalException {
        // init does all the work, so a missing driver setting or a failed driver load makes
        // construction fail.
        init(dbSectionKey);
    }

    /**
     * Initialize the class variables and the JDBC driver.
     */
    public void init(String dbSectionKey) throws CxConfigException, InternalException {
        // Must be set before initJDBCDriver runs, because that method reads the data source from
        // this section through getAttrValue.
        this.dbSectionKey = dbSectionKey;
        String dbType = null;
        try {
            // Only a CxConfigException falls back to the default type. Any value the lookup
            // returns, including null, is passed on as is.
            dbType = CxContext.config.getAttrValue(KEY_DB_GLOBAL_SECTION, KEY_DBMS);
        } catch (CxConfigException configExc) {
            dbType = DBMS_DEFAULT_DB_TYPE;
        }
        //initialize the driver
        initJDBCDriver(dbType);
    }

    /**
     * Helper method that initializes a JDBC driver through InterchangeServerMain.
     * Assume this is called after the dbType is retrieved.
     */
    private void initJDBCDriver(String dbType) throws CxConfigException, InternalException {
        //get the driver string
        String driver = CxContext.config.getAttrValue(KEY_DB_GLOBAL_SECTION, KEY_DRIVER);
        // The driver name is only checked for presence and quoted in the error message.
        // initJdbcDriver receives just the type and the data source.
        if (driver == null || driver.equals("")) { // no driver is the problem
            throw new CxConfigException(CxContext.msgs.generateMsg(185, 7, KEY_DB_GLOBAL_SECTION));
        }
        try {
            String dataSource = getAttrValue(KEY_DATA_SOURCE);
            InterchangeServerMain.initJdbcDriver(dbType, dataSource);
        } catch (Throwable thr) {
            // An InternalException is rethrown unchanged. Anything else, errors included, is
            // wrapped in a new one that names the driver.
            if (thr instanceof InternalException) {
                throw (InternalException) thr;
            } else {
                throw new InternalException(CxContext.msgs.generateMsg(170, 7, driver, thr.toString()));
            }
        }
    }
    
      /**
     * Retrieve an attribute from a database section.
     */
    public String getAttrValue(String attribute) throws CxConfigException {
        // Reads from the section given at construction, not from DB_CONNECTIVITY.
        return CxContext.config.getAttrValue(dbSectionKey, attribute);
    }

}
