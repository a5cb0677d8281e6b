package Model;

import PrineVel.CxExceptionObject;
import PrineVel.Exceptions.InterchangeExceptions;

/**
 * Both constructors only pass their argument on to InterchangeExceptions.
 */
public class CollaborationModelException extends InterchangeExceptions {


   /**
    * Constructor taking an exception object.
    */
   public CollaborationModelException(CxExceptionObject message) {
      super(message);
   }

   /**
    * Constructor taking a message text.
    * @param msgObj the message of the exception
    */
   public CollaborationModelException(String msgObj){
      super(msgObj);
   }
}
