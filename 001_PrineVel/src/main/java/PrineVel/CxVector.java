/*
 * A Vector under this code base's own name, offering the no-argument and initial-capacity
 * constructors.
 */
package PrineVel;

import java.util.Vector;

public class CxVector extends Vector
{
	public CxVector()
	{
		super();
	}

	public CxVector(int initialCapacity)
	{
		super(initialCapacity);
	}
}
