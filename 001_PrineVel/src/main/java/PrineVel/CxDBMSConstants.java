package PrineVel;

/**
 * Dbms related constants.
 */

public class CxDBMSConstants {
	public static final String VALREDOR_DBMS_TABLE_PREFIX = "Cx";
	/**
	 * The JDBC driver class names that follow are loaded by name in CxContext.initAllJDBCDrivers.
	 * A name that cannot be loaded there is logged, its Driver field stays null, and the others
	 * are still tried.
	 */
	public static final String VALREDOR_DBMS_SEQUENCE_PREFIX = "SeqCx";

	/******************************************
	 * JDBC drivers
	 ******************************************/
	   //  Oracle Thin driver
	   public static final String ORACLE_THIN_DRIVER = "oracle.jdbc.driver.OracleDriver";  
	   
	   //  Weblogic SQL Server
	   public static final String WEBLOGIC_SQLSERVER_DRIVER = "weblogic.jdbc.mssqlserver4.Driver";  
	   
	   //  Weblogic Oracle OCI
	   public static final String WEBLOGIC_ORACLE_DRIVER = "weblogic.jdbc.oci.Driver";  

	/******************************************
	 * JDBC URL Prefixes
	 ******************************************/
	   
	   //  Oracle THIN Driver
	   public static final String DRIVER_ORACLETHIN_PREFIX = "jdbc:oracle:thin";
	   
	   //  Weblogic SQL Server URL Prefix
	   public static final String DRIVER_WEBLOGICSQLSERVER_PREFIX = "jdbc:weblogic:mssqlserver4";
	   
	   //  Weblogic Oracle Native URL Prefix
	   public static final String DRIVER_WEBLOGICORACLE_PREFIX = "jdbc:weblogic:oracle";
	   
}
