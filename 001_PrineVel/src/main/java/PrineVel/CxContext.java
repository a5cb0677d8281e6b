package PrineVel;

import PrineVel.Dtp.DtpDate;
import PrineVel.EventSequencing.InstanceQueue;
import PrineVel.Exceptions.DtpDateException;
import PrineVel.Exceptions.FlowExecContextException;
import PrineVel.Messaging.MQSeries.CxMQTrace;
import PrineVel.PerformanceServices.CwPerfObjectFactory;
import PrineVel.PerformanceServices.CwPerfObjectPool;
import PrineVel.SystemManagement.DomainStateManager;
import PrineVel.Tracing.FlowTrace;
import PrineVel.Tracing.Trace;
import PrineVel.WIPServices.WIPHelper;
import PrineVel.WebServices.GatewayMessageConstants;
import PrineVel.security.SecurityContext;
import PrineVel.security.authorization.AuthorizationContext;
import PrineVel.security.transportLayerSecurity.TLSContext;
import PrineVel.socketServices.SocketContext;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.sql.Driver;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;

/**
 * Context for process-wide variables.
 *
 * @see         CxConfig         Contents of the contact.cfg file
 * @see         CxMsgFormat      Messaging
 * @see         CxLogging        Logging
 * @see         Trace            Tracing
 */
public class CxContext implements GatewayMessageConstants
{

	/**
	 * This field stays null until initAllJDBCDrivers loads the driver, and it remains null if that
	 * load fails.
	 */
	public static Driver oracleThinDriver;

	public static Driver weblogicSQLDriver;
	public static Driver weblogicOracleDriver;


	/** Contents of the contact.cfg file. */
	public static CxConfig config;

	/** Static message object */
	public static CxMsgFormat msgs;
	
	/** Map Messages */
	public static CxMsgFormat userMapMsgs;
	public static CxMsgFormat cwGenericMapMsgs;
	
	/** Static log object */
	public static CxLogging log;

	/** Static trace object */
	public static Trace trace;

	/** The DomainStateManager */
	public static DomainStateManager domainStateManager;

	/** The default user id */
	public static String userId;

	/** The user's password */
	public static String password;

	/** The BusObjSpecDirectory */
	public static BusObjSpecDirectory theSpecDir;

	/** The WIP helper object */
	public static WIPHelper wipKeyCoordinator;
	
	/** The infrastructure version currently being used */
	public static final String INFRASTRUCTURE_VERSION = "4.0.0";

	/** user locale. */
	private static String locale = Locale.getDefault().toString();

	/** The name of the InterchangeOwner (e.g. <tt>Collaboration</tt>) */
	public static String ownerType;

	/** The name of the InterchangeCollaboration (e.g. <tt>Coll1</tt>) */
	public static String ownerName;

	/** Used by the connector to assign InstanceIDs to incoming objects */
	public static InstanceQueue globalInstanceQueue;

	/** Whether stdout and stderr have been redirected to a console file */
	public static boolean consoleFileIsSet;
	
	/**
	 * This stays null until initFlowContextTable runs. Keys are thread hash code strings from
	 * getFlowContextKey.
	 */
	public static Map flowContextTable = null;
	
	public static boolean resetPassword = false;

	public static String DBInstallID = null;

	/** SecurityContext for this process */
	public static SecurityContext securityCtx = null;

	/** SocketContext for this process */
	public static SocketContext socketCtx = null;

	/**
	 * Hashtable containing values related to
	 * transports. This is used by the listener/transport
	 * to post messages into the listener thread.
	 *
	 * COMPONENT: ICS
	 *
	 */
	
	public static Hashtable transportCtx = null;

	/**
	 * Cached value of the ACCESS/EVENT_SEQUENCING setting.
	 */
	private static boolean sequenceAccessRequestsEnabled;

	/** Instance of the standard flow Trace class*/
	public static FlowTrace flowTrace = FlowTrace.getFlowTrace();

	/** 
	 * Static context object to hold "unknown" flow context.<br><br> This static 
	 * will hold a FlowExecContext value that will be initialized with known
	 * default values
	 *
	 * @see PrineVel.ThreadingServices.CxThread
	 */

	public static final FlowExecContext UNKNOWN_FLOW_CONTEXT = CxConstant.UNKNOWN_FLOW_CONTEXT;

	/**
	 * Generates the global config object 
	 * @param fileName filepath to a configuration file
	 * @return CxConfig configuration object (config)
	 * @exception CxConfigException on file error
	 */
	public static CxConfig setGlobalConfig(String fileName, String subConfig)
	throws CxConfigException
	{
		config = new CxConfig(fileName, subConfig);
		// The cached sequencing flag is refreshed each time the config is replaced through these
		// setters. Assigning config directly leaves the flag stale.
		cacheSequenceAccessRequestsSetting();
		return config;
	}

