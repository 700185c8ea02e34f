package bluej.runtime;

/**
 * Stand-in for the runtime class of the BlueJ IDE, which BlueJ supplies itself and no registry
 * serves. The generated __SHELL drivers only extend it, so it is empty.
 */
public class Shell {
}
