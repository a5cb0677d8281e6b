package Collaboration;

/**
 * A collaboration failed; carries the kind of failure (exception type) and its message.
 */
public class CollaborationException extends Exception
{
	private String type;

	public CollaborationException(String type, String message)
	{
		super(message);
		this.type = type;
	}

	public String getType()
	{
		return type;
	}
}
