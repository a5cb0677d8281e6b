package com.valredor.DataHandlers.soap;

import com.valredor.DataHandlers.soap.exceptions.DuplicateMOException;
import com.valredor.DataHandlers.soap.exceptions.InvalidMOException;

/**
 * Config meta-objects for business object to SOAP conversion, keyed by BO name and verb.
 */
public class BOToSOAPMOList extends MOList
{
	public BOToSOAPMOList () {}

	/**
	 * Expects trim() to have been called. The body namespace is required, since the body element
	 * is created in it.
	 */
	public void addConfigMO(MOList.ConfigMO cimo) throws DuplicateMOException, InvalidMOException
	{
		String errStr = null;
		String errPrefix = "Meta-object: " + cimo.moName;

		if (cimo.boName.length() == 0) {
			errStr = " SOAP BO name not specified.";
		} else if (cimo.boVerb.length() == 0) {
			errStr = " SOAP BO Verb not specified.";
		} else if (cimo.bodyNS.length() == 0) {
			errStr = " SOAP body namespace not specified.";
		}

		if (errStr != null)
			throw new InvalidMOException (errPrefix + errStr);

		if (getConfigMO (cimo.boName, cimo.boVerb) == null) {
			list.addElement (cimo);
		} else {
			throw new DuplicateMOException (
				errPrefix + " Duplicate entries found for BO name: " + cimo.boName +
				" verb: " + cimo.boVerb);
		}
	}

	/**
	 * The parameters of MOList's signature carry the BO name and the verb here.
	 */
	public MOList.ConfigMO getConfigMO(String boName, String boVerb)
	{
		for (int i = 0; i < list.size(); i++) {
			MOList.ConfigMO cimo = (MOList.ConfigMO)list.elementAt(i);
			if (cimo.boName.equals (boName) && cimo.boVerb.equals (boVerb))
				return cimo;
		}
		return null;
	}
}
