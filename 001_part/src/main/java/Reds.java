/*
 * Runs a console game of checkers in which a person enters white's moves and the program chooses
 * red's. The constructor starts run(), which alternates turns. White's typed squares are checked
 * by isLegalMove and applied by move(). Red's reply comes from miniMax, an alpha-beta search over
 * child states built by getNextStates and scored by getValue. Boards are checkerState objects
 * whose pieces string is indexed by square number, with r/R for red men and kings and w/W for
 * white ones, while the static board vector holds each square's neighbours. The shared MAX flag
 * tells getNextStates and detectJumps which side to expand, so it must be set before each call.
 */
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Vector;

public class Reds {

	/**
	 * The board being played; each applied move replaces it, and gameOver reads only this field.
	 */
	private checkerState gameState;
	/**
	 * Copy of the board taken just before the last accepted white move; it is null before the
	 * first move and after an UNDO, so only one step can be taken back.
	 */
	private checkerState lastState;
	/**
	 * Side flag for move generation: true expands white, false expands red. getNextStates flips it
	 * after every call, so callers set it right before calling.
	 */
	private boolean MAX = false;
	private int moveCount = 0;
	private int otherStateIndex = 0;
	private static int MAXINT = Integer.MAX_VALUE;
	private static int MININT = Integer.MIN_VALUE;
	/**
	 * Search depth limit; PIECE4PLYLEVEL replaces it once fewer than 5 pieces remain.
	 */
	private static int DEFPLYLEVEL = 8;
	private static int PIECE4PLYLEVEL = 10;
	/**
	 * Set when the deeper limit is chosen, so the switch happens once and is never undone.
	 */
	private boolean LEVEL4 = false;
	private int currPlyLevel = DEFPLYLEVEL;
	/**
	 * Neighbour arrays indexed by square number 0 to 32, shared by all instances; every board.get
	 * lookup depends on run() having filled it first.
	 */
	private static Vector board = new Vector();
	/**
	 * When true, squares are shown and typed in mirrored numbering (n becomes 33 - n), while the
	 * internal board keeps its own numbers.
	 */
	private boolean flip = false;

	public Reds(boolean flip){
		gameState = new checkerState();
		this.flip = flip;
		run();
	}

	private void run(){
		// Filling indexes 0 through 32 in order makes board.get(square) line up with the square
		// number.
		for(int i = 0; i < 33; i++){
			board.add(gameState.getAdjacentSquares(i));
		}
		String in = "";
		// White moves first; turn is declared outside the try, so an input error leaves the same
		// side to move.
		char turn = 'w';
		// sure never becomes true, so every entered move needs a "y"; any other answer drops it
		// and asks for a new move.
		boolean sure = false;
		String choice = "";
		String out = "";
		System.out.println(gameState.toString(flip) + "\n");
		while(true){
			try{
				while(gameOver() == false){
					if(turn == 'r'){
						System.out.println("Red's Move");
						// miniMax returns the chosen child state, which carries its move string;
						// crowning is applied afterwards.
						gameState = miniMax(gameState);
						out = gameState.getMove();
						// The move is printed in the user's numbering.
						if(flip) out = flipIt(out);
						System.out.println("Move Selected: " + out);
						gameState = gameState.coronate(gameState);
						System.out.println();
						moveCount++;
						// If red's move ends the game, the loop is left here before white is
						// prompted.
						if(gameOver()) break;
						turn = 'w';
					}
					if(turn == 'w'){
						while(true){
							System.out.println(gameState.toString(flip));
							System.out.println("White's Move");
							System.out.print("Please Enter Move (#-#-...#): ");
							in = readLine();
							while(sure == false){
								System.out.println("Are you sure? (y for yes, n for no): ");
								choice = readLine();
								if(choice.equals("y")) break;
								System.out.print("Please Enter Move (#-#-...#): ");
								in = readLine();
							}
							// UNDO restores the board saved before the previous white move. It
							// takes back both that move and red's reply, hence the count drops by
							// 2. With nothing saved, UNDO is an illegal move.
							if(in.equals("UNDO") && lastState != null){
								in = "";
								moveCount = moveCount - 2;
								gameState = new checkerState(lastState);
								lastState = null;
								break;
							}
							// Convert the typed squares to internal numbering before the move is
							// parsed.
							if(flip) in = flipIt(in);
							// For example "11-15" becomes {11, 15}, and "11-18-25" becomes three
							// squares played as a chain of captures.
							String[] move = in.split("-");
							int[] moves = new int[move.length];
							for(int i = 0; i < moves.length; i++){
								moves[i] = Integer.parseInt(move[i]);
							}
							boolean goodMove = isLegalMove(moves, gameState, turn);
							if(goodMove){
								// Snapshot taken before the move so UNDO can return to this board.
								lastState = new checkerState(gameState);
								gameState = move(gameState, moves);
								gameState = gameState.coronate(gameState);
								System.out.println(gameState.toString(flip));
								moveCount++;
								turn = 'r';
								break;
							}
							System.out.println("Illegal Move!");
						}
					}
				}
			}
			catch (IOException e){
				System.out.println("Error Reading Input!");
				// continue restarts the outer loop with turn and gameState kept, so the same side
				// is asked again.
				continue;
			}
			catch (NumberFormatException e){
				// A move that is not numbers joined by "-" is refused, and the move is asked again.
				System.out.println("Illegal Move!");
				continue;
			}
			// Reached once gameOver reports an end; the total counts each red and white move, less
			// two per UNDO.
			System.out.println("Total Moves Required: " + moveCount);
			return;
		}
	}

