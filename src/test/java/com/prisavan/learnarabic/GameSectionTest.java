/*
 * Plays the Game section's games, plus Choose_The_Color, by opening each one from the menu of a
 * first start, then sending taps and drags through the window and reading the game's own fields
 * and views afterwards. The waits between steps give each game's delayed work room to finish, such
 * as win sounds, card flips and the dealing of new rounds. JUnit applies the rule field around
 * every test. dragAndDrop is used only by the puzzle test, where the dragged piece travels as the
 * drag's local state instead of going through AppDriver.drag.
 */
package com.prisavan.learnarabic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.os.Bundle;
import android.view.DragEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import com.prisavan.learnarabic.Castum_View.Pixel_Art_View.Pixel_Art_View;
import com.prisavan.learnarabic.Colors.Choose_The_Color;
import com.prisavan.learnarabic.Game.Complete_Blanks_All;
import com.prisavan.learnarabic.Game.Drag_Drop;
import com.prisavan.learnarabic.Game.Drawing_Coloring.Drawing_Coloring;
import com.prisavan.learnarabic.Game.Drawing_Pixel.Drawing_Pixel;
import com.prisavan.learnarabic.Game.Kids_Memory_Games;
import com.prisavan.learnarabic.Game.Puzzle.Puzzle_Game_Shape;
import com.prisavan.learnarabic.Game.Simon_Game;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.DragEventBuilder;
import unnamed.CardItem;
import unnamed.DrawingCanvasView;
import unnamed.DrawingFragment;
import unnamed.PuzzleFragment;
import unnamed.PuzzlePiece;
import unnamed.TransformationFragment;

/** The Game section's games (and Choose_The_Color), each played from its menu row through the window. */
@RunWith(RobolectricTestRunner.class)
public class GameSectionTest {
    /**
     * JUnit runs this ExternalResource's before and after steps around every test in the class.
     */
    @Rule
    public final ExternalResource celebrationsInStep = AppDriver.celebrationsInStep();

