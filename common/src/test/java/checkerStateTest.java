import static org.junit.Assert.*;

import org.junit.Test;

public class checkerStateTest {

	@Test
	public void neighboursStopAtTheSidesAndCorners(){
		assertArrayEquals(new int[]{9, 10, 17, 18}, checkerState.getAdjacentSquares(14));
		assertArrayEquals(new int[]{5, 6}, checkerState.getAdjacentSquares(1));
		assertArrayEquals(new int[]{8}, checkerState.getAdjacentSquares(4));
		assertArrayEquals(new int[]{1, 9}, checkerState.getAdjacentSquares(5));
		assertArrayEquals(new int[]{8, 16}, checkerState.getAdjacentSquares(12));
		assertArrayEquals(new int[]{9, 17}, checkerState.getAdjacentSquares(13));
		assertArrayEquals(new int[]{24, 32}, checkerState.getAdjacentSquares(28));
		assertArrayEquals(new int[]{25}, checkerState.getAdjacentSquares(29));
		assertArrayEquals(new int[]{27, 28}, checkerState.getAdjacentSquares(32));
		assertEquals(0, checkerState.getAdjacentSquares(0).length);
		assertFalse(new checkerState().isClear(0));
	}

	@Test
	public void coronateCrownsOnlyMenOnTheFarRow(){
		checkerState cs = new checkerState();
		cs.add(1, 'w');
		cs.add(30, 'r');
		cs.add(31, 'R');
		cs.setMove("26-30");
		checkerState crowned = cs.coronate(cs);
		// The white man on 1 and the red man on 30 are crowned; the red men on 2 to 4, the white men
		// on 29 and 32 and the king on 31 stay as they are.
		assertEquals("Wrrr", crowned.getPieces().substring(1, 5));
		assertEquals("wRRw", crowned.getPieces().substring(29, 33));
		assertEquals("26-30", crowned.getMove());
		assertEquals('w', cs.getPieces().charAt(1));
	}

	@Test
	public void flippedBoardShowsSquareNWhere33MinusNStands(){
		checkerState cs = new checkerState();
		cs.remove(9);
		cs.add(13, 'r');
		String[] shown = cs.toString(true).trim().split("\\s+");
		assertEquals(32, shown.length);
		// Square 13 is drawn at the place of 20, and square 9, now empty, at the place of 24
		// under the label 24.
		assertEquals("r", shown[20 - 1]);
		assertEquals("24", shown[24 - 1]);
		assertEquals("w", shown[1 - 1]);
		assertEquals("r", shown[32 - 1]);
		assertEquals("13", shown[13 - 1]);
		assertEquals("9", cs.toString().trim().split("\\s+")[9 - 1]);
	}

	@Test
	public void valueIsRedMaterialLessWhiteWithKingsAboveMen(){
		checkerState cs = new checkerState();
		assertEquals(0, cs.getValue());
		cs.remove(5);
		assertTrue(cs.getValue() < 0);
		checkerState whiteLess = new checkerState();
		whiteLess.remove(25);
		assertTrue(whiteLess.getValue() > 0);
		checkerState kinged = new checkerState(cs);
		kinged.add(1, 'R');
		assertTrue(kinged.getValue() > cs.getValue());
	}
}
