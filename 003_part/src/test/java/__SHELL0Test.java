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
			"11-15", "y", "15-22", "y", "12-16", "y", "9-14", "y", "6-13-22", "y", "8-11", "y",
			"3-8", "y", "10-15", "y", "2-6", "y", "5-14-21-30", "y", "7-10", "y", "16-19", "y",
			"19-23", "y", "15-22", "y", "30-23", "y", "23-27", "y", "11-16", "y", "8-15", "y",
			"15-18", "y", "1-5", "y", "10-19-28", "y", "5-14", "y");

		String text = out.toString();
		ScriptedGame.assertComputerMovesMade(text);
		String end = text.substring(text.lastIndexOf("Red's Move"));
		assertTrue(end.contains("\nWE WIN...WEEEEEE!!!!!!\n"));
		assertTrue(end.endsWith("Total Moves Required: 44\n"));
	}
}
