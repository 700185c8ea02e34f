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
		WhitesGames.playToTheEnd(__SHELL0::run, new WithoutSearch(), true);
	}

	@Test(timeout = 120000)
	public void refusedMovesAndUndoLeaveTheGameAsItWas() throws Throwable {
		WhitesGames.playRefusedMovesAndUndo(__SHELL0::run, new WithoutSearch(), true);
	}
}
