/*
 * Validates and stores meta-object entries keyed by URI and SOAP body name. addConfigMO rejects an
 * entry that has an empty required field or an unparsable URI, then calls getConfigMO to refuse an
 * entry that matches an existing one. getConfigMO scans the shared list and uses compareURIPath to
 * match URIs by protocol, host and file only.
 */
package com.valredor.DataHandlers.soap;

import com.valredor.DataHandlers.soap.exceptions.DuplicateMOException;
import com.valredor.DataHandlers.soap.exceptions.InvalidMOException;

import java.net.MalformedURLException;
import java.net.URL;

public class SOAPToBOMOList extends MOList
{
    public SOAPToBOMOList () {}

    /**
     * The field checks run in a fixed order, and only the first empty field is reported; the
     * length calls expect non-null fields, as trim leaves them.
     */
    public void addConfigMO(MOList.ConfigMO cimo) throws DuplicateMOException, InvalidMOException
    {
        String errStr = null;
        String errPrefix = "Meta-object: " + cimo.moName;

        if (cimo.uri.length() == 0) {
            errStr = " URI for SOAP message not specified.";
        } else if (cimo.bodyName.length() == 0) {
            errStr = " SOAP body name not specified.";
        } else if (cimo.boName.length() == 0) {
            errStr = "SOAP BO name not specified.";
        } else if (cimo.boVerb.length() == 0) {
            errStr = "SOAP BO Verb not specified.";
        }

        if (errStr != null)
            throw new InvalidMOException (errPrefix + errStr);

        try {
            new URL (cimo.uri);
        } catch (MalformedURLException muExp) {
            throw new InvalidMOException (errPrefix + " Invalid URI specified: " + muExp.getMessage());
        }

        if (getConfigMO (cimo.uri, cimo.bodyName) == null) {
            list.addElement (cimo);
        } else {
            throw new DuplicateMOException (
                errPrefix + " Duplicate entries found for uri: " + cimo.uri +
                " body-name: " + cimo.bodyName);
        }
    }

    public MOList.ConfigMO getConfigMO(String URI, String bodyName)
    {
        MOList.ConfigMO ret = null;
        int size = list.size();

        // Linear scan that returns the first match, or null if nothing matches.
        for (int i = 0; i < size; i++) {
            MOList.ConfigMO cimo = (MOList.ConfigMO)list.elementAt(i);
            // A stored URI that fails to parse just skips that entry; if the requested URI is
            // malformed, every comparison throws and the result is null.
            try {
                if (compareURIPath (cimo.uri, URI) && cimo.bodyName.compareTo (bodyName) == 0) {
                    ret = cimo;
                    break;
                }
            } catch (MalformedURLException muExp) {
            }
        }
        return ret;
    }

    /**
     * Compares protocol, host and file (path plus query) ignoring case; port, user info and
     * fragment play no part, and a parse failure on either side propagates to the caller.
     */
    public boolean compareURIPath (String lURI, String rURI) throws MalformedURLException
    {
        URL lhs = new URL (lURI);
        boolean ret = false;
        String lHost = "";
        String lProtocol = "";
        String lFile = "";

        lHost = lhs.getHost() == null? "" : lhs.getHost();
        lProtocol = lhs.getProtocol() == null? "" : lhs.getProtocol();
        lFile = lhs.getFile() == null? "" : lhs.getFile();

        URL rhs = new URL (rURI);
        String rHost = rhs.getHost() == null? "" : rhs.getHost();
        String rProtocol = rhs.getProtocol() == null? "" : rhs.getProtocol();
        String rFile = rhs.getFile() == null? "" : rhs.getFile();

        if (lHost.compareToIgnoreCase (rHost) == 0 &&
            lProtocol.compareToIgnoreCase (rProtocol) == 0 &&
            lFile.compareToIgnoreCase (rFile) == 0)
        {
            ret = true;
        }
        return ret;
    }
}
