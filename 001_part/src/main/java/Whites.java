/*
 * Plays checkers on the console: the program moves White with an alpha-beta minimax search, and a
 * person types Red's moves. Positions are checkerState objects whose piece string is indexed by
 * square number, 1 to 32. A shared adjacency table, filled at the start of run, gives each
 * square's neighbours to every jump and move test. run alternates the turns. miniMax expands the
 * position with getNextStates and scores each child through MINValue and MAXValue down to
 * currPlyLevel, where getValue scores the leaf, while Red's typed squares pass through flipIt,
 * isLegalMove and move. The MAX field carries whose moves the next expansion produces.
 */
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Vector;

public class Whites {
    /**
     * The position on the board; each turn assigns it the state returned by miniMax or move.
     */
    private checkerState gameState;
    /**
     * Position taken just before Red's last accepted move, used by UNDO; null when there is
     * nothing to take back.
     */
    private checkerState lastState;

    /**
     * True while getNextStates and detectJumps should work for White, false for Red; getNextStates
     * flips it after each expansion, so callers set it before expanding.
     */
    private boolean MAX = true;
    /**
     * Counts half-moves: one per White move and one per accepted Red move, less two per UNDO.
     */
    private int moveCount = 0;
    private int otherStateIndex = 0;
    private static int MAXINT = java.lang.Integer.MAX_VALUE;
    private static int MININT = java.lang.Integer.MIN_VALUE;
    /**
     * Search depth in half-moves: 8 normally, and PIECE4PLYLEVEL (10) once fewer than 5 pieces
     * remain in total; LEVEL4 makes that switch happen once.
     */
    private static int DEFPLYLEVEL = 8;
    private static int PIECE4PLYLEVEL = 10;
    private boolean LEVEL4 = false;
    /**
     * The ply at which isTerminal stops the search and getValue scores the position.
     */
    private int currPlyLevel = DEFPLYLEVEL;
    /**
     * Entry i holds the int[] of squares adjacent to square i, for i from 0 to 32; it is static,
     * so all instances read the same table.
     */
    private static Vector board = new Vector();
    /**
     * When set, square numbers are mirrored between what the player sees and types and the
     * internal numbering, and badSqsEmpty and goodSqsEmpty swap the end rows they count.
     */
    private boolean flip = false;
    boolean enemyKing = false;

    /**
     * Builds the starting position and plays the whole game before the constructor returns; flip
     * is stored first because run prints the opening board with it.
     */
    public Whites(boolean flip) {

        gameState = new checkerState();
        this.flip = flip;
        run();

    }

    private void run() {
      //initialize adjacency array
        for (int i = 0; i < 33; i++) {
            // Must be filled before the first search or jump test reads board; square 0 also gets
            // an entry, which the loops that start at index 0 read.
            board.add(gameState.getAdjacentSquares(i));
        }
        String in = "";
        // White moves first.
        char turn = 'w';
        // Nothing sets sure to true, so the confirmation prompt runs for every entry; only "y"
        // leaves it, and any other answer asks for the move again.
        boolean sure = false;
        String choice = "";
        boolean goodMove = false;
        String out = "";
        System.out.println(gameState.toString(flip) + "\n");

        
        // The outer loop lets a read or number error resume play in the same turn: the try is
        // entered again with turn unchanged, so Red is asked again.
        while (true) {

                try {

                   // gameOver is checked before each White turn and again right after White moves,
                   // so a finished game does not prompt Red.
                   while (!gameOver()){
                      if (turn == 'w') {
                       		System.out.println("White's Move");
                       		// miniMax returns the chosen child of the current position, with its
                       		// move text set; it ends the program itself when White has no move.
                       		gameState = miniMax(gameState);
                       		out = gameState.getMove();
                       		// Move text uses internal numbering, so with flip set it is mirrored
                       		// for display, e.g. 9-14 shows as 24-19.
                       		if (flip) out = flipIt(out);
                       		System.out.println("Move Selected: " + out);
                       		// coronate is applied to the chosen state here; plain White moves
                       		// built by getNextStates do not pass through it during the search.
                       		gameState = gameState.coronate(gameState);

                      	System.out.println();
                      	moveCount++;
                      	if (gameOver()) break;
                          turn = 'r';
                      }

                      if (turn == 'r') {

                          // Repeats until Red gives a move that passes isLegalMove or a valid
                          // UNDO; each refused entry prints a message and prompts again.
                          while (true) {
                              System.out.println(gameState.toString(flip));
                              System.out.println("Red's Move");
                              System.out.print("Please Enter Move (#-#-...#): ");
                              in = readLine();

                              while (!sure) {
                                  System.out.println("Are you sure? (y for yes, n for no): ");
                                  choice = readLine();
                                  if (choice.equals("y")) break;
                                  System.out.print("Please Enter Move (#-#-...#): ");
                                  in = readLine();
                              }

                              // UNDO is checked before flipping or parsing. It restores the
                              // position saved before Red's previous move and takes back two
                              // half-moves, Red's and White's reply. turn stays 'r', so Red enters
                              // a new move. With nothing saved, UNDO is an illegal move.
                              if (in.equals("UNDO") && lastState != null) {
                                  in = "";
                                  moveCount -= 2;
                                  gameState = new checkerState(lastState);
                                  lastState = null;

                                  break;
                              }
                              // Flipping comes after the UNDO test and before parsing, so the
                              // typed numbers are in displayed numbering and become internal ones
                              // before any check.
                              if (flip) in = flipIt(in);
                              String[] move = in.split("-");
                              int[] moves = new int[move.length];

                              // A single number with no dash gives a one-element array, which
                              // isLegalMove refuses because its start and end are the same square.
                              for (int i = 0; i < moves.length; i++) moves[i] = Integer.parseInt(move[i]);
                              // Every square must be on the board; beyond that only the endpoints
                              // and ownership are checked: start and end must differ, the start
                              // must hold an own piece and the end must be empty.
                              goodMove = isLegalMove(moves, gameState, turn);
                              if (goodMove) {
                                  // Overwritten on each accepted move, so only one step can be
                                  // taken back; after an UNDO it stays null until Red moves again.
                                  lastState = new checkerState(gameState);
                                  gameState = move(gameState, moves);
                                  gameState = gameState.coronate(gameState);
                                  System.out.println(gameState.toString(flip));


                                  moveCount++;
                                  turn = 'w';
                                  break;
                              } else System.out.println("Illegal Move!");
                          }
                      }
                    }
                    // Reached once gameOver is true; leaves the retry loop so the move total is
                    // printed.
                    break;

                } catch (IOException e) {
                    System.out.println("Error Reading Input!");
                } catch (NumberFormatException e) {
                    // A move that is not numbers joined by "-" is refused the same way.
                    System.out.println("Illegal Move!");
                }

            }
        System.out.println("Total Moves Required: " + moveCount);
    }

