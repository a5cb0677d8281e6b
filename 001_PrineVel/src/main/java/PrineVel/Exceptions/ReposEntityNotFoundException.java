package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
	This exception is thrown when Repository Entity is not found.
*/
public class ReposEntityNotFoundException extends RepositoryException {

    /**
        Class constructor.

        @param cxExceptionObject the Interchange Exception Object
    */
    public ReposEntityNotFoundException(CxExceptionObject cxExceptionObject) {
        // A RepositoryException subtype, so repository handlers catch it; it accepts only an
        // exception object.
        super(cxExceptionObject);
    }


}
