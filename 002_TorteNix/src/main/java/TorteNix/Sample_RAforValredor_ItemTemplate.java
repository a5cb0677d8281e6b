/*
 * Routes the scenario names Create, Retrieve and Update to three matching methods and passes any
 * other name to the superclass. Each scenario method runs a loop that takes one continuation
 * context per pass and switches on its nextNode. Control moves from the switch node to the send
 * node and then to the path-finished node. The send node runs in two passes keyed on
 * internalState: the first pass sends the request, and the second marks it done and branches to
 * the finish node. The two BusObj fields are instance state shared by all scenarios run on the
 * same object.
 */
package TorteNix;

import Collaboration.BaseCollaboration;
import Collaboration.BusObj;
import Collaboration.CollaborationException;
import Collaboration.ContinuationContext;

import java.util.Hashtable;

public class Sample_RAforValredor_ItemTemplate extends BaseCollaboration {
   /**
    * Maps each scenario name to the case index used in executeScenario; it is filled once in the
    * static block and only read afterwards.
    */
   private static Hashtable _dispatchTable;
   /**
    * Incremented each time a scenario enqueues its starting context, so every start gets a new
    * sequence number on this instance.
    */
   protected int _executionPathSeqNum = 0;

   /**
    * Registered with the superclass under the same names in the constructor; Create and Update
    * overwrite them on every send.
    */
   protected BusObj FromObjectBusObj;
   protected BusObj ToObjectBusObj;

   static {
      _dispatchTable = new Hashtable();
      _dispatchTable.put("Create", new Integer(0));
      _dispatchTable.put("Retrieve", new Integer(1));
      _dispatchTable.put("Update", new Integer(2));
   } 

   public Sample_RAforValredor_ItemTemplate() throws CollaborationException {
      try {
         // The call declares CollaborationException but its body is empty.
         _dummyException();

         //adding business object variables to collaboration
         FromObjectBusObj = new BusObj("Sample_RAforValreDor_Item");
         _addVariable("FromObjectBusObj", FromObjectBusObj);
         ToObjectBusObj = new BusObj("Sample_RAforValreDor_Item");
         _addVariable("ToObjectBusObj", ToObjectBusObj);
      } catch(CollaborationException e) {
         throw e;
      } //end try catch
   }  

   void _dummyException() throws CollaborationException { };


   public BusObj executeScenario(String collabScenarioName, BusObj busObj) throws CollaborationException
   {
      // Hashtable.get returns null for an unknown name, and it throws NullPointerException if
      // collabScenarioName is null.
      Object next = _dispatchTable.get(collabScenarioName);
      if (next == null) {
         return super.executeScenario(collabScenarioName, busObj);
      }

      // The table holds only 0, 1 and 2, so the default branch and the trailing null return are
      // reached only if the table is changed.
      switch(((Integer)next).intValue()) {
        case 0:
           return scenario_Create(busObj);
        case 1:
           return scenario_Retrieve(busObj);
        case 2:
           return scenario_Update(busObj);
        default:
           System.out.println("ASSERT: Incorrect generated code.");
      }
      return null;
   }

   public BusObj scenario_Create(BusObj busObj) throws CollaborationException {
      final int SwitchStatement_32701 = 32701;
      final int sendRequest_32703     = 32703;
      final int collabPathFinished_32705  = 32705;

      // Counts this path as running; the finish node decrements it, and the method returns once it
      // falls below 1.
      super._executionPathCount++;

      // The first context starts at the switch node; both trailing -1 arguments are passed
      // unchanged into ContinuationContext.
      _enqueueCC(new ContinuationContext(_executionPathSeqNum++, SwitchStatement_32701, -1, -1));
      while (true) {
         super._currCC = _dequeueCC();
         // Once the superclass reports exit, the incoming busObj is returned as is.
         if(_getExitStatus() == true) return busObj;

         switch(super._currCC.nextNode) {
            case 0:
               // A context whose nextNode is 0 rethrows the exception type and message it stores.
               throw new CollaborationException(super._currCC.exceptionType, super._currCC.exceptionMsg);

            case SwitchStatement_32701:
               //Switch node
               _codeNext(sendRequest_32703, super._currCC);
               continue ;

            case sendRequest_32703:
               //Send node
               try {
                  BusObj respObj;
                  // On the first visit internalState is 0, so the request is sent. It is set to 1
                  // before sending so that a later visit of this context takes the completion path
                  // instead of sending again.
                  if(super._currCC.internalState == 0) {
                     FromObjectBusObj.set( busObj ); 
					 ToObjectBusObj.set( busObj );
                     super._currCC.internalState = 1;

                     respObj = send("ToObject",FromObjectBusObj,"Create","ToObject",FromObjectBusObj,"Create", super._currCC);

                     // The response is copied into FromObjectBusObj, not into busObj, so the
                     // caller gets back the object it passed in.
                     FromObjectBusObj.copy(respObj); 
					 continue ;
                  }

                  _codeReqDone(super._currCC);
                  super._bc[0] = true;
               } catch (Exception e) {_codeException(e, super._exp, super._expHdl, 0, super._currCC, -1);  continue ; }
               // The only branch slot, 0, leads to the finish node; the count 1 passed to
               // _codeBranch matches this single slot.
               super._bcNext[0] = collabPathFinished_32705;
               _codeBranch(super._bc, super._bcNext, 1, super._currCC); continue ;

            case collabPathFinished_32705:
               //mapping execution path finished
               super._executionPathCount--;
               // With one path started, the count goes from 1 to 0 here and busObj is returned;
               // with more paths pending, the loop keeps running.
               if(super._executionPathCount < 1) return busObj;
               continue ;

            default:
               // Node numbers not handled here are skipped and the next context is taken.
               continue ;
         } //end switch
      } //end while
   }

