package com.valredor.DataHandlers.text;

import AppSide_Connector.JavaConnectorUtil;

import PrineVel.BusinessObjectInterface;
import PrineVel.CxObjectAttr;
import PrineVel.CxObjectContainerInterface;
import PrineVel.Exceptions.BusObjInvalidVerbException;
import PrineVel.Exceptions.BusObjSpecNameNotFoundException;
import PrineVel.Exceptions.CxObjectInvalidAttrException;
import PrineVel.Exceptions.CxObjectNoSuchAttributeException;
import PrineVel.Exceptions.InterchangeExceptions;

import com.valredor.DataHandlers.DataHandler;
import com.valredor.DataHandlers.Exceptions.CW_BOFormatException;
import com.valredor.DataHandlers.Exceptions.CW_EndOfBOException;
import com.valredor.DataHandlers.Exceptions.CW_SubscriptionException;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.Reader;
import java.util.LinkedList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Handle business objects with multiple cardinality containers plus single
 * cardinality containers.
 * 
 * Each business object is written as its name, its verb and then one token per
 * attribute value. A child container attribute is written as the number of
 * child instances followed by each child business object.
 */
public class delimited extends DataHandler
{
    private StringBuffer mBOStringBuffer = null;
    private String mBOString = null;

    protected final int mBufferSize = 2048;
    protected final int mAttrValueBufferSize = 256;
    
    protected transient String mCxIgnore;
    protected transient String mCxBlank;
    protected transient String mDelimiter;
    protected transient String mEscape;
    /**
     * These fields hold the state of a single parse or write, so one instance can run one
     * conversion at a time.
     */
    protected transient int mStartIndex;
    protected transient int mTokenNum;
    protected transient int mBOStringLength;
    protected transient boolean mEndOfBOString;

    private void getConfigOptions()
    {    	
    	traceWrite("Entering getConfigOptions", 4);
        mCxIgnore = getOption("CxIgnore");
        traceWrite("CxIgnore value set to: " + mCxIgnore, 5);
        
        mCxBlank = getOption("CxBlank");
        traceWrite("CxBlank value set to: " + mCxBlank, 5);

        String mlocalDelimiter = getOption("Delimiter");        
        String TABCHAR = "\t";
        if (mlocalDelimiter.length() > 0)
        {
        	// The literal two-character text "\t" or the word "tab", in any case, selects a real
        	// tab character.
        	if(mlocalDelimiter.equalsIgnoreCase("\\t") || mlocalDelimiter.equalsIgnoreCase("tab")) {
        		mDelimiter = TABCHAR;
        	} else {
        		mDelimiter = mlocalDelimiter;
        	}       	
        }
        else
            mDelimiter = "~"; 
        traceWrite("Delimiter value set to: " + mDelimiter, 5);                     
        
        String mlocalEscape = getOption("Escape");
        if(mlocalEscape.length() > 0) {
        	mEscape = mlocalEscape;        	
        } else{
        	// An empty Escape option falls back to a single backslash.
        	mEscape = "\\"; 
        }
        traceWrite("Escape character set to: " + mEscape, 5);
        traceWrite("Exiting getConfigOptions", 4);
  
    }  
    
    private void clear(Object pvConfig) throws Exception
    {	
		traceWrite("Entering clear() method", 4);
		// Options from a configuration business object are applied before getConfigOptions reads
		// them, so they take effect in this call.
		if (pvConfig instanceof BusinessObjectInterface) {
			traceWrite("Setting options based on config object attributes", 4);
			setupOptions((BusinessObjectInterface) pvConfig);			
		}   
		getConfigOptions();
    	// Every public entry point starts here, so no buffer, position or end flag carries over
    	// from an earlier conversion on this instance.
    	mBOStringBuffer = new StringBuffer(100);       
        mBOString = null;        
        mStartIndex = 0;        
        mEndOfBOString = false;  
		traceWrite("Exiting clear() method", 4);
    }

