/*
 * Plays both shared White-computer games through __SHELL1's run, sending moves without a following
 * "y" and keeping all printed output in memory.
 */
import java.io.ByteArrayOutputStream;

import org.junit.Test;

public class __SHELL1Test {

	/**
	 * The timeout is in milliseconds, so a game still running after two minutes fails.
	 */
	@Test(timeout = 120000)
	public void playerRedPlaysTheComputersWhiteToTheEnd() throws Throwable {
		WhitesGames.playToTheEnd(__SHELL1::run, new ByteArrayOutputStream(), false);
	}

	@Test(timeout = 120000)
	public void refusedMovesAndUndoLeaveTheGameAsItWas() throws Throwable {
		WhitesGames.playRefusedMovesAndUndo(__SHELL1::run, new ByteArrayOutputStream(), false);
	}
}