   public BusObj scenario_Retrieve(BusObj busObj) throws CollaborationException {
      final int SwitchStatement_32701 = 32701;
      final int sendRequest_32703     = 32703;
      final int collabPathFinished_32705  = 32705;

      super._executionPathCount++;

      _enqueueCC(new ContinuationContext(_executionPathSeqNum++, SwitchStatement_32701, -1, -1));
      while (true) {
         super._currCC = _dequeueCC();
         if(_getExitStatus() == true) return busObj;

         switch(super._currCC.nextNode) {
            case 0:
               throw new CollaborationException(super._currCC.exceptionType, super._currCC.exceptionMsg);

            case SwitchStatement_32701:
               //Switch node
               _codeNext(sendRequest_32703, super._currCC);
               continue ;

            case sendRequest_32703:
               //Send node
               try {
                  if(super._currCC.internalState == 0) {
                     super._currCC.internalState = 1;

                     // Retrieve sends the incoming busObj directly without the shared fields, and
                     // discards the send result.
                     send("ToObject",busObj,"Retrieve", super._currCC);

                     continue ;
                  }

                  _codeReqDone(super._currCC);
                  super._bc[0] = true;
               } catch (Exception e) {_codeException(e, super._exp, super._expHdl, 0, super._currCC, -1);  continue ; }
               super._bcNext[0] = collabPathFinished_32705;
               _codeBranch(super._bc, super._bcNext, 1, super._currCC); continue ;

            case collabPathFinished_32705:
               //mapping execution path finished
               super._executionPathCount--;
               if(super._executionPathCount < 1) return busObj;
               continue ;

            default:
               continue ;
         } //end switch
      } //end while
   }

   public BusObj scenario_Update(BusObj busObj) throws CollaborationException {
      final int SwitchStatement_32701 = 32701;
      final int sendRequest_32703     = 32703;
      final int collabPathFinished_32705  = 32705;

      super._executionPathCount++;

      _enqueueCC(new ContinuationContext(_executionPathSeqNum++, SwitchStatement_32701, -1, -1));
      while (true) {
         super._currCC = _dequeueCC();
         if(_getExitStatus() == true) return busObj;

         switch(super._currCC.nextNode) {
            case 0:
               throw new CollaborationException(super._currCC.exceptionType, super._currCC.exceptionMsg);

            case SwitchStatement_32701:
               //Switch node
               _codeNext(sendRequest_32703, super._currCC);
               continue ;

            case sendRequest_32703:
               //Send node
               try {
                  BusObj respObj;
                  if(super._currCC.internalState == 0) {
                     FromObjectBusObj.set( busObj ); 
					 ToObjectBusObj.set( busObj );
                     super._currCC.internalState = 1;

                     // Same two-pass send as Create, but with the Update verb on both sides.
                     respObj = send("ToObject",FromObjectBusObj,"Update","ToObject",FromObjectBusObj,"Update", super._currCC);

                     FromObjectBusObj.copy(respObj); 
					 continue ;
                  }

                  _codeReqDone(super._currCC);
                  super._bc[0] = true;
               } catch (Exception e) {_codeException(e, super._exp, super._expHdl, 0, super._currCC, -1);  continue ; }
               super._bcNext[0] = collabPathFinished_32705;
               _codeBranch(super._bc, super._bcNext, 1, super._currCC); continue ;

            case collabPathFinished_32705:
               //mapping execution path finished
               super._executionPathCount--;
               if(super._executionPathCount < 1) return busObj;
               continue ;

            default:
               continue ;
         } //end switch
      } //end while
   }

}