	/**
	 * Splits the text on "-", maps each number through lookup and joins the results again; "9-14"
	 * gives "24-19". Applying it twice restores the input. A part that is not a number throws
	 * NumberFormatException to the caller, which run catches for white's input.
	 */
	public String flipIt(String in){
		StringBuffer inSB = new StringBuffer(in);
		String out = "";
		String temp = "";
		int square = 0;

		while(inSB.indexOf("-") > 0){
			temp = inSB.substring(0, inSB.indexOf("-"));
			square = Integer.parseInt(temp);
			out = out + lookup(square) + "-";
			inSB.delete(0, (inSB.indexOf("-") + 1));
		}
		square = Integer.parseInt(inSB.toString());
		out = out + lookup(square);

		return out;
	}

	/**
	 * Maps square n in 1..32 to 33 - n (1 gives 32, 16 gives 17). Any other value gives 0, which
	 * isLegalMove rejects as off the board.
	 */
	private int lookup(int square){
		int mirrored = 0;
		switch(square){
		case 1:
			mirrored = 32;
			break;
		case 2:
			mirrored = 31;
			break;
		case 3:
			mirrored = 30;
			break;
		case 4:
			mirrored = 29;
			break;
		case 5:
			mirrored = 28;
			break;
		case 6:
			mirrored = 27;
			break;
		case 7:
			mirrored = 26;
			break;
		case 8:
			mirrored = 25;
			break;
		case 9:
			mirrored = 24;
			break;
		case 10:
			mirrored = 23;
			break;
		case 11:
			mirrored = 22;
			break;
		case 12:
			mirrored = 21;
			break;
		case 13:
			mirrored = 20;
			break;
		case 14:
			mirrored = 19;
			break;
		case 15:
			mirrored = 18;
			break;
		case 16:
			mirrored = 17;
			break;
		case 17:
			mirrored = 16;
			break;
		case 18:
			mirrored = 15;
			break;
		case 19:
			mirrored = 14;
			break;
		case 20:
			mirrored = 13;
			break;
		case 21:
			mirrored = 12;
			break;
		case 22:
			mirrored = 11;
			break;
		case 23:
			mirrored = 10;
			break;
		case 24:
			mirrored = 9;
			break;
		case 25:
			mirrored = 8;
			break;
		case 26:
			mirrored = 7;
			break;
		case 27:
			mirrored = 6;
			break;
		case 28:
			mirrored = 5;
			break;
		case 29:
			mirrored = 4;
			break;
		case 30:
			mirrored = 3;
			break;
		case 31:
			mirrored = 2;
			break;
		case 32:
			mirrored = 1;
			break;
		default:
			mirrored = 0;
		}
		return mirrored;
	}

	/**
	 * Checks that every square is on the board, then only the two ends of the move and who owns
	 * the starting piece. Intermediate squares are resolved in move().
	 */
	private boolean isLegalMove(int[] moves, checkerState cs, char turn){
		for(int i = 0; i < moves.length; i++) if(moves[i] < 1 || moves[i] > 32) return false;
		if(moves[0] == moves[moves.length - 1]) return false;
		if(cs.isClear(moves[0])) return false;
		if(!cs.isClear(moves[moves.length - 1])) return false;
		// The pieces string is indexed by square, so charAt(moves[0]) is the piece being moved;
		// each side may move either its men or its kings.
		if(turn == 'r' && cs.getPieces().charAt(moves[0]) != 'r' && cs.getPieces().charAt(moves[0]) != 'R') return false;
		if(turn == 'w' && cs.getPieces().charAt(moves[0]) != 'w' && cs.getPieces().charAt(moves[0]) != 'W') return false;
		return true;
	}

	/**
	 * Scans every index, including 0, and returns true as soon as the side named by MAX has a
	 * capture anywhere, so its result changes with that field.
	 */
	private boolean detectJumps(String s){
		for (int i = 0; i < s.length(); i++){
			if(isWhiteJump(s, i) && MAX) return true;
			if(isRedJump(s, i) && !MAX) return true;
		}
		return false;
	}

