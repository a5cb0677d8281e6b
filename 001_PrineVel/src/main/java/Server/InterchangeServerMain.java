package Server;

import PrineVel.CorbaServices.CxCorbaConfig;
import PrineVel.CxConfigException;
import PrineVel.CxContext;
import PrineVel.CxEncryptJavaInterface;
import PrineVel.CxLogging;
import PrineVel.EngineGlobals;
import PrineVel.Exceptions.EncryptionException;
import PrineVel.Exceptions.EngineBootFailure;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.InternalException;
import PrineVel.PerformanceServices.PerfMonitorEngine;

import IdlAccessInterfaces.IAccessEngine;
import IdlAccessInterfaces.IAccessEngineHelper;

import IdlStubs.IEngineHelper;

import Server.AccessInterfaces.AccessEngine;

import com.inprise.vbroker.CORBA.ORB;

import java.io.FileWriter;
import java.io.IOException;
import java.sql.Driver;

import org.omg.CORBA.SystemException;
import org.omg.PortableServer.POAPackage.ObjectAlreadyActive;
import org.omg.PortableServer.POAPackage.ServantAlreadyActive;
import org.omg.PortableServer.POAPackage.ServantNotActive;
import org.omg.PortableServer.POAPackage.WrongPolicy;

/**
 * Entry point of the InterchangeServer: reads the configuration, boots the engine
 * and runs the ORB.
 *
 */
public class InterchangeServerMain
{

	/**
	 * Replaced by -s, or by the config's SERVER_NAME when -s is not given.
	 */
	private static String serverName = "ValreDor";
	private static boolean serverArg = false;
	private static String login ;
	private static String password ;
	private static String passwdRecoveryOption = null;
	private static Object syncObject = new Object();
	private static boolean ignoreErrors = false;
	public static final String ICS_MESSAGE_FILE_NAME = "InterchangeSystem.txt";
	public static final String RESET_REPOSITORY_CIPHERTEXT = "reset_repository_CipherText";
	public static final String ICS_IOR_FILE_NAME	=	"InterchangeServer.ior";

