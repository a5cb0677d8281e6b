/*
 * Holds one business object as its definition (spec), an optional verb and one value per
 * attribute. Name-based calls find a position by linear search and then index the value array,
 * while position-based calls check the range first. setAttrValue checks each value against the
 * attribute's type and cardinality, copyFrom copies child objects and containers in depth, and
 * toString prints the whole tree.
 */
package PrineVel;

import AppSide_Connector.JavaConnectorUtil;
import PrineVel.Exceptions.BusObjInvalidVerbException;
import PrineVel.Exceptions.BusObjSpecNameNotFoundException;
import PrineVel.Exceptions.CxObjectInvalidAttrException;
import PrineVel.Exceptions.CxObjectNoSuchAttributeException;

import java.io.Serializable;

/**
 * The business object of every caller: data handlers, collaborations (Collaboration.BusObj extends
 * it) and connectors. Its definition comes from the BusObjSpecDirectory and travels with it when it
 * is serialized.
 */
public class BusinessObject implements BusinessObjectInterface, Serializable
{
	private BusObjSpecDirectory.Spec spec;
	private String verb;
	/**
	 * One slot per attribute of spec, in spec order; its length is the attribute count.
	 */
	private Object[] values;

	/**
	 * An empty object (no verb, every value null) of the type defined under that name.
	 */
	public BusinessObject(String name) throws BusObjSpecNameNotFoundException
	{
		// Fails with BusObjSpecNameNotFoundException when no folder is set or NAME.spec cannot be
		// read; a spec once read is cached by the directory.
		this(BusObjSpecDirectory.getDefault().getSpec(name));
	}

	protected BusinessObject(BusObjSpecDirectory.Spec spec)
	{
		this.spec = spec;
		// Every value starts null, which isIgnore counts as ignored.
		values = new Object[spec.getAttrs().length];
	}

	public String getName()
	{
		return spec.getName();
	}

	public String getVerb()
	{
		return verb;
	}

	public void setVerb(String verb) throws BusObjInvalidVerbException
	{
		// A spec with no verbs line accepts any verb, null included.
		if (!spec.isVerbSupported(verb))
		{
			throw new BusObjInvalidVerbException(new CxExceptionObject("", 0, 0,
				"Verb " + verb + " is not defined for business object " + getName()));
		}
		this.verb = verb;
	}

	public String getAppText()
	{
		return spec.getAppText();
	}

	public int getAttrCount()
	{
		return values.length;
	}

	public CxObjectAttr getAttrDesc(int position) throws CxObjectNoSuchAttributeException
	{
		// All position-based access passes this check, so a bad index raises
		// CxObjectNoSuchAttributeException instead of an array index error.
		if (position < 0 || position >= values.length)
		{
			throw noSuchAttribute("" + position);
		}
		return spec.getAttrs()[position];
	}

	public CxObjectAttr getAttrDesc(String name) throws CxObjectNoSuchAttributeException
	{
		return spec.getAttrs()[getAttrPosition(name)];
	}

	public String getAttrName(int position) throws CxObjectNoSuchAttributeException
	{
		return getAttrDesc(position).getName();
	}

	public Object getAttrValue(int position) throws CxObjectNoSuchAttributeException
	{
		// Called only for its range check.
		getAttrDesc(position);
		return values[position];
	}

	public Object getAttrValue(String name) throws CxObjectNoSuchAttributeException
	{
		return values[getAttrPosition(name)];
	}

	public Object getAttribute(String name) throws CxObjectNoSuchAttributeException
	{
		return getAttrValue(name);
	}

