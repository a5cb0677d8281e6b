package ZalbeNia;

import PrineVel.CxConfig;
import PrineVel.CxConfigException;
import PrineVel.CxContext;
import PrineVel.Exceptions.InternalException;
import PrineVel.PersistentServices.PersistentSession;

import java.io.File;
import java.sql.Connection;
import java.sql.SQLException;

/**
 * This class hides the initialization of context-specific variables that are
 * used for connecting to a repository database.
 * <p>
 * The caller of this class must provide the InterchangeSystem.cfg file location and
 * a database configuration section name as defined in the InterchangeSystem.cfg
 * file.  After the class is constructed, the caller can then call createConnection()
 * to create a database connection.  That method will not set any transaction
 * isolation level for you, so the caller needs to do so.
 */
public class DBConnectionFactory {

    //db attribute keys
    private static String dbUsername = null;        //username to connect to DB
    /**
     * These are static, so the last factory constructed decides what every createConnection call
     * uses. Before any construction they are all null.
     */
    private static String dbPassword = null;        //password to connect to DB
    private static String jdbcUrl = null;           //jdbc driver url to connect
    private static String dbType = null;
    private String dbSectionKey = null;
    private DBConfigurator dbConfig = null;
    private static final String ICS_MESSAGE_FILE = "InterchangeSystem.txt";
    private static final String ICS_LOG_FILE = "InterchangeSystem.log";

    /**
     * Constructor to initialize the database configuration.
     * @param configfilePath The location of the InterchangeSystem.cfg file.
     * @param dbSection The database section name of the InterchangeSystem.cfg
     *        file such as "REPOSITORY" or "EDIREPOSITORY".
     */
    public DBConnectionFactory(String configfilePath, String dbSection) throws CxConfigException, InternalException, IllegalArgumentException {
        // Checked here because getBasePath dereferences the path.
        if (configfilePath == null || dbSection == null) {
            throw new IllegalArgumentException("Both configfilePath and dbSection must be non-null Strings.");
        }
        this.dbSectionKey = dbSection;
        //initialize CxContext
        //use the default messaging file and log file
        String baseDir = getBasePath(configfilePath);
        // This replaces the process-wide CxContext messaging, config and logging. Messaging and
        // config must be in place before DBConfigurator runs, since it reads CxContext.config and
        // builds its error messages from CxContext.msgs.
        CxContext.setGlobalMessaging(baseDir + ICS_MESSAGE_FILE, "");
        CxContext.config = new CxConfig(configfilePath, "1.1.0", false);
        CxContext.setGlobalLogging(baseDir + ICS_LOG_FILE);
        // Loads the JDBC driver before initSelf reads the connection values.
        dbConfig = new DBConfigurator(dbSectionKey); //initializes the locally-cached database collaborationConfig values
        initSelf();        
    }

    /**
     * Retrieve the base path that the given file lies in.
     */
    private String getBasePath(String configfilePath) {
        String baseDir = null;
        // Keeps the trailing separator, so "/opt/cw/InterchangeSystem.cfg" gives "/opt/cw/". Only
        // the platform separator counts. With no separator "" is returned, and the message and log
        // files resolve against the working directory.
        int sepIndex = configfilePath.lastIndexOf(File.separatorChar);
        if (sepIndex == -1) {
            baseDir = new String("");
        } else {
            baseDir = configfilePath.substring(0, sepIndex + 1);
        }
        return baseDir;
    }

    /**
     * Set up the database connection values we need to do a generic database
     * connection.
     */
    private void initSelf() throws CxConfigException {
        //get the jdbc url to connect to from the db section
        jdbcUrl = dbConfig.getAttrValue(DBConfigurator.KEY_DATA_SOURCE);
        //get the database user info
        dbUsername = CxContext.config.getAttrValue(dbSectionKey, DBConfigurator.KEY_USERNAME);
        dbPassword = CxContext.config.getAttrValue(dbSectionKey, DBConfigurator.KEY_PASSWORD);
        try {
            // Same fallback as in DBConfigurator.init.
            dbType = CxContext.config.getAttrValue(DBConfigurator.KEY_DB_GLOBAL_SECTION, DBConfigurator.KEY_DBMS);
        } catch (CxConfigException configExc) {
            dbType = DBConfigurator.DBMS_DEFAULT_DB_TYPE;
        }
    }


    /**
     * Create a new database connection with the values as specified during
     * construction.  Note that the transaction isolation level will not be
     * set for you, so you need to call Connection.setTransactionIsolation()
     * with the desired level.
     */
    public static Connection createConnection() throws SQLException {
        // Static, so it uses whatever the last constructor stored.
        return PersistentSession.getJdbcConnection(jdbcUrl, dbUsername, dbPassword, dbType);
    }
}
