import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.util.List;

import org.junit.Test;

public class MainTest {

	private static String play(String... lines) throws Throwable {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ScriptedGame.play(() -> Main.main(new String[0]), out, lines);
		return out.toString();
	}

	@Test
	public void playerRedPlaysTheComputersWhiteToTheEnd() throws Throwable {
		String out = play("w", "n",
			"UNDO", "y", "9-1x", "y", "9-40", "y", "9-13", "n", "9-13", "y",
			"5-9", "y", "1-6", "y", "UNDO", "y", "5-9", "y",
			"10-15", "y", "6-9", "y", "9-18", "y", "18-25", "y", "12-16", "y", "15-22", "y",
			"13-22", "y", "22-31", "y", "16-19", "y", "11-20-27", "y", "8-11", "y", "31-27", "y",
			"27-18", "y", "18-27", "y", "27-31", "y", "31-27", "y", "27-20", "y", "1-10", "y",
			"4-8", "y", "2-9", "y");

		checkerState opened = new checkerState();
		opened.remove(23);
		opened.add(18, 'w');
		assertTrue(out.contains("White's Move\nbestVal: 2\nMove Selected: 23-18\n\n" + opened + "\nRed's Move"));
		assertTrue(out.contains("Are you sure? (y for yes, n for no): \nPlease Enter Move (#-#-...#): Are you sure?"));
		assertEquals(4, out.split("Illegal Move!", -1).length - 1);

		// The player's prompts: 0 UNDO with nothing to take back, 1 9-1x, 2 9-40, 3 9-13, 4 5-9,
		// 5 1-6 (onto red's own 6), 6 UNDO, 7 5-9 again, 8 10-15, ... 15 22-31, 17 11-20-27. The
		// boards after the player's moves: 0 the opening, 1 9-13, 2 5-9, 3 5-9 again, then prompt
		// p's move at p - 4.
		List<String> atPrompt = ScriptedGame.boardsBefore(out, "Red's Move");
		List<String> afterMove = ScriptedGame.boardsBefore(out, "White's Move");
		assertEquals(atPrompt.get(0), atPrompt.get(3));
		assertNotEquals(atPrompt.get(4), atPrompt.get(6));
		assertEquals(atPrompt.get(4), atPrompt.get(7));
		assertEquals(atPrompt.get(5), atPrompt.get(8));
		// 10 could take the white man on 14; the step to 15 is made all the same.
		assertEquals("r w 17 15", ScriptedGame.shownAt(atPrompt.get(8), 10, 14, 17, 15));
		assertEquals("10 w 17 r", ScriptedGame.shownAt(afterMove.get(4), 10, 14, 17, 15));
		assertEquals("r 31", ScriptedGame.shownAt(atPrompt.get(15), 22, 31));
		assertEquals("22 R", ScriptedGame.shownAt(afterMove.get(11), 22, 31));
		assertEquals("r w 20 w 27",
			ScriptedGame.shownAt(atPrompt.get(17), 11, 16, 20, 24, 27));
		assertEquals("11 16 20 24 r",
			ScriptedGame.shownAt(afterMove.get(13), 11, 16, 20, 24, 27));

		assertTrue(out.contains("WE WIN!"));
		assertTrue(out.endsWith("Total Moves Required: 44\n"));
	}

	@Test
	public void playerWhiteMovesFirstAndTheComputerAnswersAsRed() throws Throwable {
		String out = play("r", "n", "UNDO", "y", "abc", "y", "", "y", "9-40", "y",
			"22-18", "y", "18-15", "y", "23-16", "y", "24-15", "y", "28-24", "y", "21-14", "y",
			"14-5", "y", "25-18", "y", "24-19", "y", "18-9", "y", "9-2", "y", "2-11", "y",
			"11-2", "y", "2-9", "y", "19-12", "y", "12-3", "y");

		assertEquals(4, out.split("Illegal Move!", -1).length - 1);
		assertTrue(out.contains("Red's Move\nbestVal: 0\nMove Selected: 9-14\n"));
		String moved = ScriptedGame.boardsBefore(out, "Red's Move").get(0);
		assertEquals("22 w", ScriptedGame.shownAt(moved, 22, 18));
		String[] answer = out.split("Red's Move\n")[1].split("Move Selected: ")[1].split("\n")[0].split("-");
		int from = Integer.parseInt(answer[0]);
		int to = Integer.parseInt(answer[1]);
		assertEquals("r " + to, ScriptedGame.shownAt(moved, from, to));
		// The player's prompts 0 to 3 are refused, 4 is 22-18 and 5 is 18-15, a step although 18
		// could take the red man on 14.
		List<String> atPrompt = ScriptedGame.boardsBefore(out, "White's Move");
		assertEquals(from + " r", ScriptedGame.shownAt(atPrompt.get(5), from, to));
		assertEquals("w r 9 15", ScriptedGame.shownAt(atPrompt.get(5), 18, 14, 9, 15));
		String stepped = ScriptedGame.boardsBefore(out, "Red's Move").get(1);
		assertEquals("18 r 9 w", ScriptedGame.shownAt(stepped, 18, 14, 9, 15));

		assertTrue(out.contains("WE WIN!"));
		assertTrue(out.endsWith("Total Moves Required: 31\n"));
	}

	@Test
	public void theTurnedBoardIsReadAndTypedInMirroredNumbers() throws Throwable {
		String out = play("w", "y", "24-20", "y", "32-23-14", "y");

		// The computer's opening is announced in the numbers the turned board shows.
		String[] opening = out.split("Move Selected: ")[1].split("\n")[0].split("-");
		String atPrompt = ScriptedGame.boardsBefore(out, "Red's Move").get(0);
		assertEquals(opening[0] + " w",
			ScriptedGame.shownAt(atPrompt, Integer.parseInt(opening[0]), Integer.parseInt(opening[1])));
		// 24-20 is red's 9-13, shown turned.
		assertEquals("r 20", ScriptedGame.shownAt(atPrompt, 24, 20));
		String moved = ScriptedGame.boardsBefore(out, "White's Move").get(1);
		assertEquals("24 r", ScriptedGame.shownAt(moved, 24, 20));
		// 32-23-14 is red's 1-10-19: the hop from 1 over 6 would land on the red man on 10, so it
		// is not made.
		String hopped = ScriptedGame.boardsBefore(out, "White's Move").get(2);
		assertEquals("r r", ScriptedGame.shownAt(hopped, 32, 27));
	}
}
