/*
 * Plays checkers between the computer as White and a person typing Red's moves, with squares 1 to
 * 32 used as indexes into the position's piece string, where w and r are men and W and R are
 * kings. The constructor runs the game loop. White's move comes from an alpha-beta search
 * (miniMax, MINValue, MAXValue) over nodes that getNextStates expands, while Red's entry is
 * checked by isLegalMove and applied through move and jump. The shared MAX flag tells
 * getNextStates which side to expand, and every expansion flips it, so each search method sets it
 * before expanding. In the search, captures are the only moves generated whenever the side to move
 * has one, and getJumpState builds each capture chain.
 */
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Vector;

public class Whites {

/**
 * The position being played. It is replaced after every move by the searched or entered result,
 * and gameOver and findVictim read it.
 */
private checkerState gameState;
/**
 * Snapshot for UNDO. It is set before each legal Red move and cleared once used, so UNDO cannot be
 * used twice in a row.
 */
private checkerState lastState;
/**
 * True while White's moves are being generated and scored. getNextStates flips it after every
 * expansion, and MAXValue and MINValue set it for their own node before expanding it.
 */
private boolean MAX = true;
/**
 * Counts plies played by both sides. UNDO subtracts two, and the total is printed when the loop
 * ends.
 */
private int moveCount = 0;
/**
 * MAXINT and MININT are the open alpha-beta window and the starting value of v in MINValue and
 * MAXValue.
 */
private static int MAXINT = Integer.MAX_VALUE;
private static int MININT = Integer.MIN_VALUE;

  /**
   * The whole game runs inside the constructor, so it returns only when the loop ends. A White
   * side with no moves ends the process instead, through System.exit in miniMax.
   */
  public Whites() {
    gameState = new checkerState();
    run();
  }

  private void run() {
    String in = "";
    // White moves first in each pass of the loop.
    char turn = 'w';
    // sure is never set to true here, so every entered move is followed by a confirmation prompt.
    // Any answer but y asks for a new move and confirms again.
    boolean sure = false;
    String choice = "";
    System.out.println(gameState.toString() + "\n");
    while (!gameOver()) {
      try {
        if (turn == 'w') {
          System.out.println("White's Move");
          gameState = miniMax(gameState);
          System.out.println("Move Selected: " + gameState.getMove());
          // The chosen state is crowned here because White's steps built by getNextStates are not
          // passed through coronate.
          gameState = gameState.coronate(gameState);
          System.out.println();
          moveCount++;
          // Leaving here keeps Red from being prompted on a finished board, and this gameOver call
          // prints the result.
          if (gameOver()) break;
          turn = 'r';
        }
        if (turn == 'r') {
          while (true) {
            System.out.println(gameState.toString());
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
            // UNDO restores the position saved before Red's previous move and takes back two
            // moves, that move and White's reply. turn stays 'r', so Red enters a move again. With
            // nothing saved, UNDO is an illegal move.
            if (in.equals("UNDO") && lastState != null) {
              in = "";
              moveCount -= 2;
              gameState = new checkerState(lastState);
              lastState = null;
              break;
            }
            // An entry such as 11-15 becomes [11, 15], and 9-18-27 becomes three squares. Text
            // that is not numbers makes parseInt throw, and the catch below handles it.
            String[] move = in.split("-");
            int[] moves = new int[move.length];
            for (int i = 0; i < moves.length; i++) {
              moves[i] = Integer.parseInt(move[i]);
            }
            boolean goodMove = isLegalMove(moves, gameState, turn);
            if (goodMove) {
              // A snapshot is taken before every legal red move, so UNDO returns to the position
              // Red last faced.
              lastState = new checkerState(gameState);
              // move works on a copy, so lastState still holds the position from before this move.
              gameState = move(gameState,moves);
              gameState = gameState.coronate(gameState);
              System.out.println(gameState.toString());
              moveCount++;
              turn = 'w';
              break;
            }
            else System.out.println("Illegal Move!");
          }
        }
      }
      catch (IOException ioe) {
        // turn is unchanged, so the next pass of the loop prompts Red again.
        System.out.println("Error Reading Input!");
      }
      // A move that is not numbers joined by "-" is refused, and Red is asked again.
      catch (NumberFormatException nfe) {
        System.out.println("Illegal Move!");
      }
    }
      System.out.println("Total Moves Required: " + moveCount);

  }