	/**
	 * A white king may capture any neighbouring red piece, but a white man only one on a
	 * lower-numbered neighbour, matching men moving toward the lower squares. A landing square is
	 * any neighbour of the victim that is clear and whose number differs from the jumper's by an
	 * odd amount other than 1. A square not holding white gives false.
	 */
	private boolean isWhiteJump(String s, int piece){
		checkerState cs = new checkerState(s);
		int[] nextSquares = (int[])board.get(piece);
		int[] jumpSquares;

		for (int i = 0; i < nextSquares.length; i++){
			if(s.charAt(piece) == 'W'){
				if(s.charAt(nextSquares[i]) == 'r' || s.charAt(nextSquares[i]) == 'R'){
					jumpSquares = (int[])board.get(nextSquares[i]);
					for (int j = 0; j < jumpSquares.length; j++){
						if((Math.abs(piece - jumpSquares[j]) % 2) != 0 && (Math.abs(piece - jumpSquares[j]) != 1) && cs.isClear(jumpSquares[j]))
							return true;
					}
				}
			}
			else if(s.charAt(piece) == 'w'){
				if(((s.charAt(nextSquares[i]) == 'R' || s.charAt(nextSquares[i]) == 'r') && nextSquares[i] < piece)){
					jumpSquares = (int[])board.get(nextSquares[i]);
					for (int j = 0; j < jumpSquares.length; j++){
						if((Math.abs(piece - jumpSquares[j]) % 2) != 0 && (Math.abs(piece - jumpSquares[j]) != 1) && cs.isClear(jumpSquares[j]))
							return true;
					}
				}
			}
		}

		return false;
	}

	/**
	 * Mirror of isWhiteJump for red: red men capture only toward higher-numbered neighbours, and
	 * kings capture in any direction.
	 */
	private boolean isRedJump(String s, int piece){
		checkerState cs = new checkerState(s);
		int[] nextSquares = (int[])board.get(piece);
		int[] jumpSquares;

		for (int i = 0; i < nextSquares.length; i++){
			if(s.charAt(piece) == 'R'){
				if(s.charAt(nextSquares[i]) == 'w' || s.charAt(nextSquares[i]) == 'W'){
					jumpSquares = (int[])board.get(nextSquares[i]);
					for (int j = 0; j < jumpSquares.length; j++){
						if((Math.abs(piece - jumpSquares[j]) % 2) != 0 && (Math.abs(piece - jumpSquares[j]) != 1) && cs.isClear(jumpSquares[j]))
							return true;
					}
				}
			}
			else if(s.charAt(piece) == 'r'){
				if(((s.charAt(nextSquares[i]) == 'W' || s.charAt(nextSquares[i]) == 'w') && nextSquares[i] > piece)){
					jumpSquares = (int[])board.get(nextSquares[i]);
					for (int j = 0; j < jumpSquares.length; j++){
						if((Math.abs(piece - jumpSquares[j]) % 2) != 0 && (Math.abs(piece - jumpSquares[j]) != 1) && cs.isClear(jumpSquares[j]))
							return true;
					}
				}
			}
		}

		return false;
	}

