package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
 * This InterchangeExceptions occurs on a problem with a flow execution context.
 */
public class FlowExecContextException extends InterchangeExceptions
{
  /**
   * Unlike the no-argument bases, both forms here always store an exception object.
   */
  public FlowExecContextException(String errorMessage) 
  {
    super(errorMessage);
  }
  
  public FlowExecContextException(CxExceptionObject msg) 
  {
    super(msg);
  }
}
