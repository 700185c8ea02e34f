import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Vector;

/**
 * Console checkers game: white is chosen by minimax search with alpha-beta pruning, and red is
 * typed in by the user.
 */
public class Whites{
	private checkerState gameState;		//The state of the game
	private checkerState lastState;		//used to undo red move
	/**
	 * Shared side-to-move flag read by detectJumps and getNextStates. Every getNextStates call
	 * flips it, so the player changes with each level of tree expansion. miniMax and miniMaxOpp
	 * set it again before searching, and MAXValue and MINValue before expanding their node.
	 */
	private boolean MAX = true;			//holds whether player is MAX/branch
	private int moveCount = 0;			//Number of moves made so far
	private int otherStateIndex = 0;
	
	private static int MAXINT = Integer.MAX_VALUE;
	private static int MININT = Integer.MIN_VALUE; 
	/**
	 * The whole game runs inside the constructor, so it returns only after one side has no pieces
	 * left.
	 */
	public Whites(){
		gameState = new checkerState();	//create new game
		run();							//run the game
	}
	
	private void run(){
		String in = "";
		char turn = 'w';				//how we keep up with turns
		boolean sure = false;
		String choice = "";
		System.out.println(gameState.toString() + "\n");
		//run loop until game is over(using while and break)
		while(true){
			try{
				if(gameOver()){break;}

				//CODE FOR WHITES TURN(MAX)-------------------------------------------------------------------------------------------------
				if(turn == 'w'){
					System.out.println("White's Move");
					gameState = miniMax(gameState);				
					System.out.println("Move Selected: " + gameState.getMove());
					gameState = gameState.coronate(gameState);	//only modifies if there is white king
					System.out.println();
					moveCount++;
					// Checked after each side's move so the game ends before the other side is
					// asked to play.
					if(gameOver()){break;}
				turn = 'r';
				}
				///----------------------------------------------------------------------------------------------------------------------
				
				//CODE FOR REDS TURN(MIN) ---------------------------------------------------------------------------------------
				//if it's reds turn do this
				if(turn == 'r'){
				//run loop until good input or UNDO from user
				while(true){
					System.out.println(gameState.toString());
					System.out.println("Red's Move");
					System.out.print("Please Enter Move (#-#-...#): ");
					in = readLine();
					
					//Undo move if UNDO is input from user; with nothing saved it is an illegal move
					if(in.equals("UNDO") && lastState != null){
						in = "";
						// lastState was saved before red's previous move, so restoring it takes
						// back that red move and white's reply, hence two. turn stays 'r', so red
						// is prompted again.
						moveCount -= 2;
						gameState = new checkerState(lastState);
						lastState = null;
						break;
					}
					
					//Run if UNDO was not input
					
					// Each square in the path becomes one entry, e.g. "9-18-27" gives {9, 18, 27}.
					String[] move = in.split("-");		//Split user input by '-' char
					
					//Store move into int array
					int[] moves = new int[move.length];
					for(int i = 0; i < moves.length; i++)
						moves[i] = Integer.parseInt(move[i]);
					
					//If move is legal, do the move and break
					boolean goodMove = isLegalMove(moves, gameState, turn);
					if(goodMove){
						lastState = new checkerState(gameState);
						gameState = move(gameState, moves);
						gameState = gameState.coronate(gameState);
						System.out.println(gameState.toString());
						moveCount++;
						// White's turn comes only after a legal move; illegal input repeats the
						// prompt.
						turn = 'w';
						break;
					}
					
					//Else report error to user
					else
						System.out.println("Illegal Move!");
				}
				}
				if(gameOver()){break;}
				//--------------------------------------------------------------------------------------------------------------
				}
			catch(IOException e){
				System.out.println("Error Reading Input!");
			}
			//a move that is not numbers joined by '-' is refused and asked again
			catch(NumberFormatException e){
				System.out.println("Illegal Move!");
			}
		}
		// moveCount includes both white and red moves, less two for each UNDO.
		System.out.println("Total Moves Required: " + moveCount);
	}
   
	
	/******************************************************************************
	 * Checks if a move is a valid choice in checkers
	 * Inputs
	 * moves- array of square numbers from beginning of move to ending
	 * cs- the current gamestate
	 * 
	 * Preconditions: all of the moves input must be legal individual moves ie
	 * not moving around the board or going past a red king when moving up
	 * to white's side of the board
	 * 
	 * Rules for a valid move overall:
	 * 0. every square is on the board, 1 to 32
	 * 1. start and end positions are not the same
	 * 2. the starting position is occupied
	 * 3. the ending position is not occupied
	 * 4. the color of the piece is the same color as the player whose turn it is
	 * 
	 ******************************************************************************/
	private boolean isLegalMove(int[] moves, checkerState cs, char turn){
		
		for(int i = 0; i < moves.length; i++)
			if(moves[i] < 1 || moves[i] > 32)
				return false;
		
		if(moves[0] == moves[moves.length-1])
			return false;
		
		if(cs.isClear(moves[0]))
			return false;
		
		if(!cs.isClear(moves[moves.length-1]))
			return false;
		
		if(turn =='r' && cs.getPieces().charAt(moves[0])!= 'r'&&
				cs.getPieces().charAt(moves[0])!= 'R')
			return false;
		
		if(turn =='w' && cs.getPieces().charAt(moves[0])!= 'w'&&
				cs.getPieces().charAt(moves[0])!= 'W')
			return false;
			
		return true;
	}

	
	/*****************************************************************
	 * Test String s for possible jumps
	 * Inputs
	 * s - String of checker piece positions to be evaluated on
	 *Output
	 * true if there is a jump available for the current player
	 * 
	 ******************************************************************/
	private boolean detectJumps(String s){
		for(int i = 0; i < s.length(); i++){
			if(isWhiteJump(s, i)&& MAX)
				return true;
			if(isRedJump(s, i)&& !MAX)
				return true;
		}
		return false;
	}
	