	/**
	 * Applies the white or red capture test for whatever piece stands on the square, without
	 * reading MAX; move and getJumpState use it this way.
	 */
	private boolean isJump(String s, int piece){
		checkerState cs = new checkerState(s);
		int[] nextSquares = (int[])board.get(piece);
		int[] jumpSquares;

		for (int i = 0; i < nextSquares.length; i++){
			if(s.charAt(piece) == 'W'){
				if(s.charAt(nextSquares[i]) == 'r' || s.charAt(nextSquares[i]) == 'R'){
					jumpSquares = (int[])board.get(nextSquares[i]);
					for (int j = 0; j < jumpSquares.length; j++){
						if((Math.abs(piece - jumpSquares[j]) % 2) != 0 && (Math.abs(piece - jumpSquares[j]) != 1) && cs.isClear(jumpSquares[j]))
							return true;
					}
				}
			}
			else if(s.charAt(piece) == 'w'){
				if(((s.charAt(nextSquares[i]) == 'R' || s.charAt(nextSquares[i]) == 'r') && nextSquares[i] < piece)){
					jumpSquares = (int[])board.get(nextSquares[i]);
					for (int j = 0; j < jumpSquares.length; j++){
						if((Math.abs(piece - jumpSquares[j]) % 2) != 0 && (Math.abs(piece - jumpSquares[j]) != 1) && cs.isClear(jumpSquares[j]))
							return true;
					}
				}
			}
			else if(s.charAt(piece) == 'R'){
				if(s.charAt(nextSquares[i]) == 'w' || s.charAt(nextSquares[i]) == 'W'){
					jumpSquares = (int[])board.get(nextSquares[i]);
					for (int j = 0; j < jumpSquares.length; j++){
						if((Math.abs(piece - jumpSquares[j]) % 2) != 0 && (Math.abs(piece - jumpSquares[j]) != 1) && cs.isClear(jumpSquares[j]))
							return true;
					}
				}
			}
			else if(s.charAt(piece) == 'r'){
				if(((s.charAt(nextSquares[i]) == 'W' || s.charAt(nextSquares[i]) == 'w') && nextSquares[i] > piece)){
					jumpSquares = (int[])board.get(nextSquares[i]);
					for (int j = 0; j < jumpSquares.length; j++){
						if((Math.abs(piece - jumpSquares[j]) % 2) != 0 && (Math.abs(piece - jumpSquares[j]) != 1) && cs.isClear(jumpSquares[j]))
							return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Follows a capture chain from one square. For each capturable neighbour with a clear
	 * destination, it jumps and recurses from the landing square with isFirstJump false, so later
	 * hops append to the move string. The recursion ends at a square with no further capture and
	 * returns that state. Only the first chain collected is returned and the others are dropped.
	 * The piece keeps its character for the whole chain, so no crowning happens partway.
	 */
	private checkerState getJumpState(checkerState currState, int piece, boolean isFirstJump){
		Vector returnStates = new Vector();
		if(isJump(currState.getPieces(), piece)){
			String pieces = currState.getPieces();
			int[] adjSquares = (int[])(board.get(piece));
			if(pieces.charAt(piece) == 'W' || pieces.charAt(piece) == 'R'){
				for(int i = 0; i < adjSquares.length; i++){
					if((pieces.charAt(piece) == 'W' && (pieces.charAt(adjSquares[i]) == 'r' || pieces.charAt(adjSquares[i]) == 'R')) || (pieces.charAt(piece) == 'R' && ((pieces.charAt(adjSquares[i]) == 'w' || pieces.charAt(adjSquares[i]) == 'W')))){
						if(currState.isClear(findDestination(currState, piece, adjSquares[i]))){
							returnStates.add(getJumpState(jump(currState, piece, adjSquares[i], isFirstJump), findDestination(currState, piece, adjSquares[i]), false));
						}
					}
				}
			}
			else if(pieces.charAt(piece) == 'r'){
				for(int i = 0; i < adjSquares.length; i++){
					if((pieces.charAt(adjSquares[i]) == 'w' || pieces.charAt(adjSquares[i]) == 'W') && adjSquares[i] > piece){
						if(currState.isClear(findDestination(currState, piece, adjSquares[i]))){
							returnStates.add(getJumpState(jump(currState, piece, adjSquares[i], isFirstJump), findDestination(currState, piece, adjSquares[i]), false));
						}
					}
				}
			}
			else if(pieces.charAt(piece) == 'w'){
				for(int i = 0; i < adjSquares.length; i++){
					if((pieces.charAt(adjSquares[i]) == 'r' || pieces.charAt(adjSquares[i]) == 'R') && adjSquares[i] < piece){
						if(currState.isClear(findDestination(currState, piece, adjSquares[i]))){
							returnStates.add(getJumpState(jump(currState, piece, adjSquares[i], isFirstJump), findDestination(currState, piece, adjSquares[i]), false));
						}
					}
				}
			}
		}
		else{
			// No capture from here: the chain ends. On the first call this returns the input state
			// unchanged.
			return currState;
		}
		return (checkerState)returnStates.get(0);	}

	/**
	 * Returns the first neighbour of the victim that passes the landing test (odd difference other
	 * than 1 from the jumper, and clear), or 0 when none does.
	 */
	public int findDestination(checkerState cs, int piece, int victim){
		int[] nextSquares = (int[])board.get(victim);
		for (int i = 0; i < nextSquares.length; i++){
			if((Math.abs(piece - nextSquares[i]) % 2) != 0 && (Math.abs(piece - nextSquares[i]) != 1) && cs.isClear(nextSquares[i]))
				return nextSquares[i];
		}
		return 0;
	}

	/**
	 * Same landing test as findDestination, answering only whether some landing square exists.
	 */
	public boolean isThereAJumpFor(checkerState cs, int piece, int victim){
		int[] nextSquares = (int[])board.get(victim);
		for (int i = 0; i < nextSquares.length; i++){
			if((Math.abs(piece - nextSquares[i]) % 2) != 0 && (Math.abs(piece - nextSquares[i]) != 1) && cs.isClear(nextSquares[i]))
				return true;
		}
		return false;
	}
	/**
	 * Two squares with a jump available from the start and a square between them are played as
	 * one capture. Three or more squares are played as a chain of captures, each hop finding its
	 * victim between consecutive squares. Anything else is a plain step.
	 */
	public checkerState move(checkerState cs, int[] move)
	{
		checkerState moveState = new checkerState(cs);
		if(isJump(moveState.getPieces(), move[0]) && move.length == 2 && findVictim(move[0], move[1]) != 0){
			// jump picks the landing square itself from the victim's neighbours, so move[1] serves
			// only to find the victim.
			moveState = jump(moveState, move[0], findVictim(move[0], move[1]), true);
		}
		else if(move.length == 2){
			char temp = moveState.getPieces().charAt(move[0]);
			moveState.remove(move[0]);
			moveState.add(move[1], temp);
			moveState.setMove(move[0] + "-" + move[1]);
		}
		else{
			for(int i = 0; i < (move.length - 1); i++){
				// first is true on every hop, so the recorded move string is replaced each time
				// and ends as the last hop only.
				moveState = jump(moveState, move[i], findVictim(move[i], move[i+1]), true);
			}
		}
		return moveState;
	}

	/**
	 * Returns the neighbour of piece that also lists target among its neighbours; when several
	 * match, the last one in board order wins. It returns 0 when none matches and does not look at
	 * what stands on that square.
	 */
	public int findVictim(int piece, int target)
	{
		int[] pieceSquares = (int[])board.get(piece);
		int[] tempSquares;
		int temp = 0;
		for (int i = 0; i < pieceSquares.length; i++){
			tempSquares = (int[])board.get(pieceSquares[i]);
			for (int j = 0; j < tempSquares.length; j++){
				if(tempSquares[j] == target) temp = pieceSquares[i];
			}
		}
		return temp;
	}

	/**
	 * Kings come back unchanged, and 'r' is crowned on 29 to 32. Any other character, not only
	 * 'w', goes to the white branch and becomes 'W' on 1 to 4.
	 */
	public char kingMe(char c, int i){
		if(c == 'R' || c == 'W') return c;
		if(c == 'r'){
			if(i == 29 || i == 30 || i == 31 || i == 32) return 'R';
			else return 'r';
		}
		else
			if(i == 1 || i == 2 || i == 3 || i == 4 ) return 'W';
			else return 'w';
	}

	/**
	 * Works on a copy. It takes the first neighbour of the victim that passes the landing test,
	 * removes the victim and the jumper, and puts the jumper's character on the landing square. If
	 * no square passes, the copy comes back unchanged, with its move string untouched.
	 */
	private checkerState jump(checkerState cs, int piece, int victim, boolean first){
		String s = cs.getPieces();
		checkerState returnState = new checkerState(cs);
		int[] nextSquares = (int[])board.get(victim);

		for (int i = 0; i < nextSquares.length; i++){
			if((Math.abs(piece - nextSquares[i]) % 2) != 0 && Math.abs(piece - nextSquares[i]) != 1 && cs.isClear(nextSquares[i])){
				returnState.remove(victim);
				if(s.charAt(piece) == 'W'){
					returnState.remove(piece);
					returnState.add(nextSquares[i], 'W');
				}
				else if(s.charAt(piece) == 'w'){
					returnState.remove(piece);
					returnState.add(nextSquares[i], 'w');
				}
				if(s.charAt(piece) == 'R'){
					returnState.remove(piece);
					returnState.add(nextSquares[i], 'R');
				}
				else if(s.charAt(piece) == 'r'){
					returnState.remove(piece);
					returnState.add(nextSquares[i], 'r');
				}
				// A chain from a over b to c is recorded as "a-b" by the first hop and then
				// "a-b-c" when the second hop appends "-c".
				if(first) returnState.setMove(piece + "-" + nextSquares[i]);
				else returnState.addMove("-" + nextSquares[i]);
				break;
			}
		}
		return returnState;
	}

	/**
	 * True when the piece has a clear neighbour it may step to: any neighbour for kings,
	 * lower-numbered for white men, higher-numbered for red men. Empty squares give false.
	 */
	public boolean isMove(int piece, checkerState state){
		String s = state.getPieces();
		int[] adjacentSquares = (int[])board.get(piece);
		if(s.charAt(piece) == 'W' || s.charAt(piece) == 'R'){
			for (int i = 0; i < adjacentSquares.length; i++){
				if(state.isClear(adjacentSquares[i]))
					return true;
			}
		}
		else if(s.charAt(piece) == 'w'){
			for(int i = 0; i < adjacentSquares.length; i++){
				if(state.isClear(adjacentSquares[i]) && adjacentSquares[i] < piece){
					return true;
				}
			}
		}
		else if(s.charAt(piece) == 'r'){
			for(int i = 0; i < adjacentSquares.length; i++){
				if(state.isClear(adjacentSquares[i]) && adjacentSquares[i] > piece)
					return true;
			}
		}
		return false;
	}

	/**
	 * Returns a copy of currState holding one child per legal move for the side named by MAX.
	 * Captures are compulsory: if that side has any jump, only capture children are built, one
	 * chain per capturing square through getJumpState. Otherwise each clear neighbour a piece may
	 * step to gives one child. Red step children are crowned with coronate; white steps and
	 * capture chains are left uncrowned.
	 */
	public checkerState getNextStates(checkerState currState){
		checkerState nextState = new checkerState(currState);												//copy currState to nextState
		String pieces = nextState.getPieces();																//string of pieces and spaces for analysis
		int[] adjacentSquares;

		if(detectJumps(pieces) && MAX){								//if there are jumps available, add a child state for each jump
			for (int i = 1; i < pieces.length(); i++){
				if(isWhiteJump(pieces, i)){
					// Built from currState rather than nextState; both hold the same pieces, and
					// the child's parent is still nextState.
					checkerState tempState = new checkerState(getJumpState(currState, i, true));
					tempState.setParent(nextState);
					nextState.addChild(tempState);
				}
			}
		}
		else if(detectJumps(pieces) && !MAX){
			for(int i = 1; i < pieces.length(); i++){
				if(isRedJump(pieces, i)){
					checkerState tempState = new checkerState(getJumpState(currState, i, true));
					tempState.setParent(nextState);
					nextState.addChild(tempState);
				}
			}
		}
		else{																				//if no jumps are available, add the simple move states
			// Step moves are generated only when the side to move has no capture.
			for(int i = 1; i < pieces.length(); i++){
				if(isMove(i, nextState)){
					adjacentSquares = (int[])board.get(i);
					for(int j = 0; j < adjacentSquares.length; j++){
						if(MAX){
							if(pieces.charAt(i) == 'W' && nextState.isClear(adjacentSquares[j])){
								checkerState tempState = new checkerState(nextState);
								tempState.add(adjacentSquares[j], pieces.charAt(i));
								tempState.remove(i);
								tempState.setMove(i + "-" + adjacentSquares[j]);
								tempState.setParent(nextState);
								nextState.addChild(tempState);
							}
							else if(pieces.charAt(i) == 'w' && nextState.isClear(adjacentSquares[j]) && adjacentSquares[j] < i){
								checkerState tempState = new checkerState(nextState);
								tempState.add(adjacentSquares[j], pieces.charAt(i));
								tempState.remove(i);
								tempState.setMove(i + "-" + adjacentSquares[j]);
								tempState.setParent(nextState);
								nextState.addChild(tempState);
							}
						}
						else{
							if(pieces.charAt(i) == 'R' && nextState.isClear(adjacentSquares[j])){
								checkerState tempState = new checkerState(nextState);
								tempState.add(adjacentSquares[j], pieces.charAt(i));
								tempState.remove(i);
								tempState.setMove(i + "-" + adjacentSquares[j]);
								tempState = tempState.coronate(tempState);
								tempState.setParent(nextState);
								nextState.addChild(tempState);
							}
							if(pieces.charAt(i) == 'r' && nextState.isClear(adjacentSquares[j]) && adjacentSquares[j] > i){
								checkerState tempState = new checkerState(nextState);
								tempState.add(adjacentSquares[j], pieces.charAt(i));
								tempState.remove(i);
								tempState.setMove(i + "-" + adjacentSquares[j]);
								tempState = tempState.coronate(tempState);
								tempState.setParent(nextState);
								nextState.addChild(tempState);
							}
						}
					}
				}
			}
		}
		// Every call flips MAX, so which side the next call expands depends on how many calls have
		// run since miniMax last reset it; MAXValue and MINValue set it for their own node. MAX true
		// generates white moves and false generates red ones.
		if(MAX) MAX = false;
		else MAX = true;
		// The returned state has its children attached; its pieces are the same as the input's.
		return nextState;
	}

	private checkerState miniMax(checkerState currState){
		// Red is the side to move at the root.
		MAX = false;
		if(totalPieces(currState) < 5 && LEVEL4 == false){            //Search deeper once fewer than 5 pieces remain on the board
			System.out.println("Updated for 4 piece condition!");
			// Once raised, the depth stays at this value for the rest of the game.
			currPlyLevel = PIECE4PLYLEVEL;
			LEVEL4 = true;
		}
		// Expands red's moves and leaves MAX true for the search below.
		currState = getNextStates(currState);
		try{
			Vector kids = currState.getChildren();
			// With no legal red move, kids is empty and get(0) throws. The catch below treats that
			// as the end of the game and exits; any other error is thrown on. Each child, with
			// White to move, is scored by MAXValue.
			checkerState bestState = (checkerState)kids.get(0);
			int bestVal = MAXValue(bestState, MININT, MAXINT, 0);
			int temp = 0;

			for (int i = 1; i < kids.size(); i++){
				// Each root child gets a fresh full window, so no bound found for one child prunes
				// another.
				temp = MAXValue((checkerState)kids.get(i), MININT, MAXINT, 0);
				// The root keeps the child with the lowest MAXValue; on a tie the earlier child
				// stays.
				if(temp < bestVal){
					bestVal = temp;
					bestState = (checkerState)kids.get(i);
				}
			}
			System.out.println("bestVal: " + bestVal);
			return bestState;
		}
		catch(Exception e){
			if(!currState.getChildren().isEmpty()) throw e;
			System.out.println("We win cause we ain't movin no where foo!");
			System.exit(0);
			return currState;
		}
	}


	/**
	 * Scores a position with white to move by searching white's replies. When white has no move
	 * the loop never runs and MININT is returned. The loop stops early once v reaches beta,
	 * because the red caller already has a result no larger than that. With currPlyLevel 8,
	 * MAXValue expands at levels 1, 3, 5 and 7, MINValue at 2, 4 and 6, and level 8 is scored by
	 * getValue. Counting red's root move, that makes eight plies of moves before a leaf is scored.
	 */
	private int MAXValue(checkerState cs, int alpha, int beta, int plyLevel){
		 // The root calls MAXValue with 0, so the first level isTerminal sees is 1. The search
		 // stops once plyLevel reaches currPlyLevel.
		 plyLevel++; //An iteration through MAXValue represents a ply of the game tree
		 if (isTerminal(cs, plyLevel)) {
			return getValue(cs);
		 }
		 // Set right before generation, because the deeper calls have flipped the field in
		 // between.
		 MAX = true;
		 cs = getNextStates(cs);
		 Vector childs = cs.getChildren();
		 int v = MININT;
		 for (int i =0; i< childs.size(); i++)
		 {
			 v = Math.max(v, MINValue((checkerState)childs.get(i), alpha, beta, plyLevel));
			 if (v >= beta){
				 break;
			 }
			 else {
				 alpha = Math.max(alpha, v);
			 }
		 }
			return v;
	 }


	 /**
	  * Scores a position with red to move, mirroring MAXValue. With no red move it returns MAXINT.
	  * It stops once v falls to alpha or below and otherwise narrows beta.
	  */
	 private int MINValue(checkerState cs, int alpha, int beta, int plyLevel){
		 plyLevel++; //An iteration through MINValue represents a ply of the game tree
		 if (isTerminal(cs, plyLevel)) {
			return getValue(cs);
		 }
		 MAX = false;
		 cs = getNextStates(cs);
		 Vector childs = cs.getChildren();

		 int v = MAXINT;
		 for (int i =0; i< childs.size(); i++)
		 {

			 v = Math.min(v, MAXValue((checkerState)childs.get(i), alpha, beta, plyLevel));
			 if (v <= alpha) break;
			 else beta = Math.min(beta, v);
		 }
		 return v;
	 }



	/**
	 * Picks one child uniformly at random and removes it from the parent's list. The side comes
	 * from MAX at call time, and the call flips MAX. With no children, remove(0) throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public checkerState grantMax(checkerState currState){
		int rand = 0;
		checkerState returnState = new checkerState(currState);
		returnState = getNextStates(returnState);
		Vector children = returnState.getChildren();
		rand = (int)(Math.random() * children.size());
		returnState = (checkerState)children.remove(rand);

		return returnState;
	}

	/**
	 * Examines only gameState and counts white first, so that message wins if neither side has
	 * pieces. It prints the board whenever it returns true, and run calls it in the loop
	 * condition.
	 */
	public boolean gameOver(){
		int count = 0;
		String s = gameState.getPieces();
		for (int i = 1; i < s.length(); i++){
			if(s.charAt(i) == 'w' || s.charAt(i) == 'W')
				count++;
		}
		if(count == 0){
			System.out.println("White Wins...BOOOOOO!!!!!");
			System.out.println(gameState.toString(flip));
			return true;
		}
		count = 0;
		for (int i = 1; i < s.length(); i++){
			if(s.charAt(i) == 'r' || s.charAt(i) == 'R')
				count++;
		}
		if(count == 0){
			System.out.println("WE WIN!");
			System.out.println("(h!n00|<uMz r0x0rz j00!!!!!!");
			System.out.println(gameState.toString(flip));
			return true;
		}
		return false;
	}

	/**
	 * The depth limit is checked first, so a position with one side gone at the limit returns true
	 * without a message.
	 */
	public boolean isTerminal(checkerState cs, int plyLevel){
		int count = 0;
		String s = cs.getPieces();

		if (plyLevel >= currPlyLevel){
			return true;
		}
		for (int i = 1; i < s.length(); i++){
			if(s.charAt(i) == 'w' || s.charAt(i) == 'W')
				count++;
		}
		if(count == 0){
			System.out.println("White Victory State Located! Ply = " + plyLevel);
			return true;
		}
		count = 0;
		for (int i = 1; i < s.length(); i++){
			if(s.charAt(i) == 'r' || s.charAt(i) == 'R')
				count++;
		}
		if(count == 0){
			System.out.println("Red Victory State Located! Ply = " + plyLevel);
			return true;
		}
		return false;
	}

	/**
	 * Wraps System.in in a new reader on every call and returns null at end of input.
	 */
	public String readLine() throws IOException{
		InputStreamReader isr = new InputStreamReader(System.in);
		BufferedReader input = new BufferedReader(isr);
		return input.readLine();
	}
	//utility function
	private int totalPieces(checkerState cs){
		// Sum of the four piece counts, used by miniMax for the five-piece depth switch.
		return (cs.getRedPieces() + cs.getRedKings() + cs.getWhitePieces() + cs.getWhiteKings());
	}

	/**
	 * Counts squares from which the chosen side has a capture, not the number of captures; it
	 * ignores MAX.
	 */
	private int detectJumpsH(String s, boolean isWhite){
		int count = 0;
		for (int i = 0; i < s.length(); i++){
			if(isWhiteJump(s, i) && isWhite)    //isWhite - true when counting for the max player
				count++;
			else
				if(isRedJump(s, i) && !isWhite)
					count++;
		}
		return count;
	}


	/**
	 * Positive scores mean more red material. Two formulas are used, depending on whether white
	 * has a king.
	 */
	public int getValue(checkerState cs)//Return value # Note trap states get more extreme weights
	{
		int redPiece = cs.getRedPieces();
		int redKing = cs.getRedKings();
		int whitePiece = cs.getWhitePieces();
		int whiteKings = cs.getWhiteKings();
		int rJump = detectJumpsH(cs.getPieces(), false);
		int wJump = detectJumpsH(cs.getPieces(), true);

		// A board with no red pieces scores -100000, below any ordinary evaluation, and one with no
		// white pieces 100000.
		if ((redPiece + redKing) == 0) return -100000;
		if ((whitePiece + whiteKings) == 0) return 100000;
		if (whiteKings == 0)
		{
			// Example: redPiece 8, redKing 1, whitePiece 7, two clear squares from badSqsEmpty, no
			// goodSqsEmpty, jumpables 1, rJump 1, wJump 0. That gives 100 + (-700 + 900) + 200 -
			// 150 + 100 = 450.
			return (100 * redKing +                               	//Kings
				    (-100 * (whitePiece + whiteKings) + 100 * (redPiece + redKing))+         			//Pieces
				    (100 * badSqsEmpty(cs)) +               		//Guard the squares we want to be and avoid the ones we don't
				    (-2 * goodSqsEmpty(cs)) +
				    (-250 * whiteKings) +       					//Don't let him convert!
				    (-150 * jumpables(cs)) +							//Don't set up available jumps
				    (100 * rJump) + 									//Set up jumps
				    (-200 * wJump));									//Avoid putting yourself in jumpable position
		}
		else
		{
			if (totalRedPieces(cs) < 5) //Few red pieces left: count material only
			{
				// Example: three red pieces against two white gives -1000 + 1500 = 500.
				return (-500 * (whitePiece + whiteKings) +
					    500 * (redPiece + redKing));
			}
			else //If we do not, then ratchet things up!
			{
				// Example: redKing 1, redPiece 5, whitePiece 3, whiteKings 1, and both square
				// counts 0. That gives -800 + (-3000 - 6) + 400 = -3406.
				return (-800 * redKing +            					//Try to get pieces to crown
					    (-750 * (whitePiece + whiteKings) - (redPiece + whiteKings)) + 		//Attack the pieces
					    (100 * badSqsEmpty(cs)) +               //Control the good squares and avoid the bad squares
					    (-8 * goodSqsEmpty(cs)) +
					    400 * whiteKings);
			}


		}
	}

	//////H Helpers//////////
	private int badSqsEmpty(checkerState cs){
		// Unflipped, it counts clear squares among 29 to 32, where red men crown; flipped, it
		// counts them among 1 to 4.
		int count = 0;
		if (!flip){
			for(int i = 29; i < 33; i++){
				if(cs.isClear(i)) count++;
			}
		}
		else{
			for(int i = 1; i < 5; i++){
				if(cs.isClear(i)) count++;
			}
		}
		return count;
	}

	private int goodSqsEmpty(checkerState cs){
		// The opposite range to badSqsEmpty: 1 to 4 unflipped, 29 to 32 flipped.
		int count = 0;
		if (!flip){
			for(int i = 1; i < 5; i++){
				if(cs.isClear(i)) count++;
			}
		}
		else{
			for(int i = 29; i < 33; i++){
				if(cs.isClear(i)) count++;
			}
		}
		return count;
	}

	private int jumpables(checkerState cs){

		// For each white man on a square with more than two neighbours, it counts red pieces on
		// higher-numbered neighbours that have a landing square. For each white king, it counts
		// every neighbouring red piece without any landing check.
		int count = 0;
		String pieces = cs.getPieces();
		for (int i =0; i<pieces.length(); i++){
			if (pieces.charAt(i) == 'w'){
				int[] adj = (int[]) board.get(i);
				for (int j= 0; j<adj.length; j++){
					if ( (adj[j]>i) && (pieces.charAt(adj[j]) == 'r' || pieces.charAt(adj[j]) == 'R') && adj.length>2)
					{
						// Counted when the square beyond the red piece is clear.
						if (isThereAJumpFor(cs, i, adj[j]))
							count++;
					}
				}
			}
			else if (pieces.charAt(i) == 'W'){
				int[] adj = (int[]) board.get(i);
				for (int j= 0; j<adj.length; j++){
					if (pieces.charAt(adj[j]) == 'r' || pieces.charAt(adj[j]) == 'R')
					{
						count++;
					}
				}
			}
		}
		return count;
	}
	/**
	 * Red men plus red kings; getValue switches to the material-only score when this is below 5.
	 */
	private int totalRedPieces(checkerState cs) { return (cs.getRedPieces() + cs.getRedKings()); }

};