	/**
	 * Generates the global config object from fileName using the infrastructure version
	 * @param fileName filepath to a configuration file
	 * @return CxConfig configuration object (config)
	 * @exception CxConfigException on file error
	 */
	public static CxConfig setGlobalConfig(String fileName)
	throws CxConfigException
	{
		config = new CxConfig(fileName, getInfrastructureVersion());
		cacheSequenceAccessRequestsSetting();
		return config;
	}

	/**
	 * Generates the message object
	 * @param fileName localized messages filepath
	 * @return CxMsgFormat message object (msgs)
	 */
	public static CxMsgFormat setGlobalMessaging(String fileName, String mdfFileName)
	{
		msgs = new CxMsgFormat(fileName, mdfFileName);
		return msgs;
	}
	
	/**
	 * Generates the Map message objects from the user's home directory
	 */
	public static void setMapMessaging() 
	{
		// The files resolve under the user's home directory. For example, a home of /home/u gives
		// /home/u/ + DLM_MSGS_DIRECTORY + /UserMapMessages.txt. Both files are loaded with an
		// empty second file name.
		String fileName = System.getProperty("user.home") + File.separator +
				CxConstant.DLM_MSGS_DIRECTORY + File.separator +
				"UserMapMessages.txt";
		userMapMsgs = new CxMsgFormat(fileName, "");
		
		String genericFileName = System.getProperty("user.home") + File.separator +
				CxConstant.DLM_MSGS_DIRECTORY + File.separator +
				"CwMapMessages.txt";
		cwGenericMapMsgs = new CxMsgFormat(genericFileName, "");
	}

		

	/**
	 * Resets the global log field. Logging to multiple log files
	 * simultaneously from one thread is problematic, so it may be necessary
	 * to be able to reset the log field during the execution of a program.
	 * @param fileName filepath of log file
	 */
	public static CxLogging setGlobalLogging(String fileName)
	{
		// By default, logging appends to an existing file.
		return setGlobalLogging(fileName, true);
	}

	/**
	 * Resets the global log field. Logging to multiple log files
	 * simultaneously from one thread is problematic, so it may be necessary
	 * to be able to reset the log field during the execution of a program.
	 * @param fileName the filepath to the intended logging file
	 * @param append whether to append to an existing log file
	 */
	public static CxLogging setGlobalLogging(String fileName, boolean append)
	{
		log = new CxLogging(fileName, append);
		return log;
	}

	/**
	 * Generates the trace object
	 * @param traceFileName filepath to a trace file
	 */
	public static Trace setGlobalTracing(String traceFileName)
	{
		trace = new Trace(traceFileName, true);
		return trace;
	}

	/**
	 * Generates the trace object
	 */
	public static Trace setGlobalTracing()
	{
		trace = new Trace(true);

		//if the messaging option in the contact.cfg is MQSeries, set up
		//MQSeries tracing instead of letting its exceptions go to console.
		try
		{
			// config must be set before this call. If the attribute cannot be read, no MQSeries
			// tracing is set up and the plain trace is still returned.
			String messagingType = config.getAttrValue("MESSAGING", "MESSAGING_TYPE");
			if (messagingType.equalsIgnoreCase("MQSERIES"))
			{
				CxMQTrace.setupMQSeriesTracing();
			}
		}
		catch(CxConfigException x)
		{
		}

		return trace;
	}

	/**
	  * Creates a new DomainStateManager
	  */
	public static void initGlobalDomainStateManager()
	{
		domainStateManager = new DomainStateManager();
	}

	/**
	  * Creates a new InstanceQueue
	  * @param connectorName name of the queue
	  */
	public static void initGlobalInstanceQueue(String connectorName)
	{
		globalInstanceQueue = new InstanceQueue(connectorName);
	} 

	/**
	  * Accessor method for the InstanceQueue
	  * @return InstanceQueue the globalInstanceQueue
	  */
	public static InstanceQueue getGlobalInstanceQueue()
	{
		return globalInstanceQueue;
	} 

        /**
         * Initializes a newly created transportCtx Hashtable
         *
         * COMPONENT: ICS
         *
         */

        public static void initTransportContext() {
                transportCtx = new Hashtable();
        }

        /**
         * Adds an entry to transportCtx Hashtable
         *
         * @param key the Hashtable key
         * @param value the Hashtable value
         *
         * COMPONENT: ICS
         *
         */

        public static void addTransportContext(String key, Object value) {
                if(transportCtx == null) {
                        initTransportContext();
                }
                transportCtx.put(key, value);
        }

        /**
         * Updates an entry in transportCtx Hashtable
         *
         * @param key the Hashtable key
         * @param value the Hashtable value
         *
         * COMPONENT: ICS
         *
         */

        public static void updateTransportContext(String key, Object value) {
                // Unlike addTransportContext, these methods do not create the table, so
                // transportCtx must already exist.
                transportCtx.remove(key);
                transportCtx.put(key, value);
        }

