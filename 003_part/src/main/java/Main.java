/**
 * Starts a game: the computer plays White, and the whole game runs in the constructor of Whites.
 */
public class Main {

	public static void main(String[] args) {
		new Whites();
	}
}
