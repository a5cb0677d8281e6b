package Server;

/**
 * The Class RegistryEntry will contain a  generic entry for  every object registered with IS.
 *
 */
public class RegistryEntry
{
	/**
	 * Fields are protected, which also gives package access, so RegistryService and
	 * RegistryEnumeration read them directly.
	 */
	protected String objName;
	protected Object objRef;
	protected String objType;
	
	/**
	 * Only this package or subclasses can create entries; RegistryService.insert does so.
	 */
	protected RegistryEntry(String objName, Object objRef, String objType)
	{
		this.objName = objName;
		this.objRef = objRef;
		this.objType = objType;
	}

	public String getObjName() {
		return objName;
	}
	public void setObjName(String objName) {
		this.objName = objName;
	}
	
	public Object getObjRef() {
		return objRef;
	}
	public void setObjRef(Object objRef) {
		this.objRef = objRef;
	}
	public String getObjType() {
		return objType;
	}
	public void setObjType(String objType) {
		this.objType = objType;
	}

}
