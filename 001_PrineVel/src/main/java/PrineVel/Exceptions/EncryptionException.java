package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
 * This exception is thrown when a string can't be encrypted
 * or decrypted
 *
 */
public class EncryptionException extends InterchangeExceptions
{
	/**
	 * The string form still stores an exception object, so getExceptionObject() is non-null.
	 */
	public EncryptionException(String errorMessage) 
  {
    super(errorMessage);
  }
  
  public EncryptionException(CxExceptionObject msg) 
  {
    super(msg);
  }
}
