package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
 * This InterchangeExceptions occurs when there is a conflict in the
 * sequence of events.
 */

public class EventSequencingException extends InterchangeExceptions
{
  /**
   * obj backs both getMessage() and getFormattedMessage() through InterchangeExceptions.
   */
  public EventSequencingException(CxExceptionObject obj) {
    super(obj);
  }
}