        /**
         * Removes an entry from transportCtx Hashtable
         *
         * @param key the Hashtable key
         *
         * COMPONENT: ICS
         *
         */

        public static void removeTransportContext(String key) {
                transportCtx.remove(key);
        }

        /**
         * Gets an entry from transportCtx Hashtable
         *
         * @param key the Hashtable key
         * @return Object whatever is associated with the key. Will need
         *         to be converted to whatever the client knows it to be
         *
         * COMPONENT: ICS
         *
         */

        public static Object getTransportContext(String key) {
                // Hashtable rejects null keys and values, so a null result always means the key is
                // absent.
                if(transportCtx.containsKey(key)) return transportCtx.get(key);
                else return null;
        }

	/**
	 * Sets the SecurityContext for this process
 	 *
	 * <BR>COMPONENT: ICS
 	 *
	 */

	public static synchronized void setSecurityContext()
		throws PrineVel.security.SecurityException {
		setSecurityContext(SecurityContext.SUBSYSTEM_NAME);
	}

       /**
         * Sets the SecurityContext for this process
        *
        * <BR>COMPONENT: ICS
        *
        */

       public static synchronized void setSecurityContext(String subsysName)
               throws PrineVel.security.SecurityException {
               setSecurityContext(new SecurityContext(subsysName, config));
       }

	/**
	 * Sets the SecurityContext for this process
 	 *
	 * <BR>COMPONENT: ICS
 	 *
	 */

	public static synchronized void setSecurityContext(SecurityContext ctx)
		throws PrineVel.security.SecurityException {
			securityCtx = ctx;
	}

	/**
	 * Returns the SecurityContext for this process
 	 *
	 * <BR>COMPONENT: ICS
 	 *
	 */

	public static synchronized SecurityContext getSecurityContext()
		throws PrineVel.security.SecurityException {
			// The first access builds a context for the default subsystem from the current config.
			// Because the method is synchronized, only one is created.
			if(securityCtx == null) {
				setSecurityContext();
			}

			return securityCtx;
	}

	/**
	 * Returns the AuthorizationContext for this process
	 *
	 * This can return null.
	 *
	 * <BR>COMPONENT: ICS
 	 *
	 */

	public static AuthorizationContext getAuthContext()
		throws PrineVel.security.SecurityException {
			AuthorizationContext authCtx = null;

			SecurityContext secCtx = getSecurityContext();
			if(secCtx != null) {
				authCtx = getSecurityContext().getAuthorizationContext();
			}

			return authCtx;
	}

	/**
	 * Returns the TLSContext for this process
	 *
	 * This can return null.
	 *
	 * <BR>COMPONENT: ICS
 	 *
	 */

	public static TLSContext getTLSContext(String url, String algorithm)
		throws PrineVel.security.SecurityException {
			TLSContext tlsCtx = null;
			SecurityContext secCtx = getSecurityContext();
			if(secCtx != null) {
				tlsCtx = getSecurityContext().getTLSContext(url, algorithm);
			}
		
			return tlsCtx;
	}

	/**
	 * Inits the SocketContext for this process
	 * Also inits the SecurityContext
 	 *
	 * <BR>COMPONENT: ICS
 	 *
	 */

       public static void initSocketContext()
		throws PrineVel.security.SecurityException {
		initSocketContext(SecurityContext.SUBSYSTEM_NAME);
	}

	/**
	 * Inits the SocketContext for this process
	 * Also inits the SecurityContext
 	 *
	 * <BR>COMPONENT: ICS
 	 *
	 */

       public static void initSocketContext(String subsysName)
		throws PrineVel.security.SecurityException {
		// The security context is set before the socket context is built.
		setSecurityContext(subsysName);
		setSocketContext();
	}

	/**
	 * Sets the SocketContext for this process
 	 *
	 * <BR>COMPONENT: ICS
 	 *
	 */

	public static synchronized void setSocketContext()
	{
		try
		{
			setSocketContext(new SocketContext());
		}
		catch(PrineVel.security.SecurityException e)
		{
			// When construction fails, the error is only logged and socketCtx keeps its previous
			// value. With a null value, getSocketContext retries on every call and can still
			// return null.
			log.logMsg(msgs.generateMsg(35009, 6, e.getMessage()));
		}
	}

	/**
	 * Sets the SocketContext for this process
 	 *
	 * <BR>COMPONENT: ICS
 	 *
	 */

	public static synchronized void setSocketContext(SocketContext sockCtx)
	{
			socketCtx = sockCtx;
	}

	/**
	 * Returns the SocketContext for this process
 	 *
	 * <BR>COMPONENT: ICS
 	 *
	 */

	public static synchronized SocketContext getSocketContext()
	{
			if(socketCtx == null) {
				setSocketContext();
			}

			return socketCtx;
	}

