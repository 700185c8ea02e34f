//  BlueJ shell class for __SHELL1
public class __SHELL1 extends bluej.runtime.Shell {
public static void run() throws Throwable {
	// Main.main receives an empty array, so no command-line arguments.
	java.lang.String[] args = {
        };
	Main.main(args);
}
}