    /** Convert the incoming stream into a business object. Stream data can not be blank string. Calls getBOFromString method
     * @param localReader The incoming reader object containing the stream data.
     * @param pvConfig Business Object used to configure the data handler.
     * @return BusinessObjectInterface The created business object.
     * @exception Exception If an error occurs while converting the stream to a business object.
     */
    public BusinessObjectInterface getBO(Reader localReader, Object pvConfig) throws Exception
    {
    	traceWrite("Entering getBO(Reader, Object)", 4);
    	clear(pvConfig);
        BusinessObjectInterface retBO = null;
        char[] tempBuffer = new char [2000];
        StringBuffer tempStrBuff = new StringBuffer(1000);
        
        int readCount = 0;
        // The whole input is read into memory before parsing starts, and an empty reader leaves an
        // empty string.
        while ((readCount = localReader.read(tempBuffer)) != -1)
        {
            tempStrBuff.append(new String(tempBuffer, 0, readCount));
        }
        
        mBOString = new String(tempStrBuff);    	
        traceWrite("getBO(Reader, Object) set mBOString to the following: \n" + mBOString, 5);
        mBOStringLength = mBOString.length();
        
        traceWrite("getBO(Reader, Object) calling getBOFromString", 5);
        retBO = getBOFromString(null);
        traceWrite("Exiting getBO(Reader, Object)", 4);
        return retBO ;
    }

    public void getBO(Reader localReader, BusinessObjectInterface pvRetBO, Object pvConfig) throws Exception
    {
    	traceWrite("Entering getBO(Reader, BusinessObjectInterface, Object)", 4);
    	// clear the buffers
		clear(pvConfig);
		
        char[] tempBuffer = new char [2000];
        StringBuffer tempStrBuff = new StringBuffer(1000);        
        int readCount = 0;
        
        while ((readCount = localReader.read(tempBuffer)) != -1)
        {
            tempStrBuff.append(new String(tempBuffer, 0, readCount));
        }        
        mBOString = new String(tempStrBuff);
        traceWrite("getBO(Reader, BusinessObjectInterface, Object) set mBOString to the following: \n" + mBOString, 5);
        mBOStringLength = mBOString.length();
        
        traceWrite("getBO(Reader, BusinessObjectInterface, Object) calling getBOFromString", 5);
        getBOFromString(pvRetBO);
        traceWrite("Exiting getBO(Reader, BusinessObjectInterface, Object)", 4);
    }

    /** Convert the incoming string into a business object.
     * @param pvDataString String containing the incoming object's data (can not be blank string).
     * @param pvRetBO BusinessObject to place results.
     * @param pvConfig Business Object used to configure the data handler.
     * @exception Exception If an error occurs while converting the string to a business object.
     */
    public void getBO(String pvDataString, BusinessObjectInterface pvRetBO, Object pvConfig) throws Exception
    {
    	traceWrite("Entering getBO(String, BusinessObjectInterface, Object)", 4);
        // clear the buffers
		clear(pvConfig);
		try {			
	        // The string is parsed in place of any reader input, and the position set by clear
	        // starts the parse at index 0.
	        mBOString = new String(pvDataString);
	        mBOStringLength = pvDataString.length();
	    	
	        traceWrite("getBO(String, BusinessObjectInterface, Object) calling getBOFromString", 5);
	        getBOFromString(pvRetBO);
		} catch(Exception e) {
			// The error is traced and rethrown unchanged, so callers still see the original
			// exception type.
			traceWrite("Error occured in getBO method: " + e.toString(), 1);
			throw e;
		}
		traceWrite("Exiting getBO(String, BusinessObjectInterface, Object)", 4);
    }

