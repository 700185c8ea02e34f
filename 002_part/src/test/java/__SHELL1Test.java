import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;

import org.junit.Test;

public class __SHELL1Test {

	@Test(timeout = 120000)
	public void playerRedPlaysTheComputersWhiteToTheEnd() throws Throwable {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ScriptedGame.play(__SHELL1::run, out,
			"12-16", "11-15", "8-11", "10-17", "15-22", "3-8", "6-10", "2-9", "9-18", "16-23-30",
			"30-21", "1-6", "10-19", "19-28", "21-30", "30-23", "23-32");

		String text = out.toString();
		ScriptedGame.assertComputerMovesMade(text);
		String end = text.substring(text.lastIndexOf("Red's Move"));
		assertTrue(end.contains("\nWE WIN...WEEEEEE!!!!!!\n"));
		assertTrue(end.endsWith("Total Moves Required: 34\n"));
	}
}