	/**
	 * Creates a new HashMap for the per-thread flow contexts
	 */
	public static void initFlowContextTable()
	{
		// This replaces the whole table, so every thread's existing entry is dropped. Only the
		// calling thread gets a default entry.
		flowContextTable = Collections.synchronizedMap(new HashMap());

		//This makes it safer for us to get context from the table.
		//We can now safely call getFlowContext() within any thread, knowing that
		//a FlowExecContext will be returned, and that it will be safely initialized.
		try
		{
			//add default entry for this thread
			setFlowContext(UNKNOWN_FLOW_CONTEXT);
		}
		catch(FlowExecContextException fece)
		{
			//ignore it here
		}
	}

	/**
	 * Associates a per-thread key with the specified FlowExecContext.<br><br>
	 * 
	 * This method associates a per-thread key with the specified FlowExecContext
	 * value. This is done using a Map to keep a simple mapping from 
	 * current thread to data. If any previous value was associated with the 
	 * current key, the old value is replaced.
	 *
	 * @param 	context The FlowExecContext to associate with this thread.
	 * @see		Map#put(Object, Object)
	 */
	public static void setFlowContext(FlowExecContext context)
	throws FlowExecContextException
	{
		// On failure the thread is moved to the unknown context, and then the original exception
		// is rethrown. If the context being set is already the unknown one, the fallback is
		// skipped so the same failing put is not tried twice.
		String key = getFlowContextKey();
		try
		{
			putFlowContext(key, context);		
		}
		catch(FlowExecContextException fece)
		{
			//failed to set the input flow context; fall back to unknown context
			
			try
			{
				//if we were *already* using unknown context, don't set it again
				if(!isUnknownFlowCtx(context))
				{
					putFlowContext(key, UNKNOWN_FLOW_CONTEXT);
				}
			}
			catch(FlowExecContextException ignore)
			{
			}
			
			//BUT, make sure to re-throw the original exception!
			throw fece;
		}			
	}

	/**
	 * NOTE:
	 * This method writes data to the context table ONLY,
	 * adding new keys within a synchronized block.
	 */
	private static void putFlowContext(String key, FlowExecContext context)
	throws FlowExecContextException
	{
		try
		{
			//if it's already there, we don't have to sync here...
			if(flowContextTable.containsKey(key))
			{
				flowContextTable.put(key, context);
			}
			else
			{
				//ok, we're actually modifying the Map...
				//let's be safe.
				synchronized(flowContextTable)
				{
					flowContextTable.put(key, context);
				}
			}
			
		}
		catch(Throwable t)
		{
			//NOTE: it is ok to use msgs in static context;
			//at that point it will already have been initialized
			throw new FlowExecContextException(msgs.generateMsg(
														26600, 
														1, 
														Thread.currentThread().toString(), 
														t.toString() ) );
		}								
	}

	/**
	 * Clears the FlowExecContext for this thread.
	 *
	 * This method clears the FlowExecContext value associated with this thread.
	 *
	 * @see	#setFlowContext(FlowExecContext)
	 * @see	Map#remove(Object)
	 * @see	#getFlowContextKey()
	 * @see	#removeFlowContext(String)
	 */
	public static FlowExecContext unsetFlowContext()
	{
		String key = getFlowContextKey();
		FlowExecContext ctx = null;
		try
		{
			// The result is null when this thread had no entry or when the removal failed.
			ctx = removeFlowContext(key);
		}
		catch(FlowExecContextException fece)
		{
			try
			{
				//replace that value with default 
				setFlowContext(UNKNOWN_FLOW_CONTEXT);
			}
			catch(FlowExecContextException ignoreMe)
			{
			}
			
			// Non-standard threads don't care
			if (!(Thread.currentThread() instanceof 
			      PrineVel.ThreadingServices.ThreadPoolThread))
			{
				//cannot linger; but this isn't big deal.
				//ctx will be set to NULL here
				log.logMsg(msgs.generateMsg(
					26602, 
					1, 
					Thread.currentThread().toString() ) );
			}
		}
				
		return ctx;
	}
	
	/**
	 * NOTE: 
	 * sync'ing on the *table* here
	 * (see putFlowContext, above, for details)
	 */
	private static FlowExecContext removeFlowContext( String key)
	throws FlowExecContextException
	{
		FlowExecContext ctx = null;
		
		try
		{
			if(flowContextTable.containsKey(key))
			{
				//ok, make sure nobody enters the table while we're in it...
				//for now, guard this whole block.
				synchronized(flowContextTable)
				{
					ctx = (FlowExecContext)flowContextTable.remove(key);
				}								
			}
	
		}
		catch(Throwable t)
		{
			//NOTE: it is ok to use msgs in static context;
			//at that point it will already have been initialized
			throw new FlowExecContextException(msgs.generateMsg(
														26601, 
														1, 
														t.toString(), 
														key));
		}

		return ctx;
	}


