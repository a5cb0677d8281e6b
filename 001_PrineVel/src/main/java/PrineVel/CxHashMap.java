package PrineVel;

import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;

/**
 * A map that keeps its entries in the order they were first put, with an enumeration of its values.
 */
public class CxHashMap extends LinkedHashMap
{
	public Enumeration elements()
	{
		return Collections.enumeration(values());
	}
}
