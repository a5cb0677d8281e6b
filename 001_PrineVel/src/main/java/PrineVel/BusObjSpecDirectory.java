package PrineVel;

import PrineVel.Exceptions.BusObjSpecNameNotFoundException;
import PrineVel.Exceptions.BusObjSpecSessionException;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

/**
 * The business object definitions: one plain text file NAME.spec per business object type in one
 * folder, read when the type is first used. Lines (# starts a comment line):
 * <pre>
 * appText=Order                          the type's application text (optional)
 * verbs=Create,Retrieve,Update,Delete    the verbs an object may carry (optional; none = any)
 * attr=name|type|1 or n|app text|default one line per attribute, in order; the last is a dummy
 * </pre>
 * The folder is the SPEC_DIRECTORY setting of the BUSINESS_OBJECTS section of the configuration
 * (CxContext.config), else the system property specDir.
 */
public class BusObjSpecDirectory
{
	public static final String CONFIG_SECTION = "BUSINESS_OBJECTS";
	public static final String CONFIG_FOLDER = "SPEC_DIRECTORY";
	public static final String SPEC_SUFFIX = ".spec";

	private File folder;
	private Hashtable specs = new Hashtable();

	public BusObjSpecDirectory(File folder)
	{
		this.folder = folder;
	}

	/**
	 * @return the process's directory (CxContext.theSpecDir), made from the settings on first use
	 */
	public static synchronized BusObjSpecDirectory getDefault() throws BusObjSpecNameNotFoundException
	{
		if (CxContext.getSpecDir() == null)
		{
			String name = null;
			if (CxContext.config != null)
			{
				try
				{
					name = CxContext.config.getAttrValue(CONFIG_SECTION, CONFIG_FOLDER);
				}
				catch (CxConfigException e)
				{
					// no such section: fall back on the system property
				}
			}
			if (name == null || name.trim().length() == 0)
			{
				name = System.getProperty("specDir");
			}
			if (name == null)
			{
				throw new BusObjSpecNameNotFoundException(new CxExceptionObject("", 0, 0,
					"No business object definitions folder: set " + CONFIG_FOLDER + " in section " + CONFIG_SECTION
					+ " of the configuration or the system property specDir"));
			}
			CxContext.setSpecDir(new BusObjSpecDirectory(resolvePath(name.trim())));
		}
		return CxContext.getSpecDir();
	}

	/**
	 * A relative path is taken from the folder of the configuration file (CxContext.config), or
	 * from the user's home folder when no configuration is loaded.
	 */
	public static File resolvePath(String path)
	{
		File file = new File(path);
		if (!file.isAbsolute())
		{
			String base = System.getProperty("user.home");
			if (CxContext.config != null && CxContext.config.getFileName() != null)
			{
				base = new File(CxContext.config.getFileName()).getAbsoluteFile().getParent();
			}
			file = new File(base, path);
		}
		return file;
	}

	public synchronized Spec getSpec(String name) throws BusObjSpecNameNotFoundException
	{
		Spec spec = (Spec) specs.get(name);
		if (spec == null)
		{
			File file = new File(folder, name + SPEC_SUFFIX);
			try
			{
				spec = new Spec(name, new String(Files.readAllBytes(file.toPath()), "UTF-8"));
			}
			catch (IOException e)
			{
				throw new BusObjSpecNameNotFoundException(new CxExceptionObject("", 0, 0,
					"No definition of business object " + name + " (" + file + ")"));
			}
			specs.put(name, spec);
		}
		return spec;
	}

	/**
	 * @return the text of every definition in the folder
	 */
	public String[] getAllSerializedSpecs() throws BusObjSpecSessionException
	{
		File[] files = folder.listFiles();
		if (files == null)
		{
			throw new BusObjSpecSessionException(new CxExceptionObject("", 0, 0,
				"Cannot read the business object definitions folder " + folder));
		}
		Arrays.sort(files);
		List texts = new ArrayList();
		try
		{
			for (int i = 0; i < files.length; i++)
			{
				if (files[i].getName().endsWith(SPEC_SUFFIX))
				{
					texts.add(new String(Files.readAllBytes(files[i].toPath()), "UTF-8"));
				}
			}
		}
		catch (IOException e)
		{
			throw new BusObjSpecSessionException(new CxExceptionObject("", 0, 0, e.toString()));
		}
		return (String[]) texts.toArray(new String[texts.size()]);
	}

	/**
	 * One business object type: name, application text, verbs and attributes in order.
	 */
	public static class Spec implements Serializable
	{
		private String name;
		private String appText = "";
		private List verbs = new ArrayList();
		private CxObjectAttr[] attrs;

		public Spec(String name, String text)
		{
			this.name = name;
			List attrList = new ArrayList();
			String[] lines = text.split("\r?\n");
			for (int i = 0; i < lines.length; i++)
			{
				String line = lines[i].trim();
				if (line.startsWith("appText="))
				{
					appText = line.substring(8);
				}
				else if (line.startsWith("verbs="))
				{
					String[] names = line.substring(6).split(",");
					for (int v = 0; v < names.length; v++)
					{
						if (names[v].trim().length() > 0)
						{
							verbs.add(names[v].trim());
						}
					}
				}
				else if (line.startsWith("attr="))
				{
					String[] fields = Arrays.copyOf(line.substring(5).split("\\|", -1), 5);
					attrList.add(new CxObjectAttr(fields[0], (fields[1] == null || fields[1].length() == 0) ? "String" : fields[1],
						"n".equalsIgnoreCase(fields[2]), fields[3], (fields[4] == null || fields[4].length() == 0) ? null : fields[4]));
				}
			}
			attrs = (CxObjectAttr[]) attrList.toArray(new CxObjectAttr[attrList.size()]);
		}

		public String getName()
		{
			return name;
		}

		public String getAppText()
		{
			return appText;
		}

		public boolean isVerbSupported(String verb)
		{
			return verbs.isEmpty() || verbs.contains(verb);
		}

		public CxObjectAttr[] getAttrs()
		{
			return attrs;
		}
	}
}
