import static org.junit.Assert.*;

import java.io.OutputStream;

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
			"9-13", "y", "10-19", "y", "11-20", "y", "5-9", "y", "1-5", "y", "6-10", "y", "7-10", "y",
			"2-6", "y", "3-7", "y", "7-11", "y", "9-18", "y", "5-9", "y", "9-14", "y", "13-22", "y",
			"11-15", "y", "8-11", "y", "4-8", "y", "11-16", "y", "8-11", "y", "15-18", "y", "16-19", "y",
			"12-19", "y", "19-23", "y", "20-24", "y");

		String text = out.toString();
		ScriptedGame.assertComputerMovesMade(text);
		String end = text.substring(text.lastIndexOf("Move Selected: "));
		assertTrue(end.startsWith("Move Selected: 28-19\n\nRed Wins...BOOOOOO!!!!\n"));
		assertTrue(end.endsWith("Total Moves Required: 49\n"));
	}
}
