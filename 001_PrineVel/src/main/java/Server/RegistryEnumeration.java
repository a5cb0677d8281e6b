/*
 * Wraps an Enumeration of RegistryEntry objects so that iterating returns each entry's stored
 * object reference instead of the entry itself.
 */
package Server;

import java.util.Enumeration;

/**
 * The Class RegistryEnumeration ,an util class.
 *
 */
public class RegistryEnumeration implements Enumeration {

	private Enumeration enumerator;
	
	public RegistryEnumeration(Enumeration enumeration) {
		this.enumerator = enumeration;
	}

	/* (non-Javadoc)
	 * @see java.util.Enumeration#hasMoreElements()
	 */
	public boolean hasMoreElements() {
		return enumerator.hasMoreElements();
	}

	/* (non-Javadoc)
	 * @see java.util.Enumeration#nextElement()
	 */
	public Object nextElement() {
		// A non-RegistryEntry element throws ClassCastException to the caller. A reference that is
		// not an InterchangeObject comes back as a new plain Object, so callers must check the
		// type.
		RegistryEntry entry = (RegistryEntry)(enumerator.nextElement());
		try{
			return (InterchangeObject)entry.objRef;
		}
		catch(ClassCastException e){
			return new Object();
		}
	}

	/**
	 * @return Enumeration
	 */
	public Enumeration getEnumerator()
	{
		return enumerator;
	}

	/**
	 * @param enumeration
	 */
	public void setEnumerator(Enumeration enumeration)
	{
		enumerator = enumeration;
	}

}