	/**
	 * A simple attribute takes a String, a single cardinality attribute a business object of its
	 * type; a multiple cardinality attribute takes a container, or a business object of its type,
	 * which is appended to the container it holds.
	 */
	public void setAttrValue(int position, Object value) throws CxObjectNoSuchAttributeException, CxObjectInvalidAttrException
	{
		CxObjectAttr attr = getAttrDesc(position);
		// Null clears any attribute, a String fits only a simple attribute, and a container
		// replaces whatever a multiple attribute held.
		if (value == null || (!attr.isObjectType() && value instanceof String)
			|| (attr.isMultipleCard() && value instanceof CxObjectContainerInterface))
		{
			values[position] = value;
		}
		else if (attr.isObjectType() && value instanceof BusinessObjectInterface
			&& attr.getTypeName().equals(((BusinessObjectInterface) value).getName()))
		{
			if (attr.isMultipleCard())
			{
				// The first child appended creates the container; for example, two calls with
				// Phone objects on a multiple Phone attribute leave a container of two.
				if (values[position] == null)
				{
					values[position] = new CxObjectContainer();
				}
				((CxObjectContainerInterface) values[position]).insertBusinessObject((BusinessObjectInterface) value);
			}
			else
			{
				values[position] = value;
			}
		}
		else
		{
			// Anything else, such as a child of another type or a non-String for a simple
			// attribute, is refused.
			throw new CxObjectInvalidAttrException(new CxExceptionObject("", 0, 0, "Attribute " + attr.getName()
				+ " of " + getName() + " is of type " + attr.getTypeName() + " and cannot take " + value));
		}
	}

	public void setAttrValue(String name, Object value) throws CxObjectNoSuchAttributeException, CxObjectInvalidAttrException
	{
		setAttrValue(getAttrPosition(name), value);
	}

	public boolean isIgnore(int position) throws CxObjectNoSuchAttributeException
	{
		Object value = getAttrValue(position);
		return value == null || JavaConnectorUtil.getIgnoreValue().equals(value);
	}

	public boolean isBlank(int position) throws CxObjectNoSuchAttributeException
	{
		Object value = getAttrValue(position);
		// Null is not blank here; it counts as ignored instead.
		return "".equals(value) || JavaConnectorUtil.getBlankValue().equals(value);
	}

	public String getDefaultAttrValue(String name) throws CxObjectNoSuchAttributeException
	{
		return getAttrDesc(name).getDefaultValue();
	}

	/**
	 * Name, verb (when set) and values, e.g. Customer[Create]{CustId=C1, Phones=[Phone{Number=555}]}.
	 */
	public String toString()
	{
		StringBuffer text = new StringBuffer(getName());
		if (verb != null)
		{
			text.append("[" + verb + "]");
		}
		text.append("{");
		for (int i = 0; i < values.length; i++)
		{
			// Nested business objects print through their own toString, so they appear the same
			// way.
			text.append((i > 0 ? ", " : "") + spec.getAttrs()[i].getName() + "=" + values[i]);
		}
		return text.append("}").toString();
	}

	/**
	 * Takes over the other object's type, verb and values; child objects are copied, so the two
	 * objects share none.
	 */
	protected void copyFrom(BusinessObject other)
	{
		if (other == this)
		{
			// Without this, the fresh array below would replace other.values too and every value
			// would read null.
			return;
		}
		// The definition is shared by reference; only the values are copied.
		spec = other.spec;
		verb = other.verb;
		values = new Object[other.values.length];
		for (int i = 0; i < values.length; i++)
		{
			values[i] = copyValue(other.values[i]);
		}
	}

	private static Object copyValue(Object value)
	{
		if (value instanceof BusinessObject)
		{
			// copyFrom on the new child recurses through copyValue for deeper children.
			BusinessObject child = new BusinessObject(((BusinessObject) value).spec);
			child.copyFrom((BusinessObject) value);
			return child;
		}
		if (value instanceof CxObjectContainer)
		{
			CxObjectContainer container = new CxObjectContainer();
			CxObjectContainer from = (CxObjectContainer) value;
			for (int i = 0; i < from.getObjectCount(); i++)
			{
				container.insertBusinessObject((BusinessObjectInterface) copyValue(from.children.get(i)));
			}
			return container;
		}
		// Strings and any other value keep the same reference.
		return value;
	}

	private int getAttrPosition(String name) throws CxObjectNoSuchAttributeException
	{
		CxObjectAttr[] attrs = spec.getAttrs();
		for (int i = 0; i < attrs.length; i++)
		{
			// Linear search; with duplicate names the first attribute wins.
			if (attrs[i].getName().equals(name))
			{
				return i;
			}
		}
		throw noSuchAttribute(name);
	}

	private CxObjectNoSuchAttributeException noSuchAttribute(String name)
	{
		// Returned, not thrown, so callers write throw noSuchAttribute(...) and the compiler sees
		// the branch end.
		return new CxObjectNoSuchAttributeException(new CxExceptionObject("", 0, 0,
			"No attribute " + name + " in " + getName()));
	}
}