    /**
     * A piece moved with the system's drag and drop: the finger goes down on it (the screen starts
     * the drag there), then the window gets the drag events the system sends: started, moved to
     * the place (x, y in the window), dropped there, ended. The host has no drag service, so the
     * dragged object (the drag's local state) is handed in.
     */
    private static void dragAndDrop(View from, Object localState, float x, float y) {
        // The tap comes before the drag events, in the same order a real finger gives them.
        AppDriver.tap(from);
        // The events go to the root view, so the window's own dispatch picks the view under (x,
        // y), just as it would for events from the system.
        View root = from.getRootView();
        // Order matters: started, then location, drop and ended. Every event carries the same
        // point and local state, and setResult(true) marks the drag as having ended in a
        // successful drop.
        for (int action : new int[] {DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DRAG_LOCATION,
                DragEvent.ACTION_DROP, DragEvent.ACTION_DRAG_ENDED}) {
            root.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(action).setX(x).setY(y)
                    .setLocalState(localState).setResult(true).build());
        }
        // Lets the work the drop scheduled run before the caller checks how many pieces are left.
        AppDriver.run(100);
    }

    @Test
    public void dragDropRoundIsWonWithEveryRightDropCounted() {
        Drag_Drop game = AppDriver.openRow(AppDriver.firstStart(), Drag_Drop.class);
        AppDriver.run(3000);
        // Each piece is matched to its target by equal tags, not by position, so the order of
        // targetViews has no effect on which target receives which piece.
        ImageView[] pieces = {game.draggableImage1, game.draggableImage2, game.draggableImage3};
        for (int i = 0; i < pieces.length; i++) {
            for (ImageView target : game.targetViews) {
                if (target.getTag().toString().equals(pieces[i].getTag().toString())) {
                    AppDriver.drag(pieces[i], target);
                }
            }
            // correctCount rises by one for each right drop, so after piece i it is i + 1,
            // reaching 3 after the third animal.
            assertEquals(i + 1, game.correctCount);
            // A piece that has been laid on its target is hidden.
            assertEquals(View.INVISIBLE, pieces[i].getVisibility());
            // Lets the feedback for each drop finish before the next drag begins.
            AppDriver.run(5000);
        }
        // the win sound, then a new round with all three animals back in their places
        AppDriver.run(5000);
        // A new round starts the count again from zero.
        assertEquals(0, game.correctCount);
        for (ImageView piece : pieces) {
            assertEquals(View.VISIBLE, piece.getVisibility());
            // A translationX of 0 shows that each piece went back to its starting place, not
            // merely that it was made visible again.
            assertEquals(0f, piece.getTranslationX(), 0f);
        }
    }

    @Test
    public void chooseTheColorRoundIsWonWithEveryRightDropCountedAndHomeLeaves() {
        Choose_The_Color game = AppDriver.openRow(AppDriver.firstStart(), Choose_The_Color.class);
        AppDriver.shown(game);
        AppDriver.run(3000);
        // The right options are those whose tag is the target index written as a string, for
        // example tag "2" when targetIndex is 2. matchCount must equal the number of such options.
        List<ImageView> rightOnes = new ArrayList<>();
        for (ImageView option : game.imageViews) {
            if (option.getTag().equals(String.valueOf(game.targetIndex))) {
                rightOnes.add(option);
            }
        }
        assertEquals(game.matchCount, rightOnes.size());
        // All but the last right option are dropped here, because dropping the last one ends the
        // round and resets dropCount.
        for (int i = 0; i < rightOnes.size() - 1; i++) {
            AppDriver.drag(rightOnes.get(i), game.targetPhoto);
            // dropCount counts right drops one by one: 1 after the first, 2 after the second.
            assertEquals(i + 1, game.dropCount);
            AppDriver.run(3000);
            assertFalse("laid on the picture", rightOnes.get(i).isEnabled());
        }
        // the last one: the win animation, then a new round that brings the laid pictures back
        AppDriver.drag(rightOnes.get(rightOnes.size() - 1), game.targetPhoto);
        // The last drop triggers the win animation and a new round, which is why the wait here is
        // longer.
        AppDriver.run(8000);
        // The new round re-enables the pictures that were laid down, returns their scale to 1,
        // sets dropCount back to 0 and allows touches again.
        assertTrue(rightOnes.get(0).isEnabled());
        assertEquals(1f, rightOnes.get(0).getScaleX(), 0f);
        assertEquals(0, game.dropCount);
        assertTrue(game.touchEnabled);
        // The finish button is tapped only after the round has been reset, so the test also shows
        // that Home still works in a fresh round.
        AppDriver.tap(game.finishButton);
        AppDriver.run(1000);
        assertTrue("Home leaves the game", game.isFinishing());
    }

    @Test
    public void simonRepeatedSequencesGrowLevelByLevel() {
        Simon_Game game = AppDriver.openRow(AppDriver.firstStart(), Simon_Game.class);
        for (int level = 1; level <= 2; level++) {
            // The wait grows with the level, 3000 ms for level 1 and 4000 ms for level 2, because
            // each level's sequence is one pad longer.
            AppDriver.run(1000L * (level + 2));
            assertTrue("the child's turn", game.inputEnabled);
            // The sequence holds exactly as many pads as the current level.
            assertEquals(level, game.sequence.size());
            // The loop runs over a copy, so the game can add to game.sequence once the repeat is
            // complete without disturbing the iteration.
            for (int pad : new ArrayList<>(game.sequence)) {
                AppDriver.tap(game.colorPads[pad]);
                AppDriver.run(2500);
            }
            // A full correct repeat moves the game up by one level.
            assertEquals(level + 1, game.level);
        }
        // After two repeated levels the level is 3, and levelText ends with that number in
        // brackets.
        assertTrue(game.levelText.getText().toString().endsWith("(3)"));
    }

    @Test
    public void memoryCardsFaceTheChildAndBoardsAreClearedPairByPair() {
        Kids_Memory_Games game = AppDriver.openRow(AppDriver.firstStart(), Kids_Memory_Games.class);
        AppDriver.shown(game);
        AppDriver.run(2000);
        List<CardItem> cards = new ArrayList<>(game.cards);
        // The first board has 4 cards, which means two pairs.
        assertEquals(4, cards.size());
        // A wrong pair: each tapped card turns to face the child, then both turn back and can be tapped again.
        CardItem first = cards.get(0);
        // other must show a different picture from first. If card 1 matches card 0, then cards 2
        // and 3 form the other pair, so card 2 is sure to differ.
        CardItem other = cards.get(1).pictureIndex != first.pictureIndex ? cards.get(1) : cards.get(2);
        AppDriver.tap(first.view);
        AppDriver.run(1500);
        // A rotationY of 0 means the tapped card has turned to face the child.
        assertEquals(0f, first.view.getRotationY(), 0.01f);
        AppDriver.tap(other.view);
        AppDriver.run(2500);
        // A wrong pair adds no match, and both cards stay enabled so they can be tapped again.
        assertEquals(0, game.correctMatches);
        assertEquals(0f, first.view.getRotationY(), 0.01f);
        assertTrue(first.view.isEnabled() && other.view.isEnabled());
        // Levels 0 and 1 cleared pair by pair; level 2 shows its cards to the child before they turn back.
        for (int level = 0; level < 2; level++) {
            clearBoard(game);
            AppDriver.run(5000);
            assertEquals(level + 1, game.level);
        }
        AppDriver.run(3000);
        // The level 2 board has 6 cards, which means three pairs.
        assertEquals(6, game.cards.size());
        // Every card rests at rotationY 0 once the showing time has passed.
        for (Object card : game.cards) {
            assertEquals(0f, ((CardItem) card).view.getRotationY(), 0.01f);
        }
        clearBoard(game);
    }

    /** Taps each pair of the board through the window, the last pair finishing it. */
    private static void clearBoard(Kids_Memory_Games game) {
        // The loop works on a copy taken before any tap, so finishing the board cannot change the
        // list being walked.
        List<CardItem> cards = new ArrayList<>(game.cards);
        int matches = 0;
        // The pairs are found with i < j, so each pair is tapped exactly once, first card before
        // second.
        for (int i = 0; i < cards.size(); i++) {
            for (int j = i + 1; j < cards.size(); j++) {
                if (cards.get(i).pictureIndex == cards.get(j).pictureIndex) {
                    AppDriver.tap(cards.get(i).view);
                    AppDriver.run(1500);
                    AppDriver.tap(cards.get(j).view);
                    AppDriver.run(2500);
                    // The last pair finishes the board, so only the earlier pairs are checked. On
                    // 4 cards that means only after match 1 of 2; on 6 cards, after matches 1 and
                    // 2.
                    if (++matches < cards.size() / 2) {
                        assertEquals(matches, game.correctMatches);
                        assertEquals(0f, cards.get(j).view.getRotationY(), 0.01f);
                    }
                }
            }
        }
        // Every card belongs to exactly one pair, so the number of matches is half the card count,
        // for example 3 for 6 cards.
        assertEquals(cards.size() / 2, matches);
    }

    /**
     * Native graphics mode is needed so that getPixel on the board's bitmap returns what was
     * actually painted.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pixelDrawingPaintsCellsInThePickedColourAndDeleteClearsThem() {
        Drawing_Pixel game = AppDriver.openRow(AppDriver.firstStart(), Drawing_Pixel.class);
        AppDriver.run(1000);
        Pixel_Art_View board = game.pixelArtView;
        // The expected colour is parsed from the swatch's own tag, so the test follows whatever
        // colour that swatch carries.
        int blue = Color.parseColor(game.color6View.getTag().toString());
        AppDriver.tap(game.color6View);
        // colCoords and rowCoords hold points inside the view. Adding the board's window origin
        // turns the cell at column 2, row 7 into a point in the window that tapAt can use.
        int[] at = new int[2];
        board.getLocationInWindow(at);
        int x = board.colCoords.get(2);
        int y = board.rowCoords.get(7);
        AppDriver.tapAt(board.getRootView(), at[0] + x, at[1] + y);
        assertEquals(blue, board.pixelBitmap.getPixel(x, y));
        // The mirrored cell at column 7, row 2 stays transparent, which shows that only the tapped
        // cell was painted.
        assertEquals(Color.TRANSPARENT, board.pixelBitmap.getPixel(board.colCoords.get(7), board.rowCoords.get(2)));

        // The delete button clears the painted cell back to transparent.
        AppDriver.tap(game.deleteButton);
        assertEquals(Color.TRANSPARENT, board.pixelBitmap.getPixel(x, y));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void drawingIsColouredSavedAndCleared() {
        Drawing_Coloring game = AppDriver.openRow(AppDriver.firstStart(), Drawing_Coloring.class);
        AppDriver.run(2000);
        // Tapping the first drawing in the grid opens it in a DrawingFragment, which is then found
        // by its class-name tag.
        RecyclerView drawings = game.findViewById(R.id.fragment_animals_list_gridRecyclerView);
        AppDriver.tap(drawings.getChildAt(0));
        AppDriver.run(5000);
        DrawingFragment drawing = (DrawingFragment) game.getFragmentRegistry().findFragmentByTag(DrawingFragment.class.getName());
        DrawingCanvasView canvas = drawing.drawingView;

        // a pencil from the colour list, then its size
        AppDriver.tap(drawing.colorRecycler.getChildAt(5));
        AppDriver.tap(drawing.sizeFourView);
        int green = Color.parseColor("#39b54a");
        assertEquals(green, canvas.paint_of_canvas.getColor());
        // The canvas is tapped at its centre, so the centre pixel must now carry the pencil's
        // colour.
        AppDriver.tap(canvas);
        int x = canvas.getWidth() / 2;
        int y = canvas.getHeight() / 2;
        assertEquals(green, canvas.bitmap.getPixel(x, y));

        AppDriver.tap(drawing.saveView);
        AppDriver.run(1000);
        // Saving sets progressDetails.status to 1 and writes a file at progressDetails.path.
        String saved = drawing.progressDetails.path;
        assertEquals(1, drawing.progressDetails.status);
        assertTrue(new File(saved).exists());

        // Clear both erases the canvas and deletes the saved file.
        AppDriver.tap(drawing.clearView);
        AppDriver.run(500);
        assertEquals(Color.TRANSPARENT, canvas.bitmap.getPixel(x, y));
        assertFalse(new File(saved).exists());
    }

    @Test
    public void puzzlePiecesLaidInTheirPlacesFinishThePicture() {
        Puzzle_Game_Shape game = AppDriver.openRow(AppDriver.firstStart(), Puzzle_Game_Shape.class);
        AppDriver.run(1000);
        // A one-element array lets the anonymous callback hand back the fragment it sees, since a
        // captured local cannot be reassigned.
        final TransformationFragment[] slide = {null};
        // The callback is registered before the level is tapped so that the slide fragment's view
        // creation is caught. false limits it to this manager's own fragments.
        game.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager manager, Fragment fragment, View view, Bundle state) {
                if (fragment instanceof TransformationFragment) {
                    slide[0] = (TransformationFragment) fragment;
                }
            }
        }, false);
        AppDriver.tap(game.findViewById(R.id.fragment_puzzle_home_level_1));
        AppDriver.run(3000);
        // the two halves that slid over the board wore the puzzle's own background
        assertEquals(R.drawable.background_game_puzzle, Shadows.shadowOf(slide[0].startImage.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.background_game_puzzle, Shadows.shadowOf(slide[0].endImage.getBackground()).getCreatedFromResId());
        PuzzleFragment level = (PuzzleFragment) game.getFragmentRegistry().findFragmentByTag(PuzzleFragment.class.getName());
        // The adapter's pieces list shrinks as pieces are placed, and the loop below relies on
        // that to end.
        List<?> pieces = level.tileAdapter.pieces;
        assertEquals(4, pieces.size());
        int[] board = new int[2];
        level.layout.getLocationInWindow(board);
        // Each pass takes the piece at position 0 together with its tile, so every drop removes
        // exactly one piece.
        while (!pieces.isEmpty()) {
            int left = pieces.size();
            PuzzlePiece piece = (PuzzlePiece) pieces.get(0);
            View tile = level.recyclerView.findViewHolderForAdapterPosition(0).itemView;
            // The drop point is the board's window origin plus the piece's place plus half its
            // size, which is the centre of its slot. For example, a 80 × 60 piece at (100, 50) on
            // a board at (0, 200) is dropped at (140, 280).
            dragAndDrop(tile, piece, board[0] + piece.screenX + piece.pieceWidth / 2f,
                    board[1] + piece.screenY + piece.pieceHeight / 2f);
            assertEquals(left - 1, pieces.size());
            AppDriver.run(500);
        }
        // Once every piece is placed, the full picture is shown at full opacity.
        assertEquals(1f, level.photoView.getAlpha(), 0f);
        // the praise, then back to the levels
        AppDriver.run(6000);
        // After the praise, the level fragment is gone and the level buttons are visible again.
        assertNull(game.getFragmentRegistry().findFragmentByTag(PuzzleFragment.class.getName()));
        assertTrue(game.findViewById(R.id.fragment_puzzle_home_level_1).isShown());
    }

    @Test
    public void completeBlanksTakesTheRightLetterAndRefusesAWrongOne() {
        Complete_Blanks_All game = AppDriver.openRow(AppDriver.firstStart(), Complete_Blanks_All.class);
        AppDriver.run(3000);
        TextView right = null;
        TextView wrong = null;
        // Exactly one choice is expected to equal firstBlank. right takes that one, and wrong
        // keeps the last choice that does not match.
        for (TextView choice : new TextView[] {game.choice1A, game.choice1B, game.choice1C}) {
            if (choice.getText().toString().equals(game.firstBlank)) {
                right = choice;
            } else {
                wrong = choice;
            }
        }
        AppDriver.tap(wrong);
        AppDriver.run(2500);
        // A wrong letter disables only that choice, and it does not count as solved.
        assertFalse("a wrong letter is taken away", wrong.isEnabled());
        assertTrue(right.isEnabled());
        assertEquals(0, game.solvedCount);

        AppDriver.tap(right);
        AppDriver.run(2500);
        // The right letter counts as one solved word, fills wordView1 with the whole first word
        // and is then disabled.
        assertEquals(1, game.solvedCount);
        assertEquals(game.firstWord, game.wordView1.getText().toString());
        assertFalse(right.isEnabled());
    }
}