    /**
     * Converts a dash-separated move square by square through lookup, e.g. 11-15 becomes 22-18; a
     * part that is not a number makes Integer.parseInt throw NumberFormatException, which run
     * catches.
     */
    public String flipIt(String in) {
      StringBuffer inSB = new StringBuffer (in);
      String out = "";
      int square = 0;

      // Each pass takes the text before the first dash, converts it and deletes it together with
      // the dash; the last number, with no dash after it, is handled after the loop. A dash at
      // position 0 also ends the loop.
      while (inSB.indexOf("-") > 0) {
        String temp = inSB.substring(0,inSB.indexOf("-"));
        square = Integer.parseInt(temp);
        out = out + lookup(square) + "-";
        inSB.delete(0,inSB.indexOf("-")+1);
      }
          square = Integer.parseInt(inSB.toString());
          out = out + lookup(square);

      return out;
    }

    /**
     * Mirrors a square through the board centre: for 1 to 32 the result is 33 minus the square,
     * e.g. 5 gives 28 and 28 gives 5; anything else gives 0, which isLegalMove then refuses as off
     * the board.
     */
    private int lookup (int square) {
      int mirrored = 0;

      switch (square) {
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
        mirrored =  15;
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

    private boolean isLegalMove(int[] moves, checkerState cs, char turn) {

        // The piece string is indexed by square number, so charAt(moves[0]) below is the piece on
        // the start square.
        for (int i = 0; i < moves.length; i++) if (moves[i] < 1 || moves[i] > 32) return false; //off the board
        if (moves[0] == moves[moves.length - 1]) return false; //illegal start and end
        else if (cs.isClear(moves[0])) return false; //trying to move nothing
        else if (!(cs.isClear(moves[moves.length - 1]))) return false; //moving to a full sq
        //moving wrong pieces
        else if (turn == 'r' && (cs.getPieces().charAt(moves[0]) != 'r' && cs.getPieces().charAt(moves[0]) != 'R')) return false;
        else if (turn == 'w' && (cs.getPieces().charAt(moves[0]) != 'w' && cs.getPieces().charAt(moves[0]) != 'W')) return false;
        return true;

    }

    /**
     * Reports whether the side that MAX names has a capture anywhere, stopping at the first square
     * that has one; squares without a piece of that side make the helper return false.
     */
    private boolean detectJumps(String s) {

        for (int i = 0; i < s.length(); i++) {
            if (isWhiteJump(s, i) && MAX) return true;
            else if (isRedJump(s, i) && !MAX) return true;

        }
        return false;
    }

//returns true upon finding a single jumpable piece
    private boolean isWhiteJump(String s, int piece) {
        // A white king may capture a red neighbour in any direction, a white man only one on a
        // lower-numbered square, matching isMove. For each such neighbour the victim's own
        // neighbours are searched for a clear landing whose number differs from the piece's by an
        // odd amount other than 1, e.g. from 22 a landing on 15 (difference 7) passes and one on
        // 14 (difference 8) does not.
        checkerState cs = new checkerState(s);
        int[] nextSquares = (int[]) board.get(piece);

        for (int i = 0; i < nextSquares.length; i++) {
            if (s.charAt(piece) == 'W') {

                if (s.charAt(nextSquares[i]) == 'r' || s.charAt(nextSquares[i]) == 'R') {
                    int[] jumpSquares = (int[]) board.get(nextSquares[i]);

                    for (int j = 0; j < jumpSquares.length; j++) {
                        if ((Math.abs(piece - jumpSquares[j]) % 2) != 0 && Math.abs(piece - jumpSquares[j])!= 1 && cs.isClear(jumpSquares[j])) return true;
                    }

                }

            } else if (s.charAt(piece) == 'w') {

                if ((s.charAt(nextSquares[i]) == 'R' || s.charAt(nextSquares[i]) == 'r') && nextSquares[i] < piece) {
                    int[] jumpSquares = (int[]) board.get(nextSquares[i]);

                    for (int j = 0; j < jumpSquares.length; j++) {
                        if ((Math.abs(piece - jumpSquares[j]) % 2) != 0 && Math.abs(piece - jumpSquares[j])!= 1 && cs.isClear(jumpSquares[j])) return true;
                    }

                }

            }
        }

        return false;
    }

    private boolean isRedJump(String s, int piece) {
        // Same test as isWhiteJump with the colours swapped: red kings capture in any direction,
        // red men only toward higher-numbered squares.
        checkerState cs = new checkerState(s);
        int[] nextSquares = (int[]) board.get(piece);

        for (int i = 0; i < nextSquares.length; i++) {
            if (s.charAt(piece) == 'R') {

                if (s.charAt(nextSquares[i]) == 'w' || s.charAt(nextSquares[i]) == 'W') {
                    int[] jumpSquares = (int[]) board.get(nextSquares[i]);

                    for (int j = 0; j < jumpSquares.length; j++) {
                        if ((Math.abs(piece - jumpSquares[j]) % 2) != 0 && Math.abs(piece - jumpSquares[j])!= 1 && cs.isClear(jumpSquares[j])) return true;
                    }

                }

            } else if (s.charAt(piece) == 'r') {

                if ((s.charAt(nextSquares[i]) == 'W' || s.charAt(nextSquares[i]) == 'w') && nextSquares[i] > piece) {
                    int[] jumpSquares = (int[]) board.get(nextSquares[i]);

                    for (int j = 0; j < jumpSquares.length; j++) {
                        if ((Math.abs(piece - jumpSquares[j]) % 2) != 0 && Math.abs(piece - jumpSquares[j])!= 1 && cs.isClear(jumpSquares[j])) return true;
                    }

                }

            }
        }

        return false;
    }


//returns true upon finding a single jumpable piece
    private boolean isJump(String s, int piece) {

        // Combines the white and red tests and chooses by the piece on the square, so it works for
        // either side without reading MAX; an empty square or any other character gives false.
        checkerState cs = new checkerState(s);
        int[] nextSquares = (int[]) board.get(piece);

        for (int i = 0; i < nextSquares.length; i++) {
            if (s.charAt(piece) == 'W') {

                if (s.charAt(nextSquares[i]) == 'r' || s.charAt(nextSquares[i]) == 'R') {
                    int[] jumpSquares = (int[]) board.get(nextSquares[i]);

                    for (int j = 0; j < jumpSquares.length; j++) {
                        if ((Math.abs(piece - jumpSquares[j]) % 2) != 0 && Math.abs(piece - jumpSquares[j])!= 1 && cs.isClear(jumpSquares[j])) return true;
                    }

                }

            } else if (s.charAt(piece) == 'w') {

                if ((s.charAt(nextSquares[i]) == 'R' || s.charAt(nextSquares[i]) == 'r') && nextSquares[i] < piece) {
                    int[] jumpSquares = (int[]) board.get(nextSquares[i]);

                    for (int j = 0; j < jumpSquares.length; j++) {
                        if ((Math.abs(piece - jumpSquares[j]) % 2) != 0 && Math.abs(piece - jumpSquares[j])!= 1 && cs.isClear(jumpSquares[j])) return true;
                    }

                }

            } else if (s.charAt(piece) == 'R') {

                if (s.charAt(nextSquares[i]) == 'w' || s.charAt(nextSquares[i]) == 'W') {
                    int[] jumpSquares = (int[]) board.get(nextSquares[i]);

                    for (int j = 0; j < jumpSquares.length; j++) {
                        if ((Math.abs(piece - jumpSquares[j]) % 2) != 0 && Math.abs(piece - jumpSquares[j])!= 1 && cs.isClear(jumpSquares[j])) return true;
                    }

                }

            } else if (s.charAt(piece) == 'r') {

                if ((s.charAt(nextSquares[i]) == 'W' || s.charAt(nextSquares[i]) == 'w') && nextSquares[i] > piece) {
                    int[] jumpSquares = (int[]) board.get(nextSquares[i]);

                    for (int j = 0; j < jumpSquares.length; j++) {
                        if ((Math.abs(piece - jumpSquares[j]) % 2) != 0 && Math.abs(piece - jumpSquares[j])!= 1 && cs.isClear(jumpSquares[j])) return true;
                    }

                }

            }
        }

        return false;
    }

//evaluates entire jump chain, used to find the state before next move != a jump
private checkerState getJumpState(checkerState currState, int piece, boolean isFirstJump) {
    // Follows one capture chain from piece: each capture is applied with jump, and the call
    // recurses from the landing square until isJump finds no further capture there. Every
    // qualifying branch is followed to its end, but only the first one collected, from the
    // earliest matching entry of the adjacency array, is returned.
    Vector returnStates = new Vector();

    // Base case: a piece with no capture left ends the chain, and the state it stands in is the
    // result.
    if (!isJump(currState.getPieces(), piece))
      return currState;

    String pieces = currState.getPieces();
    int[] adjSquares = (int[]) board.get(piece);

    // isFirstJump goes to jump, so the first hop sets the move text and each later hop, passed
    // false, appends "-" and its landing, building e.g. 22-15-6.
    if (pieces.charAt(piece) == 'W' || pieces.charAt(piece) == 'R') {

        for (int i = 0; i < adjSquares.length; i++)
          if (((pieces.charAt(piece) == 'W') && ((pieces.charAt(adjSquares[i]) == 'r') || (pieces.charAt(adjSquares[i]) == 'R')) || ((pieces.charAt(piece) == 'R') && ((pieces.charAt(adjSquares[i]) == 'w') || (pieces.charAt(adjSquares[i]) == 'W')))) && currState.isClear(findDestination(currState, piece, adjSquares[i])))
            returnStates.add(getJumpState(jump(currState, piece, adjSquares[i], isFirstJump), findDestination(currState, piece, adjSquares[i]), false));
    } else if (pieces.charAt(piece) == 'r') {
        for (int i = 0; i < adjSquares.length; i++)
          if ((pieces.charAt(adjSquares[i]) == 'w' || pieces.charAt(adjSquares[i]) == 'W') && adjSquares[i] > piece && currState.isClear(findDestination(currState, piece, adjSquares[i])))
            returnStates.add(getJumpState(jump(currState, piece, adjSquares[i], isFirstJump), findDestination(currState, piece, adjSquares[i]), false));
    } else if (pieces.charAt(piece) == 'w') {
        for (int i = 0; i < adjSquares.length; i++)
          if ((pieces.charAt(adjSquares[i]) == 'r' || pieces.charAt(adjSquares[i]) == 'R') && adjSquares[i] < piece && currState.isClear(findDestination(currState, piece, adjSquares[i])))
            returnStates.add(getJumpState(jump(currState, piece, adjSquares[i], isFirstJump), findDestination(currState, piece, adjSquares[i]), false));
    }

          return (checkerState)returnStates.get(0);
}

/**
 * Returns the first clear neighbour of victim that passes the same difference test as the jump
 * checks, or 0 when none does.
 */
public int findDestination(checkerState cs, int piece, int victim) {
  int[] nextSquares = (int[]) board.get(victim);

  for (int i = 0; i < nextSquares.length; i++)
    if ((Math.abs(piece - nextSquares[i]) % 2) != 0 && Math.abs(piece - nextSquares[i])!= 1 && cs.isClear(nextSquares[i])) return nextSquares[i];

  return 0;
}

//accepts three pts on the checkerboard and tests victim's adjacency array for a
//destination square
public boolean isThereAJumpFor(checkerState cs, int piece, int victim) {
  // Same search as findDestination, answered as a boolean.
  int[] nextSquares = (int[]) board.get(victim);

  for (int i = 0; i < nextSquares.length; i++)
    if ((Math.abs(piece - nextSquares[i]) % 2) != 0 && Math.abs(piece - nextSquares[i])!= 1 && cs.isClear(nextSquares[i])) return true;

  return false;
}

//applies the chain of squares in move to a copy of cs

public checkerState move(checkerState cs, int[] move) {
  // Every jump picks its own landing beside the victim, so the squares typed after the first only
  // serve to find victims through findVictim. In a chain, every hop is passed true, so the move
  // text left at the end names only the last hop.
  checkerState moveState = new checkerState(cs);

  // A two-square move counts as a jump when the piece on move[0] has any jump open and a square
  // lies between the two. Longer moves are always applied as a chain of jumps.
  if (isJump(moveState.getPieces(), move[0]) && (move.length == 2) && findVictim(move[0], move[1]) != 0)
    moveState = jump(moveState, move[0], findVictim(move[0], move[1]), true);
  else if (move.length == 2) {
    // A plain slide: the piece character is moved unchanged, and crowning is left to the caller's
    // coronate call.
    char temp = moveState.getPieces().charAt(move[0]);
    moveState.remove(move[0]);
    moveState.add(move[1], temp);
    moveState.setMove(Integer.toString(move[0]) + "-" + Integer.toString(move[1]));
  } else
      for (int i = 0; i < move.length - 1; i++)
        moveState = jump(moveState, move[i], findVictim(move[i], move[i + 1]), true);

  return moveState;
}

/**
 * Finds a square adjacent to piece that is also adjacent to target, the square a jump from piece
 * to target passes over; when several qualify the last one found is kept, and 0 means none.
 */
public int findVictim(int piece, int target) {

  int[] pieceSquares = (int[])board.get(piece);
  int temp = 0;

  for (int i = 0; i < pieceSquares.length; i++) {
    int[] tempSquares = (int[]) board.get(pieceSquares[i]);

    for (int j = 0; j < tempSquares.length; j++) {
      if (tempSquares[j] == target)
        temp = pieceSquares[i];
      }
  }
    return temp;
}

//returns the piece char c as it stands on square i, kinged if it reached
//the far row

public char kingMe(char c, int i) {

    // A red man on 29 to 32 becomes R and a white man on 1 to 4 becomes W. Any character other
    // than r, R or W is handled as a white man.
    if (c == 'R' || c == 'W') return c;
    else if (c == 'r') {
        if (i == 29 || i == 30 || i == 31 || i == 32) return 'R';
        else return 'r';
    } else if (i == 1 || i == 2 || i == 3 || i == 4) return 'W';
    else return 'w';

}

/**
 * Returns a new state in which the piece has captured victim: the victim is removed and the piece,
 * with its character unchanged, moves to the first qualifying landing. A man that lands on its far
 * row is not crowned here.
 */
private checkerState jump(checkerState cs, int piece, int victim, boolean first) {

    String s = cs.getPieces();
    checkerState returnState = new checkerState(cs);
    int[] nextSquares = (int[]) board.get(victim);

    for (int i = 0; i < nextSquares.length; i++) {

        if (((Math.abs(piece - nextSquares[i])) % 2) != 0 && Math.abs(piece - nextSquares[i])!= 1 && cs.isClear(nextSquares[i])) {

            // The landing test reads cs, not returnState, so removing the victim and moving the
            // piece here cannot change which landing is chosen.
            returnState.remove(victim);

            if (s.charAt(piece) == 'W') {

                returnState.remove(piece);
                returnState.add(nextSquares[i], 'W');

            } else if (s.charAt(piece) == 'w') {

                returnState.remove(piece);
                returnState.add(nextSquares[i], 'w');

            }

            if (s.charAt(piece) == 'R') {

                returnState.remove(piece);
                returnState.add(nextSquares[i], 'R');

             } else if (s.charAt(piece) == 'r') {

                returnState.remove(piece);
                returnState.add(nextSquares[i], 'r');

            }

            if (first) returnState.setMove(Integer.toString(piece) + "-" + Integer.toString(nextSquares[i]));
            else returnState.addMove("-" + Integer.toString(nextSquares[i]));

            // Only the first clear landing square that meets the distance rule is used. If none
            // does, the copy is returned unchanged.
            break;
        }

    }

    return returnState;
}

//isMove returns true when a piece is regular movable
public boolean isMove(int piece, checkerState state) {

    // Kings may slide to any clear neighbour, white men only to lower-numbered ones and red men
    // only to higher-numbered ones; a square without a piece gives false. Captures are not
    // considered.
    String s = state.getPieces();
    int[] adjacentSquares = (int[]) board.get(piece);

    if (s.charAt(piece) == 'W' || s.charAt(piece) == 'R') {

        for (int i = 0; i < adjacentSquares.length; i++)
          if (state.isClear(adjacentSquares[i])) return true;

    } else if (s.charAt(piece) == 'w') {

        for (int i = 0; i < adjacentSquares.length; i++)
          if (state.isClear(adjacentSquares[i]) && adjacentSquares[i] < piece)
            return true;

    } else if (s.charAt(piece) == 'r')
        for (int i = 0; i < adjacentSquares.length; i++)
          if (state.isClear(adjacentSquares[i]) && adjacentSquares[i] > piece)
            return true;

    return false;
}

/**
 * Builds a child for every move of the side MAX names, attaches the children to a copy of
 * currState, and returns that copy. In the generated moves captures are compulsory: if that side
 * has any capture, only chains from getJumpState are made, one per capturing piece; otherwise one
 * child is made for each slide the direction rules allow.
 */
public checkerState getNextStates(checkerState currState) {

  checkerState nextState = new checkerState(currState);
  String pieces = nextState.getPieces();

  if (detectJumps(pieces) && MAX) {

    // Starts at 1, so square 0 yields no child even though detectJumps also scans it.
    for (int i = 1; i < pieces.length(); i++)
      if (isWhiteJump(pieces, i)) {
        checkerState tempState = new checkerState(getJumpState(currState, i, true));
        tempState.setParent(nextState);
        nextState.addChild(tempState);

        }

      } else if (detectJumps(pieces) && !MAX) {

        for (int i = 1; i < pieces.length(); i++)
          if (isRedJump(pieces,i)) {
            checkerState tempState = new checkerState(getJumpState(currState, i, true));
            tempState.setParent(nextState);
            nextState.addChild(tempState);

        }

      } else {

        for (int i = 1; i < pieces.length(); i++) {
          // isMove skips squares with no slide at all; the tests below repeat the direction rule
          // for each neighbour.
          if (isMove(i, nextState)) {
            int[] adjacentSquares = (int[]) board.get(i);

            for (int j = 0; j < adjacentSquares.length; j++) {
                // MAX still holds the value detectJumps read above; it is flipped only after all
                // children are built.
                if (MAX) {
                    if (pieces.charAt(i) == 'W' && nextState.isClear(adjacentSquares[j])) {
                        checkerState tempState = new checkerState(nextState);
                        tempState.add(adjacentSquares[j], pieces.charAt(i));
                        tempState.remove(i);
                        tempState.setMove(Integer.toString(i) + "-" + Integer.toString(adjacentSquares[j]));
                        tempState.setParent(nextState);


                        nextState.addChild(tempState);

                    } else if (pieces.charAt(i) == 'w' && nextState.isClear(adjacentSquares[j]) && adjacentSquares[j] < i) {
                        checkerState tempState = new checkerState(nextState);
                        tempState.add(adjacentSquares[j], pieces.charAt(i));
                        tempState.remove(i);
                        tempState.setMove(Integer.toString(i) + "-" + Integer.toString(adjacentSquares[j]));
                        tempState.setParent(nextState);


                        nextState.addChild(tempState);
                    }
                } else {

                    if (pieces.charAt(i) == 'R' && nextState.isClear(adjacentSquares[j])) {

                        checkerState tempState = new checkerState(nextState);

                        tempState.add(adjacentSquares[j], pieces.charAt(i));
                        tempState.remove(i);
                        tempState.setMove(Integer.toString(i) + "-" + Integer.toString(adjacentSquares[j]));

                        // Red slide children pass through coronate here, unlike White's slide
                        // children above.
                        tempState = tempState.coronate(tempState);
                        tempState.setParent(nextState);
                        nextState.addChild(tempState);
                    }

                    if (pieces.charAt(i) == 'r' && nextState.isClear(adjacentSquares[j]) && adjacentSquares[j] > i) {
                        checkerState tempState = new checkerState(nextState);
                        tempState.add(adjacentSquares[j], pieces.charAt(i));
                        tempState.remove(i);
                        tempState.setMove(Integer.toString(i) + "-" + Integer.toString(adjacentSquares[j]));
                        tempState = tempState.coronate(tempState);
                        tempState.setParent(nextState);
                        nextState.addChild(tempState);

                    }

                }
            }
        }
    }
}

// Every call flips MAX, so the next call to getNextStates or detectJumps works for the other side.
// MAX names the side the next expansion generates for, not a fixed player; MAXValue and MINValue
// set it for their own node before they expand it.
if (MAX) MAX = false;
else MAX = true;

return nextState;
}

  /**
   * Chooses White's move. It sets MAX for White, expands the current position once, and returns
   * the child with the highest MINValue score, so the search below the root starts with Red to
   * move.
   */
  private checkerState miniMax(checkerState currState) {

     MAX = true;

      // Once the total piece count drops below 5, the depth rises from 8 to 10 half-moves for the
      // rest of the game, because nothing resets LEVEL4.
      if ((totalPieces(currState) < 5) && !LEVEL4) {

        System.out.println("Updated for 4 piece condition!");
        currPlyLevel = PIECE4PLYLEVEL;
        LEVEL4 = true;
      }
      currState = getNextStates(currState);

      try {
          Vector kids = currState.getChildren();
          // With no children, get(0) throws. The catch below treats that as White having no move
          // and ends the program; any other error is thrown on.
          checkerState bestState = (checkerState) kids.get(0);
          // Each root child, with Red to move, is scored by MINValue with a fresh full window, so
          // no bound is shared between siblings. On a tie the earlier child is kept.
          int bestVal = MINValue(bestState, MININT, MAXINT, 0);

          int temp = 0;

        for (int i = 1; i < kids.size(); i++){
          temp = MINValue((checkerState) kids.get(i), MININT, MAXINT, 0);
          if (temp > bestVal){
            bestVal = temp;
            bestState = (checkerState) kids.get(i);

          }
        }

          System.out.println("bestVal: " + bestVal);
          return bestState;

      } catch (Exception e) {

          if (!currState.getChildren().isEmpty()) throw e;
          System.out.println("We win cause we ain't movin no where foo!");
          System.exit(0);
      }

    return currState;

  }

  /**
   * Alpha-beta step for a node with White to move. plyLevel counts half-moves from the root and is
   * raised on entry, so root children enter with 0 and nodes that reach 8 (or 10) are scored by
   * getValue. A node with no children returns MININT, the worst score for White.
   */
  private int MAXValue(checkerState cs, int alpha, int beta, int plyLevel) {

      plyLevel++;
      if (isTerminal(cs, plyLevel)) return getValue(cs);
      // Set before expanding because the recursive calls between sibling expansions flip MAX.
      MAX = true;
      cs = getNextStates(cs);
      Vector childs = cs.getChildren();

      int v;
      v = MININT;

      for (int i = 0; i < childs.size(); i++) {
         v = Math.max(v, MINValue((checkerState)childs.get(i), alpha, beta, plyLevel));
          // Once a child reaches beta, the MIN node above has a choice at least as low, so the
          // remaining children cannot change its result.
          if (v >= beta){
              break;
          }
            alpha = Math.max(alpha,v);
      }

      return v;
  }

  /**
   * Same as MAXValue for a node with Red to move: it keeps the lowest child score, returns MAXINT
   * when Red has no move, and stops once the score falls to alpha or below. Example: with alpha
   * 40, a first child worth 30 ends the loop, and 30 is returned.
   */
  private int MINValue(checkerState cs, int alpha, int beta, int plyLevel) {
      plyLevel++;
      if (isTerminal(cs,plyLevel)) return getValue(cs);
      MAX = false;
      cs = getNextStates(cs);
      Vector childs = cs.getChildren();
      int v;

      v = MAXINT;

      for (int i = 0; i < childs.size(); i++) {
          v = Math.min(v, MAXValue((checkerState)childs.get(i), alpha, beta, plyLevel));
          if (v <= alpha)break;
          beta = Math.min(beta,v);
      }

      return v;
  }

/**
 * Returns a random move for the side MAX names and detaches it from the expanded copy's child
 * list; it flips MAX like any expansion, and with no children Vector.remove throws.
 */
public checkerState grantMax(checkerState currState) {
  int rand = 0;
  checkerState returnState = new checkerState(currState);
  returnState = getNextStates(returnState);
  Vector children = returnState.getChildren();
  rand = (int)(Math.random() * children.size());
  returnState = (checkerState) children.remove(rand);
  return returnState;
}

/**
 * Decides the game from gameState's pieces: a side with no pieces left ends it, with a message and
 * the final board. A side that still has pieces but cannot move is not detected here; miniMax ends
 * the program when White cannot move.
 */
public boolean gameOver() {

  int count = 0;
  String s = gameState.getPieces();

  for (int i = 1; i < s.length(); i++) if ((s.charAt(i) == 'w') || (s.charAt(i) == 'W')) count++;

  if (count == 0) {

      System.out.println("WE WIN!");
      System.out.println("(h!n00|<uMz r0x0rz j00!!!!!!");
      System.out.println(gameState.toString(flip));
      return true;

  }

  count = 0;

  for (int i = 1; i < s.length(); i++) if ((s.charAt(i) == 'r') || (s.charAt(i) == 'R')) count++;

  if (count == 0) {

      System.out.println("Red Wins...BOOOOOO!!!!");
      System.out.println(gameState.toString(flip));
      return true;

  }

  return false;
}


//true when the ply limit is reached or one side has no pieces left
  public boolean isTerminal(checkerState cs, int plyLevel) {

    int count = 0;
    String s = cs.getPieces();

    // The ply limit is tested first, so a node at the limit returns without the piece counts or
    // their messages.
    if (plyLevel >= currPlyLevel) return true;

    //counting white pieces
    for (int i = 1; i < s.length(); i++) if ((s.charAt(i) == 'w') || (s.charAt(i) == 'W')) count++;

    if (count == 0) {

      System.out.println("White Victory State Located! Ply = " + plyLevel);
      return true;
    }


    //counting red pieces
    count = 0;
    for (int i = 1; i < s.length(); i++) if ((s.charAt(i) == 'r') || (s.charAt(i) == 'R')) count++;

    if (count == 0) {

      System.out.println("Red Victory State Located! Ply = " + plyLevel);
      return true;

    }
    return false;
  }

  /**
   * Wraps System.in in a new reader on each call; returns null at end of input.
   */
  public String readLine() throws IOException {

      InputStreamReader isr = new InputStreamReader(System.in);
      BufferedReader input = new BufferedReader(isr);
      return input.readLine();
  }

  private int totalPieces(checkerState cs) {
      return cs.getRedPieces() + cs.getRedKings() + cs.getWhitePieces() + cs.getWhiteKings();
  }

  private int totalWhitePieces(checkerState cs) {
      return cs.getWhitePieces() + cs.getWhiteKings();
  }

   /**
    * Counts from 1 rather than 0: white pieces on squares 21 and above, or red pieces on squares 0
    * to 20; e.g. two white pieces past square 20 give 3.
    */
   public int numPastCenter(boolean isWhite, checkerState cs) {

    String game = cs.getPieces();
    int count = 1;
    if (isWhite) {

        for (int i = 21; i < game.length(); i++)
          if (game.charAt(i) == 'w' || game.charAt(i) == 'W') count++;

        } else

            for (int i = 0; i < 21; i++)
              if (game.charAt(i) == 'r' || game.charAt(i) == 'R') count++;

        return count;
    }

  /**
   * Counts every square from which the given side has a capture, unlike detectJumps, which stops
   * at the first and reads MAX.
   */
  private int detectJumpsH(String s, boolean isWhite) {

    int count = 0;

    for (int i = 0; i < s.length(); i++) {
        if (isWhiteJump(s, i) && isWhite) count++;
        else if (isRedJump(s, i) && !isWhite) count++;
    }

    return count;
  }

  /**
   * Scores a leaf, choosing the first branch that applies: no red pieces gives -1000000, no white
   * pieces gives 1000000. The formula for fewer than 5 white pieces is reached only when Red has
   * at least one king, because the redKing == 0 branch is tested first. Example for that first
   * branch: 8 red men, 7 white men, two squares counted by badSqsEmpty, one by goodSqsEmpty and no
   * captures give 800 - 700 - 200 + 2 = -98.
   */
  public int getValue(checkerState cs) {

    int redPiece = cs.getRedPieces();
    int redKing = cs.getRedKings();
    int whitePiece = cs.getWhitePieces();
    int whiteKings = cs.getWhiteKings();
    int rJump;
    int wJump;
    rJump = detectJumpsH(cs.getPieces(),false);
    wJump = detectJumpsH(cs.getPieces(),true);

    if (redPiece + redKing == 0) return -1000000;
    else if (whitePiece + whiteKings == 0) return 1000000;

    else if (redKing == 0)
        return (100 * (redPiece + redKing) - 100 * (whitePiece + whiteKings))
        + (-100 * badSqsEmpty(cs)) + (2 * (goodSqsEmpty(cs))) + (250 * redKing)
        + (150 * jumpables(cs)) + (-100 * wJump) + (200 * rJump)
        + (-100 * whiteKings);

    else if (totalWhitePieces(cs) < 5)
        return (500 * (redPiece + 4 * redKing) -
        500 * (whitePiece + (4 * whiteKings)));

    else
        return (800 * redKing) + (750 * (redPiece + redKing)
        - 100 * (whitePiece + whiteKings))
         + (-100 * badSqsEmpty(cs)) + (2 * (goodSqsEmpty(cs))) + (-400 * whiteKings);
}

/**
 * Counts empty squares among 1 to 4, or among 29 to 32 when flip is set; goodSqsEmpty counts the
 * opposite row.
 */
private int badSqsEmpty(checkerState cs) {
    int count = 0;

    if (!flip) {
      for (int i = 1; i < 5; i++)
        if (cs.isClear(i)) count++;

    } else {
        for (int i = 29; i < 33; i++)
          if (cs.isClear(i)) count++;
    }

    return count;
}

private int goodSqsEmpty(checkerState cs) {
    int count = 0;

    if (!flip) {
      for (int i = 29; i < 33; i++)
        if (cs.isClear(i)) count++;
    } else {
        for (int i = 1; i < 5; i++)
          if (cs.isClear(i)) count++;
    }

    return count;
}

/**
 * For a white man, a red piece on a lower-numbered neighbour counts only if a clear landing lies
 * beyond it; for a white king, every adjacent red piece counts, landing or not. One white piece
 * can add more than one to the total.
 */
private int jumpables(checkerState cs) {
    int count = 0;
    String pieces = cs.getPieces();

    for (int i = 0; i < pieces.length(); i++) {
        if (pieces.charAt(i) == 'w') {

            int[] adj = (int[]) board.get(i);

            for (int j = 0; j < adj.length; j++) {

                if (adj[j] < i && (pieces.charAt(adj[j]) == 'r' || pieces.charAt(adj[j]) == 'R')) {
                    // Counted when the square beyond the red piece is clear.
                    if (isThereAJumpFor(cs, i, adj[j])) count++;

                }

            }

        } else if (pieces.charAt(i) == 'W') {

            int[] adj = (int[]) board.get(i);

            for (int j = 0; j < adj.length; j++) {
                if ((pieces.charAt(adj[j]) == 'r' || pieces.charAt(adj[j]) == 'R')) count++;
            }

        }

    }

    return count;
  }

}