	/**
	 * True when the white piece on square piece can jump now. A plain 'w' jumps only toward lower
	 * square numbers, matching its crowning on 1 to 4 in kingMe, while 'W' jumps any way. The
	 * landing test is the same odd-distance rule used in jump.
	 */
	private boolean isWhiteJump(String s, int piece){
		int[] jumpSquares;
		checkerState cs = new checkerState(s);
		
		//Get adjacent squares for start position
		int nextSquares[] = checkerState.getAdjacentSquares(piece);
		
		//Continue on for every way a piece can move diagonally
		for(int i = 0; i < nextSquares.length; i++){
			
			//White King
			if(s.charAt(piece) == 'W'){
				if(s.charAt(nextSquares[i]) == 'r' ||
					s.charAt(nextSquares[i]) == 'R'){
					//jumpSquares =Get all adjacent squares for nextSquare
					jumpSquares = checkerState.getAdjacentSquares(nextSquares[i]);
					//Continue on for every way a piece can move diagonally
					for(int j = 0; j < jumpSquares.length; j++){
						if(		Math.abs(piece-jumpSquares[j])%2 != 0 &&
								Math.abs(piece-jumpSquares[j]) != 1 && //NO flipping over the side of board
							    cs.isClear(jumpSquares[j]))
						{
							return true;
						}
					}
				}
			}//If regular white
			else if(s.charAt(piece) == 'w'){
				if(s.charAt(nextSquares[i]) == 'R' ||
					s.charAt(nextSquares[i]) == 'r'){
					if(nextSquares[i] < piece){
					//jumpSquares = Get all adjacent squares for nextSquare
					jumpSquares = checkerState.getAdjacentSquares(nextSquares[i]);
					//Continue on for every way a piece can move diagonally
					for(int j = 0; j < jumpSquares.length; j++){
						if(		Math.abs(piece-jumpSquares[j])%2 != 0 &&
								Math.abs(piece-jumpSquares[j]) != 1 && //NO flipping over the side of board
							    cs.isClear(jumpSquares[j]))
						{
							return true;
						}
						}
					}
				}
			}
		}
		return false;
	}
	