    /** Convert the buffered string into a business object. The buffered string can not be a blank string.
     * @param pvRetBO Business object to fill, or null to create one from the name in the data.
     * @return BusinessObjectInterface The filled business object.
     * @exception Exception If an error occurs while converting the string to a business object.
     */
    private BusinessObjectInterface getBOFromString(BusinessObjectInterface pvRetBO) throws Exception
    {	
		traceWrite("Entering getBOFromString(String)", 4);
        BusinessObjectInterface retBO = null;
        String verb = null;
        String name = null;
        String expectedName = null;
        if (pvRetBO != null)
       	{
       		expectedName = pvRetBO.getName();
       	}
       	
        try
        {
            // The length is recomputed here, so every caller's copy of mBOString is measured the
            // same way.
            mBOStringLength = mBOString.length();
            name = getNextToken();
            traceWrite("BusinessObject name from the message contents: " + name, 5);
            verb = getNextToken();
            traceWrite("BusinessObject verb from the message contnents: " + verb, 5);
            
            
	    //  check name mis-match
	    if ((expectedName != null) && (!expectedName.equals(name))){
	        // The column is derived from the position after the verb token, minus the lengths of
	        // the verb and the name.
	        throw (new CW_BOFormatException(" Type miss-match at: column = " + 
			                               (getStartIndex(verb)-name.length()) + ": BO type miss-match is the expected type; expects " 
			                               + expectedName));
	    }
            
            if (pvRetBO == null)
	    {
	    	pvRetBO = JavaConnectorUtil.createBusinessObject(name);
	    }
	    
	    // CxIgnore and CxBlank leave the verb unset, as for a child.
	    if (!mCxIgnore.equals(verb) && !mCxBlank.equals(verb)) {
		pvRetBO.setVerb(verb);
	    }
           
            parseAttributeList(pvRetBO);
            
            retBO = pvRetBO;
        }
        catch (BusObjSpecNameNotFoundException e)
        {
            throw new CW_BOFormatException(" at column = "  + getStartIndex(name) + ": BO name of " + name + " not found: "  +e.toString());
        }
        catch (BusObjInvalidVerbException e)
        {
            throw new CW_BOFormatException(" at column = "  + getStartIndex(verb) +": Verb " + verb + " of BO name " + name + " not found: "  +e.toString());
        }

        traceWrite("Exiting getBOFromString(String)", 4);
        return retBO ;
    }

    /** Convert the business object into a string.
     * @param pvBO The business object to produce the string data from.
     * @param pvConfig Business Object used to configure the data handler.
     * @return String The string produced.
     * @exception Exception If an error occurs while converting the business object to a string.
     */
    public String getStringFromBO(BusinessObjectInterface pvBO, Object pvConfig) throws Exception
    {
    	traceWrite("Entering getStringFromBO(BusinessObjectInterface, Object)", 4);
    	
    	clear(pvConfig);
        
        traceWrite("Calling setAttrList(BusinessObjectInterface) from getStringFromBO", 5);
        setAttrList(pvBO);
        traceWrite("Exiting getStringFromBO(BusinessObjectInterface, Object)", 4);
        return mBOStringBuffer.toString();
    }

    /** Convert the business object into a stream.
     * @param pvRetBO BusinessObjectInterface The business object to produce the stream from.
     * @param pvConfig Business Object used to configure the data handler.
     * @return InputStream The stream produced.
     * @exception Exception If an error occurs while converting the business object to a stream.
     */
    public InputStream getStreamFromBO(BusinessObjectInterface pvRetBO, Object pvConfig) throws Exception
    {
    	traceWrite("Entering getStreamFromBO(BusinessObjectInterface, Object)", 4);
        
    	traceWrite("getStreamFromBO calling getStringFromBO", 5);
    	String retString = getStringFromBO(pvRetBO, pvConfig);
        traceWrite("Exiting getStreamFromBO(BusinessObjectInterface, Object)", 4);
        // getBytes() with no argument encodes with the platform default charset, so the reader
        // must decode with the same charset.
        return new ByteArrayInputStream(retString.getBytes());
    }

