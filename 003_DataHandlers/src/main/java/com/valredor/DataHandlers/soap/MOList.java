/*
 * Abstract registry of meta-object configuration entries: subclasses decide how an entry is
 * validated and added and how one is found by URI and body name, and every subclass works on the
 * same shared Vector. Each entry is an inner ConfigMO whose trim method turns null string fields
 * into empty strings and strips surrounding whitespace, so a caller can normalize an entry before
 * passing it to addConfigMO.
 */
package com.valredor.DataHandlers.soap;

import com.valredor.DataHandlers.soap.exceptions.DuplicateMOException;
import com.valredor.DataHandlers.soap.exceptions.InvalidMOException;

import java.util.Vector;

 abstract public class MOList {

    /**
     * Holds ConfigMO entries in insertion order; subclasses append to it and scan it directly.
     */
    protected Vector list = new Vector();

    public abstract void addConfigMO(MOList.ConfigMO cimo) throws DuplicateMOException, InvalidMOException;
    public abstract MOList.ConfigMO getConfigMO(String URI, String bodyName) ;
    public class ConfigMO {
        public String moName;
        public String uri;
        public String uriPath;
        public String bodyName;
        public String boName;
        public String boVerb;
        public String bodyNS;
        public String bodyNSPrefix;

        public String toString()
        {
            return " Meta-Object = " + moName + "\r\n" +
                   " URI      = " + (uri == null? "" : uri) + "\r\n" +
                   " BodyName = " + (bodyName == null? "" : bodyName) + "\r\n" +
                   " BOName   = " + (boName == null? "" : boName) + "\r\n" +
                   " BOVerb   = " + (boVerb == null? "" : boVerb) + "\r\n" +
                   " BodyNS   = " + (bodyNS == null? "" : bodyNS) + "\r\n" +
                   " BodyNSPrefix = " + (bodyNSPrefix == null? "" : bodyNSPrefix);
        }

        /**
         * moName is left untouched here, so toString can still print it as null.
         */
        public void trim ()
        {
            if (uri == null)        uri = ""; else uri = uri.trim();
            if (bodyName == null)   bodyName = ""; else bodyName = bodyName.trim();
            if (boName == null)     boName = ""; else boName = boName.trim();
            if (boVerb == null)     boVerb = ""; else boVerb = boVerb.trim();
            if (bodyNS == null)     bodyNS = ""; else bodyNS = bodyNS.trim();
            if (bodyNSPrefix == null) bodyNSPrefix = ""; else bodyNSPrefix = bodyNSPrefix.trim();
        }
    }
}