	/**
	 * Mirror of isWhiteJump for red. A plain 'r' jumps only toward higher square numbers, matching
	 * its crowning on 29 to 32.
	 */
	private boolean isRedJump(String s, int piece){
		int[] jumpSquares;
		checkerState cs = new checkerState(s);
		//Get adjacent squares for start position
		int nextSquares[] = checkerState.getAdjacentSquares(piece);
		
		//Continue on for every way a piece can move diagonally
		for(int i = 0; i < nextSquares.length; i++){
			
			//red King
			if(s.charAt(piece) == 'R'){
				if(s.charAt(nextSquares[i]) == 'w' ||
					s.charAt(nextSquares[i]) == 'W'){
					//jumpSquares =Get all adjacent squares for nextSquare
					jumpSquares = checkerState.getAdjacentSquares(nextSquares[i]);
					//Continue on for every way a piece can move diagonally
					for(int j = 0; j < jumpSquares.length; j++){
						if(			Math.abs(piece-jumpSquares[j])%2 != 0 &&
									Math.abs(piece-jumpSquares[j]) != 1 && //NO flipping over the side of board
								    cs.isClear(jumpSquares[j]))
						{
							return true;
						}
					}
				}
			}//If regular red
			else if(s.charAt(piece) == 'r'){
				if(s.charAt(nextSquares[i]) == 'W' ||
					s.charAt(nextSquares[i]) == 'w'){
					if(nextSquares[i] > piece){
					//jumpSquares = Get all adjacent squares for nextSquare
					jumpSquares = checkerState.getAdjacentSquares(nextSquares[i]);
					//Continue on for every way a piece can move diagonally
					for(int j = 0; j < jumpSquares.length; j++){
						if(			Math.abs(piece-jumpSquares[j])%2 != 0 &&
									Math.abs(piece-jumpSquares[j]) != 1 && //NO flipping over the side of board
								    cs.isClear(jumpSquares[j]))
						{
							return true;
						}
						}
					}
				}
			}
		}
		return false;
	}
	/******************************************************
	 * Checks if there are any jumps available for the current 
	 * piece at the input position
	 * *****************************************************/
	private boolean isJump(String s, int piece){
		int[] jumpSquares;
		checkerState cs = new checkerState(s);
		//Get adjacent squares for start position
		int nextSquares[] = checkerState.getAdjacentSquares(piece);
		
		//Continue on for every way a piece can move diagonally
		for(int i = 0; i < nextSquares.length; i++){
			
			//White King
			if(s.charAt(piece) == 'W'){
				if(s.charAt(nextSquares[i]) == 'r' ||
					s.charAt(nextSquares[i]) == 'R'){
					//jumpSquares =Get all adjacent squares for nextSquare
					jumpSquares = checkerState.getAdjacentSquares(nextSquares[i]);
					//Continue on for every way a piece can move diagonally
					for(int j = 0; j < jumpSquares.length; j++){
						if(		Math.abs(piece-jumpSquares[j])%2 != 0 &&
								Math.abs(piece-jumpSquares[j]) != 1 && //NO flipping over the side of board
							    cs.isClear(jumpSquares[j]))
						{
							return true;
						}
					}
				}
			}//If regular white
			else if(s.charAt(piece) == 'w'){
				if(s.charAt(nextSquares[i]) == 'R' ||
					s.charAt(nextSquares[i]) == 'r'){
					if(nextSquares[i] < piece){
					//jumpSquares = Get all adjacent squares for nextSquare
					jumpSquares = checkerState.getAdjacentSquares(nextSquares[i]);
					//Continue on for every way a piece can move diagonally
					for(int j = 0; j < jumpSquares.length; j++){
						if(		Math.abs(piece-jumpSquares[j])%2 != 0 &&
								Math.abs(piece-jumpSquares[j]) != 1 && //NO flipping over the side of board
							    cs.isClear(jumpSquares[j]))
						{
							return true;
						}
						}
					}
				}
			}//red King
			else if(s.charAt(piece) == 'R'){
				if(s.charAt(nextSquares[i]) == 'w' ||
					s.charAt(nextSquares[i]) == 'W'){
					//jumpSquares =Get all adjacent squares for nextSquare
					jumpSquares = checkerState.getAdjacentSquares(nextSquares[i]);
					//Continue on for every way a piece can move diagonally
					for(int j = 0; j < jumpSquares.length; j++){
						if(			Math.abs(piece-jumpSquares[j])%2 != 0 &&
									Math.abs(piece-jumpSquares[j]) != 1 && //NO flipping over the side of board
								    cs.isClear(jumpSquares[j]))
						{
							return true;
						}
					}
				}
			}//If regular red
			else if(s.charAt(piece) == 'r'){
				if(s.charAt(nextSquares[i]) == 'W' ||
					s.charAt(nextSquares[i]) == 'w'){
					if(nextSquares[i] > piece){
					//jumpSquares = Get all adjacent squares for nextSquare
					jumpSquares = checkerState.getAdjacentSquares(nextSquares[i]);
					//Continue on for every way a piece can move diagonally
					for(int j = 0; j < jumpSquares.length; j++){
						if(			Math.abs(piece-jumpSquares[j])%2 != 0 &&
									Math.abs(piece-jumpSquares[j]) != 1 && //NO flipping over the side of board
								    cs.isClear(jumpSquares[j]))
						{
							return true;
						}
						}
					}
				}
			}
		}
		return false;
	}
	