  /**
   * Checks only that every square is on the board, start and end differ, the start holds one of
   * the mover's pieces and the end is empty. Intermediate squares and step distance are not
   * checked here.
   */
  private boolean isLegalMove(int[] moves, checkerState cs, char turn) {
    // Any square outside 1 to 32 rejects the whole move before the board is read.
    for (int i = 0; i < moves.length; i++) {
      if (moves[i] < 1 || moves[i] > 32) return false;
    }
    if (moves[0] == moves[moves.length-1]) return false;
    if (cs.isClear(moves[0])) return false;
    if (!cs.isClear(moves[moves.length-1])) return false;
    // The piece string is indexed directly by square number, so its character at moves[0] is the
    // piece on that square.
    if (turn == 'r' && (cs.getPieces().charAt(moves[0]) != 'r' &&
      cs.getPieces().charAt(moves[0]) != 'R')) return false;
    if (turn == 'w' && (cs.getPieces().charAt(moves[0]) != 'w' &&
      cs.getPieces().charAt(moves[0]) != 'W')) return false;
    return true;
  }

/**
 * Reports whether the side named by MAX has any capture anywhere on the board. With MAX true only
 * white pieces are tested, and with MAX false only red ones. getNextStates uses the answer to
 * decide whether only captures are generated.
 */
private boolean detectJumps (String s) {
      for (int i=0;i<s.length();i++) {
                if(isWhiteJump(s,i) && MAX == true) return true;
                if(isRedJump(s,i) && MAX == false) return true;
      }

  return false;
}

/**
 * True when the white piece on the square can capture now. A king may take an adjacent red piece
 * in any direction, a man only one on a lower-numbered square. A landing square must be a clear
 * neighbour of the victim whose distance from the piece is odd and not 1. For a piece on 9, a
 * neighbour 18 passes (difference 9), 10 fails (difference 1) and 9 itself fails (difference 0). A
 * square without a white piece gives false.
 */
private boolean isWhiteJump (String s, int piece) {
        checkerState cs = new checkerState(s);
        int [] nextSquares = checkerState.getAdjacentSquares(piece);
        for(int i=0; i<nextSquares.length; i++) {
                if(s.charAt(piece) == 'W') {
                  if(s.charAt(nextSquares[i]) == 'r' || s.charAt(nextSquares[i]) == 'R') {
                  int [] jumpSquares = checkerState.getAdjacentSquares(nextSquares[i]);
                  for (int j=0; j<jumpSquares.length; j++) {
                          if (Math.abs(piece-jumpSquares[j]) % 2 != 0 && Math.abs(piece-jumpSquares[j]) !=1) {
                            if (cs.isClear(jumpSquares[j])) {
                                  return true;

                                }
                          }
                  }
                }
        }
        else if (s.charAt(piece)=='w') {
          if(s.charAt(nextSquares[i]) == 'R' || s.charAt(nextSquares[i]) == 'r') {
            if (nextSquares[i] < piece){
                  int [] jumpSquares = checkerState.getAdjacentSquares(nextSquares[i]);
                  for (int j=0; j<jumpSquares.length; j++) {
                  if (Math.abs(piece-jumpSquares[j]) % 2 != 0 && Math.abs(piece-jumpSquares[j]) !=1) {
                          if (cs.isClear(jumpSquares[j])) {
                                  return true;

                            }
                          }

                  }
                }


            }
          }
        }
                return false;
}

/**
 * Mirror of isWhiteJump for red, capturing white pieces with the same odd-distance landing test. R
 * may capture in any direction, r only toward higher-numbered squares.
 */
private boolean isRedJump (String s, int piece) {
        checkerState cs = new checkerState(s);
        int [] nextSquares = checkerState.getAdjacentSquares(piece);
        for(int i=0; i<nextSquares.length; i++) {
          if(s.charAt(piece) == 'R') {
                  if(s.charAt(nextSquares[i]) == 'w' || s.charAt(nextSquares[i]) == 'W') {
                  int [] jumpSquares = checkerState.getAdjacentSquares(nextSquares[i]);
                  for (int j=0; j<jumpSquares.length; j++) {
                          if (Math.abs(piece-jumpSquares[j]) % 2 != 0 && Math.abs(piece-jumpSquares[j]) !=1) {
                            if (cs.isClear(jumpSquares[j])) {
                                  return true;

                                }
                          }
                  }
                }
        }
        else if (s.charAt(piece)=='r') {
          if(s.charAt(nextSquares[i]) == 'W' || s.charAt(nextSquares[i]) == 'w') {
            if (nextSquares[i] > piece){
                  int [] jumpSquares = checkerState.getAdjacentSquares(nextSquares[i]);
                  for (int j=0; j<jumpSquares.length; j++) {
                  if (Math.abs(piece-jumpSquares[j]) % 2 != 0 && Math.abs(piece-jumpSquares[j]) !=1) {
                          if (cs.isClear(jumpSquares[j])) {
                                  return true;

                            }
                          }

                  }
                }


            }
          }
        }
                return false;
}

/**
 * Combines the isWhiteJump and isRedJump tests for whatever piece stands on the square, whoever is
 * to move, so move and getJumpState can use it for either colour.
 */
private boolean isJump (String s, int piece) {
        checkerState cs = new checkerState(s);
        int [] nextSquares = checkerState.getAdjacentSquares(piece);
        for(int i=0; i<nextSquares.length; i++) {
                if(s.charAt(piece) == 'W') {
                  if(s.charAt(nextSquares[i]) == 'r' || s.charAt(nextSquares[i]) == 'R') {
                  int [] jumpSquares = checkerState.getAdjacentSquares(nextSquares[i]);
                  for (int j=0; j<jumpSquares.length; j++) {
                          if (Math.abs(piece-jumpSquares[j]) % 2 != 0 && Math.abs(piece-jumpSquares[j]) !=1) {
                            if (cs.isClear(jumpSquares[j])) {
                                  return true;

                                }
                          }
                  }
                }
        }
        else if (s.charAt(piece)=='w') {
          if(s.charAt(nextSquares[i]) == 'R' || s.charAt(nextSquares[i]) == 'r') {
            if (nextSquares[i] < piece){
                  int [] jumpSquares = checkerState.getAdjacentSquares(nextSquares[i]);
                  for (int j=0; j<jumpSquares.length; j++) {
                  if (Math.abs(piece-jumpSquares[j]) % 2 != 0 && Math.abs(piece-jumpSquares[j]) !=1) {
                          if (cs.isClear(jumpSquares[j])) {
                                  return true;

                            }
                          }

                  }
                }


            }
          }
                else if (s.charAt(piece)=='R') {
          if(s.charAt(nextSquares[i]) == 'w' || s.charAt(nextSquares[i]) == 'W') {
                  int [] jumpSquares = checkerState.getAdjacentSquares(nextSquares[i]);
                  for (int j=0; j<jumpSquares.length; j++) {
                  if (Math.abs(piece-jumpSquares[j]) % 2 != 0 && Math.abs(piece-jumpSquares[j]) !=1) {
                          if (cs.isClear(jumpSquares[j])) {
                                  return true;

                            }
                          }

                  }
                }


            }
        else if (s.charAt(piece)=='r') {
          if(s.charAt(nextSquares[i]) == 'W' || s.charAt(nextSquares[i]) == 'w') {
            if (nextSquares[i] > piece){
                  int [] jumpSquares = checkerState.getAdjacentSquares(nextSquares[i]);
                  for (int j=0; j<jumpSquares.length; j++) {
                  if (Math.abs(piece-jumpSquares[j]) % 2 != 0 && Math.abs(piece-jumpSquares[j]) !=1) {
                          if (cs.isClear(jumpSquares[j])) {
                                  return true;

                          }
                          }

                  }
                }


            }
          }
        }
                return false;
}


/**
 * Builds the capture chain for one piece. Each jump recurses from the landing square with
 * isFirstJump false, so later hops are appended to the move text. When no further capture exists,
 * the recursion stops and returns the state unchanged. Where captures branch, the first chain is
 * kept.
 */
private checkerState getJumpState (checkerState currState, int piece, boolean isFirstJump) {
        Vector returnStates = new Vector();
        // This base case also ends every chain, because each recursive call starts from the square
        // where the last hop landed.
        if (!isJump(currState.getPieces(), piece)) {
                return currState;
        }

String pieces = currState.getPieces();
int [] adjSquares = checkerState.getAdjacentSquares(piece);
    if ((pieces.charAt(piece) == 'W') || (pieces.charAt(piece)=='R')) {
      for (int i=0; i<adjSquares.length; i++) {
              if ((pieces.charAt(piece) == 'W' && (pieces.charAt(adjSquares[i]) == 'r' || pieces.charAt(adjSquares[i]) == 'R') ||
              pieces.charAt(piece) == 'R' && (pieces.charAt(adjSquares[i]) == 'w' || pieces.charAt(adjSquares[i]) == 'W')) && currState.isClear(findDestination(currState,piece,adjSquares[i]))) {
                // findDestination and jump scan the victim's neighbours in the same order with the
                // same test, so the recursion continues from the square where jump placed the
                // piece.
                returnStates.add(getJumpState(jump(currState, piece, adjSquares[i], isFirstJump),(findDestination(currState,piece,adjSquares[i])),false));
        }
      }
    }
    else if (pieces.charAt(piece) == 'r') {
      for (int i=0; i<adjSquares.length; i++) {
              if ((pieces.charAt(adjSquares[i]) == 'w'|| pieces.charAt(adjSquares[i]) == 'W')) {
                      if (adjSquares[i] > piece && currState.isClear(findDestination(currState,piece,adjSquares[i]))) {
                        returnStates.add(getJumpState(jump(currState, piece, adjSquares[i], isFirstJump),(findDestination(currState,piece,adjSquares[i])),false));
                }
        }
      }
    }
    else if(pieces.charAt(piece) == 'w') {
      for (int i=0; i<adjSquares.length; i++) {
              if ((pieces.charAt(adjSquares[i]) == 'r' || pieces.charAt(adjSquares[i]) == 'R')) {
                      if(adjSquares[i] < piece && currState.isClear(findDestination(currState,piece,adjSquares[i]))) {
                        returnStates.add(getJumpState(jump(currState, piece, adjSquares[i], isFirstJump),(findDestination(currState,piece,adjSquares[i])),false));
              }
      }
    }
  }
  // A piece that passed isJump adds at least one entry, since both use the same victim and landing
  // tests, so element 0 exists.
  return (checkerState)returnStates.get(0);
}

/**
 * Expects a non-empty list, since element 0 is read unconditionally. Every entry is scored by a
 * full miniMax or miniMaxOpp search. Those reset MAX, so its value is kept and given back.
 */
private checkerState bestState (Vector stateList) {
        boolean max = MAX;
        // Only the first entry is copied, and later winners are the list's own objects.
        // Comparisons are strict, so ties keep the earlier entry.
        checkerState best = new checkerState((checkerState)stateList.get(0));
        int bestVal = (max ? miniMax(best) : miniMaxOpp(best)).getValue();
        for (int i=1; i<stateList.size(); i++) {
                checkerState next = (checkerState)stateList.get(i);
                int temp;
                if (max) {
                        temp = miniMax(next).getValue();
                        if (temp > bestVal) {
                                bestVal = temp;
                                best = next;
                        }
                }
                else if (!max) {
                        temp = miniMaxOpp(next).getValue();
                        if (temp < bestVal) {
                                bestVal = temp;
                                best = next;
                        }
                }
        }
        MAX = max;
        return best;
}

/**
 * Returns the first clear neighbour of victim that passes the odd-distance landing test relative
 * to piece. With none it returns 0, which lies outside the squares 1 to 32.
 */
public int findDestination (checkerState cs, int piece, int victim) {
        int [] nextSquares = checkerState.getAdjacentSquares(victim);
        for (int i=0; i<nextSquares.length; i++) {
                if ((Math.abs(piece-nextSquares[i]) % 2 != 0) && (Math.abs(piece-nextSquares[i]) !=1)) {
                        if (cs.isClear(nextSquares[i])) {
                                        return nextSquares[i];
                        }

                }
        }
return 0;
}

/**
 * Same search as findDestination, but it only answers whether a landing exists.
 */
public boolean isThereAJumpFor (checkerState cs, int piece, int victim) {
        int [] nextSquares = checkerState.getAdjacentSquares(victim);
        for (int i=0; i<nextSquares.length; i++) {
                if ((Math.abs(piece-nextSquares[i]) % 2 != 0) && (Math.abs(piece-nextSquares[i]) !=1)) {
                        if (cs.isClear(nextSquares[i])) {
                                return true;
                        }

                }
        }
return false;
}

/**
 * Squares arrive as parsed from input, for example 9-14 or 9-18-27. A two-square entry is treated
 * as a single capture whenever the starting piece has any capture available and a square lies
 * between the two. Longer entries are applied hop by hop.
 */
public checkerState move (checkerState cs, int[] move) {
  checkerState moveState = new checkerState(cs);
  // A two-square entry counts as a capture only when isJump holds for the start square and
  // findVictim finds a square between the two. Otherwise it is a plain step.
  if (isJump(moveState.getPieces(), move[0]) && move.length == 2 && findVictim(move[0],move[1]) != 0) {
    moveState = jump(moveState,move[0],findVictim(move[0],move[1]),true);
  }
  else if (move.length == 2){
    char temp = moveState.getPieces().charAt(move[0]);
    moveState.remove(move[0]);
    moveState.add(move[1],temp);
    moveState.setMove(move[0] + "-" + move[1]);
  }
  else {
    // Each consecutive pair of squares is one hop. first is true on every hop, so jump resets the
    // move text each time and the stored text names the last hop only.
    for (int i=0; i<move.length-1; i++) {
      moveState = jump(moveState,move[i],findVictim(move[i],move[i+1]),true);
    }
  }
  return moveState;
}

/**
 * Looks for a square adjacent to both piece and target, which is the square a jump between them
 * would pass over. With several matches the last one found is kept. With none the result is 0, and
 * move then treats a two-square entry as a plain step.
 */
public int findVictim (int piece, int target) {

  int[] pieceSquares = gameState.getAdjacentSquares(piece);
  int temp = 0;
  for (int i = 0; i < pieceSquares.length; i++) {
    int[] tempSquares = gameState.getAdjacentSquares(pieceSquares[i]);
    for (int j = 0; j < tempSquares.length; j++) {
      if (tempSquares[j] == target) {
        temp = pieceSquares[i];
      }
    }
  }
  return temp;
}

/**
 * Kings come back unchanged. A red man on 29 to 32 becomes R. Any other letter is handled as a
 * white man and becomes W on 1 to 4. So kingMe('r', 30) gives 'R' and kingMe('w', 5) gives 'w'.
 */
public char kingMe (char c, int i) {
  if (c != 'R' && c != 'W') {
    if (c == 'r') {
      if(i == 29 || i == 30 || i == 31 || i == 32) {
        return 'R';
      }
      else return 'r';
    }
    else {
      if (i == 1 || i == 2 || i == 3 || i == 4) {
        return 'W';
      }
      else return 'w';
    }
  }
  else return c;
}



/**
 * Moves the piece over the victim onto the first clear neighbour of the victim that passes the
 * landing test, removes the victim and keeps the piece's own letter. With none, cs is returned
 * unchanged.
 */
private checkerState jump (checkerState cs, int piece, int victim, boolean first) {
        // The letter is read from the unchanged original string, since returnState is being
        // edited.
        String s = cs.getPieces();
        checkerState returnState = new checkerState(cs);
        int [] nextSquares = checkerState.getAdjacentSquares(victim);
        for (int i=0; i<nextSquares.length; i++) {
                // Same landing test and scan order as findDestination, so the piece ends on the
                // square that getJumpState continues from.
                if ((Math.abs(piece-nextSquares[i]) % 2 != 0) && (Math.abs(piece-nextSquares[i]) !=1) && cs.isClear(nextSquares[i])) {
                        returnState.remove(victim);
      if (s.charAt(piece) == 'W') {
                    returnState.remove(piece);
        returnState.add(nextSquares[i],'W');
                }
      else if (s.charAt(piece) == 'w') {
        returnState.remove(piece);
        returnState.add(nextSquares[i],'w');
      }

                if (s.charAt(piece) == 'R') {
                    returnState.remove(piece);
        returnState.add(nextSquares[i],'R');
        }
      else if (s.charAt(piece) == 'r') {
        returnState.remove(piece);
        returnState.add(nextSquares[i],'r');
      }


        // first starts new move text and later hops append to it. Hops from 9 to 18 and then to 27
        // record 9-18 and then 9-18-27.
        if (first) {
          returnState.setMove(piece + "-" + nextSquares[i]);
        }
        else returnState.addMove("-" + nextSquares[i]);
        return returnState;
      }

}
return returnState;
}

/**
 * True when the piece on the square has a clear adjacent square it may step to: a king in any
 * direction, w toward lower numbers, r toward higher numbers. Captures are not considered, and a
 * square without a piece gives false.
 */
public boolean isMove (int piece, checkerState state) {
      String s = state.getPieces();
      int [] adjacentSquares = checkerState.getAdjacentSquares(piece);
    if ((s.charAt(piece) == 'W') || (s.charAt(piece)=='R')) {
      for (int i=0; i<adjacentSquares.length; i++) {
              if (state.isClear(adjacentSquares[i])) {
                      return true;
                }
      }
    }
      else if (s.charAt(piece)=='w') {
        for (int i=0; i<adjacentSquares.length; i++) {
                if (state.isClear(adjacentSquares[i])) {
                  if (adjacentSquares[i] < piece) {
                      return true;
              }
        }
      }
    }
      else if (s.charAt(piece)=='r') {
    for (int i=0; i<adjacentSquares.length; i++) {
        if (state.isClear(adjacentSquares[i])) {
            if (adjacentSquares[i] > piece) {
                return true;
            }
          }
        }
      }

        return false;
}

/**
 * Expands one node for the side MAX names. It returns a copy of currState whose children are the
 * resulting positions, each linked back to that copy as its parent. If that side has any capture,
 * only capture chains are produced, one per capturing piece. Otherwise every single-step move is
 * produced.
 */
public checkerState getNextStates (checkerState currState) {
        checkerState nextState = new checkerState(currState);
        String pieces = nextState.getPieces();

        if(detectJumps(pieces) && MAX == true) {
                // Squares start at index 1, and each capturing piece contributes the single chain
                // that getJumpState keeps.
                for (int i=1;i<pieces.length();i++) {
                        if(isWhiteJump(pieces,i)) {
                                checkerState tempState = new checkerState(getJumpState(currState, i, true));
                                tempState.setParent(nextState);
                                nextState.addChild(tempState);
                        }
                }
        }
        else if(detectJumps(pieces) && MAX == false) {

                for (int i=1;i<pieces.length();i++) {

                        if(isRedJump(pieces,i)) {
                                checkerState tempState = new checkerState(getJumpState(currState, i, true));
                                tempState.setParent(nextState);
                                nextState.addChild(tempState);
                        }
                }
        }
        else {
                // isMove skips pieces that cannot step. Each clear neighbour in a permitted
                // direction then becomes a child.
                for (int i=1; i<pieces.length(); i++) {
                        if (isMove(i,nextState)) {
                                int [] adjacentSquares = checkerState.getAdjacentSquares(i);
                                for (int j=0; j<adjacentSquares.length; j++) {
                                        if (MAX) {
                                                // White's steps record their move text, which run
                                                // prints after miniMax picks one, and run crowns the
                                                // chosen state.
                                                if (pieces.charAt(i) == 'W') {
                                                        if (nextState.isClear(adjacentSquares[j])) {
                                                                checkerState tempState = new checkerState(nextState);
                                                                tempState.add(adjacentSquares[j], pieces.charAt(i));
                                                                tempState.remove(i);
                                                                tempState.setMove(i + "-" + adjacentSquares[j]);
                                                                tempState.setParent(nextState);
                                                                nextState.addChild(tempState);
                                                        }
                                                }
                                                else if (pieces.charAt(i) == 'w'){
                                          if(nextState.isClear(adjacentSquares[j])) {
                                                if (adjacentSquares[j] < i) {
                                                  checkerState tempState = new checkerState(nextState);
                                                  tempState.add(adjacentSquares[j], pieces.charAt(i));
                                                  tempState.remove(i);
                                                  tempState.setMove(i + "-" + adjacentSquares[j]);
                                                  tempState.setParent(nextState);
                                                  nextState.addChild(tempState);
                                                }
                                              }
                                          }
                                        }
                                        else {

                                                // Red's steps are passed through coronate at once
                                                // and get no move text.
                                                if (pieces.charAt(i) == 'R') {
                                                        if (nextState.isClear(adjacentSquares[j])) {
                                                                checkerState tempState = new checkerState(nextState);
                                                                tempState.add(adjacentSquares[j], pieces.charAt(i));
                                                                tempState.remove(i);
                                                                tempState = tempState.coronate(tempState);
                                                                tempState.setParent(nextState);
                                                                nextState.addChild(tempState);
                                                        }
                                                }
                                                 if (pieces.charAt(i) == 'r'){
                                          if(nextState.isClear(adjacentSquares[j])) {
                                                if (adjacentSquares[j] > i) {
                                                  checkerState tempState = new checkerState(nextState);
                                                  tempState.add(adjacentSquares[j], pieces.charAt(i));
                                                  tempState.remove(i);
                                                  tempState = tempState.coronate(tempState);
                                                  tempState.setParent(nextState);
                                                  nextState.addChild(tempState);
                                                }
                                              }
                                          }
                                        }

                                }




                        }
                }
        }
        // Every call flips MAX, so the side expanded next depends on how many expansions ran
        // before. miniMax and miniMaxOpp set MAX themselves before their first expansion, and
        // MAXValue and MINValue before theirs.
        if (MAX == true ) MAX = false;
        else MAX = true;
return nextState;
}

/**
 * Expands the node for the side MAX currently names, which flips MAX, and returns one child picked
 * at random. Math.random() lies in [0, 1), so the index runs from 0 to size minus 1. With no
 * children, Vector.remove throws ArrayIndexOutOfBoundsException.
 */
public checkerState grantMax (checkerState currState) {
int rand = 0;
   checkerState returnState = new checkerState(currState);
        returnState = getNextStates(returnState);
        Vector children = returnState.getChildren();
        rand = (int) (Math.random() * children.size());
        returnState = (checkerState)children.remove(rand);
return returnState;
}

/**
 * Chooses White's move. With no children White cannot move, which wins the game and ends the
 * program. MAX is set first so the expansion produces White's moves. Each child, Red to move, is
 * scored by MINValue.
 */
private checkerState miniMax(checkerState currState) {
  MAX = true;
  currState = getNextStates(currState);
  Vector kids = currState.getChildren();
  if (kids.isEmpty()) {
    System.out.println("We win cause we ain't movin no where foo!");
    System.exit(0);
  }
  checkerState bestState = (checkerState)kids.get(0);
  // Each child gets the full window from MININT to MAXINT, so bounds found for one child never
  // prune its siblings. Ties keep the earlier child.
  int bestVal = MINValue(bestState,MININT,MAXINT,0);
  int temp = 0;
  for(int i = 1; i<kids.size(); i++) {
    temp = MINValue((checkerState)kids.get(i),MININT,MAXINT,0);
    if (temp > bestVal) {
      bestVal = temp;
      bestState = (checkerState)kids.get(i);
    }
  }
    return bestState;
}

/**
 * Red's counterpart: with MAX false the expansion produces Red's moves, and the child with the
 * lowest MINValue score is kept. There is no empty check, so a Red side with no moves makes
 * kids.get(0) throw ArrayIndexOutOfBoundsException.
 */
private checkerState miniMaxOpp(checkerState currState) {
  MAX = false;
  currState = getNextStates(currState);
  Vector kids = currState.getChildren();
  checkerState bestState = (checkerState)kids.get(0);
  int bestVal = MINValue(bestState,MININT,MAXINT,0);
  int temp = 0;
  for(int i = 1; i<kids.size(); i++) {
    temp = MINValue((checkerState)kids.get(i),MININT,MAXINT,0);
    if (temp < bestVal) {
      bestVal = temp;
      bestState = (checkerState)kids.get(i);
    }
  }
    return bestState;
}

/**
 * Depth is counted only here. The call from miniMax passes 0 to MINValue, so the first MAX node
 * is at ply 1, and a MIN node shares its parent's ply. Expansion happens at MAX plies 1 to 3;
 * isTerminal stops the search when a MAX node reaches ply 4.
 */
private int MAXValue(checkerState cs,int alpha,int beta,int plyLevel) {
  plyLevel++;
  String s = cs.getPieces();
  System.out.println("Now Considering in MAX at ply "+ plyLevel+" Value: " + cs.getValue()+ ": "+cs.toString());
  if(isTerminal(s,plyLevel)){
  System.out.println("Base Case Reached in MAX Value: " + cs.getValue() + " on ply level " + plyLevel);
  return cs.getValue();
}

  // MAX must be set again here because the MINValue calls for earlier siblings flipped it during
  // their own expansions.
  MAX = true;
  cs = getNextStates(cs);
  Vector childs = cs.getChildren();
  // With no children the loop never runs and MININT is returned, so a White position without moves
  // scores as low as possible.
  int v = MININT;

  for(int i=0; i<childs.size();i++) {

  v = Math.max(v,MINValue((checkerState)childs.get(i),alpha,beta,plyLevel));
  // Pruning: the MIN node above can already hold the score to beta, so further children cannot
  // change what it picks.
  if (v >= beta) {
    System.out.println("value v=" + v +" on ply level " + plyLevel+" returned from v>=beta in MAX");
    return v;
  }

  alpha = Math.max(alpha,v);
}
System.out.println("value v= " + v + " on ply level " + plyLevel+" returned from end of method in MAX");
return v;
}

/**
 * MIN node, with Red to move. plyLevel goes unchanged to MAXValue, which increments it. Since
 * MAXValue expands only below ply 4, a MIN node sees plies 0 to 3 and stops early only when one
 * side has no pieces.
 */
private int MINValue(checkerState cs,int alpha, int beta, int plyLevel) {


  System.out.println("Now Considering in MIN at ply "+ plyLevel+" Value: " + cs.getValue()+ ": "+ cs.toString());

  String s = cs.getPieces();
  if (isTerminal(s,plyLevel)){
    System.out.println("Base Case Reached in MIN Value: " + cs.getValue() + " on ply level " + plyLevel);
    return cs.getValue();
  }


  // Set for the same reason as in MAXValue: sibling searches have flipped MAX since this node was
  // created.
  MAX = false;
  cs = getNextStates(cs);
  Vector childs = cs.getChildren();
  // With no children MAXINT is returned, so a Red position without moves scores as best for White.
  int v = MAXINT;
  System.out.println("Child Size in MIN: " + childs.size());
  for(int i=0; i<childs.size();i++) {

  v = Math.min(v,MAXValue((checkerState)childs.get(i),alpha,beta,plyLevel));
  // A MAX node above can already reach alpha, so the remaining children are skipped.
  if (v <= alpha) {
    System.out.println("value v= " + v + " on ply level " + plyLevel+" returned from v<=alpha in MIN");
    return v;
  }
  beta = Math.min(beta,v);
}
System.out.println("value v= " + v + " on ply level " + plyLevel+" returned from end of method in MIN");
return v;
}

/**
 * True once either side has no pieces on squares 1 onward, and it then prints a message and the
 * board. White's count is checked first. It reads gameState, so it reflects the last applied move.
 */
public boolean gameOver () {
        int count = 0;
        String s = gameState.getPieces();
        for (int i=1; i<s.length(); i++) {
                if (s.charAt(i) == 'w' || s.charAt(i) == 'W') {
                        count++;
                }
        }
                if (count == 0) {
                        System.out.println("WE WIN...WEEEEEE!!!!!!");
                        System.out.println(gameState.toString());
                        return true;
                }
        count = 0;
        for (int i=1; i<s.length(); i++) {
                if (s.charAt(i) == 'r' || s.charAt(i) == 'R') {
                        count++;
                }
        }
                if (count == 0) {
                        System.out.println("Red Wins...BOOOOOO!!!!");
                        System.out.println(gameState.toString());
                                return true;
                }

return false;
}

/**
 * The depth cap is tested first, so at ply 4 and beyond the piece counts are skipped. Otherwise a
 * position is terminal only when one colour has no pieces left, the same counts gameOver makes,
 * without printing.
 */
public boolean isTerminal(String s,int plyLevel) {

        int count = 0;
        if (plyLevel >= 4) return true;

        for (int i=1; i<s.length(); i++) {
                if (s.charAt(i) == 'w' || s.charAt(i) == 'W') {
                        count++;
                }
        }
                if (count == 0) {

                        return true;
                }
        count = 0;
        for (int i=1; i<s.length(); i++) {
                if (s.charAt(i) == 'r' || s.charAt(i) == 'R') {
                        count++;
                }
        }
                if (count == 0) {

                                return true;
                }

return false;
}

/**
 * Wraps System.in in a new reader on each call. The line comes back without its terminator, or
 * null at the end of input.
 */
public String readLine() throws IOException {
        InputStreamReader isr = new InputStreamReader(System.in);
        BufferedReader input = new BufferedReader(isr);
        return input.readLine();
}

}
