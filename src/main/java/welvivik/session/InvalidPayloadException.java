package welvivik.session;

public final class InvalidPayloadException extends PayloadException
{
	/**
	 * Initialises this exception with the specified message.
	 * 
	 * @param message The exception message
	 */
	public InvalidPayloadException(String message)
	{
		super(message);
	}
}