	/***************************************************************************
	 * Recursive method which returns the last jump state a single piece currently
	 * has available
	 * Input
	 * currState- checkerState on which to move/jump
	 * piece- number of square to be moved/jumped
	 * isFirstJump- is this the first jump, used for move counting
	 * 
	 * Output- returns the checkerState reached after following the jumps
	 * Note: returns the same state if no jumps are available
	 * 
	 * Postconditions: result always be a gamestate
	 * *********************************************************************************/
	
	private checkerState getJumpState(checkerState currState, int piece, boolean isFirstJump){
		Vector returnStates = new Vector();
		
		//check if there's a jump at the current start position/recursive position
		if(!isJump(currState.getPieces(), piece)){
			return currState;
	}
		//otherwise find move(s), add move, and recurse
		String pieces = currState.getPieces();
		int[] adjSquares = checkerState.getAdjacentSquares(piece);
		
		//Check for white king and red king
		if(pieces.charAt(piece) == 'W' ||
				pieces.charAt(piece) == 'R'){
			for(int i = 0; i < adjSquares.length; i++){
		//if it's a valid jump
			if(((pieces.charAt(piece) == 'W' &&
				(pieces.charAt(adjSquares[i]) == 'r' ||
					pieces.charAt(adjSquares[i]) == 'R')) ||
				(pieces.charAt(piece) == 'R' &&
						(pieces.charAt(adjSquares[i]) == 'w' ||
							pieces.charAt(adjSquares[i]) == 'W'))) &&
				currState.isClear(findDestination(currState, piece, adjSquares[i])))
				{
				//make recursive call and add result to returnStates vector
					returnStates.add(getJumpState(jump(currState, piece, adjSquares[i], isFirstJump),
							findDestination(currState, piece, adjSquares[i]), false));
				}
			}
		}//red piece
		else if(pieces.charAt(piece) == 'r'){
			for(int i = 0; i < adjSquares.length; i++){
			//if it's a valid jump
				if( ((pieces.charAt(adjSquares[i]) == 'w' ||
						pieces.charAt(adjSquares[i]) == 'W') && adjSquares[i] > piece) &&
						currState.isClear(findDestination(currState, piece, adjSquares[i])))
					{
					//make recursive call and add result to returnStates vector
						returnStates.add(getJumpState(jump(currState, piece, adjSquares[i], isFirstJump),
								findDestination(currState, piece, adjSquares[i]), false));
					}
			}
		}//white piece
		else if(pieces.charAt(piece) == 'w'){
			for(int i = 0; i < adjSquares.length; i++){
			//if it's a valid jump
				if( ((pieces.charAt(adjSquares[i]) == 'r' ||
						pieces.charAt(adjSquares[i]) == 'R') && adjSquares[i] < piece) &&
						currState.isClear(findDestination(currState, piece, adjSquares[i])))
					{
					//make recursive call and add result to returnStates vector
						returnStates.add(getJumpState(jump(currState, piece, adjSquares[i], isFirstJump),
								findDestination(currState, piece, adjSquares[i]), false));
					}
			}
			
		}
		// isJump was true on entry, and its conditions imply one of the branches above, so the
		// vector is never empty here. Only the first branch is kept, so when several chains exist
		// one of them is followed.
		return (checkerState) returnStates.get(0);
	}
	
	/**************************************************************
	 * finds and returns the Checkerstate with the highest evaluation
	 * method
	 * *************************************************************/
	private checkerState bestState(Vector stateList){
		System.out.println("Entered bestState MAX = " + MAX);
		int bestVal;
		checkerState best;
		best = new checkerState((checkerState)stateList.get(0));
		bestVal = best.getValue();
		int temp;
		checkerState next;
		System.out.println("Statelist size is " + stateList.size());
		for(int i = 1; i < stateList.size()-1; i++){
			System.out.println("Loop in bestState");
			System.out.println("States Remaining: " + (stateList.size() - i));
			next = (checkerState)stateList.get(i);
			if(MAX){
				temp = miniMax(next).getValue();
				if(temp > bestVal){
					bestVal = temp;
					best = next;
				}
				}
			else if(!MAX){
				temp = miniMaxOpp(next).getValue();
				if(temp < bestVal){
					bestVal = temp;
					best = next;
				}
			}//Min player
		}//end for
		return best;
	}
	
