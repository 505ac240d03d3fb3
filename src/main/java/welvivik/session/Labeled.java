package welvivik.session;

public interface Labeled
{
	/**
	 * @return The object's label
	 */
	String getLabel();	
}