	/**
	 * Gets the current FlowExecContext.
	 *
	 * Gets the current FlowExecContext for this thread.
	 *
	 * @return	the current FlowExecContext
	 * @see		#getFlowContext(Thread)
	 */
	public static FlowExecContext getFlowContext()
	{
		return getFlowContext(Thread.currentThread());
	}
	
	/**
	 * Gets the current FlowExecContext.
	 *
	 * Finds the current FlowExecContext for the thread in
	 * the given input parameter.  If none is found, the
	 * unknown flow context is returned.
	 *
	 * @return	the current FlowExecContext
	 * @param	theThread the target thread.  Even if this is null
	 *			the method will succeed.
	 * @see		#getFlowContextKey()
	 * @see		Map#get(Object)
	 * @see		Thread#currentThread()
	 */
	public static FlowExecContext getFlowContext(Thread theThread)
	{
		FlowExecContext ctx = null;

		//the default returned is unknown,
		//but it can still be NULL...
		if(theThread != null)
		{
			//ok so we have an object key; now we retrieve it
			String key = getFlowContextKey(theThread);

			try
			{
				ctx = getFlowContext(key);
			}
			catch(Throwable t)
			{
				//return unknown, but do NOT leave it in the map...
				ctx = UNKNOWN_FLOW_CONTEXT;
			}
		}
		
		// This method never returns null. A missing entry or a failed lookup gives
		// UNKNOWN_FLOW_CONTEXT, and that value is returned without being stored in the table.
		if(ctx == null)
		{
			//push unknown; but don't
			//replace what was already in
			//the context map
			ctx = UNKNOWN_FLOW_CONTEXT;
		}

		return ctx;
	}
	
	/**
	 * NOTE:
	 * reads the table without a lock of its own; the map synchronizes each call
	 * (see putFlowContext, above, for details)
	 */	
	private static FlowExecContext getFlowContext(String key)
	throws FlowExecContextException
	{
		FlowExecContext ctx = null;
		
		//this is possible, as methods could call getFlowContext()
		//for almost any reason at anytime (including startup).
		if(flowContextTable == null)
		{
			//best not to trust the init...
			return UNKNOWN_FLOW_CONTEXT;
		}
		
		try
		{
			// The table is a synchronized map, so a read never sees a put or remove half done.
			ctx = (FlowExecContext) flowContextTable.get(key);
		}
		catch(Throwable t)
		{
			//NOTE: it is ok to use msgs in static context;
			//at that point it will already have been initialized
			throw new FlowExecContextException(msgs.generateMsg(
														26602, 
														1, 
														t.toString(), 
														key));
		}
		
		
		return ctx;
	}


	/**
	 * Gets the current thread to use as the Hash key.
	 *
	 * This method returns the current thread as a Hash key to
	 * use in the HashMap for flow contexts.
	 *
 	 * <p>
	 *  This method uses the <code>Thread.currentThread()</code> method
	 * to ensure that the key used is always obtained.
	 * </p>
	 *
	 * @return	A hashed value for the current thread
	 * @see		#getFlowContext()
	 * @see		#setFlowContext(FlowExecContext)
	 * @see		#unsetFlowContext()
	 * @see		Thread#currentThread()
	 */
	private static String getFlowContextKey()
	{
		//the key for the MAP object should
		//be defaulted to the current thread
		return getFlowContextKey(Thread.currentThread());
	}
	
	/**
	 * Gets the current thread to use as the Hash key.
	 *
	 * This method returns the input thread as a Hash key to
	 * use in the HashMap for flow contexts.
	 * 
	 * If theThread is null, the key of the current thread is used.
	 * 
	 * @return	A hashed value for input thread
	 * @param	theThread The thread of interest
	 * @see		Integer#toString(int)
	 * @see		Object#hashCode()
	 */
	private static String getFlowContextKey(Thread theThread)
	{
		// A null thread falls back to the current thread's key.
		if(theThread == null)
		{
			theThread = Thread.currentThread();
		}
		// The key is the thread's hashCode as a decimal string, so a hash of 12345 becomes
		// "12345". The Thread object itself is never held by the map, and threads with equal hash
		// codes map to the same entry.
		return Integer.toString(theThread.hashCode());
	}

	public static boolean isUnknownFlowCtx(FlowExecContext flowCtx)
	{
		// This compares identity, so a separate context with equal contents does not count as
		// unknown.
		return (flowCtx == UNKNOWN_FLOW_CONTEXT);
	}
	
	/**
	 * Sets both the user name and password.
	 *
	 * @param name		The appropriate user name
	 * @param password	The user's password
	 * @see			#setUserPassword(String, String, boolean)
	 */
	public static void setUserPassword(String name, String password)
	{
			setUserPassword(name, password, false);
	}
	