	public static void main(String[] args) {

		String userHome = System.getProperty("user.home");
		String fileSeparator = System.getProperty("file.separator");
		String configurationFileName = userHome + fileSeparator + "InterchangeSystem.cfg";
		String messageFileName = userHome + fileSeparator + ICS_MESSAGE_FILE_NAME;
		String logFileName = userHome + fileSeparator + "InterchangeSystem.log";

		// parse the command line parameters to override the defaults
		// NOTE: 'v' option displays the version and exits
		for (int i = 0; i < args.length; i++) {
			// Each argument must be "-", one option letter and the value with no space, e.g.
			// "-sMyServer"; an empty argument or a bare "-" throws
			// StringIndexOutOfBoundsException.
			if (args[i].charAt(0) == '-'){
				switch(args[i].charAt(1)) {
					case 's':
						serverName = args[i].substring(2);
						serverArg = true;
						break;
					case 'u':
						login = args[i].substring(2);
						break;
					case 'p':
						password = args[i].substring(2);
						break;
					case 'm':
						passwdRecoveryOption = args[i].substring(2);
						break;
					case 'c':
						configurationFileName = args[i].substring(2);
						break;
					case 'i':
						ignoreErrors = true;
						break;
					// System.exit does not return, so no break is needed before default.
					case 'v':
						System.out.println("\r\n" + InterchangeServerVersion.VERSION_NUMBER);
						System.exit(0);
					default:
						usage();
						System.exit(1);
				}
			}
			else {
				usage();
				System.exit(1);
			}
		}
		CxContext.setGlobalMessaging(messageFileName, "");

		//--------------------
		// Set global config
		//--------------------
		try {
			CxLogging.logStdOut("Using configuration file " + configurationFileName);
			CxContext.setGlobalConfig(configurationFileName, CxContext.getInfrastructureVersion()); 
		}
		catch (CxConfigException e) {
			CxLogging.logStdOut(e.getMessage());
			System.exit(-1);
		}

		//------------------------------------------------------------------------------
		// Access the install IDs, creating a new one and write out config file if desired
		//------------------------------------------------------------------------------
		CxContext.setMapMessaging();
		try {
			// Only checks that INSTALLID exists; the value itself is not used here.
			CxContext.config.getAttrValue("CONFIGURATION_FILE", "INSTALLID");	// Throws exception if value is not in config file.
		}
		catch (CxConfigException e) {
			// With no install ID, a new key is generated and flagged so config passwords are
			// re-encrypted once logging is set up.
			CxEncryptJavaInterface crypt = new CxEncryptJavaInterface();
			try {
				try {
				CxContext.config.setAttrValue("CONFIGURATION_FILE", "INSTALLID", crypt.genkey());
				CxContext.config.newInstallID = true;}
				catch(EncryptionException ee) {
					CxLogging.logStdOut(ee.getMessage());
				}
			}
			catch (CxConfigException x) {
				CxLogging.logStdOut(x.getMessage());
			}
		}

		//------------------------------------------------------------------------------
		// Upgrade the config file now that we have the attributes to interface with.
		//------------------------------------------------------------------------------
		try {
			// An upgrade failure is only logged and startup continues.
			if ( CxContext.config.needUpgrade("3.1.2") )
				CxContext.config.upgrade("3.1.2");
		}
		catch (CxConfigException e) {
			CxLogging.logStdOut(e.getMessage());
		}

		//-----------------------------------
		// Change messaging to use repository
		//-----------------------------------
		CxContext.setMapMessaging();

		CxContext.initGlobalInstanceQueue("Relationship Services");
		CxContext.initFlowContextTable();

		//------------------------------------------------------------------------------------
		// If not specified on the command line try to get the server name from configuration.
		//------------------------------------------------------------------------------------
		try {
			String value =CxContext.config.getAttrValue("INTERCHANGE", "SERVER_NAME");
			// A name given with -s always wins over the configured one.
			if (value != null && !serverArg)
				serverName = value;
		}
		catch (CxConfigException e) {}

		//------------------------------------------------------------------------------------
		// If locale is set in the configuration, then change all locale related settings here.
		//------------------------------------------------------------------------------------
		try {
			// Messaging is set up again after the locale is applied.
			String mapLocale = CxContext.config.getAttrValue("LOCALIZATION", "LOCALE");
			if (mapLocale != null) {
				CxContext.setGlobalLocale(mapLocale);
				CxContext.setGlobalMessaging(messageFileName, "");
			}
		}
		catch (CxConfigException e1) {}
		CxContext.setGlobalLogging(logFileName);
		// Update config if it has requested re-encryption of passwords
		try{
			// Re-encrypts the passwords, saves the file and clears the flag; any failure stops
			// startup with -1.
			if (CxContext.config.newInstallID || CxContext.config.updateConfigFile) {
				CxContext.config.encryptConfigPasswords();
				CxContext.config.update();
				CxContext.config.newInstallID = false;
			}
		}
		catch(CxConfigException e) {
			CxLogging.logStdOut(e.getMessage());
			System.exit(-1);
		}

		// A password without a login is rejected and the server exits with 1.
		if (password != null && login == null) {
			CxContext.log.logMsg(CxContext.msgs.generateMsg(9, 6));
			System.exit(1);
		}

		CxContext.setGlobalTracing();

		CxContext.initGlobalDomainStateManager();

		// With -m reset_repository_CipherText, compared ignoring case, credentials are set with
		// the reset flag; any other -m value sets no credentials at all.
		if(passwdRecoveryOption != null){
			if(passwdRecoveryOption.equalsIgnoreCase(RESET_REPOSITORY_CIPHERTEXT)){
				CxContext.setUserPassword(login,password,true);
				CxLogging.logStdOut("Since Login name and password were changed for InterchangeSystem during startup,"
							   +"user will have to re-enter all relationship passwords and Application"
									   +" Specific Passwords used by connector agents through CSM");
			}
		}else{
			CxContext.setUserPassword(login,password,false);
		}
	try {
		// A socket security failure is fatal unless -i was given.
		CxContext.initSocketContext();
	}
	catch (PrineVel.security.SecurityException e)
	{
		CxContext.log.logMsg(CxContext.msgs.generateMsg(33022, 6, e.toString()));
		if (!ignoreErrors)
			System.exit(1);
	}


		CxContext.log.logMsg(CxContext.msgs.generateMsg(22, 5, serverName, InterchangeServerVersion.VERSION_NUMBER));

		//----------------------------------------
		// Set the configuration settings for WIP.
		//----------------------------------------
		EngineGlobals.setWIPConfiguration();

		//-----------------------------------
		// Initialize CORBA
		//-----------------------------------
		CxCorbaConfig.setOrb(null, args);

		//-----------------------------------------------------------------------------------------
		// Initialization completed sucessfully.  Now enter main loop - handling work activations.
		//-----------------------------------------------------------------------------------------

		// Activate server ONLY if another copy of server with same name
		// is not running.
		if (makeSureNoDuplicateServerRunning())
		{
		try
		{
			String dbmsName = null;
			try {
				dbmsName = CxContext.config.getAttrValue("DB_CONNECTIVITY", "DBMS");
			}
			catch(CxConfigException e){
				// A missing DBMS setting falls back to SQL Server.
				dbmsName = "sqlServer";
			}

			CxContext.initAllJDBCDrivers();
			try {
				// A driver load failure ends startup with -1 even when -i is given.
				initJdbcDriver(dbmsName);
			}
			catch (InternalException e) {
				CxContext.log.logMsg(CxContext.msgs.generateMsg(85, 7, e.toString()));
				System.exit(-1);
			}
			try
			{
				Engine cx_engine = new Engine(serverName, ignoreErrors);

				try {
					cx_engine.bootInit();
				}
				catch (EngineBootFailure e) {
					// Boot failures pass through unchanged; other exceptions are wrapped in
					// EngineBootFailure, and with -i they are only logged so startup continues.
					throw e;
				}
				catch(Exception e) {
					e.printStackTrace();
					EngineBootFailure ee = new EngineBootFailure(CxContext.msgs.generateMsg(108, 7, e.toString()));
					if (!ignoreErrors)
						throw ee;
					else
						CxContext.log.logMsg(ee.getMessage());
				}

				IAccessEngine server_ref = null; 
				AccessEngine ai = new AccessEngine(serverName);

				// Create AccessEngineView
				try {
				ai.setMetaObject();
				}
				catch(InterchangeExceptions e) {
				CxContext.log.logMsg(0,serverName,1,e.getMessage());

			}

				try {
					// Object id is "Access" plus the server name, e.g. "AccessValreDor", as
					// bytes in the platform default charset.
					byte[] AccessKey = ("Access" +  serverName).getBytes();
					CxCorbaConfig.getNamedPOA().activate_object_with_id(AccessKey,ai);

					// An already-active error is ignored; other errors are printed and leave
					// server_ref null.
					server_ref = IAccessEngineHelper.narrow(CxCorbaConfig.getNamedPOA().servant_to_reference(ai));

				} catch(ObjectAlreadyActive e0){
				} catch(ServantAlreadyActive e1){}
				  catch(ServantNotActive e2){
					System.err.println(e2.getMessage());
				}
				  catch(WrongPolicy e3){
					System.err.println(e3.getMessage());
				}
				  catch(SystemException e){
					System.err.println(e.getMessage());
				}

				// Dump the server reference to the IOR file.
				try{
					// File is the server name followed by InterchangeServer.ior in the user's
					// home, e.g. ValreDorInterchangeServer.ior; a write failure exits with 1.
					String serverRefFile = userHome +
					fileSeparator + serverName + ICS_IOR_FILE_NAME;
					FileWriter out = new FileWriter(serverRefFile);
					String iorString = CxCorbaConfig.getOrb().object_to_string(server_ref);
					out.write(iorString);
					out.close(); 
					CxContext.log.logMsg(CxContext.msgs.generateMsg(30008, 5, serverRefFile));
				}catch(IOException e){
					System.out.println ("Exception: " + e);
					System.exit(1);
				}
				CxContext.log.logMsg(CxContext.msgs.generateMsg(20, 5, serverName));

				try{
					// The performance monitor is activated under "Perf" plus the server name, e.g.
					// "PerfValreDor".
					String perfServerName = "Perf"+serverName;
					PerfMonitorEngine perfSvrEngine = new PerfMonitorEngine(perfServerName);
					byte[] perfInstKey = perfServerName.getBytes();
					CxCorbaConfig.getNamedPOA().activate_object_with_id(perfInstKey,perfSvrEngine);

				} catch(ObjectAlreadyActive e0){
				} catch(ServantAlreadyActive e1){

				}
				// Activate server ONLY if another copy of server with same name
				// is not running.
				if(makeSureNoDuplicateServerRunning())
				{
					try
					{
						// The engine is activated under the bare server name, the same name
						// makeSureNoDuplicateServerRunning binds to.
						byte[] key = (serverName).getBytes();
						CxCorbaConfig.getNamedPOA().activate_object_with_id(key,cx_engine);
					} catch(ObjectAlreadyActive e0){
					} catch(ServantAlreadyActive e1){}

					//--------------------------		
					System.gc();
					// Blocks until the ORB shuts down; the process then exits with 0.
					CxCorbaConfig.getOrb().run();
				}

			}
			catch (EngineBootFailure e) {
				CxContext.log.logMsg(CxContext.msgs.generateMsg(21, 7, e.toString()));
			}
			}

			catch(WrongPolicy e){
				System.err.println(e.getMessage());
			}

			catch(SystemException SE)
			{
				System.err.println(SE);
			}		
		}
		
		// Reached after the ORB stops, when a duplicate server is found, or after a logged boot
		// failure; all exit with 0.
		System.exit(0);

	} //end main