    /** protected setSimpleToken
     * @param checkDelimiter boolean parameter set true to escape delimiters and escape characters in the data, false to append the value as is
     * @param tokenValue String value to append to the buffer
     */
    protected void setSimpleToken(boolean checkDelimiter , String tokenValue)
    {
    	traceWrite("Entering setSimpleToken(boolean, String)",4);
    	traceWrite("pvCheckDelimiter = " + checkDelimiter + "\n pvTokenValue = " + tokenValue,5);
    	// write CxIgnore for null values and CxBlank for empty values
    	if (tokenValue == null)
    	{
            mBOStringBuffer.append(mCxIgnore);
    	}
        else if  (tokenValue.equals("")) {
            mBOStringBuffer.append(mCxBlank);
        }
    	else {
            int delimiterIndex = 0;	    
            int tokenStart = 0;
	    	int valueEnd = tokenValue.length();
	    	// check if the value contains a delimter
            if (checkDelimiter){
                // Doubles every escape and prefixes every delimiter with an escape, so
                // getNextToken can restore the value. With "~" and "\", the value "a~b\c" is
                // written as "a\~b\\c~".
                do
		{
		    delimiterIndex = tokenValue.indexOf(mDelimiter, tokenStart);
		    int escape = tokenValue.indexOf(mEscape, tokenStart);
		    //escape < 0 means there is no escape char in this token (data).
		    if (escape == -1)
		    {
			// check if there are more delimiters in the value to append before end of value
			if (delimiterIndex > -1)
			{
			    mBOStringBuffer.append(tokenValue.substring(tokenStart, delimiterIndex));
			    mBOStringBuffer.append(mEscape + mDelimiter);
			    tokenStart = delimiterIndex + mDelimiter.length();			
			}
			else
			{
			    mBOStringBuffer.append(tokenValue.substring(tokenStart, valueEnd));
			    tokenStart = valueEnd + 1;
			}
		    }
		    else
		    {
			//since there are some escape char in this token, then check
			//whether the escape char or the delimiter comes first.
			if (delimiterIndex > -1)
			{				
			    if (escape < delimiterIndex)
			    {
				//if there is escape char itself, just double it.
				mBOStringBuffer.append(tokenValue.substring(tokenStart, escape));
				mBOStringBuffer.append(mEscape + mEscape);
				tokenStart = escape + mEscape.length();
			    }
			    else 
			    {
				//if delimiter comes first then escape it
				mBOStringBuffer.append(tokenValue.substring(tokenStart, delimiterIndex));
				mBOStringBuffer.append(mEscape + mDelimiter);
				tokenStart = delimiterIndex + mDelimiter.length();					
			    }	
			}
			else
			{
			    mBOStringBuffer.append(tokenValue.substring(tokenStart, escape));
			    mBOStringBuffer.append(mEscape + mEscape);
			    tokenStart = escape + mEscape.length();
			}
		    }
                } while (tokenStart < valueEnd);
            }
            else{      
				mBOStringBuffer.append(tokenValue);
	    	}
        }
		// Every token, including the last one of a business object, ends with a delimiter, so the
		// output always ends with a delimiter.
		mBOStringBuffer.append(mDelimiter);
		traceWrite("Exiting setSimpleToken",4);
    }
    
    /** protected setAttrList
     * @param pvRetBO business object whose name, verb and attribute values are written to mBOStringBuffer
     */
    protected void setAttrList(BusinessObjectInterface pvRetBO) throws CW_BOFormatException
    {
    	traceWrite("Entering setAttrList for business object: " + pvRetBO.getName(), 4);
    	CxObjectAttr attrDescriptor = null;
    	String boType = null;
    	String boVerb = null;
    	
    	boType = pvRetBO.getName();
    	boVerb = pvRetBO.getVerb();
    	
		// write back the name and verb
		setSimpleToken(true, boType);
		// The name and verb are escaped like any value, and a null verb is written as CxIgnore.
		setSimpleToken(true, boVerb);
	   	// get the names of attributes for MO_... meta
		List attrnames = listMOAttrNames(pvRetBO);
    	
		try
		{
            //Don't persist signal event ID
            final String omitId = getOption("OmitObjectEventId");
            int attrCount = 0;
            // When OmitObjectEventId is true, the last attribute by index is dropped.
            // parseAttributeList applies the same rule, so the token stream stays aligned.
            if (omitId.equalsIgnoreCase("true"))
            {
                    attrCount = pvRetBO.getAttrCount()-1;
            }
            else
            {
                    attrCount = pvRetBO.getAttrCount();
            }

	    	for (int i = 0; i < attrCount; i++)
	    	{
                attrDescriptor = pvRetBO.getAttrDesc(i);
				String attrName = attrDescriptor.getName();
				// check if the attribute is an object, part of a MO_ meta skip it.
				if (attrDescriptor.isObjectType() == true)
				{
					// Object attributes named by a cw_mo_ entry in the application text are
					// written with no token at all. Simple attributes are always written.
					if (!attrnames.contains(attrName))
					{
						if (attrDescriptor.isMultipleCard() == true)
						{
							// A multiple-cardinality container is written as its instance count,
							// followed by each child in order.
							CxObjectContainerInterface pvChild = (CxObjectContainerInterface)pvRetBO.getAttrValue(i);
							if (pvChild != null)
							{
								int numRows = 0;
								numRows = pvChild.getObjectCount();
												
								traceWrite("setAttrList found multiple cardinality container " + attrDescriptor.getTypeName() + 
										   " with " + numRows + " instances", 5);
								// put number of instances delimited
								setSimpleToken(false, Integer.toString(numRows));
								for (int x=0; x<numRows; x++)
								{
									// write each child business object
									setAttrList(pvChild.getBusinessObject(x));
								}
							}
							else
							{
								traceWrite("setAttrList found empty multiple cardinality container " + attrDescriptor.getTypeName(), 5);
								// A missing container is written as a count of 0 with no child
								// data after it.
								setSimpleToken(false, "0");
							}
						}
						else // attr is single container
						{			           
			                // get the child container attribute
			            	BusinessObjectInterface pvChild = (BusinessObjectInterface)pvRetBO.getAttrValue(i);  
			            	// if attrContainer is null then container is empty
			            	if (pvChild == null)
			            	{
								traceWrite("setAttrList found empty single cardinality container " + attrDescriptor.getTypeName(), 5);
								setSimpleToken(false, "0");
			            	}
			            	else
			            	{
								traceWrite("setAttrList found single cardinality container " + attrDescriptor.getTypeName(), 5);
								// A single container is written as a count of 1, then the whole
								// child: name, verb and attributes.
								setSimpleToken(false, "1");
			                    setAttrList(pvChild);
							}
				    	} // end single card container
					} // end skip MO_... meta
				}
				else 
				{
					// call setSimpleToken for the attr value
					setSimpleToken(true, (String) pvRetBO.getAttrValue(i));
				}                
	    	} // end loop through attributes
	    } // end try
		catch (CxObjectNoSuchAttributeException e)
		{
	        throw new CW_BOFormatException(e.toString());
		}
        
        traceWrite("Exiting setAttrList for business object " + pvRetBO.getName(), 4);
    }
    