	/**
	 * Sets both the user name, the password and will tell the server
	 * to reset the password.
	 *
	 * @param name		The appropriate user name
	 * @param password	The user's password
	 * @param resetPw	Whether the server should reset the password
	 */
	public static void setUserPassword(String name, String password, boolean resetPw)
	{
			// When name is null, no credentials are set: the password and resetPw arguments are
			// ignored, and resetPassword keeps its previous value.
			if( null == name )
				{
				userId = null;
				CxContext.password = null;
				}
			else
				{
				userId = name;
				CxContext.password = password;
				
				
				//this can be used to force the server to
				//reset the password for the established user
				resetPassword = resetPw;
				}
	}

	/**
	 * Sets the spec directory.
	 *
	 * @param spec	Value for the spec directory for the BOSpecs.
	 */
	public static void setSpecDir(BusObjSpecDirectory spec)
	{
		CxContext.theSpecDir = spec;
	}

	/** Returns the BusObjSpecDirectory object for handling BOSpec requests
	*
	* @return BusObjSpecDirectory
	*/
	public static BusObjSpecDirectory getSpecDir()
	{
		return theSpecDir;
	}

	/** 	
	 * Creates a single WIPHelper object
	 * Returns a WIPHelper object for handling WIP requests. 
	 * If a WIPHelper has already been created, that one is returned.
	 *
	 * @return WIPHelper a runtime WIP property helper
	 */
	public static synchronized WIPHelper getWIPKeyCoordinator()
	{
		// This is lazily created and shared. Once freeWIPKeyCoordinator clears it, the next call
		// creates a fresh instance.
		if(wipKeyCoordinator == null)
		{
			//create a new one
			wipKeyCoordinator = new WIPHelper(); 
		}
		
		return wipKeyCoordinator;
	}
	
	/** Return the current infrastructure version being used
	 * @return the current infrastructure version being used
	 */
	public static String getInfrastructureVersion()
	{
		return INFRASTRUCTURE_VERSION;
	}

	/**
	* Releases the singleton WIPHelper object
	*/
	public static synchronized void freeWIPKeyCoordinator()
	{
		// Holders of the old instance keep using it, while later callers get a new one.
		wipKeyCoordinator = null;	
	}

	/*
	 * Set global user locale.
	 * @param loc locale string
	 */
	public static void setGlobalLocale(String loc)
	{
		locale = loc;
	}
	
	/*
	 * Get global user locale
	 */
	public static String getGlobalLocale()
	{
		return locale;
	}
	
	/** Redirects stdout and stderr to the given console file. An existing
	 *  file of that name is first renamed with a timestamp.
	 */
	public static void setConsoleLogging(String logFileName) throws CxConfigException
	{
		String logType;
        try
        {
        	logType = config.getAttrValue("LOGGING", "LOG_FILE");
			
        }
        catch(CxConfigException e)
        {
			throw new CxConfigException(msgs.generateMsg(179, 6));	
	    }
		// LOG_FILE must be present, non-empty and not STDOUT. These checks run before any rename,
		// so a rejected setting leaves an existing console file untouched.
		if(logType!=null && !logType.equalsIgnoreCase(""))
		{
			if(logType.equalsIgnoreCase("STDOUT"))
			{
				throw new CxConfigException(msgs.generateMsg(174, 6));
			}
		}
		else
		{
			throw new CxConfigException(msgs.generateMsg(179, 6));
		}

		File checkFile = new File(logFileName);
		if(checkFile.exists())
		{
			String newFileName = null;
			try
			{
				DtpDate date = new DtpDate();
				String stamp = date.toString("YMDhms");
				String suffix = "";
				String token = logFileName;
				// The split happens at the last dot anywhere in the path. For example,
				// "logs/console.log" becomes "logs/console" + stamp + ".log". A name without a dot
				// gets the stamp appended at the end.
				int index = logFileName.lastIndexOf(".");
				if(index>=0)
				{
					token = logFileName.substring(0,index);
					suffix = logFileName.substring(index);
				}
				newFileName = token + stamp + suffix;
				// If the rename fails, the method aborts before stdout and stderr are redirected.
				if(!checkFile.renameTo(new File(newFileName)))
				{
					throw new CxConfigException(msgs.generateMsg(176, 6, logFileName,newFileName));
				}

			}
			catch(DtpDateException d)
			{
				throw new CxConfigException(msgs.generateMsg(175, 6));
			}
        }
        try
        {
			// Autoflush pushes each println straight to the file. The stream opens without append,
			// which is why any earlier file was renamed first.
			PrintStream asciiStream = new PrintStream(new FileOutputStream(logFileName), true);
		    // Redirecting S-Err and S-Out to asciiStream
			System.setOut(asciiStream);
			System.setErr(asciiStream);

			// This flag is set only after both streams have been redirected.
			consoleFileIsSet = true;
        }
        catch(FileNotFoundException e)
        {
			throw new CxConfigException(msgs.generateMsg(177, 6,logFileName));
	    }
	    catch(IOException e)
	    {
			throw new CxConfigException(msgs.generateMsg(177, 6,logFileName));
	    }
	}

