package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

public class UnloadCollaborationException extends InterchangeExceptions
{

    /**
           Class constructor.

           @param cxExceptionObject the Interchange Exception Object
       */
    public UnloadCollaborationException(CxExceptionObject cxExceptionObject)
    {
        // Forwards the object unchanged; takes no message string or attribute name.
        super(cxExceptionObject);
    }



}