    /** protected parseAttributeList
     * @param pvContainer business object used to hold values of the parsed mBOString
     * @exception CW_EndOfBOException if the data ended before this business object
     */
    protected void parseAttributeList(BusinessObjectInterface pvContainer) throws CW_BOFormatException, CW_EndOfBOException, CW_SubscriptionException
    {
		traceWrite("Entering parseAttributeList for business object " + pvContainer.getName(), 4);
	    CxObjectAttr attrDescriptor = null;
		String delimitedString = null;

		// if adapter string is at the end then throw
		// otherwise parse the message data into the object			
		if (!mEndOfBOString && pvContainer != null)
		{
			int x = 0;
            final String omitId = getOption("OmitObjectEventId");
            int attrCount = 0;
            if (omitId.equalsIgnoreCase("true"))
            {
                    attrCount = pvContainer.getAttrCount() - 1;
            }
            else
            {
                    attrCount = pvContainer.getAttrCount();
            }
        
			delimitedString = null; // initialize string
	    	String attrName = null;
	    	try
		{
            // get the names of attributes for MO_... meta
			List attrnames = listMOAttrNames(pvContainer);
			            
            for (x = 0; x < attrCount; x++)
		    {
                attrDescriptor = pvContainer.getAttrDesc(x);
				attrName = attrDescriptor.getName();
				// skip attributes that are part of a MO_ meta
				if (!attrnames.contains(attrName))
				{
					delimitedString = getNextToken();
					if (attrDescriptor.isObjectType())
					{
						String pvType = attrDescriptor.getTypeName();
                
						if (attrDescriptor.isMultipleCard() == true) 
			            {
 			            	traceWrite("parseAttributeList found multiple cardinality container for " + pvType,5);
							getMultipleCard(pvContainer, x, pvType, delimitedString);
						}
						else
						{
		                 	traceWrite("parseAttributeList found single cardinality container for " + pvType,5);
							getSingleCard(pvContainer, x, pvType, delimitedString);
						}
					}
			    	else
					{	// get basic type value and set equal to the attribute 					
			            // check for CxIgnore value
			            if (delimitedString == null || delimitedString.equals(mCxIgnore)
		    	        	|| delimitedString.equals("")) {
        			        pvContainer.setAttrValue(x, null);
						}
						else if (delimitedString.equals(mCxBlank) || delimitedString.equals(" "))
						{
						    pvContainer.setAttrValue(x, "");
						} else
				    	{
			                pvContainer.setAttrValue(x, delimitedString);
			    		}
                
					} // end basic types
                
				}
		    }
	    }
	    catch (CxObjectNoSuchAttributeException e)
	    {
			throw new CW_BOFormatException(e.toString() + ": data format error; Attribute miss alignment at: attribute name = " + attrName + "; column = " + getStartIndex(delimitedString));
		}
		catch (CW_SubscriptionException e)
		{
			throw new CW_BOFormatException(e.toString() + ": subscription error; Attribute miss alignment at: attribute name = " + attrName + "; column = " + getStartIndex(delimitedString));
		}
        
		catch (CxObjectInvalidAttrException e)
		{
			throw new CW_BOFormatException(e.toString() + ": data format error; Attribute miss alignment at: attribute name = " + attrName + "; column = " + getStartIndex(delimitedString));	
		}
        
		traceWrite("Exiting parseAttributeList for business object " + pvContainer.getName(), 4);
		} 
		else 
		{
            throw new CW_EndOfBOException(" Column: " + mStartIndex + ":  immature ending of BO.  Please check your data format; ");
		}
    }  
	    
