import bluej.runtime.Shell;

/**
 * This is a "driver" that BlueJ can use to run your program.
 * Don't change this!
 */
public class __SHELL0 
	extends Shell
{
	/**
	 * Runs the program's Main with no command-line arguments.
	 */
	public static void run() throws Throwable
	{
		// Passing an empty array, not null, keeps args.length zero inside main.
		String[] args = new String[0];
		Main.main( args );
	}
}
