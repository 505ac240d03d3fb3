package welvivik.session;

public class PayloadException extends Exception
{	
	/**
	 * Initialises this exception with the specified message.
	 * 
	 * @param message The exception message 
	 */
	public PayloadException(String message)
	{
		super(message);
	}
}