    /** protected getSingleCard
     * @param pvContainer BusinessObjectInterface used to set the child object
     * @param x int value used to reference the attribute value of pvContainer
     * @param childpvType String value for the child type, which is the attribute type
     * @param delimitedString String value for the number of instances expected
     */
    protected void getSingleCard(BusinessObjectInterface pvContainer, int x, String childpvType, String delimitedString) throws CW_BOFormatException, CW_EndOfBOException, CW_SubscriptionException
    {
		traceWrite("Entering getSingleCard for parentBO " + pvContainer.getName() + " index " + x + " with count " + delimitedString, 4);
        String name = null;
        String verb = null;
        try
        {
            BusinessObjectInterface container = null;
            // check for only single obejcts, otherwise get null object and exit
            if (delimitedString.equals("1"))
            {
            	traceWrite("Found single instance of child object " + childpvType + " in delimited string", 5);
                name = getNextToken();
                //	check name mis-match
                if (!childpvType.equals(name)){
                  throw (new CW_BOFormatException(" Type miss-match at: column = " + getStartIndex(name) + 
                                                       ": BO type miss-match is the expected type; expects " + childpvType));
                }
                container = JavaConnectorUtil.createBusinessObject(childpvType);
                // get the verb, CxIgnore and CxBlank leave it unset
                verb = getNextToken();
                // Both CxIgnore and CxBlank leave the child verb unset, as at the top level.
                if (!mCxIgnore.equals(verb) && !mCxBlank.equals(verb))
                {
					container.setVerb(verb);
				}	
                // iterate through the attributes of the new COS to get any other business objects
                parseAttributeList(container);
                // set single container
                pvContainer.setAttrValue(x , container);
            }
            else
            // this is for parsing a null child
            {
            	// CxIgnore or "0" both mean a null child here, and pvContainer is left unchanged.
            	if (delimitedString.equals(mCxIgnore) || delimitedString.equals("0") )
                {
					traceWrite("Encountered null child object " + childpvType + " for parent " + pvContainer.getName(), 5);
				}
				else
				{
                    throw (new CW_BOFormatException(" Column: " + getStartIndex(delimitedString) +
                                                    " BO object count error. " + " This count should be 1, 0, or CxIgnore. "));
		}
            }
		}
		catch (CxObjectInvalidAttrException e)
        {
			throw (new CW_BOFormatException(" Column: " + getStartIndex(delimitedString) + ": try to access to the wrong attribute. " + e.getMessage() + ". "));
        }
		catch (CxObjectNoSuchAttributeException e)
		{
           throw (new CW_BOFormatException(" Column: " + getStartIndex(delimitedString) + ": try to access to the wrong attribute. " + e.getMessage() + ". "));
		}
        catch (BusObjSpecNameNotFoundException e)
		{
         throw (new CW_BOFormatException("Invalid BusObjSpec name found: " + e.getMessage()));
		}
        catch (BusObjInvalidVerbException e)
        {
            throw new CW_BOFormatException(" at column = "  + getStartIndex(verb) +": Verb " + verb + " of BO name " + name + " not found: "  +e.toString());
        }
		traceWrite("Exiting getSingleCard for parentBO " + pvContainer.getName() + " index " + x + " with count " + delimitedString, 4);
    }
        
