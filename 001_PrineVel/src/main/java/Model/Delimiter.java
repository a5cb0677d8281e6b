/*
 * Pairs a delimiter string with an integer position, both plain fields set and read through
 * accessors without checks.
 */
package Model;

public class Delimiter
{
	private String strCharacter;
	private int iPosition;
	
	public void setCharacter(String strCharacter)
	{
		this.strCharacter = strCharacter;
	}
	public void setPosition(int iPosition)
	{
		this.iPosition = iPosition;
	}
	
	public String getCharacter()
	{
		return strCharacter;
	}
	public int getPosition()
	{
		return iPosition;
	}
}
