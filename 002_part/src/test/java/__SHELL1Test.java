import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;

import org.junit.Test;

public class __SHELL1Test {

	@Test(timeout = 120000)
	public void playerRedPlaysTheComputersWhiteToTheEnd() throws Throwable {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ScriptedGame.play(__SHELL1::run, out,
			"12-16", "10-17", "9-18", "5-9", "7-10", "16-19", "11-15", "8-12", "15-18", "10-19",
			"19-23", "4-8", "3-8", "6-10", "2-7", "18-23", "1-6", "12-19", "19-24", "24-27", "7-11",
			"10-14", "6-9", "14-18", "9-13", "13-17");

		String text = out.toString();
		ScriptedGame.assertComputerMovesMade(text);
		String end = text.substring(text.lastIndexOf("Move Selected: "));
		assertTrue(end.startsWith("Move Selected: 21-14\n\nRed Wins...BOOOOOO!!!!\n"));
		assertTrue(end.endsWith("Total Moves Required: 53\n"));
	}
}