	/*****************************************************************
	 * finds the target position for a move the desired piece
	 * can make
	 * inputs
	 * cs- current checkerState
	 * piece- the piece whose path is being tracked
	 * victim- square that will be jumped to reach target
	 * 
	 * returns-target square, 0 if not possible
	 * *****************************************************************/
	public int findDestination( checkerState cs, int piece, int victim){
		int[] nextSquares = checkerState.getAdjacentSquares(victim);
		for( int i = 0; i < nextSquares.length; i++){
			if(	Math.abs(piece-nextSquares[i])%2 != 0 &&
				Math.abs(piece-nextSquares[i]) != 1 && //NO flipping over the side of board
			    cs.isClear(nextSquares[i]))
			{
				return nextSquares[i];
			}
		}
	return 0;
	}
	/**************************************************************************
	 * Tests existence of jump for a piece moving in the direction of the victim
	 * *******************************************************************/
	public boolean isThereAJumpFor(checkerState cs, int piece, int victim){
		int[] nextSquares = checkerState.getAdjacentSquares(victim);
		for( int i = 0; i < nextSquares.length; i++){
			if(	Math.abs(piece-nextSquares[i])%2 != 0 &&
				Math.abs(piece-nextSquares[i]) != 1 && //NO flipping over the side of board
			    cs.isClear(nextSquares[i]))
			{
				return true;
			}
		}
	return false;	
	}
	
	/********************************************
	 * Actually executes a move given the checkerstate
	 * and the user input
	 * Precondition:must be called after isLegalMove method
	 * *******************************************/
	public checkerState move(checkerState cs, int[] move){
		checkerState moveState = new checkerState(cs);
		
		//if the start position is a jump/victim piece and a square lies between the two
		if(isJump(moveState.getPieces(), move[0])&& (move.length == 2) && findVictim(move[0], move[1]) != 0){
			moveState = jump(moveState, move[0], findVictim(move[0], move[1]), true);
			return moveState;
		}//move not jump
		
		if(move.length == 2){
			char temp = moveState.getPieces().charAt(move[0]);
			moveState.remove(move[0]);
			moveState.add(move[1], temp);
			moveState.setMove(move[0] + "-" + move[1]);
			return moveState;
		}
		
		//jump but result may be more than one jump
		for(int i = 0; i < move.length-1; i++){
			moveState = jump(moveState, move[i], findVictim(move[i], move[i+1]), true);
		}
		
		return moveState;
	}
	
	/**********************************************
	 * Finds the victim for the current jump
	 * **********************************************/
	public int findVictim(int piece, int target){
		int[] pieceSquares = checkerState.getAdjacentSquares(piece);
		int[] tempSquares;
		int temp = 0;
		for( int i = 0; i < pieceSquares.length; i++){
			tempSquares = checkerState.getAdjacentSquares(pieceSquares[i]);
			for(int j = 0; j < tempSquares.length; j++)
				if(tempSquares[j] == target){
					temp = pieceSquares[i];
				}		
	
		}
			
		return temp;
	}
	
	/**
	 * Red is crowned on squares 29 to 32 and white on 1 to 4; a piece that is already a king is
	 * returned unchanged.
	 */
	public char kingMe(char c, int i){
		if((c == 'R') || (c == 'W'))
			return c;
		if(c == 'r'){
			if((i == 29)||(i == 30)||(i == 31)||(i == 32))
				return 'R';
			return 'r';
		}
		if((i == 1)||(i == 2)||(i == 3)||(i == 4))
			return 'W';
		return 'w';
	}
	/*************************************************
	 * Executes a single jump of the piece over the victim
	 * ************************************************/
	private checkerState jump(checkerState cs, int piece, int victim, boolean first) {
		String s = cs.getPieces();
		checkerState returnState = new checkerState(cs);
		int nextSquares[] = checkerState.getAdjacentSquares(victim);
		
		//Figure out the destination square
		for(int i = 0; i < nextSquares.length; i++){
			// The landing square is the victim's neighbour at an odd distance other than 1 from
			// the jumping piece, and it must be clear. With piece 22, a neighbour 7 or 9 away
			// passes, while one 8 or 1 away fails. This is the test that keeps a jump from wrapping
			// across the board edge.
			if(	Math.abs(piece-nextSquares[i])%2 != 0 &&
				Math.abs(piece-nextSquares[i]) != 1 && //NO flipping over the side of board
				cs.isClear(nextSquares[i]))
			{
				//Remove victim
                returnState.remove(victim);
				
				//Move piece to new position in returnState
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
				if(first)
					returnState.setMove(piece + "-" + nextSquares[i]);
				else
					returnState.addMove("-" + nextSquares[i]);
				break;
			}
		}	
		return returnState;
	}
	/*****************************************************************
	 * determines if a piece is able to move on the very next move
	 **************************************************************/
	public boolean isMove(int piece, checkerState state){
		String s = state.getPieces();
		int[] adjacentSquares = checkerState.getAdjacentSquares(piece);
		//Kings
		if(s.charAt(piece) == 'W' ||
				s.charAt(piece) == 'R'){
			for(int i = 0; i < adjacentSquares.length; i++){
				if(state.isClear(adjacentSquares[i]))
				return true;
			}
			return false;
		}
		else if(s.charAt(piece) == 'w'){
			for(int i = 0; i < adjacentSquares.length; i++){
				if(state.isClear(adjacentSquares[i])&&
						adjacentSquares[i] < piece)
				return true;
			}
			return false;
		}
		else if(s.charAt(piece) == 'r'){
			for(int i = 0; i < adjacentSquares.length; i++){
				if(state.isClear(adjacentSquares[i])&&
						adjacentSquares[i] > piece)
				return true;
			}
			return false;
		}
		else
			return false;
	}
	
