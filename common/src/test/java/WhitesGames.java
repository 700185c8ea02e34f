import static org.junit.Assert.*;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The games that test 002's and 003's Whites, two versions of one class that play alike. Each
 * plays its moves through start, with "y" after every move when confirm is set (003 asks "Are you
 * sure?"), and checks what the game printed to out.
 */
public class WhitesGames {

	/**
	 * A whole game to the computer's win, with a step by a piece that could also capture.
	 */
	public static void playToTheEnd(ScriptedGame.Start start, OutputStream out, boolean confirm)
			throws Throwable {
		ScriptedGame.play(start, out, answered(confirm,
			"11-15", "15-19", "12-19", "10-19", "9-18", "19-28", "5-9", "18-25", "6-10", "2-9",
			"9-14", "14-21-30", "30-23", "23-32", "32-23", "23-16"));

		String text = out.toString();
		ScriptedGame.assertComputerMovesMade(text);
		// At the second prompt 15 could take the white man on 18; the step to 19 is made all the
		// same.
		String atStep = ScriptedGame.boardsBefore(text, "Red's Move").get(1);
		assertEquals("r w 22 19", ScriptedGame.shownAt(atStep, 15, 18, 22, 19));
		String stepped = ScriptedGame.boardsBefore(text, "White's Move").get(2);
		assertEquals("15 w 22 r", ScriptedGame.shownAt(stepped, 15, 18, 22, 19));
		String end = text.substring(text.lastIndexOf("Red's Move"));
		assertTrue(end.contains("\nWE WIN...WEEEEEE!!!!!!\n"));
		assertTrue(end.endsWith("Total Moves Required: 32\n"));
	}

	/**
	 * Refused moves, UNDO with and without something to take back, and a hop onto a taken square.
	 */
	public static void playRefusedMovesAndUndo(ScriptedGame.Start start, OutputStream out,
			boolean confirm) throws Throwable {
		ScriptedGame.play(start, out, answered(confirm,
			"UNDO", "9-1x", "9-40", "11-15", "1-6", "UNDO", "UNDO", "1-10-19"));

		String text = out.toString();
		assertEquals(5, text.split("Illegal Move!", -1).length - 1);
		// Prompts 0 to 2, 4 and 6 are refused; the UNDO at 5 takes back 11-15 and White's reply,
		// and the one at 6 finds nothing left to take back.
		List<String> atPrompt = ScriptedGame.boardsBefore(text, "Red's Move");
		assertEquals(atPrompt.get(0), atPrompt.get(3));
		assertNotEquals(atPrompt.get(3), atPrompt.get(5));
		assertEquals(atPrompt.get(3), atPrompt.get(6));
		assertEquals(atPrompt.get(3), atPrompt.get(7));
		// The hop from 1 over 6 would land on the red man on 10, so it is not made.
		String hopped = ScriptedGame.boardsBefore(text, "White's Move").get(2);
		assertEquals("r r", ScriptedGame.shownAt(hopped, 1, 6));
	}

	private static String[] answered(boolean confirm, String... moves){
		List<String> lines = new ArrayList<String>();
		for(String move : moves){
			lines.add(move);
			if(confirm) lines.add("y");
		}
		return lines.toArray(new String[0]);
	}
}
