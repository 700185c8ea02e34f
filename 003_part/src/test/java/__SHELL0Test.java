import static org.junit.Assert.*;

import java.io.OutputStream;
import java.util.List;

import org.junit.Test;

public class __SHELL0Test {

	/**
	 * Keeps what the game prints but the positions its search weighs, which stand between
	 * "White's Move" and "Move Selected:" and run to tens of megabytes a game.
	 */
	private static class WithoutSearch extends OutputStream {
		private StringBuilder kept = new StringBuilder();
		private StringBuilder line = new StringBuilder();
		private boolean searching = false;

		public void write(int b){
			line.append((char)b);
			if(b != '\n') return;
			if(line.indexOf("Move Selected: ") == 0) searching = false;
			if(!searching) kept.append(line);
			if(line.indexOf("White's Move") == 0) searching = true;
			line.setLength(0);
		}

		public String toString(){
			return kept.toString() + line;
		}
	}

	@Test(timeout = 120000)
	public void playerRedPlaysTheComputersWhiteToTheEnd() throws Throwable {
		WithoutSearch out = new WithoutSearch();
		ScriptedGame.play(__SHELL0::run, out,
			"11-15", "y", "15-19", "y", "12-19", "y", "10-19", "y", "9-18", "y", "19-28", "y",
			"5-9", "y", "18-25", "y", "6-10", "y", "2-9", "y", "9-14", "y", "14-21-30", "y",
			"30-23", "y", "23-32", "y", "32-23", "y", "23-16", "y");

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

	@Test(timeout = 120000)
	public void refusedMovesAndUndoLeaveTheGameAsItWas() throws Throwable {
		WithoutSearch out = new WithoutSearch();
		ScriptedGame.play(__SHELL0::run, out,
			"UNDO", "y", "9-1x", "y", "9-40", "y", "11-15", "y", "1-6", "y", "UNDO", "y",
			"UNDO", "y", "1-10-19", "y");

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
}
