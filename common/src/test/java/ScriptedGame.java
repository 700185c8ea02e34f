import static org.junit.Assert.*;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays a game from a script of the lines a player types. The games make a new reader over
 * System.in for every line, so System.in hands out one line per read; when the script runs out it
 * throws ScriptEnd, which ends the game where the script ends.
 */
public class ScriptedGame {

	public interface Start {
		void run() throws Throwable;
	}

	public static class ScriptEnd extends RuntimeException {
	}

	/**
	 * Runs start with the script as System.in and out as System.out.
	 */
	public static void play(Start start, OutputStream out, String... lines) throws Throwable {
		InputStream oldIn = System.in;
		PrintStream oldOut = System.out;
		System.setIn(new LineInput(lines));
		System.setOut(new PrintStream(out, true));
		try{
			start.run();
		}
		catch(ScriptEnd e){
		}
		finally{
			System.setIn(oldIn);
			System.setOut(oldOut);
		}
	}

	/**
	 * The boards printed last before each line that starts with marker.
	 */
	public static List<String> boardsBefore(String out, String marker){
		List<String> boards = new ArrayList<String>();
		String[] lines = out.split("\n");
		for(int i = 0; i < lines.length; i++){
			if(!lines[i].startsWith(marker)) continue;
			int last = i - 1;
			while(lines[last].trim().isEmpty()) last--;
			String board = "";
			// A prompt printed without a line break can stand before the board's first row.
			for(int k = last - 7; k <= last; k++){
				String row = lines[k];
				if(row.contains(": ")) row = row.substring(row.lastIndexOf(": ") + 2);
				board = board + row + "\n";
			}
			boards.add(board);
		}
		return boards;
	}

	/**
	 * What a printed board shows at the place labelled n: a piece's letter, or n when it is empty.
	 */
	public static String shown(String board, int n){
		return board.trim().split("\\s+")[n - 1];
	}

	/**
	 * What a printed board shows at each of the squares, joined by spaces.
	 */
	public static String shownAt(String board, int... squares){
		String shown = "";
		for(int i = 0; i < squares.length; i++){
			shown = shown + (i > 0 ? " " : "") + shown(board, squares[i]);
		}
		return shown;
	}

	/**
	 * Checks that each move the computer announces as White is the move its board then shows: the
	 * board before "White's Move" with the move made is the board at the next prompt, or the last
	 * board of the game.
	 */
	public static void assertComputerMovesMade(String out){
		List<String> before = boardsBefore(out, "White's Move");
		List<String> after = boardsBefore(out, "Red's Move");
		after.addAll(boardsBefore(out, "Total Moves Required"));
		String[] moves = out.split("Move Selected: ");
		for(int k = 1; k < moves.length; k++){
			String move = moves[k].substring(0, moves[k].indexOf('\n'));
			assertEquals("Move Selected: " + move, made(before.get(k - 1), move), after.get(k - 1));
		}
	}

	/**
	 * The board with the move made: each hop lands on an empty square and takes the piece it
	 * passes over, and a man on the far row is crowned.
	 */
	private static String made(String board, String move){
		checkerState cs = new checkerState();
		for(int n = 1; n <= 32; n++){
			String piece = shown(board, n);
			if(piece.equals("" + n)) cs.remove(n);
			else cs.add(n, piece.charAt(0));
		}
		String[] squares = move.split("-");
		for(int i = 0; i + 1 < squares.length; i++){
			int from = Integer.parseInt(squares[i]);
			int to = Integer.parseInt(squares[i + 1]);
			assertTrue("Move Selected: " + move + " lands on a taken square", cs.isClear(to));
			cs.add(to, cs.getPieces().charAt(from));
			cs.remove(from);
			for(int passed : checkerState.getAdjacentSquares(from)){
				for(int next : checkerState.getAdjacentSquares(to)){
					if(passed == next) cs.remove(passed);
				}
			}
		}
		return cs.coronate(cs).toString();
	}

	private static class LineInput extends InputStream {
		private String[] lines;
		private int next = 0;
		private byte[] line = new byte[0];
		private int pos = 0;

		LineInput(String[] lines){
			this.lines = lines;
		}

		public int read(byte[] b, int off, int len){
			if(pos == line.length){
				if(next == lines.length) throw new ScriptEnd();
				line = (lines[next++] + "\n").getBytes();
				pos = 0;
			}
			int n = Math.min(len, line.length - pos);
			System.arraycopy(line, pos, b, off, n);
			pos += n;
			return n;
		}

		public int read(){
			byte[] b = new byte[1];
			read(b, 0, 1);
			return b[0] & 0xff;
		}
	}
}