	/** Return whether the console file has been set
	 */
	public static boolean isConsoleFileSet()
	{
		return consoleFileIsSet;
	}

	/**
	 * Cache the EVENT_SEQUENCING setting for the connector
	 * since this is used at various places
	 */

	private static final void cacheSequenceAccessRequestsSetting()
	{
		String seqAccessRequests = null;
		try
		{
			seqAccessRequests = config.getAttrValue("ACCESS", "EVENT_SEQUENCING")
										.toUpperCase();
		}
		catch (Throwable t)
		{
			//when the 'EVENT_SEQUENCING' attr is absent, take this to be
			//case same as when it's set to 'TRUE'
			seqAccessRequests = "TRUE";
		}
		// A missing EVENT_SEQUENCING attribute, or any failure while reading it, counts as TRUE.
		// The comparison ignores case, so "true" enables sequencing, while "false", "yes" or an
		// empty value disable it.
		sequenceAccessRequestsEnabled = "TRUE".equals(seqAccessRequests);
	}

	/**
	 * A single method that clients use to confirm whether to 
	 * sequence events or not
	 *
	 * Algorithm:   if (originator is not Access)
	 *                  return true;  // causes sequencing
	 *              else if (EVENT_SEQUENCING has value 'TRUE')
	 *                  return true;  // causes sequencing
	 *              else
	 *                  return false; // cause no sequencing
	 *
	 * @return whether events are to be sequenced
	 */
	public static final boolean isEventSequencingEnabled()
	{
		// The originator check is an exact, case-sensitive match on "Access". Every other
		// originator, including the unknown context's, is always sequenced.
		return (!"Access".equals(getFlowContext().originatorType) 
				|| sequenceAccessRequestsEnabled);
	}
	
	/**
	 * Returns a collection of FlowExecContext objects from the flowContextTable
 	 *
	 * <BR>COMPONENT: ICS
 	 *
	 */

	public static Collection getFlowContextTable(){
			// This returns the table's live values view rather than a copy, and it requires
			// initFlowContextTable to have run.
			return flowContextTable.values();
	}
	
	
	public static void initAllJDBCDrivers() 
	{
	   try 
		{
		   // Each driver is loaded on its own. Any failure, including a class missing from the
		   // classpath, is logged, leaves that field null, and does not stop the remaining
		   // drivers. log and msgs must already be set.
		   oracleThinDriver = (Driver)Class.forName(CxDBMSConstants.ORACLE_THIN_DRIVER).newInstance();
		} 
	   catch (Throwable e) 
		{
		   log.logMsg(msgs.generateMsg( 188, 1, CxDBMSConstants.ORACLE_THIN_DRIVER ));
		}
	   
	   try 
		{
		   weblogicSQLDriver = (Driver)Class.forName(CxDBMSConstants.WEBLOGIC_SQLSERVER_DRIVER).newInstance();
		} 
	   catch (Throwable e) 
		{
		   log.logMsg(msgs.generateMsg( 188, 1, CxDBMSConstants.WEBLOGIC_SQLSERVER_DRIVER ));
		}
	   
	   try 
		{
		   weblogicOracleDriver = (Driver)Class.forName(CxDBMSConstants.WEBLOGIC_ORACLE_DRIVER).newInstance();
		} 
	   catch (Throwable e) 
		{
		   log.logMsg(msgs.generateMsg( 188, 1, CxDBMSConstants.WEBLOGIC_ORACLE_DRIVER ));
		}
	}
	
	public static CwPerfObjectPool getHandleToMyPool(String uniquePoolObjectName) 
	{ 
	   return CwPerfObjectFactory.getInstance().getHandleToMyObjectPool(uniquePoolObjectName);
	}
	
	/**
	 * @param   flowCtx : flow context whose pool receives the time stamp
	 * @param   source : name for the start time stamp (Optional)           
	 * @param   comments: means of adding extra info. (Optional)			
	 * @param   timeStampFlag: true -> native timer used for time stamping
	 * @param   perfTraceLevel: trace level at which to enable this 
	 */
	public static void startTimeStamping(FlowExecContext flowCtx, String source, String comments, boolean timeStampFlag, int perfTraceLevel) 
	{ 
		// Stamping is skipped for a null context, for a context whose perf trace level is below
		// the requested level, and when no pool exists for the context's object event id.
		if(flowCtx == null)  
		{
			return;
		}
		else if(flowCtx.getperfTraceLevel() >= perfTraceLevel) 
		{
			CwPerfObjectPool myPool = getHandleToMyPool(flowCtx.getObjectEventId());
			
			if(myPool == null)
			{
				return;
			}
			else
			{
				myPool.prepareObjectForTimeStamp(flowCtx.objectEventId, source, comments, timeStampFlag);
			}
		}
	}

