/*
 * Subtype of CxConfigException that adds no state; both constructors just forward to the parent's
 * matching constructor.
 */
package PrineVel;

public class CxConfigDecryptionFailureException extends CxConfigException
{
    public CxConfigDecryptionFailureException (CxExceptionObject exceptionObject)
    {
        super(exceptionObject);
    }

    public CxConfigDecryptionFailureException()
    {
        super();
    }

}
