package AppSide_Connector;

import PrineVel.BusObjSpecDirectory;
import PrineVel.BusinessObject;
import PrineVel.BusinessObjectInterface;
import PrineVel.CxObjectContainer;
import PrineVel.CxObjectContainerInterface;
import PrineVel.Exceptions.BusObjSpecNameNotFoundException;

/**
 * What connector and data handler code uses to make business objects from their definitions
 * (PrineVel.BusObjSpecDirectory).
 */
public class JavaConnectorUtil
{
	/** The value of an attribute that is to be left as it is. */
	public static final String IGNORE_VALUE = "CxIgnore";
	/** The value of an attribute that is to be made empty. */
	public static final String BLANK_VALUE = "CxBlank";

	/**
	 * @return a new empty business object of the type defined under that name
	 */
	public static BusinessObjectInterface createBusinessObject(String name) throws BusObjSpecNameNotFoundException
	{
		return new BusinessObject(name);
	}

	/**
	 * @return a new empty container for objects of the type defined under that name
	 */
	public static CxObjectContainerInterface createContainer(String name) throws BusObjSpecNameNotFoundException
	{
		BusObjSpecDirectory.getDefault().getSpec(name);
		return new CxObjectContainer();
	}

	public static String getIgnoreValue()
	{
		return IGNORE_VALUE;
	}

	public static String getBlankValue()
	{
		return BLANK_VALUE;
	}
}