    /** protected getMultipleCard
     * @param container BusinessObjectInterface used to set the child objects
     * @param x int value used to reference the attribute value of container
     * @param childpvType String value for the child type (same as attribute type)
     * @param delimitedString String value for the number of instances expected
     */    
    protected void getMultipleCard(BusinessObjectInterface container, int x, String childpvType, String delimitedString) throws CW_BOFormatException, CW_EndOfBOException, CW_SubscriptionException
    {
		traceWrite("Entering getMultipleCard for parentBO " + container.getName() + " index " + x + " with count " + delimitedString, 4);
        String name = null;
        String verb = null;
		try
		{
		    // A CxIgnore count reads no child data, and the attribute is left untouched.
		    if (delimitedString.equals(mCxIgnore))
		    {
		        traceWrite("Count string for container " + childpvType + " in parent " + container.getName() + " is CxIgnore value", 5);
		    }
			else
			{
				// A count that is not a number raises NumberFormatException, which is rethrown
				// below as CW_BOFormatException. A negative count reads no children and raises no
				// error.
				int count = Integer.parseInt(delimitedString);
				if (count == 0)
				{
					traceWrite("Count string for container " + childpvType + " in parent " + container.getName() + " is 0", 5);
				} 
				else if (count > 0)
				{
					traceWrite("Found " + count + " instances of child object pvBOType " + " in parent object " + container.getName(), 5);
	                
	                // loop count times to create new business objects
	                for (int y=0; y<count; y++)
	                {
			    		// get next two values, name and verb
			    		name = getNextToken();
			    		// check name mis-match; the child is created from the attribute type
			    		if (!childpvType.equals(name)){
			    			throw (new CW_BOFormatException(" Type miss-match at: column = " + getStartIndex(name) + 
			    			                                     ": BO type miss-match is the expected type; expects " + childpvType));
			    		}
			    		verb = getNextToken();
			    		    BusinessObjectInterface pvContainerChild =
                JavaConnectorUtil.createBusinessObject(container.getAttrDesc(x).getTypeName());
						// set the verb unless it is CxIgnore or CxBlank
						if (!mCxIgnore.equals(verb) && !mCxBlank.equals(verb))
						{
				                        pvContainerChild.setVerb(verb);
			                    }
                                    
						// iterate through the attributes of the new COS to get any other business objects
						parseAttributeList(pvContainerChild);
                        // Called once for each child, so every child is parsed completely before
                        // the next child's name token is read.
                        container.setAttrValue(x, pvContainerChild);  
	                }				
				}
			}
		}
		catch (CxObjectNoSuchAttributeException e)
		{
           throw (new CW_BOFormatException(" Column: " + getStartIndex(delimitedString) + ": formatting error; " + e.getMessage() + ". "));
		}
	    catch (CxObjectInvalidAttrException e)
		{
	       throw (new CW_BOFormatException(" Column: " + getStartIndex(delimitedString) + ": formatting error: Attribute miss alignment; " + e.getMessage() + ". "));
		}
        catch (NumberFormatException e)
        {
           throw (new CW_BOFormatException(" Column: " + getStartIndex(delimitedString) + ": formatting error: "  + " cannot recognize number format; "  + e.getMessage() + ". "));
        }
       catch (BusObjSpecNameNotFoundException e)
	{
         throw (new CW_BOFormatException("Invalid BusObjSpec name found: " + e.getMessage()));
	}
        catch (BusObjInvalidVerbException e)
        {
            throw new CW_BOFormatException(" at column = "  + getStartIndex(verb) +": Verb " + verb + " of BO name " + name + " not found: "  +e.toString());
        }

		traceWrite("Exiting getMultipleCard for parentBO " + container.getName() + " index " + x + " with count " + delimitedString, 4);
	}

    protected int getStartIndex(String pvDelimitedString)
    {
		// mStartIndex already points past the token's trailing delimiter. For "A~BB~", after
		// reading "BB" this gives 5 - 2 = 3, while the token starts at 2. The argument must not be
		// null.
		return (mStartIndex - pvDelimitedString.length());	
    }

