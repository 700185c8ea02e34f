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
			"9-13", "n", "9-13", "y",
			"1-5", "y",
			"5-9", "y", "UNDO", "y", "5-9", "y",
			"1-5", "y", "9-14", "y", "5-14-21", "y", "11-20-27", "y", "6-9", "y", "2-6", "y",
			"7-11", "y", "13-22-31", "y", "21-30", "y", "11-20", "y", "20-27", "y", "3-7", "y",
			"30-21", "y", "7-11", "y", "9-18", "y", "6-9", "y", "9-13", "y", "10-19", "y");

		checkerState opened = new checkerState();
		opened.remove(21);
		opened.add(17, 'w');
		assertTrue(out.contains("White's Move\nbestVal: 100\nMove Selected: 21-17\n\n" + opened + "\nRed's Move"));
		assertTrue(out.contains("Are you sure? (y for yes, n for no): \nPlease Enter Move (#-#-...#): Are you sure?"));
		assertEquals(1, out.split("Illegal Move!", -1).length - 1);

		// The player's prompts: 0 9-13, 1 1-5 (onto red's own 5), 2 5-9, 3 UNDO, 4 5-9 again,
		// 5 1-5, 6 9-14, 7 5-14-21, ... 12 13-22-31. The boards after the player's moves: 0 the
		// opening, 1 9-13, 2 5-9, 3 5-9 again, 4 1-5, 5 9-14, 6 5-14-21, ... 12 13-22-31.
		List<String> atPrompt = ScriptedGame.boardsBefore(out, "Red's Move");
		List<String> afterMove = ScriptedGame.boardsBefore(out, "White's Move");
		assertNotEquals(atPrompt.get(2), atPrompt.get(3));
		assertEquals(atPrompt.get(2), atPrompt.get(4));
		assertEquals(atPrompt.get(3), atPrompt.get(5));
		assertEquals("r w w 21", shownAt(atPrompt.get(7), 5, 9, 17, 21));
		assertEquals("5 9 17 r", shownAt(afterMove.get(6), 5, 9, 17, 21));
		assertEquals("r 31", shownAt(atPrompt.get(12), 13, 31));
		assertEquals("13 R", shownAt(afterMove.get(12), 13, 31));

		assertTrue(out.contains("WE WIN!"));
		assertTrue(out.endsWith("Total Moves Required: 40\n"));
	}

	@Test
	public void playerWhiteMovesFirstAndTheComputerAnswersAsRed() throws Throwable {
		String out = play("r", "n", "22-18", "y");

		String moved = ScriptedGame.boardsBefore(out, "Red's Move").get(0);
		assertEquals("22 w", shownAt(moved, 22, 18));
		String[] answer = out.split("Red's Move\n")[1].split("Move Selected: ")[1].split("\n")[0].split("-");
		int from = Integer.parseInt(answer[0]);
		int to = Integer.parseInt(answer[1]);
		assertEquals("r " + to, shownAt(moved, from, to));
		assertEquals(from + " r", shownAt(ScriptedGame.boardsBefore(out, "White's Move").get(1), from, to));
	}

	@Test
	public void theTurnedBoardIsReadAndTypedInMirroredNumbers() throws Throwable {
		String out = play("w", "y", "24-20", "y");

		// The computer's opening is announced in the numbers the turned board shows.
		String[] opening = out.split("Move Selected: ")[1].split("\n")[0].split("-");
		String atPrompt = ScriptedGame.boardsBefore(out, "Red's Move").get(0);
		assertEquals(opening[0] + " w", shownAt(atPrompt, Integer.parseInt(opening[0]), Integer.parseInt(opening[1])));
		// 24-20 is red's 9-13, shown turned.
		assertEquals("r 20", shownAt(atPrompt, 24, 20));
		assertEquals("24 r", shownAt(ScriptedGame.boardsBefore(out, "White's Move").get(1), 24, 20));
	}

	private static String shownAt(String board, int... squares){
		String shown = "";
		for(int i = 0; i < squares.length; i++){
			shown = shown + (i > 0 ? " " : "") + ScriptedGame.shown(board, squares[i]);
		}
		return shown;
	}
}
