// Stand-in for the item application behind a connector (Connector.BusObjManager): it keeps items
// in memory by their key, loaded from a plain data file. The file's first line (after # comment
// lines) names the attributes, separated by |, the key first (ItemId|Name|Price); each further line
// is one item. Create and Update store the object's values, Retrieve fills the object from the
// store; an unknown item or verb is an error.
package ItemApp;

import Connector.ConnectorApplication;
import PrineVel.BusinessObject;
import PrineVel.CxExceptionObject;
import PrineVel.Exceptions.BusObjInvalidVerbException;
import PrineVel.Exceptions.ConsumeUncompletedException;
import PrineVel.Exceptions.InterchangeExceptions;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ItemApplication implements ConnectorApplication
{
	private String[] attrNames;
	private Map items = new HashMap();

	public void open(File dataFile) throws IOException
	{
		List lines = Files.readAllLines(dataFile.toPath());
		for (int i = 0; i < lines.size(); i++)
		{
			String line = ((String) lines.get(i)).trim();
			if (line.length() == 0 || line.startsWith("#"))
			{
				continue;
			}
			String[] fields = line.split("\\|", -1);
			if (attrNames == null)
			{
				attrNames = fields;
			}
			else
			{
				items.put(fields[0], fields);
			}
		}
	}

	public synchronized void doVerb(BusinessObject bo) throws InterchangeExceptions
	{
		String key = (String) bo.getAttrValue(attrNames[0]);
		String verb = bo.getVerb();
		if ("Create".equals(verb) || "Update".equals(verb))
		{
			if (key == null)
			{
				throw error(verb + " of " + bo.getName() + " without " + attrNames[0]);
			}
			String[] fields = new String[attrNames.length];
			for (int i = 0; i < fields.length; i++)
			{
				fields[i] = (String) bo.getAttrValue(attrNames[i]);
			}
			items.put(key, fields);
		}
		else if ("Retrieve".equals(verb))
		{
			String[] fields = (String[]) items.get(key);
			if (fields == null)
			{
				throw error("No item " + key);
			}
			for (int i = 0; i < fields.length; i++)
			{
				bo.setAttrValue(attrNames[i], fields[i]);
			}
		}
		else
		{
			throw new BusObjInvalidVerbException(new CxExceptionObject("", 0, 0, "The item application does not do " + verb));
		}
	}

	private static ConsumeUncompletedException error(String text)
	{
		return new ConsumeUncompletedException(new CxExceptionObject("", 0, 0, text));
	}
}
