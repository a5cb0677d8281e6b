/*
 * Exposes a Java Enumeration of strings as a CORBA string-enumeration servant that remote clients
 * can iterate.
 */
package Server;

import IdlStubs.ICxServerError;
import IdlStubs.IStringEnumerationPOA;

import java.util.Enumeration;
import java.util.NoSuchElementException;

import org.omg.CORBA.SystemException;

public class IdlStringEnumeration extends IStringEnumerationPOA {
	private Enumeration enumeration;

	public IdlStringEnumeration(Enumeration e) {
		enumeration = e;
	}

	public boolean IhasMoreElements() {
		return enumeration.hasMoreElements();
	}

	public String InextElement()
		throws ICxServerError, SystemException {
			try {
				// Elements must be Strings. Reading past the end is reported as ICxServerError
				// with code 0.
				return (String) enumeration.nextElement();
			}
			catch (NoSuchElementException e) {
				throw new ICxServerError(e.getMessage(), 0);
			}
		}

}
