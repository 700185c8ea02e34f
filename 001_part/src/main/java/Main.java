import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Starts a game: asks which side the computer plays and whether the board is shown turned, then
 * runs the whole game in the constructor of Whites (the computer plays White) or Reds (Red).
 */
public class Main {

	public static void main(String[] args) throws IOException {
		System.out.print("Which side should the computer play? (w for White, r for Red): ");
		String side = readLine();
		System.out.print("Flip the board? (y for yes, n for no): ");
		boolean flip = readLine().equals("y");
		if(side.equals("r")) new Reds(flip);
		else new Whites(flip);
	}

	public static String readLine() throws IOException {
		InputStreamReader isr = new InputStreamReader(System.in);
		BufferedReader input = new BufferedReader(isr);
		return input.readLine();
	}
}
