/*
 * Pairs a name with a string value in public fields.
 */
package PrineVel.Messaging;

import java.io.Serializable;

/**
 * A named value.
 */
public class CwProperty implements Serializable
{
	public String name;
	public String value;

	public CwProperty(String name, String value)
	{
		this.name = name;
		this.value = value;
	}
}
