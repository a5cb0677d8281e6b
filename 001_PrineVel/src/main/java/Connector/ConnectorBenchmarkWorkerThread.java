/*
 * Runs a benchmark load loop on its own thread that turns generated business objects into
 * synchronous deliveries to the parent BusObjManager. The constructor reads, once, the verbs
 * allowed for each benchmark business object and two tuning properties from the parent's benchmark
 * configuration. run() then repeats poll cycles until stopThread() sets the shared stop flag. In
 * each cycle it walks every object name and each of its verbs, and builds objectsPerPoll objects
 * per verb. Each object is wrapped in a DeliveryItem and passed to ConsumeSync. The thread then
 * sleeps before the next cycle.
 */
package Connector;

import PrineVel.BenchMark.BenchSourceObjectCreator;
import PrineVel.BenchMark.BenchmarkUtil;
import PrineVel.BusinessObject;
import PrineVel.CxContext;
import PrineVel.DeliveryItem;
import PrineVel.Exceptions.BusObjInvalidVerbException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.InvalidBenchBOException;

import Server.RepositoryServices.ReposBenchBusObj;
import Server.RepositoryServices.ReposBenchMark;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ConnectorBenchmarkWorkerThread extends Thread
{
    private BusObjManager myParent;
    private ReposBenchMark myConfig;
    /**
     * Written by stopThread() from another thread; volatile so the loops in run() see the change.
     */
    private volatile boolean stopRequested;

    private BenchSourceObjectCreator myWorkloadGenerator;
    
    /**
     * Maps each business object name to an ArrayList of its verb strings, built once in init() and
     * only read afterwards.
     */
    private HashMap verbsListByBo;
    private long pollFrequency;
    private int objectsPerPoll;
    
    public ConnectorBenchmarkWorkerThread(BusObjManager parent, ReposBenchMark config)
    {
        myParent = parent;
        myConfig = config;

        init();
    }

    /**
     * Must run before run(), since the loop reads the map and both numbers filled in here.
     */
    protected void init()
    {
        // Shares the parent's generator rather than creating one, so objects come from the same
        // source the parent uses.
        myWorkloadGenerator = myParent.workloadGenerator;
                
        verbsListByBo = new HashMap();
        
        // Get verbs list for each Business Object
        Enumeration boEnum = myParent.benchComponentConfig.getAllBOs().elements();
        String boName = null;
        ReposBenchBusObj tempBo = null;
        String verbsString = null;
        Enumeration verbsEnum = null;
        ArrayList verbsList = null;
        while(boEnum.hasMoreElements())
        {
            tempBo = (ReposBenchBusObj)boEnum.nextElement();
            boName = tempBo.getBusObjName();
            verbsEnum = BenchmarkUtil.parseVerbs(tempBo.getVerb());
            
            verbsList = new ArrayList();
            while(verbsEnum.hasMoreElements())
            {
                verbsList.add((String)verbsEnum.nextElement());
            }
            
            // A repeated object name replaces the earlier entry's verb list, because HashMap.put
            // overwrites.
            verbsListByBo.put(boName, verbsList);
        }
        
        // Get the other properties....
        String numObjectsString = myParent.benchComponentConfig.getProperty("NumObjectsPerPoll");
        try
        {
            // A missing property gives null, which makes parseInt throw, so the catch sets the
            // default of 1; "abc" also yields 1.
            objectsPerPoll = Integer.parseInt(numObjectsString);
        }
        catch(Exception e) { objectsPerPoll = 1; }
        
        String pollFreqString = myParent.benchComponentConfig.getProperty("PollFrequency");
        try
        {
            // Parsed as int, then widened to long; a missing or non-numeric value falls back to
            // 1000 ms.
            pollFrequency = Integer.parseInt(pollFreqString);
        }
        catch(Exception e2) { pollFrequency = 1000; }
    }
    
    public void run()
    {
        try
        {   
            // One cycle produces names × verbs × objectsPerPoll deliveries, e.g. 2 objects with 3
            // verbs each and objectsPerPoll 5 give 30 ConsumeSync calls.
            while (!stopRequested)
            {               
                Set mapEntries = verbsListByBo.entrySet();
                Map.Entry currEntry = null;
                String currName = null;
                ArrayList currVerbs = null;
                String currVerb = null;
                
                BusinessObject tempBo = null;
                DeliveryItem bd = null;
                
                Iterator mapIter = mapEntries.iterator();
                // Every loop level rechecks the flag, so a stop takes effect after the current
                // delivery rather than at the end of the cycle.
                while(mapIter.hasNext() && !stopRequested)
                {
                    currEntry = (Map.Entry)mapIter.next();
                    currName = (String)currEntry.getKey();
                    currVerbs = (ArrayList)currEntry.getValue();
                    
                    for(int verbCtr=0; verbCtr < currVerbs.size() && !stopRequested; verbCtr++)
                    {
                        currVerb = (String)currVerbs.get(verbCtr);
                    
                        // If objectsPerPoll is zero or negative this loop never runs and the cycle
                        // delivers nothing.
                        for(int objCtr=0; objCtr < objectsPerPoll && !stopRequested; objCtr++)
                        {
                            try
                            {   
                                tempBo = myWorkloadGenerator.getBusinessObject(currName);
                                tempBo.setVerb(currVerb);
                            } 
                            catch(InvalidBenchBOException e1)
                            {
                                CxContext.log.logMsg(e1);
                                // A failed create or verb set skips only this one object; the
                                // remaining objects and verbs in the cycle still run.
                                continue;
                            }
                            catch(BusObjInvalidVerbException e2)
                            {
                                CxContext.log.logMsg(e2);
                                continue;
                            }
                            
                            bd = new DeliveryItem();
                            bd.setContent(tempBo);
                            
                            /**
                             * Set the content into the controller.
                             **/
                            try
                            {
                                // Delivery failures are logged and do not stop the loop.
                                myParent.ConsumeSync(bd);
                            }
                            catch(InterchangeExceptions e)
                            {
                                CxContext.log.logMsg(e);
                            }   
                        }
                    }
                }
                                
                // A zero or negative frequency removes the pause, so cycles run back to back.
                if(pollFrequency > 0)    
                {
                    try
                    {
                        // An interrupt ends the sleep early and is ignored; the while condition
                        // then decides whether to continue.
                        Thread.sleep(pollFrequency);    // Sleep until the next poll is required
                    }  
                    catch(InterruptedException e)
                    {
                        // Whatever ... proceed regardless...
                    }
                }
            }
        }
        catch(OutOfMemoryError oomErr)
        {
            try
            {
                CxContext.log.logMsg(oomErr);
            }
            catch(OutOfMemoryError obscureError)
            {
                // Hopeless mode ... the JVM can't even handle this one.
            }
            // Repeats the exit call so the process keeps trying to terminate even if a single call
            // does not end it.
            while(true)
                System.exit(-1);    // just die ... keep executing System.exit until JVM dies...
        }
        catch (Throwable e)
        {
            // Any other error, including unchecked exceptions from the generator, ends run() and
            // the thread after it is logged.
            CxContext.log.logMsg(e);
            /**
             *   If all else fails, then the worker thread will die.
             */
        }
    }

    public void stopThread()
    {
        stopRequested = true;
    }

} // ConnectorBenchmarkWorkerThread