	/**
	 * @param   flowCtx : flow context whose pool receives the time stamp
	 * @param   source : name for the finish time stamp (Optional)           
	 * @param   comments: means of adding extra info. (Optional)			
	 * @param   timeStampFlag: true -> native timer used for time stamping
	 * @param   perfTraceLevel: trace level at which to enable this 
	 */
	 public static void finishTimeStamping(FlowExecContext flowCtx, String source, String comments, boolean timeStampFlag, int perfTraceLevel)  
	 {  
		if(flowCtx == null)  
		{
			return; 
		}
		else if(flowCtx.getperfTraceLevel() >= perfTraceLevel) 
		{
			CwPerfObjectPool myPool = getHandleToMyPool(flowCtx.getObjectEventId());
			
			if(myPool == null)
			{
				return;
			}
			else
			{
				myPool.addtimeStampedObject(flowCtx.objectEventId, source, comments, timeStampFlag);
			}
		}
	}

	
	/**
	 * @param   source : name for the start time stamp (Optional)           
	 * @param   comments: means of adding extra info. (Optional)			
	 * @param   timeStampFlag: true -> native timer used for time stamping
	 * @param   perfTraceLevel: trace level at which to enable this 
	 */
	 public static void startTimeStamping (String source, String comments, boolean timeStampFlag, int perfTraceLevel)
	 {
		FlowExecContext flowCtx = CxContext.getFlowContext();  
		
		// The current thread's context is checked by identity, and unknown flows are never
		// stamped.
		if(flowCtx == UNKNOWN_FLOW_CONTEXT ) 
		{
			return;
		}
		else if(flowCtx.getperfTraceLevel() >= perfTraceLevel) 
		{
			String performanceObjectEventID = flowCtx.getObjectEventId();
			String performanceEventKeyForThisTrade = flowCtx.getOriginatorCollabName();
			
			if(source == null)
			{
				// If no source is given, it defaults to the originator collab name, or to the
				// originator connector when there is no collab. The entry key falls back to the
				// object event id. For example, with no collab, source is the connector name and
				// the key is the event id.
				source = performanceEventKeyForThisTrade == null ? flowCtx.getOriginatorConnector(): performanceEventKeyForThisTrade;
			}
			
			if(performanceEventKeyForThisTrade == null)
			{
				performanceEventKeyForThisTrade = performanceObjectEventID;
			}
			
			CwPerfObjectPool myPool = getHandleToMyPool(performanceObjectEventID);
			
			if(myPool != null)
			{
				myPool.prepareObjectForTimeStamp(performanceEventKeyForThisTrade, source, comments, timeStampFlag);
			}
		}
	}

	/**
	 * @param   source : name for the finish time stamp(Optional)           
	 * @param   comments: means of adding extra info. (Optional)			
	 * @param   timeStampFlag: true -> native timer used for time stamping
	 * @param   perfTraceLevel: trace level at which to enable this 
	 */
	public static void finishTimeStamping (String source, String comments, boolean timeStampFlag, int perfTraceLevel)
	{
		FlowExecContext flowCtx = CxContext.getFlowContext();  
		
		if(flowCtx == UNKNOWN_FLOW_CONTEXT)
		{
			return;
		}
		else if(flowCtx.getperfTraceLevel() >= perfTraceLevel) 
		{
			String performanceObjectEventID = flowCtx.getObjectEventId();
			String performanceEventKeyForThisTrade = flowCtx.getOriginatorCollabName();
			
			if(source == null)
			{
				// The defaults are the same as in startTimeStamping, so a start and finish pair
				// with matching arguments lands on the same key.
				source = performanceEventKeyForThisTrade == null ? flowCtx.getOriginatorConnector(): performanceEventKeyForThisTrade;
			}
			
			if(performanceEventKeyForThisTrade == null)
			{
				performanceEventKeyForThisTrade = performanceObjectEventID;
			}
			
			CwPerfObjectPool myPool = getHandleToMyPool(performanceObjectEventID);

			if(myPool != null)
			{
				myPool.addtimeStampedObject(performanceEventKeyForThisTrade, source, comments, timeStampFlag);
			}
		}
	}

	/**
     * Method to invoke when you want to kill all objects in a thread's pool
     */
	public static void endSession ()
	{  
		FlowExecContext flowCtx = CxContext.getFlowContext();  
		
		// A perf trace level of zero or below means performance tracing is off for this flow. The
		// pool is only flagged for deletion here, not cleared.
		if(flowCtx.perfTraceLevel <=0 )
		{
			return;		
		}
		
		CwPerfObjectPool myPool = getHandleToMyPool(flowCtx.getObjectEventId());

		if(myPool == null)
		{
			return;
		}

		myPool.setDeleteFlag(true);
	}
}
