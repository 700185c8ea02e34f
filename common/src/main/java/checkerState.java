import java.util.Vector;

/**
 * A position of the game, shared by all three parts. Squares are numbered 1 to 32, four a row:
 * red men start on 1 to 12 and move to higher numbers, white men start on 21 to 32 and move to
 * lower numbers. Index n of the pieces string holds square n as 'r', 'R', 'w', 'W' or EMPTY;
 * index 0 is no square.
 */
public class checkerState {
	private static char EMPTY = '.';
	private static int[][] adjacent = new int[33][];

	private String pieces;
	private String move = "";
	private checkerState parent = null;
	private Vector children = new Vector();

	// Row r (0 to 7) holds squares 4r+1 to 4r+4. Rows 0, 2, 4 and 6 start one column in, so the
	// neighbours of 14 are 9, 10, 17 and 18, and of 13 only 9 and 17.
	static{
		adjacent[0] = new int[0];
		for(int n = 1; n < 33; n++){
			int row = (n - 1) / 4;
			int col = 2 * ((n - 1) % 4) + ((row % 2 == 0) ? 1 : 0);
			int[] found = new int[4];
			int size = 0;
			for(int r = row - 1; r <= row + 1; r += 2){
				for(int c = col - 1; c <= col + 1; c += 2){
					if(r >= 0 && r < 8 && c >= 0 && c < 8)
						found[size++] = 4 * r + c / 2 + 1;
				}
			}
			adjacent[n] = new int[size];
			System.arraycopy(found, 0, adjacent[n], 0, size);
		}
	}

	/**
	 * The opening position.
	 */
	public checkerState(){
		String s = "" + EMPTY;
		for(int i = 1; i < 33; i++){
			if(i <= 12) s = s + 'r';
			else if(i >= 21) s = s + 'w';
			else s = s + EMPTY;
		}
		pieces = s;
	}

	/**
	 * Copies the pieces, the move text and the parent; the copy gets a child list of its own.
	 */
	public checkerState(checkerState cs){
		pieces = cs.pieces;
		move = cs.move;
		parent = cs.parent;
	}

	public checkerState(String pieces){
		this.pieces = pieces;
	}

	public String getPieces(){
		return pieces;
	}

	/**
	 * True when square is a board square with no piece on it; false for 0.
	 */
	public boolean isClear(int square){
		return square > 0 && pieces.charAt(square) == EMPTY;
	}

	public void add(int square, char piece){
		pieces = pieces.substring(0, square) + piece + pieces.substring(square + 1);
	}

	public void remove(int square){
		add(square, EMPTY);
	}

	/**
	 * The diagonal neighbours of square in ascending order, none for 0.
	 */
	public static int[] getAdjacentSquares(int square){
		return adjacent[square];
	}

	public String getMove(){
		return move;
	}

	public void setMove(String move){
		this.move = move;
	}

	public void addMove(String move){
		this.move = this.move + move;
	}

	public checkerState getParent(){
		return parent;
	}

	public void setParent(checkerState parent){
		this.parent = parent;
	}

	public void addChild(checkerState child){
		children.add(child);
	}

	public Vector getChildren(){
		return children;
	}

	/**
	 * A copy of cs with every red man on 29 to 32 and every white man on 1 to 4 crowned.
	 */
	public checkerState coronate(checkerState cs){
		checkerState crowned = new checkerState(cs);
		for(int i = 1; i < 5; i++){
			if(crowned.pieces.charAt(i) == 'w') crowned.add(i, 'W');
		}
		for(int i = 29; i < 33; i++){
			if(crowned.pieces.charAt(i) == 'r') crowned.add(i, 'R');
		}
		return crowned;
	}

	private int count(char piece){
		int count = 0;
		for(int i = 1; i < pieces.length(); i++){
			if(pieces.charAt(i) == piece) count++;
		}
		return count;
	}

	public int getRedPieces(){
		return count('r');
	}

	public int getRedKings(){
		return count('R');
	}

	public int getWhitePieces(){
		return count('w');
	}

	public int getWhiteKings(){
		return count('W');
	}

	/**
	 * Red's material less White's, a king counting as two men: the side left with no pieces wins.
	 */
	public int getValue(){
		return (getRedPieces() + 2 * getRedKings()) - (getWhitePieces() + 2 * getWhiteKings());
	}

	public String toString(){
		return toString(false);
	}

	/**
	 * The board a row a line: a piece by its letter, an empty square by its number. With flip the
	 * board is turned, so the place of square n shows square 33 - n under the label n.
	 */
	public String toString(boolean flip){
		String out = "";
		for(int row = 0; row < 8; row++){
			String line = "";
			for(int n = 4 * row + 1; n <= 4 * row + 4; n++){
				int square = n;
				if(flip) square = 33 - n;
				String label = "" + pieces.charAt(square);
				if(isClear(square)) label = "" + n;
				if(label.length() < 2) label = " " + label;
				if(row % 2 == 0) line = line + "    ";
				line = line + label + "  ";
				if(row % 2 == 1) line = line + "    ";
			}
			out = out + line.stripTrailing() + "\n";
		}
		return out;
	}
}
