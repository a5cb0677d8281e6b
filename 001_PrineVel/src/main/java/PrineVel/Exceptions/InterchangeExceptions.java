package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

 /** 
  * This is the base class for all exceptions that are thrown by the Interchange system
  */
public class InterchangeExceptions extends Exception 
{
  /**
   * Public; some subclasses set it directly, which leaves msg null.
   */
  public String errorMessage;
  private CxExceptionObject msg;
  
  /**
   * A null aMsg throws NullPointerException, since its text is read at once.
   */
  public  InterchangeExceptions(CxExceptionObject aMsg)
  {
    msg=aMsg;
    errorMessage=aMsg.getMsg();
  }
  public InterchangeExceptions() 
  {
    super();
  }
	
	public InterchangeExceptions(String errorMessage) 
  {
    super();
    this.errorMessage = errorMessage;
		// Wraps the text so getExceptionObject() and getFormattedMessage() work as for the object
		// form.
		msg = new CxExceptionObject("",0,0,errorMessage);
  }
   
  public String getMessage()
  {
    // Without an exception object only the plain error message is known
    if( null!=msg)
      return msg.getMsg();
    else
      return errorMessage;
  }

  /**
   * Gets the exception object
   * @return null if none was set
   */
  public CxExceptionObject getExceptionObject()
  {
    return msg;
  }

  /**
   * Gets the formatted message
   * @return null if the getMessage() should be used
   */
  public String getFormattedMessage()
  {
    if( null!=msg)
      return msg.getFormattedMsg();
    else
      return null;
  }
}
