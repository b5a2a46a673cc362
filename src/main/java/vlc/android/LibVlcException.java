package vlc.android;

/**
 * The player library could not be set up.
 */
public class LibVlcException extends Exception {

	private static final long serialVersionUID = 1L;

	public LibVlcException(String message) {
		super(message);
	}
}
