package PrineVel.BenchMark;

import PrineVel.BusinessObject;
import PrineVel.CxExceptionObject;
import PrineVel.CxObjectAttr;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.InvalidBenchBOException;

/**
 * Makes the business objects a benchmark sends: a new object of the named type whose simple
 * attributes hold their default value, or else the object's serial number, so that every object
 * has a key of its own.
 */
public class BenchSourceObjectCreator
{
    private int serial = 0;

    public synchronized BusinessObject getBusinessObject(String boName)
        throws InvalidBenchBOException
    {
        try
        {
            BusinessObject bo = new BusinessObject(boName);

            serial++;
            for (int i = 0; i < bo.getAttrCount(); i++)
            {
                CxObjectAttr attr = bo.getAttrDesc(i);
                String value = attr.getDefaultValue();

                if (! attr.isObjectType())
                {
                    bo.setAttrValue(i, (value == null || value.length() == 0) ? String.valueOf(serial) : value);
                }
            }
            return bo;
        }
        catch (InterchangeExceptions e)
        {
            throw new InvalidBenchBOException(new CxExceptionObject("", 0, 0,
                "Cannot make benchmark business object " + boName + ": " + e.getMessage()));
        }
    }
}