	private static void usage() {
		System.out.println("\nUsage: server [-sSERVER_NAME] [-uUSER_NAME] [-pPASSWORD] [-cCONFIG_FILE_NAME]");
	}

	public String getLogin()
	{
		return login;
	}

	public String getPassword()
	{
		return password;
	}

	public static String getServerName()
	{
		return serverName;
	}

	//----------------------------------------------------
	// Loads the correct weblogic JDBC driver for the DBMS
	//----------------------------------------------------
	public static final void initJdbcDriver(String dbmsName) throws InternalException
	{
		initJdbcDriver(dbmsName, null);
	}

	//----------------------------------------------------
	// Loads the correct weblogic JDBC driver for the DBMS
	//----------------------------------------------------
	public static final void initJdbcDriver(String dbmsName, String jdbcURL) throws InternalException
	{
		// Serializes callers so each driver is instantiated at most once and cached in CxContext.
		synchronized (syncObject) {
			// OCI is the default; with no URL, a DRIVER not starting with weblogic.jdbc selects
			// thin, and with a URL, a jdbc:oracle:thin prefix selects thin.
			boolean isOci = true;
			if (jdbcURL == null) {
				try {
					String driver = CxContext.config.getAttrValue("DB_CONNECTIVITY", "DRIVER");
					if (!driver.startsWith("weblogic.jdbc"))
						isOci = false;
				} catch (CxConfigException x2) {
					//use default of oci
				}
			}
			else if (jdbcURL.startsWith("jdbc:oracle:thin"))
				isOci = false;
			String classNameToLoad = "";
			try {
				// Names are compared ignoring case; any other DBMS name loads nothing and does not
				// fail.
				if (dbmsName.equalsIgnoreCase("SqlServer")) {
					if (CxContext.weblogicSQLDriver == null) {
				classNameToLoad = "weblogic.jdbc.mssqlserver4.Driver";
				CxContext.weblogicSQLDriver = (Driver)Class.forName(classNameToLoad).newInstance();
				}
			}
			else if (dbmsName.equalsIgnoreCase("Oracle")) {
				if (isOci) {
							if (CxContext.weblogicOracleDriver == null) {
					classNameToLoad = "weblogic.jdbc.oci.Driver";
					CxContext.weblogicOracleDriver = (Driver)Class.forName(classNameToLoad).newInstance();
					}
				}
				else { // Oracle thin must be included in the CLASSPATH
							if (CxContext.oracleThinDriver == null) {
					classNameToLoad = "oracle.jdbc.driver.OracleDriver";
					CxContext.oracleThinDriver = (Driver)Class.forName(classNameToLoad).newInstance();
					}
				}
			}
			}
			catch (Throwable t) {
				// Any load failure, including a missing class, becomes InternalException naming
				// the class.
				throw new InternalException(CxContext.msgs.generateMsg(170, 6, classNameToLoad, t.toString()));
			}
		}
	}

	/**
	 * Constraint not to allow more than one server with same name to run at any time.
	 *
	 * @return boolean
	 */
	private static boolean makeSureNoDuplicateServerRunning(){
		try
		{
			// Binding succeeds only if a server with this name answers; any exception means none
			// did, so true lets startup continue.
			IEngineHelper.bind((ORB)CxCorbaConfig.getOrb(),
						 serverName);
			CxContext.log.logMsg(CxContext.msgs.generateMsg(104, 7, serverName));
			return false;
		} catch (Exception ex)
		{
			return true;
		}    
	}    
}