	/**
	 * Returns a copy of currState whose children are every position the side named by MAX can
	 * reach. Jumps are compulsory: if any jump exists, only jump results are generated and plain
	 * steps are skipped. Each child's parent is the copy, which lets isTerminal walk back up the
	 * line. MAX is flipped before returning.
	 */
	public checkerState getNextStates(checkerState currState){
		checkerState nextState= new checkerState(currState);
		String pieces = nextState.getPieces();
		int[] adjacentSquares;
		checkerState tempState;
		
		//if there's a jump(s) for the player
		if(detectJumps(pieces)&&MAX){
			//check for jumps again
			for( int i = 1; i < pieces.length(); i++){
				if(isWhiteJump(pieces, i)){
					
					tempState = new checkerState(getJumpState(currState, i, true));
					tempState.setParent(nextState);
					nextState.addChild(tempState);
				}
			}
		}
		else if(detectJumps(pieces)&&!MAX){
			for( int i = 1; i < pieces.length(); i++){
				if(isRedJump(pieces, i)){
					
					tempState = new checkerState(getJumpState(currState, i, true));
					tempState.setParent(nextState);
					nextState.addChild(tempState);
				}
			}
		}
		//there's a piece(s) with a possible move
		else{
			for( int i = 1; i < pieces.length(); i++){
			//for eachpiece that can move
				if(isMove(i, nextState)){
					adjacentSquares = checkerState.getAdjacentSquares(i);
					for(int j = 0; j < adjacentSquares.length; j++){
						//if it's a White piece that can move
						if(MAX){
						if(pieces.charAt(i) == 'W' && nextState.isClear(adjacentSquares[j])){
							//adds move to new type checkerState
							tempState = new checkerState(nextState);
							tempState.add(adjacentSquares[j], pieces.charAt(i));
							tempState.remove(i);
							tempState.setMove(i + "-" + adjacentSquares[j]);
							
							tempState.setParent(nextState);
							nextState.addChild(tempState);
						}
						else if(pieces.charAt(i) == 'w' &&
								nextState.isClear(adjacentSquares[j]) &&
								adjacentSquares[j] < i){
							//adds move to new type checkerState
							tempState = new checkerState(nextState);
							tempState.add(adjacentSquares[j], pieces.charAt(i));
							tempState.remove(i);
							tempState.setMove(i + "-" + adjacentSquares[j]);
							
							tempState.setParent(nextState);
							nextState.addChild(tempState);
						}
						
				}else{
					//if it's a Red piece that can move
					if(pieces.charAt(i) == 'R' && nextState.isClear(adjacentSquares[j])){
						//adds move to new type checkerState
						tempState = new checkerState(nextState);
						tempState.add(adjacentSquares[j], pieces.charAt(i));
						tempState.remove(i);
						tempState.setMove(i + "-" + adjacentSquares[j]);
						// Red steps are crowned as they are generated; white's chosen move is
						// crowned in run after the search.
						tempState = tempState.coronate(tempState);
						
						tempState.setParent(nextState);
						nextState.addChild(tempState);
					}
					else if(pieces.charAt(i) == 'r' &&
							nextState.isClear(adjacentSquares[j]) &&
							adjacentSquares[j] > i){
						//adds move to new type checkerState
						tempState = new checkerState(nextState);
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
		//switch players for the next level
		if (MAX)
			MAX = false;
		else
			MAX = true;
		return nextState;
	}
	
	/**
	 * Expands the current position for white and scores each child, red to move, with MINValue.
	 * It keeps the highest score, and ties keep the earlier child. With no children White cannot
	 * move, which wins the game and ends the program.
	 */
	private checkerState miniMax(checkerState currState){
		MAX = true;
		//get the children, keep in bestState---ASSUMING FIRST
		//FOR LOOP IS EXECUTED
		currState = getNextStates(currState);
		Vector kids = currState.getChildren();
		if(kids.isEmpty()){
			System.out.println("We win cause we ain't movin no where foo!");
			System.exit(0);
		}
		checkerState bestState = (checkerState)kids.get(0);
		int bestVal = MINValue(bestState, MININT, MAXINT, 0);
		int temp = 0;
		for(int i = 1; i < kids.size(); i++){
			temp = MINValue((checkerState)kids.get(i), MININT, MAXINT, 0);
			if(temp > bestVal){
				bestVal = temp;
				bestState = (checkerState)kids.get(i);
			}
		}
		return bestState;
	}
	private checkerState miniMaxOpp(checkerState currState){
		MAX = false;
		//get the children/moves available to red
		//keep in bestState---ASSUMING FIRST
		//FOR LOOP IS EXECUTED
		currState = getNextStates(currState);
		Vector kids = currState.getChildren();
		checkerState bestState = (checkerState)kids.get(0);
		int bestVal = MINValue(bestState, MAXINT, MININT, 0);
		int temp = 0;
		for(int i = 1; i < kids.size(); i++){
			temp = MINValueOPP((checkerState)kids.get(i), MAXINT, MININT, 0);
			if(temp < bestVal){
				System.out.println("New bestVal found in MinimaxOPP");
				bestVal = temp;
				bestState = (checkerState)kids.get(i);
			}
		}
		return bestState;
			
	}
	/**
	 * Alpha-beta max node. Only this method raises plyLevel, while MINValue passes it on
	 * unchanged, so the limit of 4 in isTerminal counts MAX levels, 8 plies in all. Stops scanning
	 * children as soon as v reaches beta.
	 */
	private int MAXValue(checkerState cs, int alpha, int beta, int plyLevel){
		//If cutoff
		plyLevel++;
		if(isTerminal(cs, plyLevel)){
			return cs.getValue();}
		MAX = true;
		cs = getNextStates(cs);
		Vector childs = cs.getChildren();
		int v = MININT;
		for(int i = 0; i < childs.size(); i++){
			v = Math.max(v, MINValue((checkerState)childs.get(i), alpha, beta, plyLevel));
			if(v >= beta)
				return v;
			alpha = Math.max(alpha, v);
		}
		return v;
	}
	
	/**
	 * Alpha-beta min node, the mirror of MAXValue: stops once v falls to alpha, and tightens beta
	 * otherwise.
	 */
	private int MINValue(checkerState cs, int alpha, int beta, int plyLevel){
		//If cutoff
		if(isTerminal(cs, plyLevel))
			{
			return cs.getValue();}
		MAX = false;
		cs = getNextStates(cs);
		Vector childs = cs.getChildren();
		int v = MAXINT;
		for(int i = 0; i < childs.size(); i++){
			v = Math.min(v, MAXValue((checkerState)childs.get(i), alpha, beta, plyLevel));
			if(v <= alpha){
				return v;
				}
			beta = Math.min(beta, v);
		}
		return v;
	}
	
	/**
	 * Same as MINValue but paired with MAXValueOPP, using the string form of isTerminal, which
	 * prints no move path.
	 */
	private int MINValueOPP(checkerState cs, int alpha, int beta, int plyLevel){
		//If cutoff
		plyLevel++;
		System.out.println("MINOPP Ply Level: " + plyLevel);
		if(isTerminal(cs.getPieces(), plyLevel)){
			System.out.println("Base Case Reached in MINOPP Value: " + cs.getValue() + " on ply level " + plyLevel);		
			return cs.getValue();
		}
		cs = getNextStates(cs);
		Vector childs = cs.getChildren();
		int v = MAXINT;
		for(int i = 0; i < childs.size(); i++){
			v = Math.min(v, MAXValueOPP((checkerState)childs.get(i), alpha, beta, plyLevel));
			if(v <= alpha){
				System.out.println("value v= " + v + " on ply level " + plyLevel + " returned from v<=alpha in MINOPP");
				return v;
				}
			beta = Math.min(beta, v);
		}
		System.out.println("value v= " + v + " on ply level " + plyLevel + " returned from end of method in MINOPP"); 
		return v;
	}
	
	private int MAXValueOPP(checkerState cs, int alpha, int beta, int plyLevel){
		//If cutoff
		if(isTerminal(cs.getPieces(), plyLevel))
			{
			return cs.getValue();}
		cs = getNextStates(cs);
		Vector childs = cs.getChildren();
		int v = MININT;
		for(int i = 0; i < childs.size(); i++){
			v = Math.max(v, MINValueOPP((checkerState)childs.get(i), alpha, beta, plyLevel));
			if(v >= beta)
				return v;
			alpha = Math.max(alpha, v);
		}
		return v;
	}
	
	/**
	 * The game ends when one colour has no pieces; square 0 is skipped as in the other counting
	 * loops.
	 */
	public boolean gameOver(){
		int count = 0;
		String s = gameState.getPieces();
		for(int i = 1; i < s.length(); i++){
			if(s.charAt(i) == 'w' || s.charAt(i) == 'W')
				count++;
		}
		if(count == 0){
			System.out.println("WE WIN...WEEEEEE!!!!!!");
			System.out.println(gameState.toString());
			return true;
		}
		count = 0;
		for(int i = 1; i < s.length(); i++){
			if(s.charAt(i) == 'r' || s.charAt(i) == 'R')
				count++;
		}
		if(count == 0){
			System.out.println("Red Wins...BOOOOOO!!!!");
			System.out.println(gameState.toString());
			return true;
		}
		return false;
	}
	
	/**
	 * Cuts the search at ply 4 before counting pieces. When one side has no pieces left, it walks
	 * the parent links collected by getNextStates and prints the moves that led there.
	 */
	public boolean isTerminal(checkerState cs, int plyLevel){
		int count = 0;
		String s = cs.getPieces();
		if(plyLevel >= 4)
			return true;
		for(int i = 1; i < s.length(); i++){
			if(s.charAt(i) == 'w' || s.charAt(i) == 'W')
				count++;
		}
		if(count == 0){
			Vector vicStrings = new Vector();
			checkerState temp = new checkerState(cs);
			System.out.println("White Victory State Located! Ply = " + plyLevel);
			while(temp.getParent() != null){
				temp = new checkerState(temp.getParent());
				vicStrings.add(temp);
			}
			String outString = "}";
			int j;
			for(j = 0; j < vicStrings.size()-1; j++){
				temp = (checkerState)vicStrings.get(j);
				outString = ", " + temp.getMove() +outString;
			}
			outString = "{" +((checkerState)vicStrings.get(j)).getMove() + outString;
			System.out.println("Moves: " + outString);
			
			return true;
		}
		count = 0;
		for(int i = 1; i < s.length(); i++){
			if(s.charAt(i) == 'r' || s.charAt(i) == 'R')
				count++;
		}
		if(count == 0){
			Vector vicStrings = new Vector();
			checkerState temp = new checkerState(cs);
			System.out.println("Red Victory State Located! Ply = " + plyLevel);
			while(temp.getParent() != null){
				temp = new checkerState(temp.getParent());
				vicStrings.add(temp);
			}
			String outString = "}";
			int j;
			for(j = 0; j < vicStrings.size()-1; j++){
				temp = (checkerState)vicStrings.get(j);
				outString = ", " + temp.getMove() +outString;
			}
			outString = "{" +((checkerState)vicStrings.get(j)).getMove() + outString;
			System.out.println("Moves: " + outString);

			return true;
		}
		return false;
	}
	
	/**
	 * Same cutoff and piece counts as the other isTerminal, but it only reports which side was
	 * wiped out.
	 */
	public boolean isTerminal(String s, int plyLevel){
		int count = 0;
		if(plyLevel >= 4)
			return true;
		for(int i = 1; i < s.length(); i++){
			if(s.charAt(i) == 'w' || s.charAt(i) == 'W')
				count++;
		}
		if(count == 0){
			System.out.println("White Victory State Located! Ply = " + plyLevel);
			return true;
		}
		count = 0;
		for(int i = 1; i < s.length(); i++){
			if(s.charAt(i) == 'r' || s.charAt(i) == 'R')
				count++;
		}
		if(count == 0){
			System.out.println("Red Victory State Located! Ply = " + plyLevel);
			return true;
		}
		return false;
	}
	
	/*************************
	 * Reads a line from standard input
	 * **********************/
	public String readLine() throws IOException{
		InputStreamReader isr = new InputStreamReader(System.in);
		BufferedReader input = new BufferedReader(isr);
		return input.readLine();
	}
}