    /** protected getNextToken, break message into token based on a delimiter, moves mStartIndex past the token
     * @return String the next token in the buffer, or "" for an empty token
     * @throws CW_EndOfBOException
     */
    protected String getNextToken() throws CW_EndOfBOException
    {
    	String retString = "";
        // The size is only the initial capacity, and the buffer grows for longer values.
        StringBuffer token = new StringBuffer(mAttrValueBufferSize);
        int delimiterIndex = -1;
        int escapeIndex = -1;
    	// ensure ther are still more mBOString to process
		if (mStartIndex < mBOStringLength && mEndOfBOString != true)
		{
			// check if immediate delimiter, is an empty token (blank not one space)
			if (mBOString.substring(mStartIndex, mStartIndex+mDelimiter.length()).equalsIgnoreCase(mDelimiter) && mStartIndex < mBOStringLength)
			{
				mStartIndex = mStartIndex + mDelimiter.length();
			}
			else  // read up to the next unescaped delimiter
			{
                // Collects one token up to the next unescaped delimiter. With "~" and "\", the
                // input "a\~b~c" gives "a~b" on the first call, leaving mStartIndex at 5 so the
                // next call returns "c".
                do
				{
                    escapeIndex = mBOString.indexOf(mEscape, mStartIndex);
					delimiterIndex = mBOString.indexOf(mDelimiter, mStartIndex);
                    // an escape char before the next delimiter escapes the following text
                    if (escapeIndex > -1 && escapeIndex < delimiterIndex) {
                        // The text after the escape is cut to the delimiter's length, and that
                        // same text is also compared with the escape string.
                        String buf = mBOString.substring(
                              escapeIndex + 1, escapeIndex + 1 + mDelimiter.length());
                        if (buf.equalsIgnoreCase(mEscape)){
						    token.append(mBOString.substring(mStartIndex, escapeIndex));
						    token.append(mBOString.substring(escapeIndex+1, escapeIndex+1+mEscape.length()));
                        } else if (buf.equalsIgnoreCase(mDelimiter)){
                            token.append(mBOString.substring(mStartIndex, escapeIndex));
                            token.append(mBOString.substring(escapeIndex+1, 
														 escapeIndex+1+mDelimiter.length()));
                        }
                        else {
                            // The escape is followed by neither an escape nor a delimiter, so it
                            // is kept along with the one character after it.
                            token.append(mBOString.substring(mStartIndex, escapeIndex+mEscape.length()+1));
                        }
                        // The step past the escape is its length plus one character, which covers
                        // exactly one escaped unit only when the escaped text is one character
                        // long.
                        mStartIndex = escapeIndex + mEscape.length() + 1;

                    } else {
						if (delimiterIndex > -1)
						{
						    token.append(mBOString.substring(mStartIndex, delimiterIndex));
						    mStartIndex = delimiterIndex + mDelimiter.length();
						}
						else
						{					 
						    token.append(mBOString.substring(mStartIndex, mBOStringLength));
						    mStartIndex = mBOStringLength;
						}
					}
                }
                // The loop repeats only after an escape was consumed, because the token then
                // continues past it. A plain delimiter or the end of the data ends the token.
                while (escapeIndex > -1 && escapeIndex < delimiterIndex 
                                        && mStartIndex < mBOStringLength);
                retString = token.toString();

				// After the last token the flag is set, so the next call throws
				// CW_EndOfBOException instead of reading past the end.
				if (mStartIndex >= mBOStringLength){
					mEndOfBOString = true;
				}
			}
		}
		else
		{
			throw(new CW_EndOfBOException(" Already reached end of BO while expecting more token "));
		}
		return retString;
    }

    
    public static List listMOAttrNames(BusinessObjectInterface pvBO) {
        List retval = new LinkedList();
        // The application text is split on ";" into key=value pairs. Keys are trimmed and
        // lowercased, and every key starting with "cw_mo_" adds its value as an attribute name to
        // skip.
        StringTokenizer st = new StringTokenizer(pvBO.getAppText(), ";");
        while (st.hasMoreTokens()) {
            String token = st.nextToken();
            // A pair without "=" makes substring throw. The exception is swallowed, so that pair
            // is ignored.
            try {
				int p = token.indexOf('=');
	            String key = token.substring(0, p).trim().toLowerCase();
	            String value = token.substring(p + 1).trim();
	            if (key.startsWith("cw_mo_")) {
                    retval.add(value);
                }
            } catch (Exception ex) {
                // ignore
            }
        }
        return retval;
    }
}
